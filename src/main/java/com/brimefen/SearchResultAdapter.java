/*
 * Binds SearchByName's venue results to rows of row_for_listwithmore1, one HashMap per row with
 * the keys SearchVenuesTask writes. The constructor stores a LayoutInflater on the page for
 * getView to use. Each new row caches its views in a SearchResultHolder kept as the row tag. Every
 * bind sets the name and address, decides whether the add button shows, and formats the distance
 * from the global position. It also installs an AddToTripListener2 on the add button and a
 * ResultDetailListener on the row.
 */
package com.brimefen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixrelor.nonui.Global;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

class SearchResultAdapter extends BaseAdapter {

    Context context;

    ArrayList items;

    final SearchByName page;
    public SearchResultAdapter(SearchByName page, Context context, ArrayList items) {
        super();
        this.page = page;
        this.items = items;
        this.context = context;
        // Set on the page, so getView reads page.inflater; building the adapter sets it before any
        // row is drawn.
        page.inflater = LayoutInflater.from(this.context);
    }

    public int getCount () {
        return items.size();
    }

    public Object getItem (int position) {
        return items.get(position);
    }

    public long getItemId (int position) {
        return position;
    }

    public boolean isEnabled (int position) {
        return true;
    }

    public View getView (final int position, View convertView, ViewGroup parent) {
        SearchResultHolder holder;

        if (convertView == null) {
            convertView = page.inflater.inflate(R.layout.row_for_listwithmore1, null);
            holder = new SearchResultHolder(this);

            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.addressView = (TextView) convertView.findViewById(R.id.address);
            holder.distanceView = (TextView) convertView.findViewById(R.id.dis);
            holder.addButton = (Button) convertView.findViewById(R.id.addtrip);
            holder.deleteButton = (ImageButton) convertView.findViewById(R.id.deletetrip);

            convertView.setTag(holder);
        } else {
            holder = (SearchResultHolder) convertView.getTag();
        }

        // Only non-English pages relabel the button; English pages keep the layout's label.
        if(!page.language.equals("ENGLISH")){
            holder.addButton.setText("Hinzufügen");
        }

        // Hides the add button when the screen was opened with the next extra set to one.
        if(page.getIntent().getStringExtra("next") != null && "1".equals(page.getIntent().getStringExtra("next"))){
            holder.addButton.setVisibility(View.GONE);
        }

        // This check has the final say: the button shows only while page.loading is true and next
        // is not "1", and is hidden otherwise, so a recycled row never keeps a stale state.
        if (page.loading && !"1".equals(page.getIntent().getStringExtra("next"))) {
            holder.addButton.setVisibility(View.VISIBLE);

            // A new listener per bind carries this row's position; the row's delete button is
            // passed along.
            holder.addButton.setOnClickListener(new AddToTripListener2(this, position, items, holder.deleteButton));


        } else {
            holder.addButton.setVisibility(View.GONE);
        }

        holder.nameView.setText((CharSequence) ((HashMap) items.get(position)).get("Name"));
        holder.addressView.setText((CharSequence) ((HashMap) items.get(position)).get("Address"));

        // Both positions are parsed from strings, so a non-numeric coordinate throws here.
        float distanceMiles = page.distanceMiles(Float.valueOf(Global.latitude).floatValue(),
                Float.valueOf(Global.longitude).floatValue(),
                Float.valueOf((String) ((HashMap) items.get(position)).get("Latitude")).floatValue(),
                Float.valueOf((String) ((HashMap) items.get(position)).get("Longitude")).floatValue());

        // At most two decimals, e.g. 3.456 becomes "3.46" and 12.0 becomes "12"; the separator
        // follows the default locale.
        DecimalFormat df = new DecimalFormat("##.##");
        String distanceText = df.format(distanceMiles);

        // Parses the formatted text back, treating a comma decimal separator as a dot.
        if(Float.parseFloat(distanceText.replace(',', '.'))<1){
            if(page.language.equals("ENGLISH")){
                holder.distanceView.setText("Nearby");
            }else{
                holder.distanceView.setText("in der Nähe");
            }
        }else
            holder.distanceView.setText(distanceText+" km");

        // Replaced on every bind so a recycled row opens the detail for its current position.
        convertView.setOnClickListener(new ResultDetailListener(this, position, items));

        return convertView;
    }
}
