package com.meldeno.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.brimefen.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** The lists profile, shown and edited (nothing opens it; built directly once signed in). */
public class EditprofileTest extends AppTestCase {

	static Editprofile open() {
		Editprofile page = Robolectric.buildActivity(Editprofile.class).setup().get();
		waitUntil(() -> page.userIdField.getText().length() > 0);
		return page;
	}

	@Test
	public void showsTheProfileAndSavesItsEdit() {
		AllListTest.signIn("104");
		RuntimeEnvironment.getApplication().getSharedPreferences("twitprefsbangaluru", 0).edit()
				.putString("listuserid", "104").putString("listaccesstoken", "tok104").commit();
		Editprofile page = open();
		assertEquals("Arjun", page.firstNameField.getText().toString());
		assertEquals("Das", page.lastNameField.getText().toString());
		assertEquals("arjun@example.com", page.userIdField.getText().toString());

		page.userIdField.setText("arjun.das@example.com");
		page.passwordField.setText("secret");
		page.findViewById(R.id.update).performClick();
		assertEquals("Password and Confirm passswords are not matched", ShadowToast.getTextOfLatestToast());
		((EditText) page.findViewById(R.id.confirmpassword)).setText("secret");
		page.findViewById(R.id.update).performClick();
		next(page, AllList.class);
		assertEquals("Your profile has been updated", ShadowToast.getTextOfLatestToast());
		assertTrue(page.isFinishing());
		assertEquals("arjun.das@example.com", open().userIdField.getText().toString());
	}
}
