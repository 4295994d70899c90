package com.meldeno.list;

import android.view.View;

class EditListClickListener implements View.OnClickListener {
	final EditList editList;

	EditListClickListener(EditList editList) {
		this.editList = editList;
	}

	@Override
	public void onClick(View arg0) {
		// No action is taken for this click.
	}

}
