/*
 * Renders the trending list. Each row shows an item's rank, title, distance, username, time-ago
 * text, a large image, up to six thumbnail images, up to six avatars and a stash toggle button.
 * Each getView call inflates a new row, fills a TrendingViewHolder, stores it as the row's tag and
 * binds the button to a StashClickListener for that row. The items list and the private "MCW"
 * preferences are shared with StashClickListener and StashTask, which read login and device values
 * from the preferences and write the stashed flag back into the items.
 */
package com.evvira.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.utility.FontCache;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class TrendingAdapter extends BaseAdapter {

	String adapterTag = "adapterTrending";
	/**
	 * Used to start LoginPage and to show StashTask's toasts.
	 */
	Activity activity;
	/**
	 * Static, so each new adapter replaces the inflater used by every instance.
	 */
	private static LayoutInflater inflater = null;
	/**
	 * Replaced by the list passed to the constructor; StashTask reads and updates items here by
	 * position.
	 */
	List items = new ArrayList();
	/**
	 * Fixed at items.size() in the constructor, so later additions or removals are not reflected
	 * in getCount.
	 */
	int count = 0;
	/**
	 * Holds userid, DeviceID, city_id and token, which StashClickListener and StashTask read
	 * through this field.
	 */
	SharedPreferences prefs;
	Typeface typeface;

	/**
	 * The list is kept by reference rather than copied, so item fields changed elsewhere appear
	 * when rows are next built.
	 */
	public TrendingAdapter(Activity a, List trendingItems) {
		items = trendingItems;
		inflater = (LayoutInflater) a
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		typeface = FontCache.getInstance().getRegularTypeface(a);
		count = items.size();
		activity = a;
		prefs = activity.getSharedPreferences("MCW", Context.MODE_PRIVATE);
	}

	/**
	 * Returns the raw stashed text for a position, which may be null; rows treat only "false", in
	 * any case, as not stashed.
	 */
	public String getStashed(int position) {

		return ((AttractionItem) items.get(position)).getStashed();

	}

	public int getCount() {

		return count;

	}

	public Object getItem(int position) {

		// Returns the position, not the item; look the item up in items by that index.
		return position;

	}

	public long getItemId(int position) {

		return position;

	}

	/**
	 * A new row and holder are built on every call, so pView is not reused and each row's
	 * listeners and tags are fresh.
	 */
	public View getView(final int position, View pView, ViewGroup parent) {

		final TrendingViewHolder holder;
		View vi = null;
		try {
			// Inflated with no parent, so layout parameters on the row's root element are not
			// applied here.
			vi = inflater.inflate(R.layout.listing_trending, null);
			holder = new TrendingViewHolder(this);

			holder.rankView = (TextView) vi.findViewById(R.id.nr);
			holder.rankView.setTypeface(typeface);
			holder.titleView = (TextView) vi.findViewById(R.id.title);
			holder.titleView.setTypeface(typeface);
			holder.distanceView = (TextView) vi.findViewById(R.id.distance);
			holder.distanceView.setTypeface(typeface);
			holder.userView = (TextView) vi.findViewById(R.id.username);
			holder.userView.setTypeface(typeface);
			holder.timeAgoView = (TextView) vi.findViewById(R.id.timeago);
			holder.timeAgoView.setTypeface(typeface);
			holder.bigImageView = (ImageView) vi.findViewById(R.id.img_big);
			holder.imageView1 = (ImageView) vi.findViewById(R.id.img_1);
			holder.imageView2 = (ImageView) vi.findViewById(R.id.img_2);
			holder.imageView3 = (ImageView) vi.findViewById(R.id.img_3);
			holder.imageView4 = (ImageView) vi.findViewById(R.id.img_4);
			holder.imageView5 = (ImageView) vi.findViewById(R.id.img_5);
			holder.imageView6 = (ImageView) vi.findViewById(R.id.img_6);

			holder.avatarView1 = (ImageView) vi.findViewById(R.id.avatar_1);
			holder.avatarView2 = (ImageView) vi.findViewById(R.id.avatar_2);
			holder.avatarView3 = (ImageView) vi.findViewById(R.id.avatar_3);
			holder.avatarView4 = (ImageView) vi.findViewById(R.id.avatar_4);
			holder.avatarView5 = (ImageView) vi.findViewById(R.id.avatar_5);
			holder.avatarView6 = (ImageView) vi.findViewById(R.id.avatar_6);

			// The progress bar and stash button are kept on the holder so that StashTask can lock
			// and update this exact row.
			holder.progressBar = (ProgressBar) vi.findViewById(R.id.progress);
			holder.stashButton = (Button) vi.findViewById(R.id.stashedButton);

			// The holder goes into the row's tag so it can be fetched from the view later.
			vi.setTag(holder);

			// Each text is built with "" + value, so a null field shows as the text "null" rather
			// than failing.
			holder.rankView.setText("" + ((AttractionItem) items.get(position))
					.getRank());

			holder.titleView.setText(""
					+ ((AttractionItem) items.get(position)).getTitle());

			// Distance and time-ago are shown as given, with no unit or formatting added here.
			holder.distanceView.setText(""
					+ ((AttractionItem) items.get(position)).getDistance());
			holder.userView.setText(""
					+ ((AttractionItem) items.get(position)).getUsername());
			holder.timeAgoView.setText(""
					+ ((AttractionItem) items.get(position)).getTimeAgo());

			// The big image URL is stored as the view's tag before the loader fills it, the same
			// pattern every image below follows.
			holder.bigImageView.setTag(((AttractionItem) items.get(position))
					.getBigImageUrl());

			ImageLoader.getInstance()
					.displayImage(((AttractionItem) items.get(position)).getBigImageUrl(),
							holder.bigImageView, MainApp.thumbOptions);

			// A thumbnail is shown only when its URL is non-null and non-empty; otherwise its view
			// is set to GONE and takes no layout space. For example, a row with only URLs 1 and 2
			// shows imageView1 and imageView2 and hides the other four.
			if (((AttractionItem) items.get(position)).getImageUrl1() != null
					&& ((AttractionItem) items.get(position)).getImageUrl1()
							.length() > 0) {

				holder.imageView1.setVisibility(View.VISIBLE);
				holder.imageView1.setTag(((AttractionItem) items.get(position))
						.getImageUrl1());

				ImageLoader.getInstance().displayImage(
						((AttractionItem) items.get(position)).getImageUrl1(),
						holder.imageView1, MainApp.thumbOptions);

			} else {

				holder.imageView1.setVisibility(View.GONE);

			}

			if (((AttractionItem) items.get(position)).getImageUrl2() != null
					&& ((AttractionItem) items.get(position)).getImageUrl2()
							.length() > 0) {

				holder.imageView2.setVisibility(View.VISIBLE);
				holder.imageView2.setTag(((AttractionItem) items.get(position))
						.getImageUrl2());

				ImageLoader.getInstance().displayImage(
						((AttractionItem) items.get(position)).getImageUrl2(),
						holder.imageView2, MainApp.thumbOptions);

			} else {

				holder.imageView2.setVisibility(View.GONE);

			}

			if (((AttractionItem) items.get(position)).getImageUrl3() != null
					&& ((AttractionItem) items.get(position)).getImageUrl3()
							.length() > 0) {

				holder.imageView3.setVisibility(View.VISIBLE);
				holder.imageView3.setTag(((AttractionItem) items.get(position))
						.getImageUrl3());

				ImageLoader.getInstance().displayImage(
						((AttractionItem) items.get(position)).getImageUrl3(),
						holder.imageView3, MainApp.thumbOptions);

			} else {

				holder.imageView3.setVisibility(View.GONE);

			}

			if (((AttractionItem) items.get(position)).getImageUrl4() != null
					&& ((AttractionItem) items.get(position)).getImageUrl4()
							.length() > 0) {

				holder.imageView4.setVisibility(View.VISIBLE);
				holder.imageView4.setTag(((AttractionItem) items.get(position))
						.getImageUrl4());

				ImageLoader.getInstance().displayImage(
						((AttractionItem) items.get(position)).getImageUrl4(),
						holder.imageView4, MainApp.thumbOptions);

			} else {

				holder.imageView4.setVisibility(View.GONE);

			}

			if (((AttractionItem) items.get(position)).getImageUrl5() != null
					&& ((AttractionItem) items.get(position)).getImageUrl5()
							.length() > 0) {

				holder.imageView5.setVisibility(View.VISIBLE);
				holder.imageView5.setTag(((AttractionItem) items.get(position))
						.getImageUrl5());

				ImageLoader.getInstance().displayImage(
						((AttractionItem) items.get(position)).getImageUrl5(),
						holder.imageView5, MainApp.thumbOptions);

			} else {

				holder.imageView5.setVisibility(View.GONE);

			}

			if (((AttractionItem) items.get(position)).getImageUrl6() != null
					&& ((AttractionItem) items.get(position)).getImageUrl6()
							.length() > 0) {

				holder.imageView6.setVisibility(View.VISIBLE);
				holder.imageView6.setTag(((AttractionItem) items.get(position))
						.getImageUrl6());

				ImageLoader.getInstance().displayImage(
						((AttractionItem) items.get(position)).getImageUrl6(),
						holder.imageView6, MainApp.thumbOptions);

			} else {

				holder.imageView6.setVisibility(View.GONE);

			}

			// Avatars follow the same non-null, non-empty rule as the thumbnails, and each slot is
			// checked on its own, so a missing first avatar does not hide the later ones.
			if (((AttractionItem) items.get(position)).getAvatarUrl1() != null
					&& ((AttractionItem) items.get(position)).getAvatarUrl1()
							.length() > 0) {

				holder.avatarView1.setVisibility(View.VISIBLE);
				holder.avatarView1.setTag(((AttractionItem) items
						.get(position)).getAvatarUrl1());

				ImageLoader.getInstance().displayImage(
						((AttractionItem) items.get(position)).getAvatarUrl1(),
						holder.avatarView1, MainApp.thumbOptions);

			} else {

				holder.avatarView1.setVisibility(View.GONE);

			}

			if (((AttractionItem) items.get(position)).getAvatarUrl2() != null
					&& ((AttractionItem) items.get(position)).getAvatarUrl2()
							.length() > 0) {

				holder.avatarView2.setVisibility(View.VISIBLE);
				holder.avatarView2.setTag(((AttractionItem) items
						.get(position)).getAvatarUrl2());

				ImageLoader.getInstance().displayImage(
						((AttractionItem) items.get(position)).getAvatarUrl2(),
						holder.avatarView2, MainApp.thumbOptions);

			} else {

				holder.avatarView2.setVisibility(View.GONE);

			}

			if (((AttractionItem) items.get(position)).getAvatarUrl3() != null
					&& ((AttractionItem) items.get(position)).getAvatarUrl3()
							.length() > 0) {

				holder.avatarView3.setVisibility(View.VISIBLE);
				holder.avatarView3.setTag(((AttractionItem) items
						.get(position)).getAvatarUrl3());

				ImageLoader.getInstance().displayImage(
						((AttractionItem) items.get(position)).getAvatarUrl3(),
						holder.avatarView3, MainApp.thumbOptions);

			} else {

				holder.avatarView3.setVisibility(View.GONE);

			}

			if (((AttractionItem) items.get(position)).getAvatarUrl4() != null
					&& ((AttractionItem) items.get(position)).getAvatarUrl4()
							.length() > 0) {

				holder.avatarView4.setVisibility(View.VISIBLE);
				holder.avatarView4.setTag(((AttractionItem) items
						.get(position)).getAvatarUrl4());

				ImageLoader.getInstance().displayImage(
						((AttractionItem) items.get(position)).getAvatarUrl4(),
						holder.avatarView4, MainApp.thumbOptions);

			} else {

				holder.avatarView4.setVisibility(View.GONE);

			}

			if (((AttractionItem) items.get(position)).getAvatarUrl5() != null
					&& ((AttractionItem) items.get(position)).getAvatarUrl5()
							.length() > 0) {

				holder.avatarView5.setVisibility(View.VISIBLE);
				holder.avatarView5.setTag(((AttractionItem) items
						.get(position)).getAvatarUrl5());

				ImageLoader.getInstance().displayImage(
						((AttractionItem) items.get(position)).getAvatarUrl5(),
						holder.avatarView5, MainApp.thumbOptions);

			} else {

				holder.avatarView5.setVisibility(View.GONE);

			}

			if (((AttractionItem) items.get(position)).getAvatarUrl6() != null
					&& ((AttractionItem) items.get(position)).getAvatarUrl6()
							.length() > 0) {

				holder.avatarView6.setVisibility(View.VISIBLE);
				holder.avatarView6.setTag(((AttractionItem) items
						.get(position)).getAvatarUrl6());

				ImageLoader.getInstance().displayImage(
						((AttractionItem) items.get(position)).getAvatarUrl6(),
						holder.avatarView6, MainApp.thumbOptions);

			} else {

				holder.avatarView6.setVisibility(View.GONE);

			}

			// The button image comes from the stashed text: "false" in any case shows
			// but_stashed_f, while "true", null or anything else shows but_stashed_v. StashTask
			// uses the same test to choose between its stash and unstash requests.
			if (((AttractionItem) items.get(position)).getStashed() != null
					&& ((AttractionItem) items.get(position)).getStashed()
							.equalsIgnoreCase("false")) {

				holder.stashButton.setBackgroundResource(R.drawable.but_stashed_f);

			} else {

				holder.stashButton.setBackgroundResource(R.drawable.but_stashed_v);

			}

			// The listener captures this row's holder and position, so the task it starts updates
			// this row's button and the item at that index.
			holder.stashButton.setOnClickListener(new StashClickListener(this, holder, position));

		} catch (Exception e) {

			vi = null;
		}
		return vi;
	}

};
