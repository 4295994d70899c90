/*
 * Dismisses the popup in page.refinePopup if there is one, then sets page.isSearch to true even
 * when no popup was open.
 */
package com.brimefen;

import android.view.View;

class SearchCloseClickListener implements View.OnClickListener {

	final SearchClickListener parent;
    SearchCloseClickListener(SearchClickListener parent) {
    	this.parent = parent;
    }

	@Override
	public void onClick(View v) {
	    	if (parent.page.refinePopup != null)
	    		parent.page.refinePopup.dismiss();
	    	parent.page.isSearch = true;
	}

}
