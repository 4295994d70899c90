/*
 * Displays one perks image whose address arrives in the "URL" intent extra and is loaded through
 * ImageLoader, with a back button handled by PerksCloseListener.
 */
package com.evvira.dashboard;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.ixrelor.utility.DivumActivity;
import com.brimefen.MainApp;
import com.brimefen.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MCWPerks extends DivumActivity  {

	String url = "";
	Button backButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard_perks);
		getSupportActionBar().hide();
		
		Bundle b = getIntent().getExtras();
		// The key is upper-case "URL", unlike the lower-case "url" that ImageZoomActivity reads.
		url = b.getString("URL");
		
		ImageView image = (ImageView) findViewById(R.id.img_dash_perks);
		image.setTag(url);
		ImageLoader.getInstance().displayImage(url, image, MainApp.thumbOptions);
		
		backButton = (Button) findViewById(R.id.btnBack);
		backButton.setOnClickListener(new PerksCloseListener(MCWPerks.this));
	}
}
