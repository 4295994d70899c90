/*
 * Holds the views of one channel row, found once in ChannelAdapter.getView and stored as the row's
 * tag, along with a reference back to the adapter.
 */
package com.evvira.dashboard;

import android.widget.ImageView;
import android.widget.TextView;

class ChannelViewHolder {
    final ChannelAdapter adapter;
    TextView title;
    TextView titleAuthor;
    TextView articleSource;
    TextView tweetMessage;
    ImageView channelImage;
    ImageView tweetPic;

    ChannelViewHolder(ChannelAdapter channelAdapter) {
        adapter = channelAdapter;
    }
}
