package com.evvira.Me;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    final ChangePasswordClickListener owner;
    final EditText currentPwdField;
    final EditText newPwdField;
    final EditText confirmPwdField;

    PasswordEditorActionListener(ChangePasswordClickListener owner, EditText currentPwdField, EditText newPwdField,
                                 EditText confirmPwdField) {
        this.owner = owner;
        this.currentPwdField = currentPwdField;
        this.newPwdField = newPwdField;
        this.confirmPwdField = confirmPwdField;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        // 2 is the IME "go" action
        if (actionId == 2) {
            owner.page.oldPassword = currentPwdField.getText().toString();
            owner.page.newPassword = newPwdField.getText().toString();
            owner.page.confirmPassword = confirmPwdField.getText().toString();
            owner.page.changePassword();
            handled = true;
        }
        return handled;
    }
}
