/*
 * Binds a list of AttractionItem entries to airport rows that show a title, a phone label, an
 * image, and call and web buttons. getView inflates a row or reuses a recycled one through an
 * AirportViewHolder stored in the row's tag. It then fills the views and decides which buttons are
 * visible. The call button gets an AirportDialClickListener, which reads the number from the
 * button's tag. The web button gets an AirportWebClickListener that carries the item itself.
 */
package com.ixrelor.nonui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.util.List;

public class AirportListAdapter extends BaseAdapter 
{
	final String	logTag	= "ListingAdapter";

	List			items	= null;

	private String color="red";
	int				count	= 0;

	Typeface typeface;
	
	Activity activity;
	/**
	 * The item count is read once here, so the list must be filled before construction. Items
	 * added or removed later are not seen by getCount.
	 */
	public AirportListAdapter(Activity activity, List items , String color)
	{
		this.activity=activity;
		this.items = items;
		this.color=color;
		count = this.items.size();
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		typeface = FontCache.getInstance().getRegularTypeface(activity);
	}

	@Override
	public int getCount()
	{
		return count;
	}

	@Override
	public Object getItem(int position)
	{

		// Returns the position rather than the item. Callers must index the list themselves.
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public boolean isEnabled(int position)
	{
		return true;
	}

	private LayoutInflater inflater = null;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		AirportViewHolder holder;
		View rowView = convertView;

		// New rows are inflated and given the shared typeface only once. Recycled rows get their
		// holder back from the tag, so only the data binding below runs again.
		if (convertView == null)
		{
			holder = new AirportViewHolder(this);
			rowView = inflater.inflate(R.layout.airport_listitems, null);
			holder.titleView = (TextView) rowView.findViewById(R.id.txt_airport_title);
			holder.titleView.setTypeface(typeface);
			holder.phoneView = (TextView) rowView.findViewById(R.id.txt_airport_phone);
			holder.phoneView.setTypeface(typeface);
			holder.callButton = (Button) rowView.findViewById(R.id.btn_call);
			holder.callButton.setTypeface(typeface);
			holder.webButton = (Button) rowView.findViewById(R.id.btn_web);
			holder.webButton.setTypeface(typeface);
			holder.imageView = (ImageView) rowView.findViewById(R.id.img_aipplane);
			rowView.setTag(holder);
		}
		else
		{
			holder = (AirportViewHolder) rowView.getTag();
		}
		
		try
		{
			// Every item is cast to AttractionItem. Any exception in binding, such as a failed
			// cast, is printed and the row is returned partly bound.
			AttractionItem item = ((AttractionItem) items.get(position));
			holder.titleView.setText(item.getHeading());
				holder.imageView.setImageResource(R.drawable.airports_food);
				holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT , RelativeLayout.LayoutParams.FILL_PARENT));

			// The call button is shown only for a non-blank value of at least three characters,
			// with the length taken before trimming. For example, "12" hides it, while " 1 " shows
			// it and dials "1".
			if (item.getValue() != null && item.getValue().trim().length() > 0)
			{
				if (item.getValue().length() < 3 )
				{
					holder.callButton.setVisibility(View.INVISIBLE);
				}
				else
				{
					
					// The tag carries the number to AirportDialClickListener, so it must be set
					// before the button can be clicked.
					holder.callButton.setTag(item.getValue());
					holder.callButton.setVisibility(View.VISIBLE);
				}
			}
			else
			{
				holder.callButton.setVisibility(View.INVISIBLE);
			}
			holder.phoneView.setText(item.getLabel());
			if (item.getDetails() != null && item.getDetails().trim().length() > 0)
			{
				// The web button is shown only when the details are non-blank. A fresh listener is
				// attached on each bind so a recycled row opens its current item.
				holder.webButton.setVisibility(View.VISIBLE);
				holder.webButton.setOnClickListener(new AirportWebClickListener(this, item));
			}
			else
			{
				holder.webButton.setVisibility(View.INVISIBLE);
			}
			// The listener is attached on every bind, even when the button is invisible. It reads
			// the tag at click time.
			holder.callButton.setOnClickListener(new AirportDialClickListener(this));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return rowView;
	}
}
