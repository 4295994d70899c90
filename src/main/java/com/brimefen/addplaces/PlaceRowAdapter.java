/*
 * List adapter for MyPlaceList that shows each place map's name and, in edit mode, a delete
 * button. It recycles row views through PlaceRowHolder and attaches fresh click listeners for
 * delete and row selection on every bind.
 */
package com.brimefen.addplaces;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

class PlaceRowAdapter extends BaseAdapter {
   
    Context context;
    ArrayList items;
    final MyPlaceList activity;

    public PlaceRowAdapter(MyPlaceList myPlaceList ,Context context, ArrayList items) { 
        this.activity= myPlaceList;
        this.items = items;
        this.context = context;
        // The inflater is stored on the activity and getView inflates rows through it, so each new
        // adapter resets it.
        myPlaceList.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return items.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the id, so ids shift once rows are deleted.
        return arg0;
    }

	@Override
    public View getView(int i, View convertView, ViewGroup parent) {
		PlaceRowHolder holder;
        // Rows are inflated only when no recycled view is given; the holder kept in the tag saves
        // repeated findViewById lookups.
        if (convertView == null) {
            convertView = activity.inflater.inflate(R.layout.add_place_row, null);
            holder = new PlaceRowHolder(this);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.one);
            holder.actionButton = (ImageButton) convertView.findViewById(R.id.delete);
            holder.nameText.setTypeface(FontCache
                    .getInstance().getRegularTypeface(activity));
            convertView.setTag(holder);
        }
        else{
            holder = (PlaceRowHolder) convertView.getTag();
        }
        holder.nameText.setText((CharSequence) ((HashMap) items
                .get(i)).get("name"));
        holder.actionButton.setVisibility(activity.editMode == 0 ?  View.VISIBLE:  View.INVISIBLE);
        // Listeners are rebuilt on each bind because a recycled view may now show a different
        // position; they share the adapter's items list, so a delete changes it directly.
        holder.actionButton.setOnClickListener(new RowDeleteClickListener(this, i, items));
        
        convertView.setOnClickListener(new PlaceRowClickListener(this, i, items));
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

}
