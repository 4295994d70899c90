/*
 * Handles a dialog button click by dismissing the dialog, then finishing the gallery activity
 * reached through the picture-loading task it was built with.
 */
package com.evvira.Me;

import android.content.DialogInterface;

class DismissAndFinishListener
  implements DialogInterface.OnClickListener
{
  final LoadPicturesTask task;

  DismissAndFinishListener(LoadPicturesTask task)
  {
    this.task = task;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    this.task.gallery.finish();
  }
}
