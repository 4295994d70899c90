/*
 * Activity that shows an address form with the action bar hidden. It finds the six input fields
 * and passes them to the listener on the Save button, while the back button gets its own finish
 * listener. The string buffer is rebuilt on every create, so a recreated screen starts from an
 * empty buffer before the fields are appended, separated by commas.
 */
package com.brimefen;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

public class Add_Address extends AppCompatActivity{
	String address;
	String landmark;
	String city;
	String state;
	String postcode;
	String phone;
	StringBuffer addressBuffer = new StringBuffer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_address);
		getSupportActionBar().hide();
		addressBuffer = new StringBuffer();
		EditText et_address=(EditText)findViewById(R.id.edit_address);
		EditText et_landmark=(EditText)findViewById(R.id.edit_Landmark);
		EditText et_city=(EditText)findViewById(R.id.edit_City);
		EditText et_state=(EditText)findViewById(R.id.edit_state);
		EditText et_postcode=(EditText)findViewById(R.id.edit_Postcode);
		EditText et_phone=(EditText)findViewById(R.id.edit_phone);
		// The listener receives this activity so that it can close the screen.
		findViewById(R.id.btn_back).setOnClickListener(new AddAddressFinishListener(Add_Address.this));
		addressBuffer.append(address);
		addressBuffer.append(",");
		addressBuffer.append(landmark);
		addressBuffer.append(",");
		addressBuffer.append(city);
		addressBuffer.append(",");
		addressBuffer.append(state);
		addressBuffer.append(",");
		addressBuffer.append(postcode);
		addressBuffer.append(",");
		addressBuffer.append(phone);
		// The Save listener gets the live EditText views, so it reads their contents only when the
		// button is clicked.
		findViewById(R.id.Save).setOnClickListener(new AddressFormClickListener(Add_Address.this,et_address,et_landmark,et_city,et_state,et_postcode,et_phone));
		
		

	}

}
