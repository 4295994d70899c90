/*
 * Binds each favorite map to a row_for_fav view: the name, the address and a distance label, plus
 * a delete button whose visibility follows Favorite.editMode. Rows are recycled through a
 * FavoriteRowHolder stored as the view's tag. Every bind attaches fresh delete and row click
 * listeners tied to that position and to the same items list.
 */
package com.brimefen.favorites;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brimefen.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

class FavoriteAdapter extends BaseAdapter
{
    final Favorite favorite;

    ArrayList items;

    Context context;

    public FavoriteAdapter(Favorite favorite, Context context,
            ArrayList arrayList)
    {
        super();
        this.favorite = favorite;
        this.items = arrayList;
        this.context = context;

        // Sets the activity's shared inflater, which getView uses to create new rows.
        favorite.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public boolean isEnabled(int position)
    {
        return true;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so an id names a place in the current list, not a stored
        // favorite.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        FavoriteRowHolder holder;

        // inflate a new row when none can be reused
        if (convertView == null)
        {
            // The holder caches the four child views so that recycled rows skip the findViewById
            // calls.
            convertView = favorite.inflater.inflate(R.layout.row_for_fav,
                    null);

            holder = new FavoriteRowHolder(this);

            holder.nameText = (TextView) convertView.findViewById(R.id.favname);

            holder.addressText = (TextView) convertView
                    .findViewById(R.id.address);

            holder.distanceText = (TextView) convertView.findViewById(R.id.dist);

            holder.deleteButton = (ImageButton) convertView
                    .findViewById(R.id.del_fav);

            convertView.setTag(holder);
        }
        else
        {
            holder = (FavoriteRowHolder) convertView.getTag();
        }

        System.out.println("elements" + items);
        holder.nameText.setText((CharSequence) ((HashMap) items.get(position))
                .get("Name"));

        // The pattern "###.##" keeps at most two decimals and drops trailing zeros. For example,
        // "3.456" shows as "3.46 km", and "0.004" formats to "0", which is shown as "Nearby".
        DecimalFormat twoPlaces = new DecimalFormat("###.##");
        if (items != null && items.get(position) != null)
        {
            String dist = twoPlaces.format(
                    Double.parseDouble((String) ((HashMap) items.get(position))
                            .get("distance"))).toString();
            if (dist.trim().equals("0"))
            {
                holder.distanceText.setText("Nearby");
            }
            else
            {
                holder.distanceText.setText(twoPlaces.format(Double
                        .parseDouble((String) ((HashMap) items.get(position))
                                .get("distance")))
                        + " km");
            }
        }

        // The "for_subway" address marker leaves the address blank; any other address is rendered
        // as HTML.
        if (((String) ((HashMap) items.get(position)).get("Address"))
                .equals("for_subway"))
        {
            holder.addressText.setText("");
        }
        else
        {
            holder.addressText.setText(Html.fromHtml((String) ((HashMap) items
                    .get(position)).get("Address")));
        }
        // Set on every bind, so a recycled row always reflects the current editMode.
        if (favorite.editMode == 0)
        {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.deleteButton.setVisibility(View.INVISIBLE);
        }

        // New listeners on each bind replace those from the view's previous position, so clicks
        // act on the row now shown.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this,
                position, items));

        // this sets the row touch interaction
        convertView.setOnClickListener(new FavoriteRowClickListener(this,
                position, items));

        return convertView;
    }
}//Adapter Class
