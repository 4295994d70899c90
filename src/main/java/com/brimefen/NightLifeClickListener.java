/*
 * Handles a tap on the nightlife tile. An unflipped tile sets the label to NightLife and shows the
 * nightlife tiles. A flipped tile shows a "Coming soon" toast, or launches its action through
 * startIfOnline, and does nothing when that action is null.
 */
package com.brimefen;

import android.view.View;
import android.widget.Toast;

class NightLifeClickListener implements View.OnClickListener {
  final CityGuide guide;

  NightLifeClickListener(CityGuide guide) {
    this.guide = guide;
  }

  @Override
  public void onClick(View v) {
    if (!guide.m_cNightlife
        .isFlipped()) {
      guide.label =
          "NightLife";
      guide.showNightlifeTiles();
    }
    else if (guide.m_cNightlife.isFlipped()) {
      if (guide.m_cNightlife
          .isComingSoon()) {
        Toast.makeText(guide,
            "Coming soon", Toast.LENGTH_LONG)
            .show();
      }
      else if (guide.m_cNightlife.getAction() != null) {
        guide.startIfOnline(guide.m_cNightlife.getAction());
      }
    }
    else {
      Toast.makeText(guide,
          "BUGGGG", Toast.LENGTH_LONG)
          .show();
    }
  }
}
