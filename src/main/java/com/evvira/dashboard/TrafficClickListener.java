/*
 * Handles taps on a traffic row, reading the row index from the tapped view's tag. In details
 * mode, it stores the chosen item in Global.locationState and starts TrafficDetails. Otherwise, it
 * puts the camera's link and name in an intent as "camUrl" and "camName", sets result code 222 and
 * finishes the activity, so the caller receives the choice as an activity result.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;

class TrafficClickListener implements View.OnClickListener {
    final TrafficAdapter adapter;

    TrafficClickListener(TrafficAdapter trafficAdapter) {
        adapter = trafficAdapter;
    }

    public void onClick(View view) {
        int pos = Integer.parseInt(view.getTag().toString());
        if (adapter.detailsMode) {
            Intent detailsIntent = new Intent();
            // The item is passed through this static field, not through intent extras, so it must
            // be set before startActivity.
            Global.locationState = ((AttractionItem) (adapter.items.get(pos)));
            detailsIntent.setClass(adapter.activity.getApplicationContext(),
                    TrafficDetails.class);
            adapter.activity.startActivity(detailsIntent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("camUrl", (((AttractionItem) (adapter.items.get(pos)))).getLink());
            intent.putExtra("camName", (((AttractionItem) (adapter.items.get(pos)))).getName());
            adapter.activity.setResult(222, intent);
            adapter.activity.finish();

        }
    }
}
