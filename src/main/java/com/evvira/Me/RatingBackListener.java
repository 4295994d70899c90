/*
 * Back-button handler for the rated-places list; a click finishes that activity.
 */
package com.evvira.Me;

import android.view.View;

class RatingBackListener
  implements View.OnClickListener
{
  final MeRatingList activity;

  RatingBackListener(MeRatingList activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
