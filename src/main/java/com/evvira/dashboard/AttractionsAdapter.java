/*
 * Supplies list rows for a list of AttractionItem objects. Each row shows the item's name, its
 * picture loaded by the shared ImageLoader, and its distance in miles from the location held in
 * Global. Tapping a row hands this adapter and the row position to OpenDetailsClickListener. The
 * row count is read from the list once, in the constructor.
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
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.FontCache;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.text.DecimalFormat;
import java.util.List;

public class AttractionsAdapter extends BaseAdapter {
    List items;
    /**
     * Snapshot of items.size() taken in the constructor and returned by getCount, so items added
     * to the list later are not counted.
     */
    int count = 0;
    String addMoreKey = "adapterAddmore";
    Activity activity;
    Typeface typeface;
    /**
     * Static, so the inflater from the most recently built adapter is the one every instance uses.
     */
    private static LayoutInflater inflater = null;

    public AttractionsAdapter(Activity a, List d) {
        items = d;
        inflater = (LayoutInflater) a
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        typeface = FontCache.getInstance().getRegularTypeface(
                a);
        count = items.size();
        activity = a;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position itself, not the AttractionItem; row data is read from items by
        // index instead.
        return arg0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A new row is inflated on every call, so each row gets its own holder and listener, and
        // convertView's earlier contents never carry over.
        vi = inflater.inflate(R.layout.list_attractions, null);
        NewsViewHolder holder = new NewsViewHolder(this);
        holder.title = (TextView) vi.findViewById(R.id.title);
        holder.title.setTypeface(typeface);
        holder.subtitle = (TextView) vi.findViewById(R.id.txt_dist);

        holder.subtitle.setTypeface(typeface);
        holder.image = (ImageView) vi.findViewById(R.id.img_dining);
        vi.setTag(holder);
        holder.image.setTag((((AttractionItem) (items.get(position))).getPictureUrl()));
        ImageLoader.getInstance().displayImage(
                (((AttractionItem) (items.get(position))).getPictureUrl()), holder.image,
                MainApp.thumbOptions);

        holder.title
                .setText(""
                        + (((AttractionItem) (items.get(position)))).getName()
                );
        // Global.latitude, Global.longitude and the item's coordinates are parsed with
        // Float.valueOf, so a null or non-numeric value throws here and there is no catch in this
        // method.
        float distanceInMiles = Global.distanceInMiles(
                Float.valueOf(Global.latitude).floatValue(),
                Float.valueOf(Global.longitude).floatValue(),
                Float.valueOf(((AttractionItem) (items.get(position))).getLatitude()).floatValue(),
                Float.valueOf(((AttractionItem) (items.get(position))).getLongitude()).floatValue());
        // "##.##" keeps at most two decimals and drops trailing zeros: 3.456 shows as "3.46 mi"
        // and 2.0 as "2 mi". The decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("##.##");
        String distanceInMilesStr = df.format(distanceInMiles);
        holder.subtitle.setText(distanceInMilesStr + " mi");
        vi.setOnClickListener(new OpenDetailsClickListener(this, position));
        return vi;
    }


}
