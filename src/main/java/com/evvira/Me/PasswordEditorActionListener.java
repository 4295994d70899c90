/*
 * Submits a password change when the keyboard's Go action fires in the confirm field. It copies
 * the current, new and confirm fields onto the page before calling changePassword, the same steps
 * the popup's done button takes.
 */
package com.evvira.Me;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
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
        // Any other action id returns false, so the field's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            owner.page.oldPassword = currentPwdField.getText().toString();
            owner.page.newPassword = newPwdField.getText().toString();
            owner.page.confirmPassword = confirmPwdField.getText().toString();
            owner.page.changePassword();
            handled = true;
        }
        return handled;
    }
}
