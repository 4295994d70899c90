/*
 * Shows one movie's details, taken from the shared JSON object Global.userProfile, and builds a
 * full-screen popup for choosing a show. onCreate binds every view, fills the text fields from
 * that JSON and then starts TheatersLoadTask. showRefinePopup builds the popup and attaches
 * listener objects that receive this activity. The two refine lists read timeList, dateList and
 * dateLabels, and only showCuisineOptions checks whether dateList has anything in it yet. The
 * fields are package-private, so other classes in the package, such as those listeners, can reach
 * them.
 */
package com.brimefen;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;
import com.ixrelor.utility.HeightListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Movie details page.
 */
public class DetailsPage3 extends DivumActivity {

	TextView titleText, whatTitleText, whereWhenTitleText, distanceText,
			runTimeStaticText;
	ImageView whoExpandImage;
	RelativeLayout titleLayout, whatDetailsLayout, whereWhenLayout,
			whoExpandLayout, whatExpandHideLayout;
	LinearLayout whenHideLayout;

	HeightListView movieList;

	Button ticketButton, playButton;
	private LayoutInflater inflater = null;

	TextView synopsisText, runTimeText, directorText, releaseDateText,
			castText, whoText, whatText, whereWhenText, whatDirectorText,
			whatCastText, defaultChoiceOne, defaultChoiceTwo;
	ListView refineListOne, refineListTwo;
	Typeface typeface;
	PopupWindow refinePopup;

	int selectedIndex = 0, selectedNeighbourhoodIndex = 0, selectedPosition = 0;

	final String TAG = "DetailsPage3";

	boolean whoShown = false, whatShown = false, whenShown = false;
	List items = new ArrayList(); List<AttractionItem> movieItems = new ArrayList<AttractionItem>();
	String choiceCode = "N";
	Integer categoryType = 0;
	String movieId = "", ratingSummary = "", footerText = "", trailerUrl = "",
			subtitle = "";
	Boolean isAvailable = true;
	List<AttractionItem> timeList = new ArrayList<AttractionItem>();
	List<String> dateList = new ArrayList<String>(), dateLabels = new ArrayList<String>();
	
	String selectedDate = "", selectedTime = "";
	RelativeLayout cuisineLayout;
	RelativeLayout neighbourhoodLayout;
	AlertDialog.Builder dialogBuilder;

	/**
	 * Passing false uses GONE rather than INVISIBLE, so a hidden view also gives up its space in
	 * the layout.
	 */
	final void setViewVisible(View view, boolean flag) {
		if (flag)
			view.setVisibility(View.VISIBLE);
		else
			view.setVisibility(View.GONE);
		return;
	}

	/**
	 * Shows the choices of timeList entry index as a single-choice list in the second refine list.
	 * The click listener is given the same index so it can find the entry again.
	 */
	void showNeighbourhoodOptions(int index) {

		// Any failure is swallowed and the list is left as it was. For example, calling this with
		// index 3 when timeList has 3 entries throws IndexOutOfBoundsException, so nothing is
		// bound.
		try {
			refineListTwo.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			ArrayAdapter arrayAdapter = new ArrayAdapter(this,
					android.R.layout.simple_list_item_single_choice,
					timeList.get(index).getChoices());
			refineListTwo.setAdapter(arrayAdapter);
			refineListTwo.setOnItemClickListener(new SubItemClickListener(this,
					index));
		} catch (Exception exception) {
		}

	}

