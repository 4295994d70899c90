/*
 * Prints a line when the MediaPlayer finishes preparing; it does not start playback.
 */
package com.brimefen;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
  final VideoPlayer player;

  VideoPreparedListener(VideoPlayer player) {
    this.player = player;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    System.out.println("media prepared--");
  }
}
