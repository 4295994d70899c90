package com.brimefen;

import android.view.View;

class ToggleFlagListener implements View.OnClickListener {
	final DetailsPage3 page;

	 ToggleFlagListener(DetailsPage3 page) {
		this.page = page;
	}
	  
	public void onClick(View view) {
		// Each click flips the flag that sets whether the who section is shown.
		page.isLoading = !page.isLoading;
		page.setViewVisible(page.whoExpandLayout, page.isLoading);
	}

}
