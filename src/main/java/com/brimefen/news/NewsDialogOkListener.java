/*
 * Finishes the News activity when the no-connection dialog's OK button is pressed.
 */
package com.brimefen.news;

import android.content.DialogInterface;

class NewsDialogOkListener implements DialogInterface.OnClickListener {
    final News news;

    NewsDialogOkListener(News news) {
        this.news = news;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        news.finish();
    }
}
