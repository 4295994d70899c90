/*
 * Implements i for Facebook sign-up. The Bundle callback shows progress, stores
 * signUp.facebook.b() as accessToken, builds signUp.profileUrl from it and starts
 * FbProfileLoadTask. The other three callbacks only pass a message to FbNotifier.a.
 */
package com.brimefen;

import android.os.Bundle;
import android.widget.Button;

import com.a.f;
import com.a.i;
import com.a.j;
import com.social.FbNotifier;

final class FbSignUpLoginListener implements i {
    final FBSignUp signUp;

    FbSignUpLoginListener(FBSignUp param) {
        signUp = param;
    }

    @Override
    public void a() {
        FbNotifier.a("Action Canceled");
    }

    @Override
    public void a(Bundle values) {
        FbNotifier.a();
        signUp.showProgress("Loading...");
        signUp.accessToken = signUp.facebook.b();
        signUp.profileUrl = "https://graph.facebook.com/me?access_token="
                + signUp.accessToken;
        new FbProfileLoadTask(this).execute();
    }


    @Override
    public void a(f e) {
        FbNotifier.a(e.getMessage());
    }

    @Override
    public void a(j e) {
        FbNotifier.a(e.getMessage());
    }

    /**
     * Called by FbProfileLoadTask once the profile is applied. The back button then closes the
     * activity, and the Done button validates the form and submits it.
     */
    public void bindButtons() {
        Button btnBack = (Button) signUp
                .findViewById(R.id.btn_signup_back);
        btnBack.setOnClickListener(new SignUpBackClickListener2(this));
        Button btnDone = (Button) signUp.findViewById(R.id.btn_signupDone);
        btnDone.setOnClickListener(new SignUpDoneClickListener(this));
    }

}
