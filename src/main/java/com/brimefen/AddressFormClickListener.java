/*
 * Collects the six address fields of the Add_Address screen on click and joins them into one
 * comma-separated string. It returns that string to the launching screen as the activity result
 * and then closes the screen.
 */
package com.brimefen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

class AddressFormClickListener implements View.OnClickListener {
	
	/**
	 * Screen that receives the result and is then finished; its address field is only printed
	 * here.
	 */
	final Add_Address activity;
		           final EditText addressInput;
	               final EditText landmarkInput ;
	               final EditText cityInput ;
	               final EditText stateInput ;
	               final EditText postcodeInput ;
	               final EditText phoneInput;
	   
	AddressFormClickListener(Add_Address paramAdd_Address,EditText addressInput,
			EditText landmarkInput,
			EditText cityInput,
			EditText stateInput,
			EditText postcodeInput,
			EditText phoneInput)
    {
      this.activity = paramAdd_Address;
      this.addressInput = addressInput;
      this.landmarkInput = landmarkInput;
      this.cityInput = cityInput;
      this.stateInput = stateInput;
      this.postcodeInput = postcodeInput;
      this.phoneInput = phoneInput;
    }

	@Override
	public void onClick(View v) {
		    System.out.println("------------------"+activity.address);
			Intent intent = new Intent();
		    // The fields are joined in the order address, landmark, city, state, postcode, phone,
		    // with a trailing comma; a comma inside any field shifts the parts.
		    intent.putExtra("result1", addressInput.getText().toString()+","+landmarkInput.getText().toString()+","+
		        cityInput.getText().toString()+","+stateInput.getText().toString()+","+postcodeInput.getText().toString()+
		        ","+phoneInput.getText().toString()+ "," );
		    // The caller reads the joined text under the key result1 with RESULT_OK, and the
		    // result is delivered once finish() runs.
		    activity.setResult(Activity.RESULT_OK, intent);
		    activity.finish();
       
	}
	
	}
