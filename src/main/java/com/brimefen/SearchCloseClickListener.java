package com.brimefen;

import android.view.View;

class SearchCloseClickListener implements View.OnClickListener {

	final SearchClickListener parent;
    SearchCloseClickListener(SearchClickListener paramSearchClickListener) {
    	parent = paramSearchClickListener;
    }

	@Override
	public void onClick(View v) {
	    	if (parent.page.refinePopup != null)
	    		parent.page.refinePopup.dismiss();
	    	parent.page.isSearch = true;
	}

}
