/*
 * Caches one headline row's title, source, time and image views, stored as the row's tag so
 * ListingAdapter2 can reuse them without looking them up again.
 */
package com.ixrelor.nonui;

import android.widget.ImageView;
import android.widget.TextView;

class ListingViewHolder3 {
    final ListingAdapter2 adapter;
    TextView titleView;
    TextView sourceView;
    TextView timeView;
    ImageView imageView;

    ListingViewHolder3(ListingAdapter2 adapter) {
        this.adapter = adapter;

    }
}
