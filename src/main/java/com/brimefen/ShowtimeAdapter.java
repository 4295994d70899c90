/*
 * Binds the theater's movies to list rows and runs the showtime picker popup for one movie.
 * getView fills each row and wires a buy button on ticketing movies; BuyClickListener then sets
 * showUrl, starts ShowtimeLoadTask and calls showPopup. The task appends to dateValues, dateLabels
 * and dateShows, which stay aligned by index, and the popup's listeners read and write the shared
 * selection fields. The popup views are created by showPopup, so the populate methods and the list
 * listeners depend on it having run first.
 */
package com.brimefen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.utility.FontCache;
import com.ixrelor.utility.Logger;

@SuppressWarnings("unchecked")
class ShowtimeAdapter extends BaseAdapter{

	final String logTag="ListingAdapter";
	private LayoutInflater inflater=null;
	/**
	 * Holds AttractionItem objects; every read casts to that type.
	 */
	List movies;
	Activity activity;
	/**
	 * dateList, timeList, popup, dateText and timeText stay null until showPopup assigns them from
	 * the popup layout.
	 */
	ListView dateList;
	ListView timeList;
	PopupWindow popup;
	/**
	 * The row count is taken from the list once, at construction, so rows added to the list later
	 * are not counted.
	 */
	int count=0;
	/**
	 * Index into dateShows of the picked date; it starts at the first date.
	 */
	int selectedDateIndex=0;
	/**
	 * Set by BuyClickListener before each load and read by ShowtimeLoadTask in the background.
	 */
	String showUrl="";
	/**
	 * ShowtimeLoadTask fills these with one entry per date, in the same order: the item with its
	 * show times, the raw date value, and the display label.
	 */
	List dateShows=new ArrayList();
	List dateValues=new ArrayList();
	List dateLabels=new ArrayList();
	RelativeLayout dateRow;
	RelativeLayout timeRow;
	TextView dateText;
	TextView timeText;
	/**
	 * Holds the ddMMyyyy string from DateSelectListener, and selectedTime the raw time from
	 * TimeSelectListener; an empty string means nothing is picked.
	 */
	String selectedDate="";
	String selectedTime="";
	
	/**
	 * Shown in the popup as the hour line, unless it equals "9999", which switches the popup to
	 * the address layout.
	 */
	String showTime;
	String deviceId;
	String accessToken="";
	String userId="";
	final TheaterDetailsPage theaterPage;
	Typeface typeface;

	/**
	 * page supplies the typeface and is kept as theaterPage; a is the activity used for inflating
	 * views and for the popup and its toasts.
	 */
	public ShowtimeAdapter(TheaterDetailsPage page, Activity a, List venueList, String page_name, String showTime, String deviceId, String token, String user_id) {
		theaterPage=page;
		activity = a;
		movies = venueList;
		userId=user_id;
		accessToken=token;
		count=venueList.size();
		this.deviceId=deviceId;
		this.showTime=showTime;

		inflater = (LayoutInflater)activity.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		typeface=FontCache.getInstance().getRegularTypeface(page);
	}

	public int getCount() {
		return count;
	}

	@Override
	public boolean isEnabled(int position) {
		
		return true;
	}

	/**
	 * Returns the position itself, not the item; row data is read from movies directly.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ShowtimeViewHolder holder=new ShowtimeViewHolder(this);		
		// A new row is inflated and its four views are cached in a holder stored as its tag; a
		// recycled row takes its holder back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.movies_details_list, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.txt_name);
			holder.nameView.setTypeface(typeface);
			
			holder.streetView = (TextView)convertView.findViewById(R.id.txt_street);
			holder.streetView.setTypeface(typeface);
			
			holder.movieView = (TextView)convertView.findViewById(R.id.txt_movie_name);
			holder.movieView.setTypeface(typeface);
			
			holder.buyButton = (Button)convertView.findViewById(R.id.buy_now);
			holder.buyButton.setTypeface(typeface);
			
			convertView.setTag(holder);
		}
		else{
			holder=(ShowtimeViewHolder) convertView.getTag();
		}
		// Errors while binding are logged, and the row is returned as far as it got.
		try{
		holder.movieView.setText(((AttractionItem) movies.get(position)).getMovieName());
		holder.nameView.setText(((AttractionItem) movies.get(position)).getRatingRuntime());
		holder.streetView.setText(((AttractionItem) movies.get(position)).getStreet());
		
		// The listener is set or cleared on every bind, because a recycled row would otherwise
		// keep another movie's buy handler.
		if(((AttractionItem) movies.get(position)).isTicketing()){
		holder.buyButton.setVisibility(View.VISIBLE);
		holder.buyButton.setOnClickListener(new BuyClickListener(this,position));
		}
		else{
		holder.buyButton.setVisibility(View.GONE);
		holder.buyButton.setOnClickListener(null);
		}

		}
		catch (Exception e) {
			Logger.error(logTag,"inside getView",e);
		}
		

		
		return convertView;
	}

	/**
	 * Attaches a single-choice list of dateLabels with DateSelectListener, or toasts Loading...
	 * while ShowtimeLoadTask has not yet added any date.
	 */
	final void populateDateList(){
		if(dateValues.size()>0){
			dateList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			dateList.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_single_choice, dateLabels));
	
