/*
 * Click listener bound to the Evernote row of the share page; it only keeps a reference to that
 * page.
 */
package com.evvira.Me;

import android.view.View;

class EvernoteClickListener
  implements View.OnClickListener
{
  final MeSharePage page;

  EvernoteClickListener(MeSharePage page)
  {
    this.page = page;
  }

  @Override
  public void onClick(View view)
  {
  }
}
