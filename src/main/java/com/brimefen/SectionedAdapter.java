/*
 * Flattens titled sub-adapters into one list, with a header row before each section's rows. Every
 * lookup walks the sections in order, subtracting each section's item count plus one for its
 * header until the position lands on a header or an item. Headers come from the subclass through
 * getHeaderView and share one view type; each section's item types are shifted past earlier
 * sections' types so they never collide.
 */
package com.brimefen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SectionedAdapter extends BaseAdapter {

	/**
	 * Type number shared by all header rows; section item types start one above it.
	 */
	static private int headerViewType = 0;

	private List sections = new ArrayList();

	public void addSection(String caption, Adapter adapter) {
		sections.add(new AdapterSection(this, caption, adapter));
	}

	@Override
	public int getCount() {
		int total = 0;

		AdapterSection adapter;

		for (Iterator section = sections.iterator(); section.hasNext();) {
			adapter = (AdapterSection) section.next();
			// With sections A of 2 items and B of 3 items, this gives 3 + 4 = 7 rows.
			total += adapter.adapter.getCount() + 1;
		}

		return (total);
	}

	@Override
	public Object getItem(int position) {
		AdapterSection adapter = null;
		// With A of 2 items and B of 3, position 0 is A's header and 1 to 2 are A's items 0 to 1.
		// Position 3 is B's header and 4 to 6 are B's items. A header position returns the
		// AdapterSection itself, and a position past the end returns null.
		int current, previous = position;

		for (Iterator section = sections.iterator(); section.hasNext();) {
			adapter = (AdapterSection) section.next();

			if (previous == 0)
				return (adapter);

			current = adapter.adapter.getCount() + 1;
			if (previous < current)
				return (adapter.adapter.getItem(previous - 1));

			previous -= current;
		}

		return (null);
	}

	@Override
	public long getItemId(int position) {
		return (position);
	}

	@Override
	public int getItemViewType(int position) {
		AdapterSection adapter = null;
		int type = headerViewType + 1, previous = position, current;

		for (Iterator section = sections.iterator(); section.hasNext();) {
			adapter = (AdapterSection) section.next();

			if (previous == 0)
				return (headerViewType);

			current = adapter.adapter.getCount() + 1;

			if (previous < current)
				return (type + adapter.adapter.getItemViewType(previous - 1));

			previous -= current;
			// If A reports 2 view types, B's item types start at 1 + 2 = 3.
			type += adapter.adapter.getViewTypeCount();
		}

		return (-1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdapterSection adapter = null;
		int previous = position, current;

		for (Iterator section = sections.iterator(); section.hasNext();) {
			adapter = (AdapterSection) section.next();

			if (previous == 0)
				return (getHeaderView(adapter.title,
						sections.indexOf(adapter), convertView, parent));

			current = adapter.adapter.getCount() + 1;

			if (previous < current)
				return (adapter.adapter.getView(previous - 1, convertView,
						parent));

			previous -= current;
		}

		return (null);
	}

	abstract protected View getHeaderView(String caption, int index,
			View convertView, ViewGroup parent);

	@Override
	public int getViewTypeCount() {
		int total = 1; // header view type

		AdapterSection adapter;

		for (Iterator section = sections.iterator(); section.hasNext();) {
			adapter = (AdapterSection) section.next();
			total += adapter.adapter.getViewTypeCount();
		}

		return (total);
	}

	@Override
	public boolean isEnabled(int position) {
		// Headers cannot be clicked or selected; item rows can.
		return (getItemViewType(position) != headerViewType);
	}
}
