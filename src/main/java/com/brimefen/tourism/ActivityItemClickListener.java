/*
 * Handles taps in the TourActivities category list by opening TourPackages filtered to the tapped
 * category or sub-category. It forwards the city id, fromAll flag and City name from the screen's
 * own intent and marks fromActivity true.
 */
package com.brimefen.tourism;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ActivityItemClickListener implements AdapterView.OnItemClickListener
{
    final TourActivities activities;
    
    ActivityItemClickListener(TourActivities activity)
    {
        activities = activity;
    }
    
    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        String label = ((TextView)view).getText().toString().trim();
        String subcategoryId = null;
        String categoryId = null;
        // "All" rows stand for a whole category, other rows for one of its sub-categories
        if(label.equals("All"))
        {
            // idMap is looked up by the tapped position, boxed to an Integer key; for an All row
            // at position 2, category_id gets the value stored for 2 and subcategory_id stays
            // null.
            categoryId = (String)activities.idMap.get(i);
            subcategoryId = null;
        } else
        {
            subcategoryId = (String)activities.idMap.get(i);
        }
        Intent intent = new Intent(activities, TourPackages.class);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("subcategory_id", subcategoryId);
        intent.putExtra("city_id", activities.getIntent().getStringExtra("city_id"));
        intent.putExtra("fromAll", activities.getIntent().getBooleanExtra("fromAll", false));
        intent.putExtra("City", activities.getIntent().getStringExtra("City"));
        intent.putExtra("fromActivity", true);
        activities.startActivity(intent);
    }
}
