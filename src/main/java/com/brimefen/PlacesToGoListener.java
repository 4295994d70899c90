/*
 * Routes taps on the Places To Go tile of a CityGuide. An unflipped tile sets the label and shows
 * the places tiles. A flipped tile launches its action through startIfOnline. When a flipped tile
 * is marked coming soon, it either opens a DivumWebView with a fixed map document or shows a
 * toast.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

/** Handles taps on the Places To Go tile. */
class PlacesToGoListener implements View.OnClickListener {
	final CityGuide cg;

	PlacesToGoListener(CityGuide c) {
		cg = c;
	}

	public void onClick(View v) 
	{
		if (!cg.m_cPlacestogotopleve.isFlipped()) 
		{
			cg.label = "PlacesToGo";
			cg.showPlacesTiles();
		} else if (cg.m_cPlacestogotopleve.isFlipped()) 
		{
			if (cg.m_cPlacestogotopleve.isComingSoon()) {
				// A coming-soon tile opens the web view only when the guide's transitMode string
				// equals "4"; any other value gets the toast.
				if (cg.transitMode.equals("4")) 
				{
			    	Intent i = new Intent(cg,DivumWebView.class);
			    	Bundle bundle = new Bundle();
			    	bundle.putString("url","http://docs.google.com/gview?embedded=true&url="+ "http://maps.transit.example/transit_maps/delhi/delhi-metro-map.pdf");
			        bundle.putString("heading", "METRO MAP");
			        bundle.putString("City", cg.getIntent().getStringExtra("City"));
			        i.putExtras(bundle);
			        i.putExtra("categoryText", "Metro Map");
			    	cg.startActivity(i);
				}else {Toast.makeText(cg, "Coming soon", Toast.LENGTH_LONG).show();}
			} else if (cg.m_cPlacestogotopleve.getAction() != null) {
				cg.startIfOnline(cg.m_cPlacestogotopleve.getAction());
			}

		} else {
			Toast.makeText(cg, "BUGGGG", Toast.LENGTH_LONG).show();
		}
	}

}
