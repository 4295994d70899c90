/*
 * Paged headline list with a channel Gallery, built directly on ListActivity; it reads city and
 * device values from the "MCW" preferences itself. onCreate starts ChannelsLoadTask and hands
 * channel selection to HeadlinesChannelSelectListener. HeadlinesLoadTask pages are triggered from
 * onEndReached, and parseHeadlines appends each response item to headlines as a HeadlinesMessage.
 * The fields loading, pageCount, totalRecords and lastPosition gate paging. Since loading starts
 * true, onEndReached requests nothing until other code sets it to false.
 */
package com.evvira.dashboard;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.Gallery;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.HeadlinesMessage;
import com.ixrelor.nonui.OnEndReachedListener;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

public class Headlines extends ListActivity implements OnEndReachedListener {
	LayoutInflater inflater;
	Gallery gallery;
	JSONArray items;
	JSONObject item;
	protected SharedPreferences prefs;
	protected String deviceId = "";
	Timer timer;
	Button cancelButton;
	Message message = new Message();
	ProgressDialog progressDialog;
	boolean loading = true;
	int pageCount = 1, pageSize = 1000, maxItems =100000;
	int initialPage = 1;
	/**
	 * This stays at -1 until the first parse, so the paging test in onEndReached fails before any
	 * response arrives.
	 */
	int totalRecords = -1;
	int lastPosition = 0;
	String lastId = "0";
	List headlines = new ArrayList();
	String[] titles = new String[100];
	String[] links = new String[100];
	ArrayList loadedIds = new ArrayList();
	String requestUrl = "";
	String extra = "";
	String cityName = "", cityId = "";

	Handler handler = new HeadlinesHandler(this);

	/**
	 * Catching every exception also covers the case where no dialog was ever shown and
	 * progressDialog is still null.
	 */
	public void dismissProgress() {
		try {
			progressDialog.dismiss();
		} catch (Exception ex) {

		}
	}

	@Override
	public void onEndReached(int position) {
		// Load the next page of ten while more records remain
		if (!loading && (pageCount * 10) < totalRecords
				&& position > lastPosition) {
			lastPosition = position;
			// Set before the task starts, so further scroll events are ignored until other code
			// clears the flag.
			loading = true;
			pageCount++;
			new HeadlinesLoadTask(this).execute();
		}

	}

	public void showProgress(String message) {
		try {
			// The given message is shown with "..." appended. Cancelling goes to
			// HeadlinesCancelListener.
			progressDialog = ProgressDialog.show(Headlines.this, "", message
					+ "...");
			progressDialog.setCancelable(true);
			progressDialog
			.setOnCancelListener(new HeadlinesCancelListener(this));
		} catch (Exception e) {
		}
	}

	public void parseHeadlines(JSONObject data) {
		JSONArray resultsArray;
		JSONObject item, category;
		try {
			category = data.getJSONObject("category");
			// The response must hold category.total_records as a numeric string and category.item
			// as an array. If parsing throws here, nothing is added to headlines.
			totalRecords = Integer.parseInt(category.getString("total_records"));
			resultsArray = category.getJSONArray("item");
			HeadlinesMessage msg;
			// An exception partway through the loop is caught below, and the items already added
			// stay in headlines.
			for (int i = 0; i < resultsArray.length();  i++) {
				item = resultsArray.getJSONObject(i);
				msg = new HeadlinesMessage();
				msg.setTitle(Global.getHtmlText(item, "title"));
				msg.setAuthor(Global.getHtmlText(item, "author"));
				msg.setCategoryName(Global.getHtmlText(item, "category_name"));
				msg.setDomain(Global.getHtmlText(item, "domain"));
				msg.setUrl(Global.getHtmlText(item, "url"));
				msg.setShortUrl(Global.getHtmlText(item, "short_url"));
				msg.setSourceLogo(Global.getHtmlText(item, "source_logo"));
				msg.setRedirectUrl(Global.getHtmlText(item, "redirect_url"));
				msg.setSnippet(Global.getHtmlText(item, "snippet"));
				msg.setDatePublished(Global.getHtmlText(item, "date_published"));
				msg.setImageUrl(Global.getHtmlText(item, "image_small"));
				msg.setStoryId(Global.getHtmlText(item, "story_id"));
				// Boolean.parseBoolean returns true only for "true" in any letter case, so any
				// other value becomes false.
				msg.setTimestamp(Boolean.parseBoolean(Global.getHtmlText(item, "timestamp")));
				msg.setNative(Boolean.parseBoolean(Global.getHtmlText(item,"is_native")));
				msg.setSource(Global.getHtmlText(item, "source"));
				msg.setType(Global.getHtmlText(item, "Type"));
				headlines.add(msg);
			}
			System.out.println("in task response->" + resultsArray.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.headlines_gallery);

		gallery = (Gallery) findViewById(R.id.gallery);
		prefs = getSharedPreferences("MCW", MODE_PRIVATE);
		cityName = prefs.getString("city_name", "");
		cityId = prefs.getString("city_id", "");
		deviceId = prefs.getString("DeviceID", "");
		// Global.channelsListUrl is appended to the base address and must itself hold the query
		// start, because the device and city parameters follow with "&".
		requestUrl = "http://app.example/"
				+ Global.channelsListUrl + "&device_id=" + deviceId
				+ "&city_id=" + cityId + "&city_name=" + cityName+ "&city_id=" + cityId;
		new ChannelsLoadTask(this).execute(requestUrl);

		cancelButton = (Button) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new HeadlinesCloseListener(this));
	

		gallery.setOnItemSelectedListener(new HeadlinesChannelSelectListener(this));
	}
}
