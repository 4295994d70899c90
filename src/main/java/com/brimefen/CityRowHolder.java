/*
 * Holds one city row's header text view and image table, so recycled rows skip repeated view
 * lookups.
 */
package com.brimefen;

import android.widget.TableLayout;
import android.widget.TextView;

class CityRowHolder {
	
	final CitychangeCityAdapter adapter;

	TextView headerView;
	TableLayout cityTable;
	
	CityRowHolder(CitychangeCityAdapter adapter) {
		this.adapter = adapter;
	}
}
