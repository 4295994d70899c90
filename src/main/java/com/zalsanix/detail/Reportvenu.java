/*
 * Report-venue screen. onCreate reads the token and the user, device and city ids from the MCW
 * preferences, and the venue and issue details from the launching intent. It then shows a bold
 * headline naming the venue and issue and wires the close and submit buttons. ReportSubmitListener
 * and ReportVenueTask read the package-private fields set here, and showProgress and
 * dismissProgress manage the single progressDialog that the task uses.
 */
package com.zalsanix.detail;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelor.utility.FontCache;
import com.brimefen.R;

/**
 * Screen for reporting an issue with a venue.
 */
public class Reportvenu extends AppCompatActivity {

	/**
	 * Null until the first showProgress call, and replaced on each later call.
	 */
	protected ProgressDialog progressDialog;
	protected SharedPreferences preferences;

	String
		unusedText = null,

		serviceUrl = "http://reports.example/MetroGuide_India/report_venue/addVenueCorrectionJSON_android.php",

		comments = "",

		reportMessage,
		issueType,
		originalIssueType,
		categoryName,
		venueName,
		venueId;

	EditText
		commentInput;

	protected String
		token= "",
		userId= "",
		deviceId= "",
		cityId= "";


	/**
	 * Exceptions are ignored, so a call made before any dialog exists does nothing.
	 */
	public void dismissProgress () {
		try {
			progressDialog.dismiss();
		} catch (Exception e) {
		}
	}


	/**
	 * The dialog is cancelable, and cancelling it runs ReportProgressCancelListener, which also
	 * closes the screen.
	 */
	public void showProgress (String message) {
		try {
			progressDialog =
					ProgressDialog.show(this, "", message + "...");
			progressDialog.setCancelable(true);
			progressDialog.setOnCancelListener(new ReportProgressCancelListener(this));
		} catch (Exception e) {
		}
	}


	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getSupportActionBar().hide();
        setContentView(R.layout.report_venu);
        System.out.println("==DEV Report venue=");

		preferences = getSharedPreferences("MCW", Context.MODE_PRIVATE);
		token		= preferences.getString("token", "");
		userId		= preferences.getString("userid", "");
		deviceId	= preferences.getString("DeviceID", "");
		cityId      = preferences.getString("city_id","");
		
		getResources().getDisplayMetrics();
		
		TextView tv = (TextView)findViewById(R.id.listheader);
		tv.setText("REPORT VENUE");
		tv.setTypeface(FontCache.getInstance().getMediumTypeface(this));
		
		TextView title = (TextView) findViewById(R.id.title);
		commentInput = (EditText) findViewById(R.id.content);

		venueId = getIntent().getStringExtra("venue_id");
		categoryName = getIntent().getStringExtra("category_name");
		venueName = getIntent().getStringExtra("venuename");
		issueType = getIntent().getStringExtra("issue_type");
		// originalIssueType keeps the unedited text for the request, because issueType is reshaped
		// below for display.
		originalIssueType = getIntent().getStringExtra("issue_type");
		
		// The longer prefix is checked first; for example, "Venue is a duplicate" becomes "
		// duplicate" and "Venue is closed" becomes " closed", each keeping a leading space.
		if (issueType.contains("Venue is a")) {
			issueType = issueType.replace("Venue is a", "");
		} else if (issueType.contains("Venue is")) {
			issueType = issueType.replace("Venue is", "");
		}

		// Html.fromHtml renders this as a bold line with the venue name coloured, followed by the
		// trimmed issue text.
		reportMessage = "<b>You are reporting <Font color='#0176ca'>"+venueName +"</Font> "+ issueType + "</b>";
		title.setText(Html.fromHtml(reportMessage), TextView.BufferType.SPANNABLE);
		
		// Remove "as" or "has" from the issue text
		if (issueType.contains("as")) {
			issueType = issueType.replace("as", "");						
		} else if (issueType.contains("has")) {
			issueType = issueType.replace("has", "");
		}

		// Home closes the screen without posting, while submit validates the comment and starts
		// the post.
		findViewById(R.id.home).setOnClickListener(new ReportVenueCloseListener(this));
		findViewById(R.id.submit).setOnClickListener(new ReportSubmitListener(this));
    }

}
