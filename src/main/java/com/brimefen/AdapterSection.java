/*
 * One section of a SectionedAdapter: the caption for its header row and the adapter that supplies
 * the rows below it.
 */
package com.brimefen;

import android.widget.Adapter;

class AdapterSection {
	final SectionedAdapter owner;
	String title;
	Adapter adapter;

	AdapterSection(SectionedAdapter owner, String caption, Adapter adapter) {
		this.owner = owner;
		this.title = caption;
		this.adapter = adapter;
	}
}
