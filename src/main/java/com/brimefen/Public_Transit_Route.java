/*
 * Shows a set of line buttons and opens Public_Transit_Route_Details for the one tapped. onCreate
 * looks up 23 buttons and registers this activity as the listener on each one, so every tap
 * arrives in onClick. onClick maps the view id to a feed URL and a display title. Several ids
 * share one feed and one title; for example the A, C and E buttons all pass the same URL with the
 * title "A C E". The URL and title travel as the "URL" and "TITLE" extras that the details screen
 * reads.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ixrelor.utility.DivumActivity;

public class Public_Transit_Route extends DivumActivity implements View.OnClickListener
{
	/**
	 * These fields are used only to register the listener; onClick identifies the tap by view id,
	 * not by these references.
	 */
	Button alert1, alert2, alert3, alert4, alert5, alert6, alert7, alertA, alertB, alertC, alertD, alertE, alertF, alertG, alertJ, alertL, alertM, alertN, alertPath, alertQ, alertR, alertS, alertZ;
	
	/**
	 * Packs url and title under the keys "URL" and "TITLE" that Public_Transit_Route_Details
	 * reads, then starts it with request code 100. No onActivityResult is defined in this class to
	 * act on that code.
	 */
	private void openDetails(String url, String title)
	{
		
		Intent i = new Intent(this, Public_Transit_Route_Details.class);
		Bundle bundle = new Bundle();
		bundle.putString("URL", url);
		bundle.putString("TITLE", title);
		i.putExtras(bundle);
		startActivityForResult(i, 100);
	}
	
	@Override
	public void onClick(View v)
	{
		// Each of the 23 button ids registered in onCreate has a case; any other id matches
		// nothing, and no screen opens.
		switch (v.getId())
		{
			// Buttons 1, 2 and 3 pass identical arguments, as do 4, 5 and 6. Changing one line's
			// feed means editing every case that shares it.
			case R.id.subway_alert1:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55007056.rss", "123");
				break;
			case R.id.subway_alert2:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55007056.rss", "123");
				break;
			case R.id.subway_alert3:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55007056.rss", "123");
				break;
				
			case R.id.subway_alert4:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55007804.rss", "456");
				break;
			case R.id.subway_alert5:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55007804.rss", "456");
				break;
			case R.id.subway_alert6:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55007804.rss", "456");
				break;
			case R.id.subway_alert7:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55008759.rss", "7");
				break;
			case R.id.subway_alerta:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55005906.rss", "A C E");
				break;
			case R.id.subway_alertc:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55005906.rss", "A C E");
				break;
			case R.id.subway_alerte:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55005906.rss", "A C E");
				break;
			// L and S share a feed, yet their cases sit apart, here and under subway_alerts. The
			// same holds for J, M and Z, which are split between subway_alertm and the later
			// subway_alertj and subway_alertz cases.
			case R.id.subway_alertl:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55346033.rss", "L S");
				break;
			case R.id.subway_alertb:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55008355.rss", "B D F V");
				break;
			case R.id.subway_alertd:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55008355.rss", "B D F V");
				break;
			case R.id.subway_alertf:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55008355.rss", "B D F V");
				break;
			case R.id.subway_alertm:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55009968.rss", "J M Z");
				break;
			case R.id.subway_alertg:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55009342.rss", "G");
				break;
			case R.id.subway_alertn:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55010552.rss", "N Q R W");
				break;
			case R.id.subway_alertq:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55010552.rss", "N Q R W");
				break;
			case R.id.subway_alertr:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55010552.rss", "N Q R W");
				break;
			case R.id.subway_alertj:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55009968.rss", "J M Z");
				break;
			case R.id.subway_alertz:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55009968.rss", "J M Z");
				break;
			case R.id.subway_alerts:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/55346033.rss", "L S");
				break;
			case R.id.subway_alertpath:
				openDetails("https://api.twitter.com/1/statuses/user_timeline/39796874.rss", "PATH");
				break;
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or every lookup returns null
		// and the later setOnClickListener calls throw.
		setContentView(R.layout.public_transit_route_details);
		getSupportActionBar().hide();

		// set the click listeners
		Button back = (Button) findViewById(R.id.btn_back);
		// The back button has its own RouteFinishListener rather than this onClick, so its id
		// never reaches the switch.
		back.setOnClickListener(new RouteFinishListener(this));
		
		alert1 = (Button) findViewById(R.id.subway_alert1);
		alert2 = (Button) findViewById(R.id.subway_alert2);
		alert3 = (Button) findViewById(R.id.subway_alert3);
		alert4 = (Button) findViewById(R.id.subway_alert4);
		alert5 = (Button) findViewById(R.id.subway_alert5);
		alert6 = (Button) findViewById(R.id.subway_alert6);
		alert7 = (Button) findViewById(R.id.subway_alert7);
		alertA = (Button) findViewById(R.id.subway_alerta);
		alertB = (Button) findViewById(R.id.subway_alertb);
		alertC = (Button) findViewById(R.id.subway_alertc);
		alertD = (Button) findViewById(R.id.subway_alertd);
		alertE = (Button) findViewById(R.id.subway_alerte);
		alertF = (Button) findViewById(R.id.subway_alertf);
		alertG = (Button) findViewById(R.id.subway_alertg);
		alertJ = (Button) findViewById(R.id.subway_alertj);
		alertL = (Button) findViewById(R.id.subway_alertl);
		alertM = (Button) findViewById(R.id.subway_alertm);
		alertN = (Button) findViewById(R.id.subway_alertn);
		alertPath = (Button) findViewById(R.id.subway_alertpath);
		alertQ = (Button) findViewById(R.id.subway_alertq);
		alertR = (Button) findViewById(R.id.subway_alertr);
		alertS = (Button) findViewById(R.id.subway_alerts);
		alertZ = (Button) findViewById(R.id.subway_alertz);
		
		// Registering this activity on each button is what routes taps into onClick. A new button
		// therefore needs a lookup above, a registration here and a case in the switch.
		alert1.setOnClickListener(this);
		alert2.setOnClickListener(this);
		alert3.setOnClickListener(this);
		alert4.setOnClickListener(this);
		alert5.setOnClickListener(this);
		alert6.setOnClickListener(this);
		alert7.setOnClickListener(this);
		alertA.setOnClickListener(this);
		alertB.setOnClickListener(this);
		alertC.setOnClickListener(this);
		alertD.setOnClickListener(this);
		alertE.setOnClickListener(this);
		alertF.setOnClickListener(this);
		alertG.setOnClickListener(this);
		alertJ.setOnClickListener(this);
		alertL.setOnClickListener(this);
		alertM.setOnClickListener(this);
		alertN.setOnClickListener(this);
		alertPath.setOnClickListener(this);
		alertQ.setOnClickListener(this);
		alertR.setOnClickListener(this);
		alertS.setOnClickListener(this);
		alertZ.setOnClickListener(this);
		
	}
}
