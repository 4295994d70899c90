/*
 * Logs in through the login page that the favourites tab opens, then builds the profile screen
 * directly and checks that it shows that user's first name, last name and email. A password
 * without a matching confirmation is refused with a toast. Once the confirmation matches, the
 * update starts AllList and finishes the page, and a freshly opened profile shows the new email,
 * so the change was stored.
 */
package com.meldeno.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.brimefen.LoginPage;
import com.brimefen.LoginPageTest;
import com.brimefen.R;
import com.brimefen.mystuff.MyStuff;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** The lists profile, shown and edited (nothing opens it; built directly after the app's login). */
public class EditprofileTest extends AppTestCase {

	static Editprofile open() {
		Editprofile page = Robolectric.buildActivity(Editprofile.class).setup().get();
		// Waits for the email field to have text, which is taken as the sign that the profile has
		// loaded, so callers can read the fields at once.
		waitUntil(() -> page.userIdField.getText().length() > 0);
		return page;
	}

	@Test
	public void showsTheLoggedInUsersProfileAndSavesItsEdit() {
		MyStuff stuff = Robolectric.buildActivity(MyStuff.class).setup().get();
		stuff.findViewById(R.id.favourites).performClick();
		LoginPage login = next(stuff, LoginPage.class);
		LoginPageTest.logIn(login, "asha@example.com", "asha123");
		// The login page finishes once the login succeeds, and the profile is opened only after
		// that.
		waitUntil(login::isFinishing);
		Editprofile page = open();
		assertEquals("Asha", page.firstNameField.getText().toString());
		assertEquals("Rao", page.lastNameField.getText().toString());
		assertEquals("asha@example.com", page.userIdField.getText().toString());

		page.userIdField.setText("asha.rao@example.com");
		page.passwordField.setText("secret");
		page.findViewById(R.id.update).performClick();
		assertEquals("Password and Confirm passswords are not matched", ShadowToast.getTextOfLatestToast());
		((EditText) page.findViewById(R.id.confirmpassword)).setText("secret");
		page.findViewById(R.id.update).performClick();
		next(page, AllList.class);
		assertEquals("Your profile has been updated", ShadowToast.getTextOfLatestToast());
		assertTrue(page.isFinishing());
		assertEquals("asha.rao@example.com", open().userIdField.getText().toString());
	}
}
