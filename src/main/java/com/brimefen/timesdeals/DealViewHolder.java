/*
 * Caches a deal row's views, found when the row is first inflated, so DealAdapter can rebind a
 * recycled row without looking them up again.
 */
package com.brimefen.timesdeals;

import android.webkit.WebView;
import android.widget.TextView;

class DealViewHolder {
    final DealAdapter adapter;

    DealViewHolder(DealAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameView;
    TextView addressView;
    TextView endDateView;
    TextView discountView;
    WebView iconView;
}
