/*
 * As a dialog button on the Info screen, this opens NewLocationSetting over Info. It ignores which
 * dialog and which button were used.
 */
package com.brimefen;

import android.content.DialogInterface;
import android.content.Intent;

import com.brimefen.settings.NewLocationSetting;

/**
 * Opens the location settings from the far-location dialog.
 */
class InfoSetLocationListener implements DialogInterface.OnClickListener {
    final Info info;

    InfoSetLocationListener(Info info) {
        this.info = info;
    }

    public void onClick(DialogInterface dialog, int which) {
        info.startActivity(new Intent(info, NewLocationSetting.class));
    }
}
