/*
 * Shows traffic cameras from a list of AttractionItem. Each row loads the camera's image URL into
 * a WebView and shows the name, the description and the distance in miles from Global's location.
 * When the last row is drawn, the adapter asks its OnEndReachedListener for more. Taps on a row's
 * right-hand area go to TrafficClickListener, which reads the row index from that area's tag and
 * acts according to detailsMode.
 */
package com.evvira.dashboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.OnEndReachedListener;
import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.text.DecimalFormat;
import java.util.List;

public class TrafficAdapter extends BaseAdapter {
    List items;
    /**
     * Set by the caller; TrafficClickListener uses it to choose between opening details and
     * returning a result.
     */
    boolean detailsMode;
    Activity activity;
    final String tag = "ListingAdapter";
    private LayoutInflater inflater = null;
    Typeface typeface;
    /**
     * Fixed in the constructor from items.size(), and this is what getCount and the end-reached
     * call use.
     */
    int count = 0;
    OnEndReachedListener listener;

    public TrafficAdapter(Activity activity, OnEndReachedListener listener, List items, boolean detailsMode)  {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.detailsMode = detailsMode;
        count=items.size();
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        typeface = FontCache.getInstance().getRegularTypeface(activity);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only used when a new row is inflated; recycled rows take their holder from the tag
        // instead.
        TrafficViewHolder holder = new TrafficViewHolder(this);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listing_traffic,
                    null);
            holder.camera = (WebView) convertView.findViewById(R.id.web_camera);
            holder.name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.name.setTypeface(typeface);
            holder.description = (TextView) convertView.findViewById(R.id.txt_desc);
            holder.description.setTypeface(typeface);
            holder.rightLayout = (RelativeLayout) convertView
                    .findViewById(R.id.rel_right);
            holder.distance = (TextView) convertView.findViewById(R.id.txt_distance);
            holder.distance.setTypeface(typeface);

            convertView.setTag(holder);

        } else {

            holder = (TrafficViewHolder) convertView.getTag();

        }

        // Triggers only at the last position and passes the count, not the position: with 20
        // items, position 19 calls onEndReached(20).
        if(position==getCount()-1){
            listener.onEndReached(getCount());

        }

        try {
            // JavaScript is turned on each time the row is bound, before the camera URL is loaded
            // into the WebView.
            holder.camera.getSettings().setJavaScriptEnabled(true);
            holder.camera.loadUrl(((AttractionItem) (items.get(position))).getImageUrl());
            holder.name.setText(((AttractionItem) (items.get(position)))
                    .getName());
            holder.description.setText(((AttractionItem) (items.get(position)))
                    .getDescription());
            // Coordinates are parsed as floats; a bad value throws and is caught below, leaving
            // the distance and click setup for this row undone.
            float distanceInMiles = Global.distanceInMiles(
                    Float.valueOf(Global.latitude).floatValue(),
                    Float.valueOf(Global.longitude).floatValue(),
                    Float.valueOf(((AttractionItem) (items.get(position))).getLatitude()).floatValue(),
                    Float.valueOf(((AttractionItem) (items.get(position))).getLongitude()).floatValue());
            // At most two decimals with trailing zeros dropped: 1.5 shows as "1.5 mi".
            DecimalFormat df = new DecimalFormat("##.##");
            String distanceInMilesStr = df.format(distanceInMiles);
            holder.distance.setText( distanceInMilesStr + " mi");
            // The tag is rewritten on every bind, so a recycled layout always holds its current
            // row index; TrafficClickListener parses it back with Integer.parseInt.
            holder.rightLayout.setTag("" + position);
            holder.rightLayout.setOnClickListener(new TrafficClickListener(this));
        } catch (Exception ex) {
            // Logged under the "ListingAdapter" tag, and the row is still returned as far as it
            // was filled.
            Log.e(tag, "inside getView", ex);
        }
        return convertView;

    }

}
