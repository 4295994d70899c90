/*
 * Opens DivumWebView for one channel row, passing the item's URL under "url" and a single space
 * under "heading". The position is fixed when ChannelAdapter builds the row and is used to index
 * adapter.items when the row is tapped.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrelor.nonui.AttractionItem;
import com.brimefen.DivumWebView;

class ChannelDetailsClickListener implements View.OnClickListener {
    final ChannelAdapter adapter;
    final int position;

    ChannelDetailsClickListener(ChannelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(adapter.activity, DivumWebView.class);
        Bundle extras = new Bundle();
        extras.putString("url", ((AttractionItem) (adapter.items.get(position))).getUrl());
        extras.putString("heading", " ");
        intent.putExtras(extras);
        adapter.activity.startActivity(intent);
    }
}
