/*
 * Tests the account page for a logged-in user, whose id and token are stored before each test.
 * open goes from My Stuff to the lists page, switches to the me view, taps edit and waits until
 * the profile name is filled. The first test edits and saves the profile, checks the saved first
 * name and a freshly built page, then logs out. The second walks the change-password popup through
 * its validation messages to a successful change, then logs out and logs in again with the new
 * password.
 */
package com.evvira.Me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.brimefen.LoginPage;
import com.brimefen.LoginPageTest;
import com.brimefen.R;
import com.brimefen.mystuff.MyStuff;
import com.meldeno.list.AllList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

public class MeAccountSettingPageTest extends AppTestCase {

    @Before
    public void ravisLoggedIn() {
        // Id and token are committed synchronously, so the first screen already sees a logged-in
        // user.
        RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit()
                .putString("userid", "102").putString("token", "token-102").commit();
    }

    /** The account page as the lists page's edit button opens it, with the profile loaded. */
    static MeAccountSettingPage open() {
        MyStuff stuff = Robolectric.buildActivity(MyStuff.class).setup().get();
        stuff.findViewById(R.id.lists).performClick();
        AllList lists = next(stuff, AllList.class);
        lists.findViewById(R.id.me).performClick();
        // The edit button belongs to the me view, so me is tapped first.
        lists.findViewById(R.id.edit).performClick();
        MeAccountSettingPage page = next(lists, MeAccountSettingPage.class);
        // The profile fields are filled after the screen starts, so the helper returns only once
        // the name is non-empty.
        waitUntil(() -> page.nameEdit.getText().length() > 0);
        return page;
    }

    @Test
    public void editsTheProfileFromTheListsPageAndLogsOut() {
        MeAccountSettingPage page = open();
        assertEquals("Ravi", page.nameEdit.getText().toString());
        assertEquals("Mumbai", page.hometownEdit.getText().toString());
        assertEquals("Weekend hiker", page.aboutEdit.getText().toString());

        page.nameEdit.setText("Ravi M");
        page.aboutEdit.setText("Trail runner");
        page.findViewById(R.id.btn_settings).performClick();
        // The save reports through a toast once the update is done, so the test polls for that
        // exact text.
        waitUntil(() -> "Your profile has been updated.".equals(ShadowToast.getTextOfLatestToast()));
        SharedPreferences prefs = page.getSharedPreferences("MCW", 0);
        // The saved first name is also written to the shared preferences under FirstName.
        assertEquals("Ravi M", prefs.getString("FirstName", ""));
        // A page built directly, not through the lists page, shows the about text saved above, so
        // the change outlived the first page.
        MeAccountSettingPage again = Robolectric.buildActivity(MeAccountSettingPage.class).setup().get();
        waitUntil(() -> again.aboutEdit.getText().length() > 0);
        assertEquals("Trail runner", again.aboutEdit.getText().toString());

        again.findViewById(R.id.btn_logout).performClick();
        // Logging out empties the stored user id and starts the lists page.
        assertEquals("", prefs.getString("userid", ""));
        next(again, AllList.class);
    }

    @Test
    public void thePasswordChangedAfterASaveLogsIn() {
        MeAccountSettingPage page = open();
        // The profile is saved once, unchanged, before the password popup is opened.
        page.findViewById(R.id.btn_settings).performClick();
        waitUntil(() -> "Your profile has been updated.".equals(ShadowToast.getTextOfLatestToast()));
        page.findViewById(R.id.rel_editAccount).performClick();
        View popup = page.popupWindow.getContentView();
        // With every field empty, the popup answers with its invalid-information toast.
        popup.findViewById(R.id.btn_done).performClick();
        assertEquals("please enter vaild information.", ShadowToast.getTextOfLatestToast());

        ((EditText) popup.findViewById(R.id.edit_currentpwd)).setText("nope");
        ((EditText) popup.findViewById(R.id.edit_newpwd)).setText("ravi456");
        ((EditText) popup.findViewById(R.id.edit_Confirmpwd)).setText("ravi465");
        // The new and confirmed passwords differ, so the check fails at once, before the current
        // password is tried.
        popup.findViewById(R.id.btn_done).performClick();
        assertEquals("password invaild.", ShadowToast.getTextOfLatestToast());

        ((EditText) popup.findViewById(R.id.edit_Confirmpwd)).setText("ravi456");
        popup.findViewById(R.id.btn_done).performClick();
        // With matching new passwords, the wrong current password is reported only later, and the
        // popup stays open.
        waitUntil(() -> "wrong current password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, page.popupWindow.isShowing());

        ((EditText) popup.findViewById(R.id.edit_currentpwd)).setText("ravi123");
        popup.findViewById(R.id.btn_done).performClick();
        waitUntil(() -> "Your password has been changed.".equals(ShadowToast.getTextOfLatestToast()));
        // A correct current password changes the password and closes the popup.
        assertFalse(page.popupWindow.isShowing());

        page.findViewById(R.id.btn_logout).performClick();
        MyStuff stuff = Robolectric.buildActivity(MyStuff.class).setup().get();
        stuff.findViewById(R.id.favourites).performClick();
        LoginPage login = next(stuff, LoginPage.class);
        // Logging in with the new password stores the same user id as before.
        LoginPageTest.logIn(login, "ravi@example.com", "ravi456");
        waitUntil(login::isFinishing);
        assertEquals("102", login.getSharedPreferences("MCW", 0).getString("userid", ""));
    }
}
