/*
 * Finishes the owning News activity on any click of the view it is attached to.
 */
package com.brimefen.news;

import android.view.View;

class NewsHomeClickListener implements View.OnClickListener {
    final News news;

    NewsHomeClickListener(News news) {
        this.news = news;
    }

    @Override
    public void onClick(View arg0) {
        news.finish();
    }
}
