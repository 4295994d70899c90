/*
 * Watches the SearchListingPage search box and shows the clear icon only while it holds text. From
 * two characters on, every edit starts a fresh KeywordSuggestTask; the other two callbacks do
 * nothing.
 */
package com.brimefen;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixrelor.utility.AppUtils;

class AutocompleteTextWatcher implements TextWatcher{
    final SearchListingPage page;
    AutocompleteTextWatcher(SearchListingPage page){
        this.page =  page;
    }

    public void afterTextChanged (Editable s) {
        if (page.searchEdit.getText().length() > 0) {
            page.clearSearchIcon.setVisibility(View.VISIBLE);
        } else {
            page.clearSearchIcon.setVisibility(View.GONE);
        }

        if (page.searchEdit.getText().length() > 1) {

            AppUtils.logDebug(">> need autocompelte for:" + page.searchEdit.getText().toString());

            // Cancelling first keeps one suggestion task on page.suggestTask; with one character
            // none is started.
            if (page.suggestTask != null && !page.suggestTask.isCancelled()) {
                page.suggestTask.cancel(true);
            }
            page.suggestTask = new KeywordSuggestTask(page);
            page.suggestTask.execute(new Void[0]);
        }
    }

    public void beforeTextChanged (CharSequence s, int start, int count,
                                   int after) {
    }

    public void onTextChanged (CharSequence s, int start, int before,
                               int count) {

    }
}
