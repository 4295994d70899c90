/*
 * Opens the details screen for a tapped rated place. It reads the item at the tapped position from
 * the rating list's items, passes its category position plus one as categoryType, passes its
 * master id, and sets HideFlag to "Y" for category ids 16 and 4 and to "N" otherwise.
 */
package com.evvira.Me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelor.nonui.AttractionItem;
import com.brimefen.DetailsPage1;

class RatingItemClickListener
  implements AdapterView.OnItemClickListener
{
  final RatingListLoader loader;

  RatingItemClickListener(RatingListLoader loader)
  {
    this.loader = loader;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    // positionOf yields 0 for an unknown id or 1 to 9 for a matching group, so categoryType ranges
    // from 1 to 10; an id in the third group gives 4.
    bundle.putInt("categoryType", 1 + ((AttractionItem)this.loader.activity.items.get(position)).getCategoryPosition());
    bundle.putString("Mcw_Master_Id", ((AttractionItem)this.loader.activity.items.get(position)).getMcwMasterId());
    if ( (((AttractionItem)this.loader.activity.items.get(position)).getCategoryId().equals("16")) || (((AttractionItem)this.loader.activity.items.get(position)).getCategoryId().equals("4")))
    	bundle.putString("HideFlag", "Y");
    else 
    	bundle.putString("HideFlag", "N");
    intent.putExtras(bundle);
    // The application context is used only to name the target class; the activity itself starts
    // the intent.
    intent.setClass(this.loader.activity.getApplicationContext(), DetailsPage1.class);
    
    this.loader.activity.startActivity(intent);
  }
}
