package com.evvira.dashboard;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views of one trending place row: its photo, six more photos, six of its visitors, the stash
 * button and its progress.
 */
class TrendingViewHolder {
	final TrendingAdapter adapter;
	TextView rankView, titleView, distanceView, userView, timeAgoView;
	ImageView bigImageView, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;
	ImageView avatarView1, avatarView2, avatarView3, avatarView4, avatarView5, avatarView6;
	Button stashButton;
	ProgressBar progressBar;

	/**
	 * Only the adapter is set here; every view field stays null until assigned.
	 */
	TrendingViewHolder(TrendingAdapter adapter) {
		this.adapter = adapter;
	}
}
