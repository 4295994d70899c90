/*
 * Callback whose Bundle overload calls FbNotifier.a() and then listDetails.publishToFacebook. The
 * other three overloads only pass a message to FbNotifier.a.
 */
package com.meldeno.list;

import android.os.Bundle;

final class SessionCallback2 implements com.a.i {
    final List_details listDetails;

    SessionCallback2(List_details listDetails) {
        this.listDetails = listDetails;
    }

    @Override
    public void a() {
        com.social.FbNotifier.a("Action Canceled");
    }

    @Override
    public void a(Bundle data) {
        com.social.FbNotifier.a();
        // This is the only path here that leads to publishToFacebook.
        listDetails.publishToFacebook();
    }

    @Override
    public void a(com.a.f error) {

        com.social.FbNotifier.a(error.getMessage());
    }

    @Override
    public void a(com.a.j error) {
        com.social.FbNotifier.a(error.getMessage());
    }
}
