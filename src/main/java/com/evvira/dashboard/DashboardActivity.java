package com.evvira.dashboard;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.brimefen.R;
import com.evvira.cache.CityDatabase;
import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.SortableEntry;
import com.ixrelor.nonui.StringBundle;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimefen.MainApp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The dashboard: the user's widgets (weather, traffic camera, gas prices, trending, dining,
 * channels...) as tiles two to a row, ordered by widget_order, which WidgetLoadTask builds from
 * the dashboard answer; the community bar, the resident question, the access and promo code
 * dialogs and the menu to the other screens.
 */
public class DashboardActivity extends DivumActivity {

	/**
	 * Static, so it is shared across instances and replaced on every onCreate.
	 */
	static LayoutInflater inflater;
	/** Index of the poster that the movies tile shows. */
	static int movieIndex = 0;

	String logTag = "DashboardActivity";
	String dashboardUrl = "";
	String title;
	String temperatureUnit;
	int displayWidth;
	int visibleCount;
	Typeface appTypeface, regularTypeface;

	TableLayout tableLayout;
	View residentQuestion, firstRunHints, menuButton, menuPanel;

	JSONArray widgets;
	ArrayList<SortableEntry> cards = new ArrayList<SortableEntry>();
	String[] serverDateTime, serverDate, serverTime, publishedDateTime, publishedDate, publishedTime;
	JSONObject moviesJson, weatherJson, dealJson, eventJson, transitJson, deliveryJson, calendarJson, channelJson, gasPricesJson;
	AttractionItem dealRecord = new AttractionItem();
	AttractionItem eventRecord = new AttractionItem();
	List<AttractionItem> fuelPrices = new ArrayList<AttractionItem>();
	List<StringBundle> entries = new ArrayList<StringBundle>();
	DealsDetailsHolder leftPanel, priceTable;
	ListItemHolder eventList;
	DetailsViewHolder sideMenu;
	ItemRowHolder channelTile;
	RefreshThread refreshThread;
	CityDatabase dashboardHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.dashboard);
		// Set before any tile is inflated.
		inflater = getLayoutInflater();
		regularTypeface = FontCache.getInstance().getRegularTypeface(this);
		appTypeface = FontCache.getInstance().getMediumTypeface(this);
		displayWidth = getResources().getDisplayMetrics().widthPixels;
		dashboardHelper = new CityDatabase(this);

		tableLayout = (TableLayout) findViewById(R.id.dashboard_table);
		residentQuestion = findViewById(R.id.resident_question);
		firstRunHints = findViewById(R.id.first_run_hints);
		menuPanel = findViewById(R.id.menu_panel);
		menuButton = findViewById(R.id.btn_menu);
		menuButton.setOnClickListener(new MenuToggleListener(this));
		((TextView) findViewById(R.id.resident_text)).setText("Do you live in " + Global.cityName + "?");
		// The city name is read once here and is not refreshed after a city change in this
		// instance.
		findViewById(R.id.btn_yes).setOnClickListener(new ResidentYesListener(this));
		findViewById(R.id.btn_no).setOnClickListener(new ResidentNoListener(this));
		findViewById(R.id.btn_change_city).setOnClickListener(new CityChangeClickListener(this));
		findViewById(R.id.menu_cityguide).setOnClickListener(new CityGuideClickListener(this));
		findViewById(R.id.menu_mystuff).setOnClickListener(new MyStuffClickListener(this));
		findViewById(R.id.menu_search).setOnClickListener(new SearchListingClickListener(this));
		findViewById(R.id.menu_access_code).setOnClickListener(new DashboardActionOneListener(this));
		findViewById(R.id.menu_promo).setOnClickListener(new DashboardActionTwoListener(this));
		findViewById(R.id.menu_add_more).setOnClickListener(new OpenScreenListener(this, AddMore.class));
		findViewById(R.id.menu_arrange).setOnClickListener(new OpenScreenListener(this, AddMoreGrid.class));

		// The resident question is asked once; until it is answered the menu stays closed.
		if (preferences.contains("resident")) {
			residentQuestion.setVisibility(View.GONE);
			showFirstRunHints();
		} else {
			residentQuestion.setVisibility(View.VISIBLE);
			menuButton.setEnabled(false);
		}
		// Widgets load only through onInternetConnected, once the check succeeds.
		checkInternet();
	}

	@Override
	public void onInternetConnected() {
		loadWidgets();
	}

	/** Builds the dashboard address from the saved user, city and community, and loads it. */
	void loadWidgets() {
		// Read on every load, so a unit changed on another screen takes effect after returning.
		temperatureUnit = preferences.getString("temperature", "fahrenheit");
		// Values go in unencoded. The community key is "" until one is saved.
		dashboardUrl = "https://api.backend.example/dashboard/widget_dashboard_v2.php?format=json&api_key=API_KEY_PLACEHOLDER&user_id="
				+ userId + "&access_token=" + token + "&device_id=" + deviceId
				+ "&app_name=" + Global.appName + "&app_version=" + Global.appVersion
				+ "&city_name=" + Global.cityName + "&city_id=" + cityId
				+ "&latitude=" + Global.latitude + "&longitude=" + Global.longitude
				+ "&community_key=" + preferences.getString("community_key", "")
				+ "&DeviceType=" + Global.deviceModel;
		// Cleared before each load, so prices from an earlier load do not pile up with the new
		// ones.
		fuelPrices.clear();
		new WidgetLoadTask(this).execute();
	}

	/** Drops the tiles of the last load and stops the movies rotation. */
	void clearWidgets() {
		tableLayout.removeAllViews();
		// Null when no movies rotation was started.
		if (refreshThread != null) {
			refreshThread.interrupt();
		}
		hideProgress();
	}

	/** The perks tile: its widget's name and image; a tap opens the perks page. */
	View createPerksTile() {
		View tile = inflater.inflate(R.layout.tile_b2b_generic, null);
		try {
			// Any missing key throws and is caught, which leaves the tile's blank layout in place.
			JSONObject perks = widgets.getJSONObject(0).getJSONObject("widget_mcw_perks");
			// Only the first array entry feeds the tile. The widget name set below shows
			// underscores as spaces: "city_perks" gives "city perks".
			JSONObject item = perks.getJSONArray("widget_array").getJSONObject(0);
			((TextView) tile.findViewById(R.id.widget_title)).setText(Global.getHtmlText(perks, "widget_name").replace("_", " "));
			((TextView) tile.findViewById(R.id.title)).setText(Global.getHtmlText(item, "tile_message"));
			ImageLoader.getInstance().displayImage(Global.getHtmlText(item, "image_url"), (ImageView) tile.findViewById(R.id.img_news), MainApp.thumbOptions);
			tile.setOnClickListener(new PerksClickListener(this, Global.getHtmlText(item, "widget_alternate_url")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tile;
	}

	/** "05" gives "May"; anything else gives "". */
	String getMonthName(String month) {
		String[] names = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
		try {
			// Surrounding spaces are trimmed: " 05" gives "May". "00", "13", text and null fall
			// into the catch.
			return names[Integer.parseInt(month.trim()) - 1];
		} catch (Exception e) {
			return "";
		}
	}

	/** Celsius text to whole Fahrenheit degrees: "25" gives "77"; not a number gives "". */
	String toFahrenheit(String celsius) {
		try {
			// 25.3 becomes 77.54 and gives "78". Halves round up, and null gives "".
			return "" + Math.round(Float.parseFloat(celsius) * 1.8 + 32);
		} catch (Exception e) {
			return "";
		}
	}

	/** "21.6" gives "22"; not a number gives "". */
	String roundTemperature(String value) {
		try {
			// Halves round toward positive infinity: "-21.5" gives "-21", "21.5" gives "22".
			return "" + Math.round(Float.parseFloat(value));
		} catch (Exception e) {
			return "";
		}
	}

	/** A price with two decimals behind a dollar sign: "3.456" gives "$3.46"; not a number stays as it is. */
	String formatPrice(String price) {
		try {
			// Locale.US keeps a dot as the decimal mark whatever the device locale. A null price
			// comes back null.
			return String.format(java.util.Locale.US, "$%.2f", Double.parseDouble(price));
		} catch (Exception e) {
			return price;
		}
	}

	/** On the first run, shows the hints for about three seconds. */
	void showFirstRunHints() {
		// Defaults to true, so a device with no stored value counts as a first run.
		if (preferences.getBoolean("firsRun", true)) {
			firstRunHints.setVisibility(View.VISIBLE);
			new SplashThread(this).start();
		} else {
			firstRunHints.setVisibility(View.GONE);
		}
	}

	void showAccessCodeDialog() {
		showCodeDialog("Enter Access Code", "Your access code joins you to your community's channels.");
	}

	void showPromoDialog() {
		showCodeDialog("Enter Promo Code", "Your Promo Code will activate special channels in the app.");
	}

	private void showCodeDialog(String heading, String message) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(heading);
		alert.setMessage(message);
		EditText input = new EditText(this);
		alert.setView(input);
		// Both dialogs use the same OK handler, which reads the code from the text field.
		alert.setPositiveButton("Ok", new AccessCodeDialogListener(this, input));
		alert.setNegativeButton("Cancel", new CancelDialogListener(this));
		alert.show();
	}

	/** Opens a fresh dashboard in place of this one, without a transition. */
	void restartDashboard(int step) {
		Intent i = new Intent();
		// The new dashboard opens without a transition. finish then removes this one, so back does
		// not return to it.
		i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		i.setClass(getApplicationContext(), DashboardActivity.class);
		startActivity(i);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads whatever the request or result code, a cancel included.
		super.onActivityResult(requestCode, resultCode, data);
		// A city change or a new widget choice shows in a fresh load.
		loadPreferences();
		loadWidgets();
	}
}
