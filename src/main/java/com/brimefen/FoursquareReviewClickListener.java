/*
 * Opens the review list screen for the Foursquare source when that review row is tapped. It passes
 * the page's venue master id, a fixed title and the logo taken from the tapped item's
 * "source_logo" field.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrelor.nonui.Global;

import org.json.JSONObject;

class FoursquareReviewClickListener implements View.OnClickListener {
    final ReviewLoadTask owner;
    final JSONObject item;

    FoursquareReviewClickListener(final ReviewLoadTask task,final JSONObject reviewItem){
        owner = task;
        item =reviewItem;
    }

    @Override
    public void onClick(View view) {
        Intent i=new Intent();
        i.setClass(owner.page.getApplicationContext(),ReviewListPage.class);

        Bundle b=new Bundle();
        b.putString("type", "Foursquare");
        b.putString("Mcw_Master_Id", owner.page.masterId);
        b.putString("title", "FOURSQUARE");
        // The logo is read from this row's JSON, not from the page.
        b.putString("img", Global.getHtmlText(item, "source_logo"));
        i.putExtras(b);

        owner.page.startActivity(i);
    }
}
