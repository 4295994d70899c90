/*
 * This handles the keyboard action of the keyword field. Empty text shows a toast; otherwise
 * SearchListingPage starts with categoryType 1 and the keyword.
 */
package com.brimefen;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The search action of the keyword field: opens the search page for the typed keyword.
 */
class HomeKeywordSearchListener implements TextView.OnEditorActionListener {
	final HomePage page;

	HomeKeywordSearchListener(HomePage page) {
		this.page = page;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Because the text is trimmed, a field holding only spaces counts as empty.
		String keyword = v.getText().toString().trim();
		if (keyword.length() == 0) {
			Toast.makeText(page.getApplication(), "Enter some values to search.", Toast.LENGTH_SHORT).show();
			// Returning true marks the action as handled for any actionId, whether or not a search
			// starts.
			return true;
		}
		Intent intent = new Intent(page, SearchListingPage.class);
		intent.putExtra("categoryType", 1);
		intent.putExtra("key", keyword);
		page.startActivity(intent);
		return true;
	}
}
