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
        // 4 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard opens when the search field gains
        // focus.
        if(flag)
            owner.page.getWindow().setSoftInputMode(4);
    }
}
