/*
 * Click listener bound to the Twitter row of the share page; it only keeps that page.
 */
package com.evvira.Me;

import android.view.View;

class TwitterClickListener
  implements View.OnClickListener
{
  final MeSharePage page;

  TwitterClickListener(MeSharePage page)
  {
    this.page = page;
  }

  @Override
  public void onClick(View view)
  {
  }
}
