package com.brimefen;

import android.view.View;
import android.widget.Toast;

class CityGuideClickListener5 implements View.OnClickListener{
	
	final CityGuide guide;
	
	CityGuideClickListener5(CityGuide guide){
		this.guide=guide;
	}
	
	@Override
	public void onClick(View v) {
		if(!guide.diningTile.isAvailable())
		{
			guide.cityNameText="DiningCafes";
			guide.showDiningTiles();
		}
		else if(guide.diningTile.isAvailable()){
			if(guide.diningTile.isComingSoon()){
				Toast.makeText(guide, "Coming soon", Toast.LENGTH_LONG).show();
			}
			else if(guide.diningTile.getAction()!=null)
				guide.startIfOnline(guide.diningTile.getAction());
		}
		else
			Toast.makeText(guide, "BUGGGG", Toast.LENGTH_LONG).show();
	}
}
