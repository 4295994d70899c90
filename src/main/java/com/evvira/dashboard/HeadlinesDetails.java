/*
 * Shows one headline passed as the Parcelable "details" extra. onCreate reads that extra before
 * checkInternet, so message is set by the time onInternetConnected fills the views. The news image
 * and source logo are hidden when their URLs are null or empty. The date line shows the time
 * elapsed since date_published through TimeAgoFormatter, or is hidden when the date cannot be
 * parsed.
 */
package com.evvira.dashboard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.HeadlinesMessage;
import com.ixrelor.utility.DivumMapActivity;
import com.ixrelor.utility.TimeAgoFormatter;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HeadlinesDetails extends DivumMapActivity {
	private ImageView backButton;
	private HeadlinesMessage message; 
	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_headlines_details_native);
		backButton = (ImageView) findViewById(R.id.btnBack);

		backButton.setOnClickListener(new DetailsCloseListener(this));
		ImageView imgNews= (ImageView) findViewById(R.id.img_news);
		ImageView imgSource= (ImageView) findViewById(R.id.img_source);
		TextView txtAgo=(TextView) findViewById(R.id.txt_ago);
		TextView txtTitle=(TextView) findViewById(R.id.txt_tittle);
		TextView txtDate=(TextView) findViewById(R.id.txt_date);
		TextView txtContent=(TextView) findViewById(R.id.txt_content);
		TextView txtSource=(TextView) findViewById(R.id.txt_source);
		if ((message.getImageUrl() != null) && (message.getImageUrl().length() > 0)) {
			ImageLoader.getInstance().displayImage(message.getImageUrl(), imgNews, MainApp.thumbOptions);
		} else
			imgNews.setVisibility(View.GONE);
		
		if ((message.getSourceLogo() != null) && (message.getSourceLogo().length() > 0)) {
			ImageLoader.getInstance().displayImage(message.getSourceLogo(), imgSource, MainApp.thumbOptions);
		} else
			imgSource.setVisibility(View.GONE);
		
		txtAgo.setText(message.getAgoText());
		txtTitle.setText(message.getTitle());
		try{
			// A value that does not start with the full date and time pattern, such as a date-only
			// string, fails to parse. So does a null date, which throws inside the try; both are
			// caught, hiding the line.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
			Date date = formatter.parse(message.getDatePublished()); 
			// The elapsed time is the current epoch milliseconds minus the publish time, so a
			// publish time in the future gives a negative value.
			txtDate.setText(TimeAgoFormatter.formatTimeAgo(Calendar.getInstance().getTimeInMillis()-date.getTime()));
		} catch(Exception e){
			txtDate.setVisibility(View.GONE);
		}
		txtAgo.setText(message.getAgoText());
		txtContent.setText(message.getSnippet());
		txtSource.setText(message.getSource());
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getSupportActionBar().hide();
		// getExtras returns null when the intent carries no extras, so the launcher must supply
		// "details" or this line throws.
		message = getIntent().getExtras().getParcelable("details");
		checkInternet();

	}
}
