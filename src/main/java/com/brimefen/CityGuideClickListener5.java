/*
 * Click handler for the dining tile. An unflipped tile sets the guide's label and shows the dining
 * tiles; a flipped one shows a coming-soon toast, or starts its action through startIfOnline when
 * an action exists.
 */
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
		if(!guide.m_cDining.isFlipped())
		{
			guide.label="DiningCafes";
			guide.showDiningTiles();
		}
		else if(guide.m_cDining.isFlipped()){
			if(guide.m_cDining.isComingSoon()){
				Toast.makeText(guide, "Coming soon", Toast.LENGTH_LONG).show();
			}
			else if(guide.m_cDining.getAction()!=null)
				guide.startIfOnline(guide.m_cDining.getAction());
		}
		else
			Toast.makeText(guide, "BUGGGG", Toast.LENGTH_LONG).show();
	}
}
