/*
 * Lists theatre showings and, for bookable rows, opens a full-screen popup holding a date list and
 * a time list. Package-visible fields are shared state: ShowTimesClickListener sets showTimesUrl
 * and empties dates, dateLabels and dateItems, and each popup click listener is given this
 * adapter. showRefinePopup must run before populateDateList or populateTimeList, because it
 * assigns the ListViews they fill.
 */
package com.ixrelor.nonui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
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

import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

public class ShowtimesListAdapter extends BaseAdapter {
	int count = 0;
	List theatres;
	final String logTag = "ListingAdapter";
	Typeface typeface;

	Activity activity;
	private LayoutInflater inflater = null;
	String filterValue;
	int selectedIndex = 0;
	String showTimesUrl = "";
	List dateItems = new ArrayList();
	List dates = new ArrayList();
	List dateLabels = new ArrayList();
	/**
	 * selectedDate and selectedTime start empty; accessToken and userId are replaced by the
	 * constructor.
	 */
	String selectedDate = "", selectedTime = "", deviceId,
			accessToken = "", userId = "";

	public ShowtimesListAdapter(Activity a, List items, String text,
			String filterValue, String deviceId, String token, String uid) {

		this.activity = a;
		this.theatres = items;
		this.userId = uid;
		this.accessToken = token;
		// count is fixed here; later changes to items are not counted.
		count = items.size();
		this.deviceId = deviceId;
		this.filterValue = filterValue;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		typeface = FontCache.getInstance().getRegularTypeface(a);
	}