			dateList.setOnItemClickListener(new DateSelectListener(this));
		}
		else
			Toast.makeText(activity, "Loading...", Toast.LENGTH_SHORT).show();	
	}
	
	/**
	 * Shows the times of dateShows at pos and wires TimeSelectListener with that same date index,
	 * so a tap maps back to the same entry.
	 */
	final void populateTimeList(int pos){
		
		// the show times may not have been loaded yet
		if(pos<dateShows.size() && ((AttractionItem)dateShows.get(pos)).getShowTimes().size()>0){
			timeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			timeList.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_single_choice, ((AttractionItem)dateShows.get(pos)).getShowTimeLabels()));	
			timeList.setOnItemClickListener(new TimeSelectListener(this,pos));
		}
		
	}
	
	/**
	 * Builds the full-screen picker for one row unless a popup is already showing. On the first
	 * call popup is null, so the check throws, the exception is printed and a popup is built.
	 */
	protected void showPopup(int position) {
		try{
			if(popup.isShowing())
				return;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		View popupView =inflater.inflate(R.layout.movie_details_popup, null);

		// Creating the PopupWindow
		popup = new PopupWindow(popupView, android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT, true);
		// A translucent black backdrop with alpha 200 of 255.
		popup.setBackgroundDrawable(new ColorDrawable(Color.argb(200,0,0,0)));

		// Displaying the popup at the specified location, + offsets.
		popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0,60);
		
		dateRow = (RelativeLayout) popupView.findViewById(R.id.refine_cuisine);
		timeRow = (RelativeLayout) popupView.findViewById(R.id.refine_neighbourhood);

		Button doneButton = (Button) popupView.findViewById(R.id.btnDone);
		doneButton.setOnClickListener(new BuyTicketClickListener2(this,position));
		
		Button resetButton = (Button) popupView.findViewById(R.id.btnReset);
		resetButton.setOnClickListener(new ResetClickListener(this));

		dateText=(TextView) popupView.findViewById(R.id.default_choose1);
		
		timeText=(TextView) popupView.findViewById(R.id.default_choose2);
		
		
		TextView popupTitle=(TextView) popupView.findViewById(R.id.txt_popup_title);
		popupTitle.setTypeface(typeface);
		TextView popupHour=(TextView) popupView.findViewById(R.id.txt_popup_hour);
		popupHour.setTypeface(typeface);
		TextView popupName=(TextView) popupView.findViewById(R.id.txt_popup_name);
		popupName.setTypeface(typeface);
		TextView popupRoad=(TextView) popupView.findViewById(R.id.txt_popup_road);
		popupRoad.setTypeface(typeface);
		dateList=(ListView) popupView.findViewById(R.id.list_refine1);
		
		timeList=(ListView) popupView.findViewById(R.id.list_refine2);
		
		// Both branches fill the same four text views, each with different item fields.
		if(showTime.equals("9999")){
			popupTitle.setText(((AttractionItem) movies.get(position)).getRatingRuntime());
			popupHour.setText(((AttractionItem) movies.get(position)).getStreet());
			popupName.setText(((AttractionItem) movies.get(position)).getAddress());
			popupRoad.setText(((AttractionItem) movies.get(position)).getSubtitle());
		}
		else{
			popupTitle.setText(((AttractionItem) movies.get(position)).getMovieName());
			popupHour.setText(showTime);
			popupName.setText(((AttractionItem) movies.get(position)).getRatingRuntime());
			popupRoad.setText(((AttractionItem) movies.get(position)).getStreet());
			
		}

		ImageView cuisineArrow = (ImageView) popupView.findViewById(R.id.refine_cuisine_image);
		ImageView neighbourhoodArrow = (ImageView) popupView.findViewById(R.id.refine_neighbourhood_image);

		Button btnClose = (Button) popupView.findViewById(R.id.btnClose);
		btnClose.setOnClickListener(new CloseClickListener2(this));

		RelativeLayout cuisineBtn = (RelativeLayout) popupView.findViewById(R.id.refine_cuisine);
		// Each toggle button gets an arrow image that flips along with its list.
		cuisineBtn.setOnClickListener(new CuisineToggleListener3(this, neighbourhoodArrow));

		RelativeLayout neighbourhoodBtn = (RelativeLayout) popupView.findViewById(R.id.refine_neighbourhood);
		neighbourhoodBtn.setOnClickListener(new NeighbourhoodToggleListener2(this, cuisineArrow));
		
	}

}
