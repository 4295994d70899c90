/*
 * Caches the city name TextView of one city list row so getView can skip findViewById when a row
 * is reused.
 */
package com.brimefen;

import android.widget.TextView;

class ViewHolder {
	TextView cityName;
	final CityListAdapter adapter;

ViewHolder(CityListAdapter adapter)
  {
    this.adapter = adapter;
  }
}
