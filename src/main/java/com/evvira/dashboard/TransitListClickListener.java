/*
 * Opens the public transit list screen when the transit row set up by the load task is tapped.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.publicTransitList;

class TransitListClickListener implements View.OnClickListener {

    final TransitLoadTask task;

    TransitListClickListener(TransitLoadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        Intent iList = new Intent();
        Bundle b = new Bundle();
        // The list gets categoryType 5, empty category and subcategory IDs and a fixed label; the
        // no-animation flag suppresses the transition.
        b.putInt("categoryType", 5);
        b.putString("categoryID", "");
        b.putString("subCategoryID", "");
        b.putString("categoryText", "Public Transit");
        iList.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        iList.putExtras(b);
        iList.setClass(task.activity, publicTransitList.class);
        task.activity.startActivity(iList);
    }
}
