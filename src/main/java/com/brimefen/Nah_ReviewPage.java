/*
 * Screen that either reports a problem with a listing or collects a free-text review, depending on
 * the boolean "nah" extra. Both modes read the "Mcw_Master_Id" extra and share the editNAH input
 * and the back button. They differ in title text and in which listener the submit button gets.
 */
package com.brimefen;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelor.utility.DivumActivity;

public class Nah_ReviewPage extends DivumActivity {
	final String pageTag="NahPage";
	EditText reviewInput;
	String masterId="";
	String issue="";
	String reviewText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.nah_page);

		Bundle extras=getIntent().getExtras();
		masterId = extras.getString("Mcw_Master_Id");
		((Button) findViewById(R.id.btnBack)).setOnClickListener(new CancelReviewClickListener(this));

		// A missing "nah" counts as true, so an intent without it opens report mode and must then
		// carry an "issue" extra.
		final boolean isNah=extras.getBoolean("nah",true);
		if(isNah){
			// The issue text appears twice: upper-cased in the title, so "closed" gives "HAS
			// CLOSED", and as given after the place name.
			issue=extras.getString("issue");
			((TextView) findViewById(R.id.txtTitle)).setText("HAS "+issue.toUpperCase());
			final TextView txtMsgTitle1 = (TextView) findViewById(R.id.txtMsgTitle1);
			final TextView txtMsgTitle2 = (TextView) findViewById(R.id.txtMsgTitle2);
			final TextView txtMsgTitle3 = (TextView) findViewById(R.id.txtMsgTitle3);
			txtMsgTitle1.setText("You are reporting ");
			txtMsgTitle2.setText(extras.getString("name"));
			txtMsgTitle3.setText("has "+issue);
			reviewInput=(EditText)findViewById(R.id.editNAH);
			((Button) findViewById(R.id.btnSubmit)).setOnClickListener(new SubmitReviewClickListener(this));

		}
		else{
			((TextView) findViewById(R.id.txtTitle)).setText("WRITE A REVIEW "); 
			reviewInput=((EditText) findViewById(R.id.editNAH));
			reviewInput.setHint("Type your review here");
			((Button) findViewById(R.id.btnSubmit)).setOnClickListener(new ReviewValidateClickListener(this));
		}
	}
}
