/*
 * Binds a list of deal maps to the rows of the deals list, and reuses inflated rows through a
 * holder stored as the view tag. Each row reads the merchant, short description, end date,
 * discount and image path from the deal map at its position. Each row also gets a
 * DealClickListener that opens the details screen for that position. Clicking row n reads entry n
 * of the locations list, so the locations list needs an entry at every deal position.
 */
package com.brimefen.timesdeals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

class DealAdapter extends BaseAdapter {
    final TimesDealActivity activity;
    ArrayList deals = new ArrayList();
    ArrayList locations = new ArrayList();

    /**
     * As a side effect, this sets the activity's shared inflater, which getView uses later; the
     * context argument is not stored.
     */
    public DealAdapter(TimesDealActivity activity, Context context, ArrayList deals, ArrayList locations) {
        super();
        this.activity = activity;
        activity.inflater = LayoutInflater.from(activity);
        this.deals = deals;
        this.locations = locations;

    }




    @Override
    public int getCount() {
        // The row count comes only from deals, so extra entries in locations are never shown or
        // reached.
        return deals.size();
    }

    @Override
    public Object getItem(int i) {
        return deals.get(i);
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
    public View getView(final  int position, View convertView, ViewGroup parent) {
        DealViewHolder holder = null;
        if (convertView == null) {
            // Rows are inflated without a parent, and their views are looked up once here and
            // cached in the holder for later rebinds.
            convertView = activity.inflater
                    .inflate(R.layout.timedeals_row_for_list, null);
            holder = new DealViewHolder(this);

            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.addressView = (TextView) convertView.findViewById(R.id.address);
            holder.endDateView = (TextView) convertView.findViewById(R.id.enddate);
            holder.discountView = (TextView) convertView.findViewById(R.id.text_percent);
            holder.iconView = (WebView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);

        } else {
            holder = (DealViewHolder) convertView.getTag();
        }


        holder.nameView.setText((String) ((HashMap) deals.get(position)).get("MerchantName"));
        holder.addressView.setText((String) ((HashMap) deals.get(position)).get("DealShortDescription"));
        // String concatenation turns a missing end date into the text "End Date: null" rather than
        // an empty label.
        holder.endDateView.setText("End Date: "+(String) ((HashMap) deals.get(position)).get("DealEndDate"));
        holder.discountView.setText((String) ((HashMap) deals.get(position)).get("DealDiscountGiven") + " off");
        // The image path has escaped slashes turned back into plain ones and its double quotes
        // removed, so "a\/b.jpg" becomes a/b.jpg. A deal with no image_path throws a
        // NullPointerException here.
        System.out.println(((String) ((HashMap) deals.get(position)).get("image_path")).replace("\\/","/").replace("\"", ""));
        holder.iconView.loadUrl(((String) ((HashMap) deals.get(position)).get("image_path")).replace("\\/","/").replace("\"", ""));
        holder.iconView.setInitialScale(100);

      	// A new listener is attached on every bind, so a recycled row always opens the deal at its
      	// current position.
      	convertView.setOnClickListener(new DealClickListener(this, position, deals));

        return convertView;

    }
}
