/*
 * Supplies header rows for the sectioned search list, putting each section caption into a TextView
 * inflated from the header layout.
 */
package com.evvira.trips;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimefen.R;
import com.brimefen.SectionedAdapter;

class SearchHeaderAdapter extends SectionedAdapter {

    final SearchResults searchResults;

    SearchHeaderAdapter(SearchResults searchResults) {
        this.searchResults = searchResults;
    }

    @Override
    protected View getHeaderView(String caption, int index, View convertView, ViewGroup parent) {
        TextView result = (TextView) convertView;
        // A recycled header is reused as it is, and a new one is inflated only when the list
        // passes null; the cast assumes the layout's root is a TextView.
        if (convertView == null) {
            result =
                (TextView) searchResults.getLayoutInflater().inflate(R.layout.header, null);
        }

        result.setText(caption);
        return (result);
    }
}
