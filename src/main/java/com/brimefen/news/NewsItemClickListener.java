/*
 * Forwards a list row click to News.showNewsDetails with the clicked position, which indexes the
 * list's data.
 */
package com.brimefen.news;

import android.view.View;
import android.widget.AdapterView;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final News news;

    NewsItemClickListener(News news) {
        this.news = news;
    }

    @Override
    public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) 
    {
    	news.showNewsDetails(arg2);
    }
}