	@Override
	public int getCount() {
		return this.count;
	}

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ShowtimeRowHolder holder = new ShowtimeRowHolder(this);
		if (convertView == null) {
			vi = inflater.inflate(R.layout.movies_details_list, null);
			holder.nameView = (TextView) vi.findViewById(R.id.txt_name);
			holder.nameView.setTypeface(typeface);
			holder.streetView = (TextView) vi.findViewById(R.id.txt_street);
			holder.streetView.setTypeface(typeface);

			holder.movieNameView = (TextView) vi
					.findViewById(R.id.txt_movie_name);
			holder.movieNameView.setTypeface(typeface);

			holder.buyButton = (Button) vi
					.findViewById(R.id.buy_now);
			holder.buyButton.setTypeface(typeface);
			vi.setTag(holder);
		} else {
			holder = (ShowtimeRowHolder) vi.getTag();
		}
		// Items must be AttractionItem; any failure is logged and unset fields keep what the
		// recycled view last showed.
		try {
			holder.movieNameView.setText(((AttractionItem) theatres.get(position))
					.getMovieName());
			holder.nameView.setText(((AttractionItem) theatres.get(position))
					.getName());
			holder.streetView.setText(((AttractionItem) theatres.get(position))
					.getAddress());

			// The listener is rebuilt on every bind so a recycled button points at the current
			// position; non-bookable rows clear it so an old row's listener cannot fire.
			if (((AttractionItem) theatres.get(position)).isBookable()) {
				holder.buyButton.setVisibility(View.VISIBLE);
				holder.buyButton.setOnClickListener(new ShowTimesClickListener(
						this, position));
			} else {
				holder.buyButton.setVisibility(View.GONE);
				holder.buyButton.setOnClickListener(null);
			}

		} catch (Exception e) {
			Log.e(logTag, "inside getView", e);
		}
		return vi;
	}

	public boolean isEnabled(int position) {
		return true;
	}

	/**
	 * Null until the first showRefinePopup call, then the most recently built popup.
	 */
	PopupWindow popupWindow;

	TextView defaultChoice1, defaultChoice2;
	ListView dateList, timeList;
	RelativeLayout dateRow, timeRow;

	final void populateDateList() {
		// An empty dates list shows a "Loading..." toast and leaves dateList as it was.
		if (dates.size() > 0) {
			// Single-choice mode keeps one date checked; each call installs a fresh adapter and
			// click listener.
			dateList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			dateList.setAdapter(new ArrayAdapter(activity,
					android.R.layout.simple_list_item_single_choice,
					dateLabels));
			dateList
					.setOnItemClickListener(new CuisineItemClickListener(this));

		} else {
			Toast.makeText(activity, "Loading...", Toast.LENGTH_SHORT).show();
		}
	}

	final void populateTimeList(int position) {

		// position indexes dateItems and must be in range; a date with no options leaves timeList
		// unchanged.
		if (((AttractionItem) dateItems.get(position)).getOptions()
				.size() > 0) {
			timeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			timeList.setAdapter(new ArrayAdapter(activity,
					android.R.layout.simple_list_item_single_choice,
					((AttractionItem) dateItems.get(position))
							.getOptionLabels()));
			// The listener is given the date position along with this adapter.
			timeList
					.setOnItemClickListener(new NeighbourhoodItemClickListener(
							this, position));
		}
	}

	protected void showRefinePopup(final int position) {
		try {
			// On the first call popupWindow is null, so isShowing throws; the exception is printed
			// and a popup is built anyway. An open popup makes the call return with nothing
			// changed.
			if (popupWindow.isShowing()) {
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		View popupView = inflater.inflate(R.layout.movie_details_popup,
				null);
		// true makes the popup focusable; it covers the whole window.
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		// Black at alpha 200 of 255, about 78% opaque, dims what lies behind.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(
				200, 0, 0, 0)));
		// Anchored to the activity's decor view at the top, shifted 60 pixels down.
		popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 60);

		dateRow = (RelativeLayout) popupView.findViewById(R.id.refine_cuisine);
		timeRow = (RelativeLayout) popupView
				.findViewById(R.id.refine_neighbourhood);

		Button btnDone = (Button) popupView.findViewById(R.id.btnDone);

		btnDone.setOnClickListener(new DoneClickListener(this, position));
		Button btnReset = (Button) popupView.findViewById(R.id.btnReset);

		btnReset.setOnClickListener(new ResetClickListener(this));

		defaultChoice1 = (TextView) popupView
				.findViewById(R.id.default_choose1);
		defaultChoice2 = (TextView) popupView
				.findViewById(R.id.default_choose2);

		TextView title = (TextView) popupView.findViewById(R.id.txt_popup_title);
		title.setTypeface(typeface);
		TextView time = (TextView) popupView.findViewById(R.id.txt_popup_hour);
		time.setTypeface(typeface);
		TextView theatre = (TextView) popupView
				.findViewById(R.id.txt_popup_name);
		theatre.setTypeface(typeface);
		TextView road = (TextView) popupView.findViewById(R.id.txt_popup_road);
		road.setTypeface(typeface);

		dateList = (ListView) popupView.findViewById(R.id.list_refine1);
		timeList = (ListView) popupView.findViewById(R.id.list_refine2);
		// filterValue must be non-null, since a null throws here outside any try. "9999" shows the
		// item's name, address, venue name and street; any other value shows the movie name,
		// filterValue itself in the hour field, the theatre name and the address.
		if (filterValue.equals("9999")) {
			title.setText(((AttractionItem) theatres.get(position))
					.getName());
			time.setText(((AttractionItem) theatres.get(position))
					.getAddress());
			theatre.setText(((AttractionItem) theatres.get(position))
					.getVenueName());
			road.setText(((AttractionItem) theatres.get(position))
					.getStreet());
		} else {
			title.setText(((AttractionItem) theatres.get(position))
					.getMovieName());
			time.setText(filterValue);
			theatre.setText(((AttractionItem) theatres.get(position))
					.getName());
			road.setText(((AttractionItem) theatres.get(position))
					.getAddress());
		}
		final ImageView myView1 = (ImageView) popupView
				.findViewById(R.id.refine_cuisine_image);
		final ImageView myView2 = (ImageView) popupView
				.findViewById(R.id.refine_neighbourhood_image);
		Button btnDismiss = (Button) popupView.findViewById(R.id.btnClose);
		btnDismiss.setOnClickListener(new CloseClickListener(this));

		// These locals find the same views already stored in the dateRow and timeRow fields above.
		RelativeLayout dateRow = (RelativeLayout) popupView
				.findViewById(R.id.refine_cuisine);
		dateRow.setOnClickListener(new CuisineClickListener(this, myView2));
		RelativeLayout timeRow = (RelativeLayout) popupView
				.findViewById(R.id.refine_neighbourhood);
		timeRow
				.setOnClickListener(new NeighbourhoodClickListener(this, myView1));
	}

}
