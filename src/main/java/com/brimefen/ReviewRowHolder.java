/*
 * Holds one review row's name, time, text and rating views so ReadReviewAdapter looks them up
 * once.
 */
package com.brimefen;

import android.widget.ImageView;
import android.widget.TextView;

class ReviewRowHolder {
    TextView nameView;
    TextView timeView;
    TextView contentView;
    ImageView ratingView;

    final ReadReviewAdapter adapter;
    ReviewRowHolder(ReadReviewAdapter adapter) {
        this.adapter = adapter;
    }
}
