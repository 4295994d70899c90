/*
 * Opens the email sign-up screen when tapped, using the sign-up page's application as the intent's
 * context.
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;

class SignUpClickListener implements View.OnClickListener{
    final AppSignUp page;

    SignUpClickListener(final AppSignUp signUpPage){
        page = signUpPage;
    }

    @Override
    public void onClick(View v) {
        Intent i=new Intent();
        i.setClass(page.getApplication(), EmailSignUp.class);
        page.startActivity(i);
    }
}
