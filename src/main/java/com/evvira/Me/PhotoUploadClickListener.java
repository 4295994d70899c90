/*
 * Opens the S3 uploader screen for a result, and request code 1001 identifies this launch when the
 * result comes back to the page.
 */
package com.evvira.Me;

import android.content.Intent;
import android.view.View;

import com.amazonaws.s3uploader.S3UploaderActivity;

class PhotoUploadClickListener implements View.OnClickListener {
    final MeAccountSettingPage page;

    PhotoUploadClickListener(MeAccountSettingPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(page.getApplicationContext(), S3UploaderActivity.class);
        page.startActivityForResult(intent, 1001);
    }
}
