/*
 * Handles taps on CityGuide's Need tile. An unflipped tile sets label to Need and shows the need
 * tiles. A flipped one shows a Coming soon toast when flagged so, or else starts its action
 * through startIfOnline when one is set.
 */
package com.brimefen;

import android.view.View;
import android.widget.Toast;

class GuideNeedListener implements View.OnClickListener {
    final CityGuide guide;

    GuideNeedListener(CityGuide guide) {
        this.guide = guide;
    }

    public void onClick(View v) {
        if (!guide.m_cNeedtopleve.isFlipped()) {
            guide.label = "Need";
            guide.showNeedsTiles();
        } else {
            if (guide.m_cNeedtopleve.isFlipped()) {
                if (guide.m_cNeedtopleve.isComingSoon()) {
                    Toast.makeText(guide, "Coming soon", Toast.LENGTH_LONG).show();
                } else if (guide.m_cNeedtopleve.getAction() != null) {
                    guide.startIfOnline(guide.m_cNeedtopleve.getAction());
                }
            } else {
                Toast.makeText(guide, "BUGGGG", Toast.LENGTH_LONG).show();
            }
        }
    }
}
