/*
 * Lets the user suggest a city: the main layout has back, submit and vote controls, and
 * showSearchPopup opens a full-screen search popup. The popup's search field reports editor
 * actions to onEditorAction, which builds a search URL from the query and the default location and
 * starts CityListLoadTask under a progress dialog. parseCityList appends the returned city names
 * to cityNames, which is cleared before each new search.
 */
package com.brimefen;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.Venue;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Citychange_VFUC extends DivumActivity implements
		TextView.OnEditorActionListener {
	String pendingText = "", lastQuery = "", cityText = "";
	String selectedCity = "";

	RelativeLayout voteContainer;
	PopupWindow popup;
	Button submitButton, backButton;
	ListView resultsList;
	EditText searchEdit;
	SharedPreferences prefs;
	String searchUrl = "";
	private LayoutInflater inflater;
	Typeface typeface;
	/**
	 * Plain city-name strings. A search clears it first, and parseCityList only appends.
	 */
	List cityNames = new ArrayList();

	/**
	 * Names are read from response.citylist; the Venue object serves only to hold each name, and a
	 * missing key throws JSONException to the caller.
	 */
	public void parseCityList(JSONObject cityListDetails) throws JSONException {
		JSONArray features = cityListDetails.getJSONObject("response").getJSONArray(
				"citylist");
		for (int i = 0; i < features.length(); i++) {
			JSONObject feature = features.getJSONObject(i);
			Venue venue = new Venue();
			venue.setName(Global.getHtmlText(feature, "city"));
			cityNames.add(venue.getName());
		}
	}

	protected void showSearchPopup() {
		// -1 is the MATCH_PARENT layout constant, so the popup fills the window and is anchored at
		// the top left.
		int w = -1;
		int h = -1;
		int parentX = 0, parentY = 0;
		int popupWidth = w;
		int popupHeight = h;
		View popupView = inflater.inflate(R.layout.public_transit_search,
				null);
		// The focusable flag lets the popup's EditText take keyboard input.
		popup = new PopupWindow(popupView, popupWidth, popupHeight, true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.argb(255, 0, 0, 0)));
		popup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, parentX, parentY);
		RelativeLayout rlTop = (RelativeLayout) popupView
				.findViewById(R.id.rel_top);
		rlTop.setVisibility(View.VISIBLE);
		Button btnBack = (Button) popupView.findViewById(R.id.btn_back);

		btnBack.setOnClickListener(new DismissDialogClickListener(this));
		TextView header = (TextView) popupView.findViewById(R.id.txt_vfuc1);
		header.setTypeface(this.typeface);
		EditText popupSearch = ((EditText) popupView.findViewById(R.id.edit_search));
		popupSearch.setTextColor(getResources().getColor(R.color.white));
		popupSearch.setTypeface(this.typeface);
		popupSearch.setBackgroundResource(R.color.city_text_bg1);

		// Routes the popup search field's IME actions to onEditorAction below.
		popupSearch.setOnEditorActionListener(this);
		// resultsList stays null until this popup has been shown at least once.
		this.resultsList = ((ListView) popupView.findViewById(R.id.mylist));

		Button btnClose = (Button) popupView.findViewById(R.id.btnClose);
		btnClose.setOnClickListener(new DismissPopupClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_city_vfuc);
		getSupportActionBar().hide();
		// The "MCW" file is opened private to this app.
		this.prefs = getSharedPreferences("MCW", MODE_PRIVATE);
		this.inflater = ((LayoutInflater) getSystemService("layout_inflater"));
		this.backButton = ((Button) findViewById(R.id.btn_back));
		this.submitButton = ((Button) findViewById(R.id.btn_submit));
		this.voteContainer = ((RelativeLayout) findViewById(R.id.vote_for_urCity));
		this.typeface = FontCache.getInstance().getRegularTypeface(this);
		this.searchEdit = ((EditText) findViewById(R.id.txt_vfuc5_edit));

		this.backButton.setOnClickListener(new CloseClickListener(this));
		this.submitButton
				.setOnClickListener(new SubmitInviteClickListener(this));
		this.voteContainer.setOnClickListener(new RetryClickListener(this));
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// A key-down event (action 0) or an IME action that arrives with a null event starts a
		// search.
		if ((event == null) || (event.getAction() == KeyEvent.ACTION_DOWN)) {
			String q = v.getText().toString();
			if (q.length() > 0) {
				showProgress("Loading");
				// Old names are cleared before the request so the new results are not mixed with
				// earlier ones.
				this.cityNames.clear();
				// The page parameter is sent empty. The query is URL-encoded with the
				// single-argument URLEncoder.encode, which uses the platform default charset.
				this.searchUrl = ("http://prod.cityapp.example/venue/get_search_citylist.php?latitude=" + Global.latitude
						+ "&longitude=" + Global.longitude + "&page=&format=json"
						+ "&device_id=" + this.deviceId + "&app_name="
						+ Global.appName + "&app_version="
						+ Global.appVersion + "&DeviceType="
						+ Global.deviceModel + "&search_key="
						+ URLEncoder.encode(q) + "&api_key=YOUR_API_KEY");

				CityListLoadTask task = new CityListLoadTask(this);
				task.execute(new Void[0]);
			} else {
				Toast.makeText(getApplication(), "Enter some values to search.",
						Toast.LENGTH_SHORT).show();
			}
		}
		// Returning false leaves the editor's default handling, such as closing the keyboard, in
		// place.
		return false;
	}
}
