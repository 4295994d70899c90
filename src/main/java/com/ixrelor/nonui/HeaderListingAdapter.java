/*
 * Binds Venue items into list rows of name, type, address and distance, colouring the type text
 * and choosing a thumbnail from the integer parsed out of each venue's getCity() value. getView
 * inflates list_header anew on every call and fills it in three separate try blocks. A failure
 * while building the row returns at once, while failures in text or icon binding are logged and
 * the later steps still run. The constructor also fills three position-aligned section lists.
 */
package com.ixrelor.nonui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.CommonUtils;
import com.ixrelor.utility.FontCache;
import com.ixrelor.utility.Logger;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows Venue rows with a category-dependent icon and type colour; the section header title
 * is always hidden.
 */
public class HeaderListingAdapter extends BaseAdapter {

	final String tag = "ListingAdapter";
	private Activity activity;
	private LayoutInflater inflater = null;
	List items;
	Typeface typeface;

	/**
	 * Row count is captured once in the constructor, so items added to or removed from the list
	 * afterward do not change what getCount reports.
	 */
	int count = 0;

	boolean useHeaders = false;

	/**
	 * These start empty and are replaced in the constructor by fixed-size Arrays.asList views, so
	 * add or remove on them throws UnsupportedOperationException.
	 */
	List sectionNumbers = new ArrayList();
	List sectionNames = new ArrayList();
	List sectionColors = new ArrayList();

	public HeaderListingAdapter(Activity activity, List items, String title, boolean addHeader) {
		this.activity = activity;
		this.items = items;

		count = items.size();

		useHeaders = addHeader;

		inflater = (LayoutInflater) this.activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		typeface = FontCache.getInstance().getRegularTypeface(activity);

		// The three arrays hold 34 entries each and line up by index: index 0 pairs number "1"
		// with "Eat" and "#F2492B", and index 33 pairs "34" with "Attractions" and "#F7B63E".
		String[] numArray = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25",
				"26", "27", "28", "29", "30", "31", "32", "33", "34" };

		String[] nameArray = { "Eat", "Nightlife", "Coffee", "Restroom", "Events", "Shopping", "Services", "City Transit", "Airports", "Traffic Cameras", "Galleries & Museums",
				"Zoos & Aquariums", "Things to do", "Sports & Recreation", "Kids", "WiFi", "Banks & ATMs", "Pharmacy", "Mailing Services", "Taxi & Car Services", "Green",
				"Hotels", "Apartments", "Order Food", "Broadway Shows", "Movies", "Deals & Offers", "Grocery", "Rejuvinate", "Other", "Libraries", "Parking", "Free",
				"Attractions" };

		String[] colorArray = { "#F2492B", "#5966FB", "#F2492B", "#F9BB34", "#2679BD", "#F02F5C", "#F9BB34", "#67748c", "#AEBC29", "#67748c", "#F07935", "#F07935", "#F07935",
				"#F07935", "#F07935", "#F07935", "#F7B63E", "#F7B63E", "#F7B63E", "#F7B63E", "#F7B63E", "#AEBC29", "#AEBC29", "#F2492B", "#F2492B", "#2687BD", "#2687BD",
				"#1F8035", "#1F8035", "#1F8035", "#F7B63E", "#F7B63E", "#F7B63E", "#F7B63E" };

		sectionNumbers = Arrays.asList(numArray);
		sectionNames = Arrays.asList(nameArray);
		sectionColors = Arrays.asList(colorArray);
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Returns the list element itself, whereas RefineAdapter, ReviewListingAdapter and
		// SimpleListingAdapter return the position.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new holder is built on each call and never attached to the row, so every call repeats
		// the findViewById lookups below.
		ListingViewHolder viewHolder = new ListingViewHolder(this);

