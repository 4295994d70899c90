/*
 * Taps the connect row on the share page and waits until the sign-up link the page builds carries
 * the profile's first name. It then checks that the last name, email, network id and access token
 * were also appended as query parameters.
 */
package com.evvira.Me;

import static org.junit.Assert.assertTrue;

import com.brimefen.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import testing.AppTestCase;

public class MeSharePageTest extends AppTestCase {

    @Test
    public void connectingFacebookReadsTheProfileForTheSignUp() {
        MeSharePage page = Robolectric.buildActivity(MeSharePage.class).setup().get();
        page.findViewById(R.id.rel_facecbookclick).performClick();
        waitUntil(() -> page.signupUrl.contains("FirstName="));
        assertTrue(page.signupUrl.contains("FirstName=Meera&LastName=Iyer"));
        assertTrue(page.signupUrl.contains("&Email=meera@example.com"));
        assertTrue(page.signupUrl.contains("&SNId=5550001&SNAccessToken=stand-in-token"));
    }
}
