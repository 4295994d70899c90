/*
 * Holds the title, image and subtitle views of one AttractionsAdapter row.
 */
package com.evvira.dashboard;

import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder {
  TextView title;
  ImageView image;
  TextView subtitle;
  final AttractionsAdapter adapter;

  NewsViewHolder(AttractionsAdapter adapter) {
    this.adapter = adapter;
  }
}
