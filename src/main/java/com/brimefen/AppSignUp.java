/*
 * Sign-up screen that hides the action bar and sends email sign-up, Facebook sign-up and back
 * clicks to separate listeners, each given this activity.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;

import com.ixrelor.utility.DivumActivity;

public class AppSignUp extends DivumActivity {

	final String screenName = "SignUp";
	String userInput = "";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// If the activity launched with request code 123 returns result code 123, this screen
		// closes as well; the result is still passed on to the superclass.
		if (requestCode == 123 && resultCode == 123) 
			finish();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// The caller sees result code 1021 when the user backs out.
		setResult(1021);
		System.out.println("==DY Backkk>>");
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appsignup);
		getSupportActionBar().hide();
		System.out.println("==DY On Create AppSignUp>>");
		findViewById(R.id.login_signupEmail).setOnClickListener(
				new SignUpClickListener(AppSignUp.this));
		findViewById(R.id.login_signupFacebook).setOnClickListener(
				new FbSignUpClickListener(AppSignUp.this));

		findViewById(R.id.btn_back).setOnClickListener(
				new SignUpBackClickListener(AppSignUp.this));

	}

}
