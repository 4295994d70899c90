/*
 * Reads the first name, email and password inputs into FBSignUp fields and checks them in that
 * order. It starts SignUpTask2 only when every check passes and a mobile or Wi-Fi network is
 * connected. The first check that fails shows its message and stops the handler.
 */
package com.brimefen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.ixrelor.nonui.Global;

class SignUpDoneClickListener implements View.OnClickListener {

    final FbSignUpLoginListener parent;

    SignUpDoneClickListener(FbSignUpLoginListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.signUp.firstName = parent.signUp.firstNameInput.getText()
                .toString().trim();
        parent.signUp.email = parent.signUp.emailInput.getText().toString()
                .trim();
        // The password is not trimmed, so a password made only of spaces counts as non-empty.
        parent.signUp.password = parent.signUp.passwordInput.getText()
                .toString();
        if (parent.signUp.firstName.length() > 0) {
            // An empty email, or one that Global.isValidEmail rejects, ends the handler before the
            // password is checked.
            if (parent.signUp.email.length() <= 0
                    || !Global.isValidEmail(parent.signUp.email)) {
                parent.signUp.showToast3("Enter valid EmailId.");
                return;
            }
            if (parent.signUp.password.length() > 0) {
                ConnectivityManager manager = (ConnectivityManager) parent.signUp
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // Each getNetworkInfo result is null-checked before isConnected is called, because
                // a device may have no network of that type. Other connection types are not
                // considered.
                if ((((manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) && manager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected())
                        || ((manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null) && manager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()))) {
                    SignUpTask2 task = new SignUpTask2(parent.signUp);
                    task.execute();
                } else {
                    parent.signUp
                            .showToast("Please connect to Internet");
                }
            } else {
                parent.signUp
                        .showToast3("Enter valid password.");
            }
        } else {
            parent.signUp
                    .showToast3("First Name should not be empty.");
        }
    }
}
