package com.brimefen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

/**
 * Returns the typed address to the caller as a single comma-joined string.
 */
class AddressFormClickListener implements View.OnClickListener {
	
	final Add_Address activity;
		           final EditText nameInput;
	               final EditText cityInput ;
	               final EditText stateInput ;
	               final EditText zipInput ;
	               final EditText phoneInput ;
	               final EditText extraInput;
	   
	AddressFormClickListener(Add_Address paramAdd_Address,EditText nameInput,
			EditText cityInput,
			EditText stateInput,
			EditText zipInput,
			EditText phoneInput,
			EditText extraInput)
    {
      this.activity = paramAdd_Address;
      this.nameInput = nameInput;
      this.cityInput = cityInput;
      this.stateInput = stateInput;
      this.zipInput = zipInput;
      this.phoneInput = phoneInput;
      this.extraInput = extraInput;
    }

	@Override
	public void onClick(View v) {
		    System.out.println("------------------"+activity.address);
			Intent intent = new Intent();
		    // The fields are joined in the order name, city, state, zip, phone, extra, with a
		    // trailing comma; a comma inside any field shifts the parts.
		    intent.putExtra("result1", nameInput.getText().toString()+","+cityInput.getText().toString()+","+
		        stateInput.getText().toString()+","+zipInput.getText().toString()+","+phoneInput.getText().toString()+
		        ","+extraInput.getText().toString()+ "," );
		    // -1 is Activity.RESULT_OK.
		    activity.setResult(Activity.RESULT_OK, intent);
		    activity.finish();
       
	}
	
	}
