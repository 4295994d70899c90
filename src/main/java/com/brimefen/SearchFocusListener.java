/*
 * Reaches the page through the owning SearchPopupListener. Only gaining focus changes the window's
 * soft-input mode; losing focus leaves it as it was.
 */
package com.brimefen;

import android.view.View;

class SearchFocusListener implements android.view.View.OnFocusChangeListener
{

    final SearchPopupListener owner;

    SearchFocusListener(SearchPopupListener searchpopuplistener)
    {
        owner = searchpopuplistener;
    }

    @Override
    public void onFocusChange(View view, boolean flag)
    {
        // The keyboard opens when the search field gains focus.
        if(flag)
            owner.page.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
