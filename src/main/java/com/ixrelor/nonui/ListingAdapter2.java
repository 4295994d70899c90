/*
 * Binds HeadlinesMessage items into rows inflated from list_headlines, showing title, source, age
 * in hours and a thumbnail loaded by Universal Image Loader. Each bind attaches a
 * HeadlinesClickListener for that row's position. Binding the last row notifies the
 * OnEndReachedListener with the row count.
 */
package com.ixrelor.nonui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimefen.MainApp;
import com.brimefen.R;
import com.ixrelor.utility.FontCache;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ListingAdapter2 extends BaseAdapter {

    final String logTag = "ListingAdapter";
    OnEndReachedListener listener;
    /**
     * Taken from the list's size once, in the constructor; later changes to the list's length are
     * not reflected in getCount.
     */
    int count = 0;
    Activity activity;
    Typeface typeface;
    List items;
    private LayoutInflater inflater = null;

    public ListingAdapter2(Activity a, OnEndReachedListener endListener, List list) {
        activity = a;
        items = list;
        listener = endListener;
        typeface = FontCache.getInstance().getRegularTypeface(activity);
        count = list.size();
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the position itself as an Integer, not the list element.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    // build or reuse the row view for a headline
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh holder is made on every call; when the view is recycled, it is replaced by the
        // holder stored in the view's tag.
        ListingViewHolder3 holder = new ListingViewHolder3(this);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_headlines, null);
            // well set up the ViewHolder

            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.sourceView = (TextView) convertView.findViewById(R.id.txt_source);
            holder.imageView = (ImageView) convertView.findViewById(R.id.img_dining);
            holder.timeView = (TextView) convertView.findViewById(R.id.txt_time);

            // store the holder with the view.
            convertView.setTag(holder);
        } else {
            holder = (ListingViewHolder3) convertView.getTag();
        }

        // Fires every time the last row is bound, including when it scrolls back into view, and
        // passes the count, for example 20 for a 20-item list.
        if (position == (getCount() - 1)) {
            listener.onEndReached(getCount());
        }
        try {
            holder.titleView.setText(((HeadlinesMessage) items.get(position)).getTitle());
            holder.sourceView.setText(((HeadlinesMessage) items.get(position)).getSource());
            // Produces text such as "3hours ago", with no space; when the timestamp cannot be
            // parsed, hoursSince returns "" and the row shows "hours ago".
            holder.timeView.setText(Global.hoursSince(((HeadlinesMessage) items.get(position)).getDatePublished()) + "hours ago");
            // The image URL is stored as the view's tag before the loader is asked to display it
            // into the view.
            holder.imageView.setTag(((HeadlinesMessage) items.get(position)).getImageUrl());
            ImageLoader.getInstance().displayImage(((HeadlinesMessage) items.get(position)).getImageUrl(), holder.imageView, MainApp.thumbOptions);


        } catch (Exception e) {
            Log.e(logTag, "inside getView", e);
        }

        // A new listener is attached on every bind, so a recycled view always opens the item for
        // its current position.
        convertView.setOnClickListener(new HeadlinesClickListener(this, position));

        return convertView;
    }

    public boolean isEnabled(int position) {
        return true;
    }
}
