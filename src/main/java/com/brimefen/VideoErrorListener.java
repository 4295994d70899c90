/*
 * Prints a line on a media error and returns false, which tells MediaPlayer the error was not
 * handled, so its completion listener runs.
 */
package com.brimefen;

import android.media.MediaPlayer;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
  final VideoPlayer player;

  VideoErrorListener(VideoPlayer player) {
    this.player = player;
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    System.out.println("error --");
    return false;
  }
}
