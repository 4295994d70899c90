/*
 * This reads the keyword field from the home page and the near field this listener is attached to.
 * It then starts SearchListingPage with categoryType 1 and both texts.
 */
package com.brimefen;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The search action of the "near" field: opens the search page for the keyword near the typed
 * place.
 */
class HomeSearchEditorListener implements TextView.OnEditorActionListener {
	final HomePage page;

	HomeSearchEditorListener(HomePage page) {
		this.page = page;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The cast relies on R.id.edit_search being an EditText in the home page's layout.
		String keyword = ((EditText) page.findViewById(R.id.edit_search)).getText().toString().trim();
		String near = v.getText().toString().trim();
		// The search is refused only when both fields are empty. Keyword "" with near "Soho" still
		// opens the search, with an empty key.
		if (keyword.length() == 0 && near.length() == 0) {
			Toast.makeText(page.getApplication(), "Enter some values to search.", Toast.LENGTH_SHORT).show();
			return true;
		}
		Intent intent = new Intent(page, SearchListingPage.class);
		intent.putExtra("categoryType", 1);
		intent.putExtra("key", keyword);
		intent.putExtra("near", near);
		page.startActivity(intent);
		return true;
	}
}
