/*
 * Drives the login and forgotten-password screens under Robolectric and checks what the user sees
 * and what gets stored. logIn types both fields, presses the login button and idles the main
 * looper so the login dialog is shown, then presses the dialog's positive button and idles again.
 * Problems caught on the device show up as a toast at once. Answers that need the server are
 * awaited with waitUntil. On success the page finishes with a result and stores the user id, token
 * and first name in the "MCW" preferences.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;

import com.brimefen.mystuff.MyStuff;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

public class LoginPageTest extends AppTestCase {

    /** Types the e-mail and password and answers the login dialog with Login. */
    public static void logIn(LoginPage page, String email, String password) {
        page.emailField.setText(email);
        page.passwordField.setText(password);
        page.findViewById(R.id.btn_login).performClick();
        // The dialog fragment is shown through a posted transaction, so without this idle the
        // lookup below finds nothing and the cast or getDialog call throws.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The tag must match the one LoginPage shows the dialog under.
        LoginDialogFragment dialog = (LoginDialogFragment) page.getFragmentManager().findFragmentByTag("Login dialog");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the handlers posted by the click run before the caller asserts on toasts or
        // results.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void logsInFromMyStuffAndSavesTheUser() {
        MyStuff stuff = Robolectric.buildActivity(MyStuff.class).setup().get();
        stuff.findViewById(R.id.favourites).performClick();
        LoginPage page = next(stuff, LoginPage.class);
        logIn(page, "asha@example.com", "asha123");
        // Login completes asynchronously, so the toast and the stored preferences are only checked
        // once the page is finishing.
        waitUntil(page::isFinishing);

        assertEquals("Welcome back, Asha!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        SharedPreferences prefs = page.getSharedPreferences("MCW", 0);
        assertEquals("101", prefs.getString("userid", ""));
        assertEquals("token-101", prefs.getString("token", ""));
        assertEquals("Asha", prefs.getString("FirstName", ""));
    }

    @Test
    public void aBadEmailOrPasswordGetsTheLoginMessage() {
        LoginPage page = Robolectric.buildActivity(LoginPage.class).setup().get();
        // An address with nothing after the dot-less domain is rejected before any request is
        // sent, so the toast can be asserted straight away; the empty password below works the
        // same way.
        logIn(page, "asha@example", "asha123");
        assertEquals("Enter valid EmailId.", ShadowToast.getTextOfLatestToast());
        logIn(page, "asha@example.com", "");
        assertEquals("Enter valid password.", ShadowToast.getTextOfLatestToast());
        // A well-formed but wrong login needs the server's answer, so this case waits for the
        // toast instead of asserting it directly.
        logIn(page, "asha@example.com", "wrong");
        waitUntil(() -> "Invalid email or password.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        // With the empty default, an empty result means no user id was saved after the failed
        // login.
        assertEquals("", page.getSharedPreferences("MCW", 0).getString("userid", ""));
    }

    @Test
    public void forgotPasswordSendsANewOneToAKnownEmail() {
        LoginPage login = Robolectric.buildActivity(LoginPage.class).setup().get();
        login.findViewById(R.id.btn_forgetpwd).performClick();
        ForgotPasswordPage page = next(login, ForgotPasswordPage.class);
        page.emailField.setText("nobody");
        page.findViewById(R.id.btn_send).performClick();
        assertEquals("Enter valid EmailId.", ShadowToast.getTextOfLatestToast());
        page.emailField.setText("nobody@example.com");
        page.findViewById(R.id.btn_send).performClick();
        // The unknown address is only known after the server answers; the page stays open so the
        // user can try another address.
        waitUntil(() -> "No account uses this email.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());

        page.emailField.setText("ravi@example.com");
        page.findViewById(R.id.btn_send).performClick();
        waitUntil(page::isFinishing);
        assertEquals("A new password has been sent to ravi@example.com.", ShadowToast.getTextOfLatestToast());
        // The page finishes with result code 123 after sending, and feeding that result back to
        // the login page makes it finish too.
        assertEquals(123, shadowOf(page).getResultCode());
        shadowOf(login).receiveResult(page.getIntent(), 123, null);
        assertTrue(login.isFinishing());
    }
}
