/*
 * Shows the terms of service inside the in-app web view, passing its address and the heading
 * "TERMS OF SERVICE" in a bundle under the keys "url" and "heading".
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class TermsOfServiceClickListener implements View.OnClickListener {

	private final EmailSignUp page;

	TermsOfServiceClickListener(EmailSignUp emailSignUp) {
		this.page = emailSignUp;
	}

	public void onClick(View v) {

		Intent web = new Intent(page, DivumWebView.class);
		Bundle webB = new Bundle();
		webB.putString("url", "http://www.metroguide.example/terms");
		webB.putString("heading", "TERMS OF SERVICE");
		web.putExtras(webB);
		page.startActivity(web);

	}

}
