/*
 * Closes the search popup by dismissing page.refinePopup, the field SearchPopupListener fills with
 * the search window; a null popup is ignored.
 */
package com.brimefen;

import android.view.View;

class SearchCloseListener
    implements android.view.View.OnClickListener
{

    final SearchPopupListener owner;

    SearchCloseListener(SearchPopupListener searchpopuplistener)
    {
        owner = searchpopuplistener;
    }

    @Override
    public void onClick(View view)
    {
        if(owner.page.refinePopup != null)
            owner.page.refinePopup.dismiss();
    }
}
