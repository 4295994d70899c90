/*
 * Holds the views of one FacebookChannelAdapter row; getView fills the fields and stores the
 * holder as the row's tag.
 */
package com.evvira.dashboard;

import android.widget.ImageView;
import android.widget.TextView;

class FacebookViewHolder {
  final FacebookChannelAdapter adapter;
  TextView title;
  TextView author;
  TextView source;
  TextView message;
  ImageView channelImage;
  ImageView tweetImage;
  TextView likes;
  TextView comments;

  FacebookViewHolder(FacebookChannelAdapter adapter) {
    this.adapter = adapter;
  }
}
