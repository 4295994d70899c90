/*
 * Search screen that shows paged results in its ListActivity list. onCreate binds the search
 * field, the load-more button and a second image button to listener classes that each receive this
 * activity, and the keyboard's search action also starts a search. Results gather in results;
 * showResults rebinds them, advances page when total exceeds pageLimit, and shows or hides
 * load-more. distanceMiles computes the great-circle distance between two coordinates.
 */
package com.brimefen;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import java.util.ArrayList;

public class SearchByName extends ListActivity
{
    MyConstant appConstants;
    private ImageButton loadMoreButton;
    EditText searchField;
    String lastKeyword;
    ImageButton searchButton;
    LayoutInflater inflater;
    ProgressDialog progressDialog;
    private SearchResultAdapter resultAdapter;
    TripPlacesDbHelper searchHelper;
    /**
     * Starts at 1 and is incremented by showResults.
     */
    int page = 1;
    int total;
    ArrayList results = new ArrayList();
    String keyword;
    public long lastUpdate;
    String source = "from_yellowapi";
    private int pageLimit = 0;
    /**
     * Picks the language of the no-results toast: "ENGLISH" gives the English text, and any other
     * value gives the German one.
     */
    String language = "ENGLISH";
    boolean loading = false;
    
    /**
     * Uses the haversine formula: a is the squared half-chord, c the central angle in radians, and
     * d the arc on a sphere of radius 3958.75 miles. The last step multiplies by 1.609, so the
     * value returned is in kilometres. For example, (0,0) to (1,0) gives c ≈ 0.017453, d ≈ 69.09
     * and a result of about 111.2.
     */
    final float distanceMiles(float lat1, float lon1, float lat2, float lon2)
    {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double d = 3958.75 * c;//in miles 
        double result = (d * 1609) * 0.001;//in kilometers
        return (float) result;
    }
    
    final void showResults()
    {
        // The adapter is rebuilt over the full results list on each call, so earlier pages stay
        // visible above new ones.
        resultAdapter = new SearchResultAdapter(this, this, results);
        getListView().setAdapter(resultAdapter);
        
        // With pageLimit 0 and total 40, page goes from 1 to 2; when total does not exceed
        // pageLimit, page stays put.
        if (total > pageLimit)
        {
            page++;
        }
        // The threshold is 15: 14 results hide load-more and 15 show it.
        if (results.size() < 15)
        {
            //hide load more button here
            loadMoreButton.setVisibility(View.GONE);
        }
        else
        {
            loadMoreButton.setVisibility(View.VISIBLE);
        }
        
        // An empty list still gets the empty adapter above, and the toast then tells the user
        // nothing matched.
        if(results.isEmpty())
        {
        	if(language.equals("ENGLISH"))
        	{
        		Toast.makeText(this, "There is no results found for your search keyword", 2000).show();
        	}
        	else
        		Toast.makeText(this, "Es gibt keine Ergebnisse f\u00fcr Ihren Suchbegriff gefunden", 2000).show();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchbyname);
        appConstants = (MyConstant) getApplicationContext();
        // Copies the application's active flag once at creation; later changes to it are not seen
        // here.
        loading = appConstants.getActive();
        searchHelper = new TripPlacesDbHelper(this);
        // Keeps the soft keyboard closed when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        
        // The header changes to "ADD PLACES" only when the caller sets "from_add_trip" to true.
        if (getIntent().getBooleanExtra("from_add_trip", false))
        {
            TextView title = (TextView) findViewById(R.id.listheader);
            title.setText("ADD PLACES");
        }
        
        findViewById(R.id.home).setOnClickListener(new CityGuideLauncher(this));
        searchField = (EditText) findViewById(R.id.search1);
        loadMoreButton = (ImageButton) findViewById(R.id.load_more);
        searchButton = (ImageButton) findViewById(R.id.previous_page);
        loadMoreButton.setOnClickListener(new SearchClickListener2(this));
        // The button held in searchButton is wired to PreviousPageClickListener.
        searchButton.setOnClickListener(new PreviousPageClickListener(this));
        
        // the keyboard's search key starts the search of page 1
        searchField.setOnEditorActionListener(new SearchEditorActionListener(this));
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
    }

}
