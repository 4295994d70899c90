/*
 * Runs a keyword search from TourPackages' search box when the keyboard's search action fires. The
 * soft keyboard is hidden on any editor action, and blank input is rejected with a toast.
 * Otherwise isSearchMode is set, a keyword search URL is built from the encoded text and device
 * id, and a SearchTask is started and kept in loadTask so onDestroy can cancel it.
 */
package com.brimefen.tourism;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.brimefen.R;

class SearchEditorListener implements TextView.OnEditorActionListener{
	final TourPackages packages;
	
	SearchEditorListener(TourPackages packages){
		this.packages = packages;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		((InputMethodManager)packages.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(packages.searchBox.getWindowToken(), 0);
		// Editor actions other than search only hide the keyboard.
		if(actionId == EditorInfo.IME_ACTION_SEARCH){
			if(TextUtils.getTrimmedLength(packages.searchBox.getText()) == 0){
				Toast.makeText(packages.getApplicationContext(), R.string.newAllMenuSearch, Toast.LENGTH_SHORT).show();
			}else{
				// Set before the task runs, so an empty result makes showTours show a toast
				// instead of closing the screen.
				packages.isSearchMode = true;
				// Uri.encode escapes spaces and reserved characters, so "old fort" is sent as
				// "old%20fort".
				String searchText = Uri.encode(packages.searchBox.getText().toString().trim());
				System.out.println(searchText);
					
				/*keyword_search.php
				keyword:text to search in each activity:-
				region:6969:-
				format:xml
				app_name=CITYGUIDE_ANDROID:-
				app_version=1.0
				device_id:id of the device*/
				
				String url = "http://www.tourapp.example/isango/keyword_search.php?keyword="+searchText+"&region=6969&format=xml&app_name=CITYGUIDE_ANDROID&app_version=1.0&device_id="+packages.telephonyManager.getDeviceId();
				System.out.println(url);
				packages.loadTask = new SearchTask(packages).execute(new String[]{url});
			}
         }
		// Returning false leaves the action unconsumed, so the editor's default handling still
		// runs.
		return false;
	}
}