		// vi starts as convertView, so if inflation throws, the catch below returns the caller's
		// view unchanged, which may be null.
		View vi = convertView;
		int iconId;
		try {

			vi = inflater.inflate(R.layout.list_header, null);

			viewHolder.titleView = (TextView) vi.findViewById(R.id.list_header_title);
			viewHolder.titleView.setVisibility(View.GONE);

			viewHolder.nameView = (TextView) vi.findViewById(R.id.txt_title);
			viewHolder.nameView.setTypeface(typeface);

			viewHolder.typeView = (TextView) vi.findViewById(R.id.txt_type);
			viewHolder.typeView.setTypeface(typeface);

			viewHolder.addressView = (TextView) vi.findViewById(R.id.txt_address);
			viewHolder.addressView.setTypeface(typeface);

			viewHolder.distanceView = (TextView) vi.findViewById(R.id.txt_distance);
			viewHolder.distanceView.setTypeface(typeface);

			// Text colour and icon depend on the category id
			iconId = R.drawable.thumb_category_view_shopping;
			int color;
			// The raw string is logged before parsing, so a value that makes parseInt throw still
			// appears in the debug log.
			AppUtils.logDebug("cat id:" + ((Venue) items.get(position)).getCity());
			// A null or non-numeric getCity() value, a non-Venue element or an out-of-range
			// position throws here, and the catch returns the freshly inflated row with no text,
			// colour or icon set.
			switch (Integer.parseInt(((Venue) items.get(position)).getCity())) {
			case 1:
				// Color.rgb builds an opaque ARGB int; for example rgb(250, 87, 46) becomes
				// 0xFFFA572E.
				color = (Color.rgb(250, 87, 46));
				iconId = R.drawable.thumb_category_view_dining;
				break;
			case 2:
				color = (Color.rgb(97, 125, 250));
				iconId = R.drawable.thumb_category_view_nightlife;
				break;
			case 3:
				color = (Color.rgb(250, 87, 46));
				iconId = R.drawable.thumb_category_view_coffee;
				break;
			case 4:
				color = (Color.rgb(248, 184, 61));
				iconId = R.drawable.thumb_category_view_restroom;
				break;
			case 5:
				color = (Color.rgb(38, 135, 188));
				iconId = R.drawable.thumb_category_view_what_on_events;
				break;
			case 6:
				color = (Color.rgb(238, 57, 110));
				iconId = R.drawable.thumb_category_view_shopping;
				break;
			case 7:
				color = (Color.rgb(248, 184, 61));
				iconId = R.drawable.thumb_category_view_services;
				break;
			case 8:
				color = (Color.rgb(188, 87, 45));
				iconId = R.drawable.thumb_category_view_transit;
				break;
			case 9:
				color = (Color.rgb(174, 188, 41));
				iconId = R.drawable.thumb_category_view_airports;
				break;
			// Cases 10, 13 and 27 set no icon, so their rows keep the shopping icon assigned
			// before the switch.
			case 10:
				color = (Color.rgb(238, 57, 110));
				break;
			case 11:
				color = (Color.rgb(240, 121, 53));
				iconId = R.drawable.thumb_category_view_art_galleries;
				break;
			case 12:
				color = (Color.rgb(240, 121, 53));
				iconId = R.drawable.thumb_category_view_zoos;
				break;
			case 13:
				color = (Color.rgb(238, 57, 110));
				break;
			case 14:
				color = (Color.rgb(240, 121, 53));
				iconId = R.drawable.thumb_category_view_sports;
				break;
			case 15:
				color = (Color.rgb(240, 121, 53));
				iconId = R.drawable.thumb_category_view_forkids;
				break;
			case 16:
				color = (Color.rgb(248, 184, 61));
				iconId = R.drawable.thumb_category_view_wifi;
				break;
			case 17:
				color = (Color.rgb(248, 184, 61));
				iconId = R.drawable.thumb_category_view_banks_atms;
				break;
			case 18:
				color = (Color.rgb(248, 184, 61));
				iconId = R.drawable.thumb_category_view_pharmacies;
				break;
			case 19:
				color = (Color.rgb(248, 184, 61));
				iconId = R.drawable.thumb_category_view_mailing;
				break;
			case 20:
				color = (Color.rgb(188, 87, 45));
				iconId = R.drawable.thumb_category_view_taxi;
				break;
			case 21:
				color = (Color.rgb(248, 184, 61));
				iconId = R.drawable.thumb_category_view_recycling_centers;
				break;
			case 26:
				color = (Color.rgb(38, 135, 188));
				iconId = R.drawable.thumb_category_view_what_on_movies;
				break;
			case 27:
				color = (Color.rgb(238, 57, 110));
				break;
			case 28:
				color = (Color.rgb(238, 57, 110));
				iconId = R.drawable.thumb_category_view_grocery;
				break;
			case 29:
				color = (Color.rgb(31, 128, 53));
				iconId = R.drawable.thumb_category_view_spas;
				break;
			case 31:
				color = (Color.rgb(240, 121, 53));
				iconId = R.drawable.thumb_category_view_libraries;
				break;
			case 32:
				color = (Color.rgb(188, 87, 45));
				iconId = R.drawable.thumb_category_view_parking;
				break;
			case 33:
				color = (Color.rgb(240, 121, 53));
				iconId = R.drawable.thumb_category_view_free;
				break;
			case 34:
				color = (Color.rgb(174, 188, 41));
				iconId = R.drawable.thumb_category_view_attractions;
				break;
			// Cases 29, 35 and 36 all give rgb(31, 128, 53) with the spas icon; case 35 also logs
			// the three components.
			case 35:
				AppUtils.logDebug("red:" + 31);
				AppUtils.logDebug("green:" + 128);
				AppUtils.logDebug("blue:" + 53);
				color = (Color.rgb(31, 128, 53));
				iconId = R.drawable.thumb_category_view_spas;
				break;
			case 36:
				color = (Color.rgb(31, 128, 53));
				iconId = R.drawable.thumb_category_view_spas;
				break;
			// Ids with no case, such as 22 to 25, 30, zero or anything above 36, land here and get
			// the same colour as case 1 with the shopping icon.
			default:
				color = (Color.rgb(250, 87, 46));
				iconId = R.drawable.thumb_category_view_shopping;
				break;
			}

			AppUtils.logDebug("Color:" + color);
			viewHolder.typeView.setTextColor(color);

			viewHolder.favoriteIcon = (ImageView) vi.findViewById(R.id.img_listingItemFav);
			viewHolder.favoriteIcon.setVisibility(View.GONE);

			// The icon view is only looked up here; its image is set in the third try block, after
			// the texts.
			viewHolder.iconView = (ImageView) vi.findViewById(R.id.img_icon);
		}

