/*
 * Sends users whose userId is null or empty to LoginPage; otherwise opens DetailMeList with from
 * set to detail, expecting a result under request code 1.
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;

import com.meldeno.list.DetailMeList;

class DetailMeButtonListener implements View.OnClickListener {
    final Info info;

    DetailMeButtonListener(Info info) {
        this.info = info;
    }

    public void onClick(View v) {
        if (info.userId == null || info.userId.length() == 0) {
            info.startActivity(new Intent(info, LoginPage.class));
            return;
        }
        Intent intent = new Intent(info, DetailMeList.class);
        intent.putExtra("from", "detail");
        info.startActivityForResult(intent, 1);
    }
}
