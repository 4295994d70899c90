/*
 * Opens the perks screen when the perks row is tapped. Its only extra, "URL", is the perks item's
 * "perks_widgetclick_image" value. The listener holds the creating task so it can reach the page
 * that starts the activity.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrelor.nonui.Global;
import com.evvira.dashboard.MCWPerks;

import org.json.JSONObject;

class PerksClickListener implements View.OnClickListener {
    final ReviewLoadTask owner;
    final JSONObject perks;

    PerksClickListener(final ReviewLoadTask task,final JSONObject perksItem){
        owner = task;
        perks=perksItem;
    }

    @Override
    public void onClick(View view) {
        Intent i=new Intent();
        i.setClass(owner.page.getApplicationContext(), MCWPerks.class);

        Bundle b=new Bundle();
        b.putString("URL", Global.getHtmlText(perks, "perks_widgetclick_image"));
        i.putExtras(b);

        owner.page.startActivity(i);
    }
}
