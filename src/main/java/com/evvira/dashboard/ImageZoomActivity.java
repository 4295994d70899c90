/*
 * Shows one image in a zoomable view under a title, both taken from the "url" and "title" intent
 * extras, and fetches the image through the shared ImageLoader with MainApp.thumbOptions.
 */
package com.evvira.dashboard;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import com.ixrelor.view.TouchImageView;
import com.brimefen.MainApp;
import com.brimefen.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageZoomActivity extends AppCompatActivity {

	TouchImageView imageView;
	TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_zoom_activity);
		getSupportActionBar().hide();
		
		Button backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new ImageZoomCloseListener(ImageZoomActivity.this));
		
		titleText = (TextView) findViewById(R.id.txt_tittle);
		
		imageView = (TouchImageView) findViewById(R.id.img);
		
		// getExtras returns null when the launching intent has no extras, so callers must always
		// supply them or b.getString throws.
		Bundle b = getIntent().getExtras();
		String url = b.getString("url");
		String title = b.getString("title");
		
		titleText.setText(title);
		imageView.setTag(url);
		ImageLoader.getInstance().displayImage(url, imageView, MainApp.thumbOptions);
	}
}
