/*
 * Shows the privacy policy inside the in-app web view, passing its address and the heading
 * "PRIVACY POLICY" in a bundle under the keys "url" and "heading".
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener {

	private final EmailSignUp page;

	PrivacyPolicyClickListener(EmailSignUp emailSignUp) {
		this.page = emailSignUp;

	}

	public void onClick(View v) {

		Intent web = new Intent(page, DivumWebView.class);
		Bundle webB = new Bundle();
		webB.putString("url", "http://www.metroguide.example/privacy");
		webB.putString("heading", "PRIVACY POLICY");
		web.putExtras(webB);
		page.startActivity(web);

	}

}
