package com.ixrelor.utility;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final PullToRefreshListView listView;
    
    /**
     * Holds the list it refreshes; clicks are ignored while that list is refreshing.
     */
    RefreshClickListener(PullToRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        // ignore clicks while a refresh is running
        if (listView.refreshState != PullToRefreshListView.REFRESHING){
        	// Runs before onRefresh so the list is in its refreshing state first.
        	listView.prepareForRefresh();
        	listView.onRefresh();
        }
    }
}