	/**
	 * Fills the first refine list from dateLabels. While dateList is still empty it only
	 * shows a short "Loading..." toast (duration 0 is LENGTH_SHORT), so the list stays unbound
	 * until the data has arrived.
	 */
	final void showCuisineOptions() {
		if (dateList.size() > 0) {
			refineListOne.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			ArrayAdapter arrayAdapter = new ArrayAdapter(this,
					android.R.layout.simple_list_item_single_choice,
					dateLabels);
			refineListOne.setAdapter(arrayAdapter);
			refineListOne.setOnItemClickListener(new FilterItemClickListener(
					this));
		} else {
			Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Builds and shows the refine popup for movieItems entry i. Each call inflates a new view,
	 * creates a new PopupWindow and replaces the stored list and text references.
	 */
	public void showRefinePopup(int i) {
		// If a popup is already showing, the call does nothing. On the first call refinePopup is
		// still null, so isShowing throws. The exception is printed and the popup is then built as
		// usual.
		try {
			if (!refinePopup.isShowing()) {
			} else {
				return;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		typeface = FontCache.getInstance().getRegularTypeface(this);
		View view = inflater.inflate(R.layout.movie_details_popup, null);
		// The popup fills the screen and is focusable (the true argument). It lies over a black
		// background with alpha 200 of 255, so the screen behind it shows through dimly.
		refinePopup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		refinePopup.setBackgroundDrawable(new ColorDrawable(Color.argb(200, 0,
				0, 0)));
		// The popup is placed at the top of the decor view and moved down 60 pixels.
		refinePopup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 60);
		cuisineLayout = (RelativeLayout) view
				.findViewById(R.id.refine_cuisine);
		neighbourhoodLayout = (RelativeLayout) view
				.findViewById(R.id.refine_neighbourhood);
		Button donebutton = (Button) view.findViewById(R.id.btnDone);
		// The Done button's listener receives the same index i that was used to fill the popup
		// texts.
		donebutton.setOnClickListener(new BuyTicketClickListener(this, i));

		Button resetButton = (Button) view.findViewById(R.id.btnReset);
		resetButton.setOnClickListener(new ResetFiltersClickListener(this));
		defaultChoiceOne = (TextView) view.findViewById(R.id.default_choose1);
		defaultChoiceTwo = (TextView) view.findViewById(R.id.default_choose2);
		TextView titleTextView = (TextView) view
				.findViewById(R.id.txt_popup_title);
		titleTextView.setTypeface(typeface);
		TextView hourTextView = (TextView) view.findViewById(R.id.txt_popup_hour);
		hourTextView.setTypeface(typeface);
		TextView nameTextView = (TextView) view.findViewById(R.id.txt_popup_name);
		nameTextView.setTypeface(typeface);
		TextView roadTextView = (TextView) view.findViewById(R.id.txt_popup_road);
		roadTextView.setTypeface(typeface);
		refineListOne = (ListView) view.findViewById(R.id.list_refine1);
		refineListTwo = (ListView) view.findViewById(R.id.list_refine2);
		// All four texts share one try. With an empty movieItems list, get(i) throws on the title
		// line, so none of the four is set. The popup still stays on screen.
		try {
			titleTextView
					.setText(movieItems.get(i).getTitle());
			// ratingSummary is built in onCreate. For rating "PG" and runtime "120 min" it reads
			// "PG  120 min".
			hourTextView.setText(ratingSummary);
			nameTextView.setText(movieItems.get(i).getName());
			roadTextView.setText(movieItems.get(i).getAddress());
		} catch (Exception e) {
		}
		ImageView imgView1 = (ImageView) view
				.findViewById(R.id.refine_cuisine_image);
		ImageView imgView2 = (ImageView) view
				.findViewById(R.id.refine_neighbourhood_image);
		((Button) view.findViewById(R.id.btnClose))
				.setOnClickListener(new DismissClickListener(this));

		((RelativeLayout) view.findViewById(R.id.refine_cuisine))
				.setOnClickListener(new ToggleFirstSectionListener(this,
						imgView2));
		((RelativeLayout) view.findViewById(R.id.refine_neighbourhood))
				.setOnClickListener(new ToggleSecondSectionListener(this,
						imgView1));
	}

	/**
	 * The launching intent must carry extras. Without them, extras is null and reading
	 * categoryType throws. The JSON in Global.userProfile must already be set before this activity
	 * starts.
	 */
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details_movies);
		getSupportActionBar().hide();

		Bundle extras = getIntent().getExtras();
		// getInt returns 0 when the key is absent.
		categoryType = extras.getInt("categoryType");
		dialogBuilder = new AlertDialog.Builder(this);
		setThemeColor(categoryType);
		try {
			
			// If the JSON has no "movie_id", a JSONException is printed and movieId stays at its
			// initial empty string.
			movieId = Global.userProfile.getString("movie_id");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		((Button) findViewById(R.id.btn_back))
				.setOnClickListener(new FinishClickListener2(this));

		whoText = (TextView) findViewById(R.id.txt_who);
		whatText = (TextView) findViewById(R.id.txt_what);
		whereWhenText = (TextView) findViewById(R.id.txt_ww_left);
		runTimeStaticText = (TextView) findViewById(R.id.txt_runTime_static);

		titleLayout = (RelativeLayout) findViewById(R.id.rel_title);
		whatDetailsLayout = (RelativeLayout) findViewById(R.id.rel_what_details);
		whereWhenLayout = (RelativeLayout) findViewById(R.id.whereAndWhenDetails);
		whoExpandLayout = (RelativeLayout) findViewById(R.id.rel_who_expand);
		whatExpandHideLayout = (RelativeLayout) findViewById(R.id.rel_what_expand_hide);
		whenHideLayout = (LinearLayout) findViewById(R.id.rel_when_hide);
		titleLayout.setOnClickListener(new ToggleFlagListener(this));
		whatDetailsLayout.setOnClickListener(new ToggleLFlagListener(this));
		whereWhenLayout.setOnClickListener(new ToggleMFlagListener(this));

		titleText = (TextView) findViewById(R.id.txt_title);
		whatTitleText = (TextView) findViewById(R.id.txt_what_title);
		whereWhenTitleText = (TextView) findViewById(R.id.ww_title);
		distanceText = (TextView) findViewById(R.id.ww_distance);
		whoExpandImage = (ImageView) findViewById(R.id.who_expand_image);

		playButton = (Button) findViewById(R.id.btnPlayMovie);
		ticketButton = (Button) findViewById(R.id.btnTicket);

		playButton.setOnClickListener(new VideoClickListener(this));
		ticketButton.setOnClickListener(new DetailsRefreshClickListener(this));

		runTimeText = (TextView) findViewById(R.id.txt_runTime_dyanamic);
		directorText = (TextView) findViewById(R.id.txt_director_dyanamic);
		releaseDateText = (TextView) findViewById(R.id.txt_releaseDate_dyanamic);
		castText = (TextView) findViewById(R.id.txt_cast_dyanamic);
		whatDirectorText = (TextView) findViewById(R.id.what_director_dyanamic);
		whatCastText = (TextView) findViewById(R.id.what_Cast_dyanamic);
		synopsisText = (TextView) findViewById(R.id.what_Synopsis_dyanamic);
		movieList = (HeightListView) findViewById(R.id.mylist);

		JSONObject jsonObject = Global.userProfile;
		System.out.println("detailedObj->" + jsonObject);

		titleText.setText(Global.getHtmlText(jsonObject, "title"));

		trailerUrl = Global.getHtmlText(jsonObject, "movie_trailor");
		// A trailer value shorter than two characters, such as an empty string, disables the play
		// button.
		if (trailerUrl.length() < 2) {
			playButton.setEnabled(false);
			playButton.setClickable(false);
		}

		whatTitleText.setText(Global.getHtmlText(jsonObject, "genres"));
		// The rating value gets a fixed suffix. A rating of "PG" shows as "PG   Run Time:", with
		// the runtime in its own text view.
		runTimeStaticText.setText(Global.getHtmlText(jsonObject, "rating")
				+ "   Run Time:");
		runTimeText.setText(Global.getHtmlText(jsonObject, "runtime"));
		directorText.setText(Global.getHtmlText(jsonObject, "directors"));
		releaseDateText.setText(Global.getHtmlText(jsonObject, "release_date"));
		castText.setText(Global.getHtmlText(jsonObject, "actors"));
		whatDirectorText
				.setText(Global.getHtmlText(jsonObject, "directors"));
		whatCastText.setText(Global.getHtmlText(jsonObject, "actors"));
		synopsisText.setText(Global.getHtmlText(jsonObject, "synopsis"));
		whoExpandImage.setTag(Global.getHtmlText(jsonObject, "directors"));
		ImageLoader.getInstance().displayImage(
				Global.getHtmlText(jsonObject, "photo"), whoExpandImage,
				MainApp.thumbOptions);

		ratingSummary = Global.getHtmlText(jsonObject, "rating") + "  "
				+ Global.getHtmlText(jsonObject, "runtime");

		// The load task is started last, after every view field has been bound, so it can use
		// them.
		TheatersLoadTask theatersLoadAsyncTask = new TheatersLoadTask(this);
		theatersLoadAsyncTask.execute();
	}

}
