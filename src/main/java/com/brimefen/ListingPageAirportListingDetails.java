/*
 * Lists entries for one airport feature. onCreate reads the "feature" and "code" extras and makes
 * a URL-safe copy of the feature, and onInternetConnected builds the list screen titled with the
 * feature in upper case before starting LoadAirportTerminalTask.
 */
package com.brimefen;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;

import java.util.ArrayList;
import java.util.List;

public class ListingPageAirportListingDetails extends DivumActivity {

    ListView listView;

    RelativeLayout loadingLayout;

    String code = "";
    String feature = "", encodedFeature = "";

    List items = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();

        // getExtras returns null when the intent has no extras, and a missing "feature" makes the
        // replace calls throw, so both are required.
        Bundle extras = getIntent().getExtras();
        feature = extras.getString("feature");
        encodedFeature = feature;
        // Only spaces and ampersands are escaped. For example, "Car Rental & Taxi" becomes
        // "Car%20Rental%20%26%20Taxi", while other reserved characters pass through unchanged.
        encodedFeature = encodedFeature.replace(" ", "%20");
        encodedFeature = encodedFeature.replace("&", "%26");
        code = extras.getString("code");

        checkInternet();
    }

    @Override
    public void onInternetConnected() {
        super.onInternetConnected();
        setContentView(R.layout.sub_listing);

        loadingLayout = (RelativeLayout) findViewById(R.id.loadinglayout);

        ((TextView) findViewById(R.id.txtTitle)).setText(feature.toUpperCase());
        ((TextView) findViewById(R.id.txtTitle)).setTypeface(FontCache.getInstance().getMediumTypeface(this));

        listView = (ListView) findViewById(R.id.list_sub_listingPage);

        ((Button) findViewById(R.id.btnBack)).setOnClickListener(new DetailsBackClickListener(this));

        new LoadAirportTerminalTask(this).execute();
    }
}
