/*
 * Back-button handler for the share page; a click finishes that activity.
 */
package com.evvira.Me;

import android.view.View;

class ShareBackListener
  implements View.OnClickListener
{
  final MeSharePage page;

  ShareBackListener(MeSharePage page)
  {
    this.page = page;
  }

  @Override
  public void onClick(View view)
  {
    this.page.finish();
  }
}
