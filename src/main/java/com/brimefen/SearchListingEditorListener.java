/*
 * Starts a new listing search on a SearchListingPage from its editor action. With non-empty text
 * it resets pageNumber to 1 and builds page.query from the URL-encoded term and the global
 * coordinates. It then empties the old results, hides the keyboard and runs a ListingResultsTask
 * stored as page.loadMoreTask. Empty text only shows a toast.
 */
package com.brimefen;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelor.nonui.Global;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class SearchListingEditorListener implements TextView.OnEditorActionListener {

    final SearchListingPage page;
    SearchListingEditorListener(SearchListingPage page){
        this.page =  page;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A null event counts too, so both action-button and key-down events search, while key-up
        // does nothing.
        if (event == null || event.getAction()==KeyEvent.ACTION_DOWN) {
            String searchText = v.getText().toString();
            if (searchText.length() > 0) {

                page.pageNumber = 1;
                page.cityName = searchText;
                try {
                    // Twenty results per request; URLEncoder turns spaces into plus signs, e.g.
                    // "New York" becomes "New+York".
                    page.query = "http://venues.example/venue/overall_search_sphinx.php?format=json&api_key=YOUR_API_KEY" +
                            "&limit=20&latitude=" + Global.latitude + "&longitude=" + Global.longitude + "&search_keyword=" + URLEncoder.encode(page.cityName, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported by Java, so this does not run in practice; if it
                    // did, page.query would keep its old value.
                    e.printStackTrace();
                }



                // Old results are dropped only when there were some; page.map, when set, is
                // cleared along with them.
                if (page.listings != null && page.listings.size() > 0) {
                    page.listings.clear();
                    if (page.map != null) {
                        page.map.clear();
                    }
                    page.listingList.setAdapter(null);
                }

                System.out.println("ncxcnxcnxmcnxmcnx 2");


                InputMethodManager mgr = (InputMethodManager) page.getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                page.searchEdit.clearFocus();


                page.loadMoreTask = new ListingResultsTask(page);

                page.loadMoreTask.execute(new Void[0]);



            } else {
                Toast.makeText(page.getApplication(), "Enter some values to search.", Toast.LENGTH_SHORT).show();
            }
        }

        // False leaves the action unconsumed.
        return false;
    }
}
