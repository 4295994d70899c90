package com.evvira.Me;

import android.view.View;
import android.widget.EditText;

class SubmitPasswordClickListener implements View.OnClickListener {
    final ChangePasswordClickListener owner;
    final EditText currentPwdField;
    final EditText newPwdField;
    final EditText confirmPwdField;

    SubmitPasswordClickListener(ChangePasswordClickListener owner, EditText currentPwdField, EditText newPwdField,
                                EditText confirmPwdField) {
        this.owner = owner;
        this.currentPwdField = currentPwdField;
        this.newPwdField = newPwdField;
        this.confirmPwdField = confirmPwdField;
    }

    @Override
    public void onClick(View v) {
        // Same steps as the keyboard's Go action: copy the three fields to the page, then call
        // changePassword, which reads them from there.
        owner.page.oldPassword = currentPwdField.getText().toString();
        owner.page.newPassword = newPwdField.getText().toString();
        owner.page.confirmPassword = confirmPwdField.getText().toString();
        owner.page.changePassword();
    }
}