		catch (Exception ex) {
			// Any failure while building the row returns early and skips both text and icon
			// binding.
			Logger.error(tag, "inside getViewMain", ex);
			return vi;
		}

		try {

			// Each field re-fetches and re-casts the item; a failure part way leaves the later
			// fields unset, but the icon step below still runs.
			viewHolder.nameView.setText(((Venue) items.get(position)).getName());
			viewHolder.typeView.setText(((Venue) items.get(position)).getType());
			viewHolder.addressView.setText(((Venue) items.get(position)).getAddress());
			viewHolder.distanceView.setText(CommonUtils.getInstance().getDistanceText(items, position));

		} catch (Exception ex) {
			// The inner try guards only the logging call; if logging itself throws, the row is
			// returned before its icon is set.
			try {
				Logger.error(tag, "inside getView", ex);
			} catch (Exception e) {
				Logger.error(tag, "inside getViewMain", e);
				return vi;
			}
		}

		try {
			// This log line runs before setImageResource, so a null getType() throws here and the
			// icon is never set; the image shown comes from iconId, not from the logged name.
			AppUtils.logDebug("resource name " + "thumb_category_view_" + (((Venue) items.get(position)).getType().toLowerCase()));
			viewHolder.iconView.setImageResource(iconId);
		}

		catch (Exception ex) {
			Logger.error(tag, "inside getViewMain", ex);
		}
		return vi;
	}

	@Override
	public boolean isEnabled(int position) {

		return true;

	}

}
