/*
 * Caches a result row's city and distance text views so that recycled rows skip findViewById.
 */
package com.brimefen.settings;

import android.widget.TextView;

	class LocationViewHolder {
		TextView cityText, distanceText;
        final LocationAdapter adapter;

        LocationViewHolder(LocationAdapter adapter) {
            this.adapter = adapter;
        }
	}
