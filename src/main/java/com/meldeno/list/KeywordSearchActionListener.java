/*
 * Runs a venue keyword search when the keyboard's search action fires in the keyword field. It
 * builds places.url from the trimmed text and the global location, shows a progress indicator, and
 * starts a PlaceSearchTask that fills the screen's items.
 */
package com.meldeno.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.brimefen.R;

import java.net.URLEncoder;

class KeywordSearchActionListener implements TextView.OnEditorActionListener {

	final SearchAndAddListPlaces places;
	
	KeywordSearchActionListener(SearchAndAddListPlaces searchAndAddListPlaces) {
		this.places = searchAndAddListPlaces;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent e) {
		// The keyboard is hidden on every editor action, not only on search.
		InputMethodManager imm = (InputMethodManager) places.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(places.findViewById(R.id.keyword).getWindowToken(), 0);

		if (actionId == EditorInfo.IME_ACTION_SEARCH) {

			// Text made only of whitespace counts as empty, so the toast is shown and no request
			// is sent.
			if (TextUtils.getTrimmedLength(((EditText) places
					.findViewById(R.id.keyword)).getText()) == 0) {

				Toast.makeText(places.getApplicationContext(),
						R.string.toast_msg_no_empty_field, Toast.LENGTH_SHORT)
						.show();

			} else if (((EditText) places.findViewById(R.id.keyword))
					.getText().length() == 0) {
				Toast.makeText(places,
						R.string.newAllMenuSearch,
						Toast.LENGTH_LONG).show();
			} else {
				String keyword = ((EditText) places
						.findViewById(R.id.keyword)).getText().toString();
				keyword = keyword.trim();
				// PlaceSearchTask reads places.url, so it must be set before the task starts. The
				// keyword is URL-encoded with the platform default charset, and results are capped
				// at 20 around Global.latitude and Global.longitude.
				places.url = "http://prod.india.townguide.example/venue/overall_search_sphinx.php?format=json&api_key=YOUR_API_KEY&limit=20&latitude="
						+ Global.latitude
						+ "&longitude="
						+ Global.longitude
						+ "&search_keyword="
						+ URLEncoder.encode(keyword);
				// Show loader
				places.showProgress("Loading");
				
				places.searchTask = new PlaceSearchTask(
						places);
				places.searchTask.execute();
			}

		}
		// Returning false leaves the event to the default handling as well.
		return false;
	}
}
