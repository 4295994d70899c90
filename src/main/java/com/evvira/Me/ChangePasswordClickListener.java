/*
 * Opens a full-screen password-change popup over the account settings page. It wires the popup's
 * three password fields to two submit paths, the keyboard Go action on the confirm field and the
 * done button, and adds a close button. The popup is stored in the page's popupWindow field, where
 * DismissClickListener and UpdateProfileTask later find it to close it.
 */
package com.evvira.Me;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.brimefen.R;

class ChangePasswordClickListener implements View.OnClickListener {
    final MeAccountSettingPage page;

    ChangePasswordClickListener(MeAccountSettingPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        View layout = page.inflater.inflate(R.layout.me_edit_profile, null);
        // Width and height of -1 are MATCH_PARENT; the true flag makes the popup focusable so its
        // fields can take keyboard input.
        page.popupWindow = new PopupWindow(layout, -1, -1, true);
        page.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(55, 0, 0, 0)));
        // The popup is anchored to the page's decor view at the top, 100 pixels down.
        page.popupWindow.showAtLocation(page.getWindow().getDecorView(), Gravity.TOP, 0, 100);
        EditText currentPwdField = (EditText) layout.findViewById(R.id.edit_currentpwd);
        EditText newPwdField = (EditText) layout.findViewById(R.id.edit_newpwd);
        EditText confirmPwdField = (EditText) layout.findViewById(R.id.edit_Confirmpwd);
        confirmPwdField.setOnEditorActionListener(new PasswordEditorActionListener(this, currentPwdField, newPwdField,
                confirmPwdField));
        ((Button) layout.findViewById(R.id.btnClose)).setOnClickListener(new DismissClickListener(this));
        ((Button) layout.findViewById(R.id.btn_done)).setOnClickListener(new SubmitPasswordClickListener(this,
                currentPwdField, newPwdField, confirmPwdField));
    }
}
