/*
 * Closes the FBSignUp activity, reached through the login listener, whenever its back button view
 * is clicked.
 */
package com.brimefen;

import android.view.View;

class SignUpBackClickListener2 implements View.OnClickListener {
    final FbSignUpLoginListener parent;

    SignUpBackClickListener2(FbSignUpLoginListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.signUp.finish();
    }
}
