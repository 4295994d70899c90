/*
 * Handles a tap on the entertainment tile. An unflipped tile sets the label to WhatsOn and shows
 * the entertainment tiles. A flipped tile shows a "Coming soon" toast, or launches its action
 * through startIfOnline, and does nothing when that action is null.
 */
package com.brimefen;

import android.view.View;
import android.widget.Toast;

class WhatsOnClickListener implements View.OnClickListener {
  final CityGuide guide;

  WhatsOnClickListener(CityGuide guide) {
    this.guide = guide;
  }

  @Override
  public void onClick(View v) {
    if (!guide.m_cEntertainment
        .isFlipped()) {
      guide.label =
          "WhatsOn";
      guide.showEntertainmentTiles();
    }
    else if (guide.m_cEntertainment.isFlipped()) {
      if (guide.m_cEntertainment
          .isComingSoon()) {
        Toast.makeText(guide,
            "Coming soon", Toast.LENGTH_LONG)
            .show();
      }
      else if (guide.m_cEntertainment.getAction() != null) {
        guide.startIfOnline(
            guide.m_cEntertainment.getAction());
      }
    }
    else {
      Toast.makeText(guide,
          "BUGGGG", Toast.LENGTH_LONG)
          .show();
    }

  }
}
