/*
 * Lists gas stations from AttractionItem data. Each row shows a 1-based number, the distance in
 * miles, regular, mid-grade, premium and diesel prices, and a logo. Prices are stored in reused
 * fields: regular in the description, mid-grade in the subtitle, premium in the picture URL field,
 * and diesel in getDieselPrice. Rows are recycled through the holder kept in each view's tag.
 * Every seventh row shown calls OnEndReachedListener so the caller can load more.
 */
package com.evvira.dashboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.OnEndReachedListener;
import com.ixrelor.utility.FontCache;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.List;

public class GasStationAdapter extends BaseAdapter {
    Activity activity;
    private List items;
    OnEndReachedListener listener;
    Typeface typeface;
    private static LayoutInflater inflater = null;
    String tag = "AdapterGasprices";

    public GasStationAdapter(Activity a, OnEndReachedListener l, List d) {
        items = d;
        activity = a;
        listener = l;
        inflater = (LayoutInflater) a
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        typeface = FontCache.getInstance().getRegularTypeface(
               a);
    }

    @Override
    public int getCount() {
        // Reads the live list size on each call, so rows appended by the end-reached listener show
        // up once the list view asks again.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This holder is only filled when a new view is inflated; for a recycled view it is
        // replaced by the one already stored in the tag.
        GasStationViewHolder holder = new GasStationViewHolder(this);
        View vi = convertView;
        // Recycled views already carry a filled holder, so finding views and setting typefaces
        // happens once per row view, not once per bind.
        if (convertView == null) {

        vi = inflater.inflate(R.layout.listing_gasprices, null);
        holder.number = (TextView) vi.findViewById(R.id.txt_num);
        holder.number.setTypeface(typeface);
        holder.distance = (TextView) vi.findViewById(R.id.txt_dist);
        holder.distance.setTypeface(typeface);
        holder.miles = (TextView) vi.findViewById(R.id.txt_mi);
        holder.miles.setTypeface(typeface);
        holder.regularPrice = (TextView) vi.findViewById(R.id.txt_price_reg);
        holder.regularPrice.setTypeface(typeface);
        holder.regular = (TextView) vi.findViewById(R.id.txt_reg);
        holder.regular.setTypeface(typeface);
        holder.midPrice = (TextView) vi.findViewById(R.id.txt_price_mid);
        holder.midPrice.setTypeface(typeface);
        holder.mid = (TextView) vi.findViewById(R.id.txt_mid);
        holder.mid.setTypeface(typeface);
        holder.premiumPrice = (TextView) vi.findViewById(R.id.txt_price_prem);
        holder.premiumPrice.setTypeface(typeface);
        holder.premium = (TextView) vi.findViewById(R.id.txt_prem);
        holder.premium.setTypeface(typeface);
        holder.dieselPrice = (TextView) vi.findViewById(R.id.txt_price_diesel);
        holder.dieselPrice.setTypeface(typeface);
        holder.diesel = (TextView) vi.findViewById(R.id.txt_diesel);
        holder.diesel.setTypeface(typeface);
        holder.logo = (ImageView) vi.findViewById(R.id.img_logo);
        holder.directions = (ImageView) vi.findViewById(R.id.img_dir);
        vi.setTag(holder);
        }
        else {
            holder = (GasStationViewHolder) vi.getTag();
        }
        // Fires for positions 6, 13, 20 and so on, where the 1-based row number is a multiple of
        // 7. Scrolling back over such a row binds it again and calls the listener again with the
        // same position.
        if ((position+1) % 7 == 0)
        {
            listener.onEndReached(position);
        }

        // Fields are parsed in order. If one is missing or not numeric, the exception skips the
        // rest, and those text views keep whatever a recycled view last showed.
        try {
            holder.number.setText("" + (position + 1));
            double result = Double
                    .parseDouble((((AttractionItem) (items.get(position)))
                            .getDistance()));
            // Rounds to two decimals: a distance of 2.456 becomes 245.6, rounds to 246 and shows
            // as "2.46". Double.toString keeps at least one decimal, so 3 shows as "3.0". The same
            // steps apply to each price below.
            result = Math.round(result * 100);
            holder.distance.setText(Double.toString(result / 100));
            holder.miles.setText("mi");
            result = Double
                    .parseDouble((((AttractionItem) (items.get(position)))
                            .getDescription()));
            result = Math.round(result * 100);
            holder.regularPrice.setText(Double.toString(result / 100));

            result = Double
                    .parseDouble((((AttractionItem) (items.get(position)))
                            .getSubtitle()));
            result = Math.round(result * 100);
            holder.midPrice.setText(Double.toString(result / 100));

            result = Double
                    .parseDouble((((AttractionItem) (items.get(position)))
                            .getPictureUrl()));
            result = Math.round(result * 100);
            holder.premiumPrice.setText(Double.toString(result / 100));

            result = Double
                    .parseDouble((((AttractionItem) (items.get(position)))
                            .getDieselPrice()));
            result = Math.round(result * 100);
            holder.dieselPrice.setText(Double.toString(result / 100));

            // The logo is tagged with its URL and loaded with the app-wide thumbnail options.
            holder.logo.setTag((((AttractionItem) (items.get(position))))
                    .getImageUrl());
            ImageLoader.getInstance().displayImage(
                    (((AttractionItem) (items.get(position))))
                            .getImageUrl(), holder.logo,
                    MainApp.thumbOptions);
        }
        catch (Exception ex)
        {
            // The failure is only printed and the partly filled view is still returned, so one bad
            // item does not stop the list from drawing.
            ex.printStackTrace();
        }

        return vi;
    }
}
