/*
 * Logs a "City Guide" click event, then starts a new CityGuide activity from the current one and
 * finishes the current one, so the guide restarts in place.
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;

class CityGuideClickListener3
    implements android.view.View.OnClickListener
{

    final CityGuide guide;

    CityGuideClickListener3(CityGuide cityguide)
    {
        guide = cityguide;
    }

    @Override
    public void onClick(View view)
    {
        guide.logTrackEvent("City Guide", "Clicked", "");
        Intent intent = new Intent(guide, CityGuide.class);
        guide.startActivity(intent);
        guide.finish();
    }
}
