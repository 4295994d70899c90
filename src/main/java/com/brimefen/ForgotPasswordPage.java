package com.brimefen;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixrelor.utility.DivumActivity;

/**
 * Screen that requests a new password for an e-mail; once it is sent, result 123 closes the
 * login page too.
 */
public class ForgotPasswordPage extends DivumActivity implements View.OnClickListener {

	EditText emailField;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgot_password);
		getSupportActionBar().hide();
		emailField = (EditText) findViewById(R.id.edit_email);
		findViewById(R.id.btn_send).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// This shares the request with ForgotPasswordFragment. Only this page is finished with
		// result 123 on success.
		ForgotPasswordTask.request(this, emailField.getText().toString().trim());
	}
}
