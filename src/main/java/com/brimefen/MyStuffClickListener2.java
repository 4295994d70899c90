/*
 * Click handler that logs a MyStuff click event, then opens the My Stuff screen and finishes the
 * search page so it is not left in the back stack.
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;

import com.brimefen.mystuff.MyStuff;

class MyStuffClickListener2 implements View.OnClickListener {
	final SearchListingPage page;

	MyStuffClickListener2(SearchListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		page.logTrackEvent("MyStuff", "Clicked", "");
		intent.setClass(page.getApplicationContext(), MyStuff.class);
		page.startActivity(intent);
		page.finish();

	}

}
