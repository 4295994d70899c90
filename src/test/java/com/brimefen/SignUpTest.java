/*
 * Covers email sign-up, reached from the sign-up chooser, and FB sign-up. A complete email form
 * must close the page, greet the user by first name and store FirstName, userid and a token in the
 * MCW preferences. The validation test fixes one field per click until only the server can refuse,
 * which it does for an email already in use. The FB path waits for the name and email fields to be
 * filled from the fetched profile, then finishes with a typed password.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

public class SignUpTest extends AppTestCase {

    @Test
    public void emailSignUpCreatesTheAccountAndSavesTheUser() {
        AppSignUp chooser = Robolectric.buildActivity(AppSignUp.class).setup().get();
        chooser.findViewById(R.id.login_signupEmail).performClick();
        EmailSignUp page = next(chooser, EmailSignUp.class);

        page.firstNameField.setText("Nila");
        page.emailField.setText("nila@example.com");
        page.passwordField.setText("nila123");
        page.findViewById(R.id.btn_signupDone).performClick();
        // Submitting goes to the server, so the test waits for the page to finish rather than
        // asserting right after the click.
        waitUntil(page::isFinishing);

        assertEquals("Welcome, Nila! Your account has been created.", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = page.getSharedPreferences("MCW", 0);
        assertEquals("Nila", prefs.getString("FirstName", ""));
        // The saved token must be "token-" followed by the saved user id, so a stale or mismatched
        // id fails here.
        assertEquals("token-" + prefs.getString("userid", ""), prefs.getString("token", ""));
    }

    @Test
    public void emailSignUpChecksEachFieldAndTheServersAnswer() {
        EmailSignUp page = Robolectric.buildActivity(EmailSignUp.class).setup().get();
        // Each click reports only the first bad field: first a blank first name, then an email
        // with no dot after the @, then a missing password.
        page.findViewById(R.id.btn_signupDone).performClick();
        assertEquals("First Name should not be empty.", ShadowToast.getTextOfLatestToast());

        page.firstNameField.setText("Asha");
        page.emailField.setText("asha@example");
        page.findViewById(R.id.btn_signupDone).performClick();
        assertEquals("Enter valid EmailId.", ShadowToast.getTextOfLatestToast());

        page.emailField.setText("asha@example.com");
        page.findViewById(R.id.btn_signupDone).performClick();
        assertEquals("Enter valid password.", ShadowToast.getTextOfLatestToast());

        page.passwordField.setText("secret");
        page.findViewById(R.id.btn_signupDone).performClick();
        // The server is only asked once all three fields pass. Its duplicate-email answer arrives
        // later and leaves the page open.
        waitUntil(() -> "An account with this email already exists.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
    }

    @Test
    public void facebookSignUpFillsTheProfileFromFacebook() {
        AppSignUp chooser = Robolectric.buildActivity(AppSignUp.class).setup().get();
        chooser.findViewById(R.id.login_signupFacebook).performClick();
        FBSignUp page = next(chooser, FBSignUp.class);
        EditText name = page.findViewById(R.id.edit_signupFirstName);
        // The name field starts empty and is filled once the profile arrives, so non-empty text
        // marks the fetch as done.
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("Meera", name.getText().toString());
        assertEquals("meera@example.com", ((EditText) page.findViewById(R.id.edit_signupEmail)).getText().toString());

        ((EditText) page.findViewById(R.id.edit_signupPassword)).setText("meera1");
        page.findViewById(R.id.btn_signupDone).performClick();
        waitUntil(page::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Welcome, Meera!"));
        assertEquals("Meera", page.getSharedPreferences("MCW", 0).getString("FirstName", ""));
    }
}
