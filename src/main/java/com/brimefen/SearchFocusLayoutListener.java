/*
 * Swaps the layout weights of the page's nearContainer and searchContainer as focus moves onto or
 * off the listened view: 0.6 and 0.4 on focus, 0.4 and 0.6 on blur.
 */
package com.brimefen;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

class SearchFocusLayoutListener  implements View.OnFocusChangeListener{
    final SearchListingPage page;
    SearchFocusLayoutListener(SearchListingPage page){
        this.page =  page;
    }

    public void onFocusChange(View view, boolean focused) {
        // The focused side gets the larger share of the row
        if (focused) {

            // Each call installs new params with no margins or gravity, replacing those from the
            // layout; the two weights always sum to 1.
            page. nearContainer.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, (float).6));
            page. searchContainer.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, (float).4));

        } else {
            page. nearContainer.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, (float).4));
            page.  searchContainer.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, (float).6));
        }

    }
}
