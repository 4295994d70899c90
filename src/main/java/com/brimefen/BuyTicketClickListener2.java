/*
 * Handles the popup's Done button. It builds the purchase address from the row's house and movie
 * ids and the chosen date and time, and opens that address in DivumWebView only when both a date
 * and a time have been picked.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;

class BuyTicketClickListener2 implements View.OnClickListener {

	final ShowtimeAdapter adapter;
	final int position;
	
	BuyTicketClickListener2(ShowtimeAdapter adapter, int position ){
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		String showUrl="http://wap.movietickets.com/mini/purchase.asp?api_key=YOUR_API_KEY&city="+Global.cityName+"&house_id="+((AttractionItem)adapter.movies.get(position)).getHouseId()+"&movie_id="+((AttractionItem)adapter.movies.get(position)).getMovieId()+"&perfd="+adapter.selectedDate+"&perft="+adapter.selectedTime+"&afid=YOUR_AFFILIATE_ID";
		
		// Both values stay empty until a list item is picked, and ResetClickListener empties them
		// again, so a length above one means a selection exists.
		if(adapter.selectedDate.length()>1 && adapter.selectedTime.length()>1){
			Intent i=new Intent(adapter.activity,DivumWebView.class);
        	Bundle b=new Bundle();
        	b.putString("url", showUrl);
        	b.putString("heading", "BUY TICKET");
        	i.putExtras(b);
        	adapter.activity.startActivityForResult(i, 100);
		}
		else
			Toast.makeText(adapter.activity,"Please select Date and Time",Toast.LENGTH_SHORT).show();
	}
}
