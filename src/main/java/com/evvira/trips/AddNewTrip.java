/*
 * Collects a name for a new trip and passes it on. The add button is checked by
 * AddNewTripButtonListener, which opens AddTrips, and the home button returns to CityGuide. The
 * getBackToList extra is kept here for the button listener to forward.
 */
package com.evvira.trips;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.brimefen.R;

public class AddNewTrip extends AppCompatActivity {

	boolean backToList = false;
	/**
	 * Set only when the launching intent carries getBackToList true. The button listener forwards
	 * it as tripAdded_GoBackToList, so AddTrips closes itself right after saving.
	 */
	boolean tripAddedGoBackToList = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.addnewtrip);
		getSupportActionBar().hide();

		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		findViewById(R.id.home).setOnClickListener(new AddNewTripHomeListener(this));
		backToList = getIntent().getBooleanExtra("getBackToList", false);
		if(backToList){
			tripAddedGoBackToList = true;
		}
		findViewById(R.id.addnewtrip_bt).setOnClickListener(new AddNewTripButtonListener(this));


	}




}
