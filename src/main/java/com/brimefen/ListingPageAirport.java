/*
 * Lists airports. onCreate hides the action bar, sets theme color 8 and checks the connection, but
 * the layout, title, back button and item listener are set up in onInternetConnected.
 * LoadAirportListTask is started there with this activity, so none of these views exist before
 * that callback.
 */
package com.brimefen;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;

import java.util.ArrayList;
import java.util.List;

public class ListingPageAirport extends DivumActivity {

    ListView listView;

    RelativeLayout loadingLayout;

    int selectedIndex = 0;

    List<AttractionItem> airports = new ArrayList<AttractionItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();

        setThemeColor(8);

        checkInternet();
    }

    @Override
    public void onInternetConnected() {
        super.onInternetConnected();
        // The content view is set here rather than in onCreate, so the findViewById calls below
        // only work after this line.
        setContentView(R.layout.sub_listing);

        loadingLayout = (RelativeLayout) findViewById(R.id.loadinglayout);

        ((TextView) findViewById(R.id.txtTitle)).setText("AIRPORTS");
        ((TextView) findViewById(R.id.txtTitle)).setTypeface(FontCache.getInstance().getMediumTypeface(this));

        listView = (ListView) findViewById(R.id.list_sub_listingPage);

        ((Button) findViewById(R.id.btnBack)).setOnClickListener(new AirportBackClickListener(this));

        listView.setOnItemClickListener(new AirportItemClickListener(this));

        new LoadAirportListTask(this).execute();

    }


}
