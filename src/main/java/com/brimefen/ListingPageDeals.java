/*
 * Shows a paged list of deals for the category passed in the launching intent, and lets the user
 * narrow it through a full-screen refine popup or switch to a map. onCreate reads the extras and
 * clears the shared Global lists. onInternetConnected then finds the views, builds the request URL
 * and starts LoadMoreDealsTask. Each load follows the same order: set refineMode and
 * categoryFilter, clear deals, call buildUrl (which uses those fields and then resets them), then
 * run the task. parseDealsJson turns a response into AttractionItem entries in deals and in the
 * parallel Global lists, and onEndReached asks for further pages of ten while totalRecords allows
 * it.
 */
package com.brimefen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.CategoryAdapter;
import com.ixrelor.nonui.DealListAdapter;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.OnEndReachedListener;
import com.ixrelor.utility.DivumMapActivity;
import com.ixrelor.utility.Logger;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists deals for a category and lets the user refine them or view them on a map.
 */
public class ListingPageDeals extends DivumMapActivity implements OnEndReachedListener {

    /**
     * tag used for logging
     */
    final String logTag = "ListingPage";
    /**
     * Static, so it is shared by every instance of this activity; onCreate passes the activity
     * itself here through setAppContext.
     */
    private static Context appContext;
    /**
     * Rebuilt by buildUrl before every load; it holds either the refine URL or the plain list URL,
     * depending on refineMode at build time.
     */
    String dealsUrl = "";//for getting deals list
    /**
     * Filled from the launching intent's extras in onCreate. categoryId is put into each refine
     * filter as category_value, and categoryText becomes the upper-cased title; the neighbourhood
     * pick overwrites categoryText.
     */
    String categoryId = "", subCategoryId = "", categoryText = "";// ids used for refine
    /**
     * Used 1-based: initButtons reads global.buttonDrawables[categoryType - 1], so 1 picks index
     * 0, and a value of 0 or one past the array length throws.
     */
    int categoryType = 1; // category type, also picks the themed button background

    /**
     * Set in onInternetConnected; showRefinePopup inflates the popup with it, so the popup cannot
     * be built before that call.
     */
    private LayoutInflater inflater; //Layout inflater object

    TextView titleView, chooseText;
    Button mapButton;
    RadioButton radioOne, radioTwo, radioThree;
    LinearLayout radiusLayout;
    //variables used for loading deals or events in listview
    LoadMoreDealsTask loadTask;

    /**
     * totalRecords stays -1 until a response is parsed, which keeps onEndReached's pageNumber * 10
     * < totalRecords test false. pageNumber counts pages of ten and buildUrl resets it to 1.
     * previousTotal is the list size at the last page request.
     */
    int totalRecords = -1, pageNumber = 1, previousTotal = 0;
    /**
     * Starts true, so neither onEndReached nor the map button does anything until loading is set
     * false; onEndReached sets it true again before each page request.
     */
    boolean loading = true; //flag to avoid multiple successive load calls
    /**
     * Deals shown in the list. parseDealsJson appends to it in response order, and it is cleared
     * before each fresh load or reset.
     */
    List<AttractionItem> deals = new ArrayList<AttractionItem>();
    /**
     * Entries for the refine list; the neighbourhood option fills it with a single item for the
     * current category.
     */
    List<AttractionItem> refineItems = new ArrayList<>();
    /**
     * Read by buildUrl and then reset to false there, so it selects the refine URL for one build
     * only.
     */
    boolean refineMode = false;
    PopupWindow refinePopup;
    ListView refineList;
    /**
     * Which radius control was tapped last: 0 to 3 for the four rows, -1 for the zero-distance
     * image.
     */
    int radiusIndex = 1;
    boolean refreshEnabled = true, autoLoad = true;
    /**
     * categoryFilter is appended to the refine URL. The radius, radio and neighbourhood handlers
     * set it and buildUrl clears it, so it lasts for one build.
     */
    String categoryFilter = "", sortFilter = "";
    int radiusCount = 0;
    /**
     * Indexes 0 to 3 match the 0.2, 0.5, 2 and 5000 radius rows that recycleViews wires.
     */
    LinearLayout[] radiusLayouts = new LinearLayout[4];
    ImageView[] radiusImages = new ImageView[4];
    //for loading list of deals
    JSONObject responseJson = new JSONObject();
    String categoryValue = "";
    int selectedRadius = 0;


    ListView listView;//listview to show attractions
    RelativeLayout mapView;//layout to show map
    //variables for information in lat lon for creating markers
    double latitudes[] = null, longitudes[] = null;
    String radiusLabels[] = null;
    boolean mapShowing = false;//flag for showing list or markers on map
    CategoryAdapter adapter;
    /**
     * Fixed flags inserted into every refine URL ahead of the app and device fields;
     * categoryFilter adds its own flags later in the same query string.
     */
    String filterQuery = "&newest_flag=Y&distance_flag=N&ending_soon_flag=N";
    String searchText = "";

    /**
     * Clears deals and wires the back and map buttons. It also hides the search button and gives
     * the refine and map buttons the background chosen by categoryType.
     */
    private void initButtons(boolean mapEnabled) {
        deals.clear();
        Button backButton = (Button) findViewById(R.id.btnBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListingPageDeals.this.finish();
            }
        });
        mapButton = (Button) findViewById(R.id.btnMap);
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling is refused while a load is in flight, so the list and the map switch
                // only over a finished set of items.
                if (!loading) {
                    toggleMapList();
                } else {
                    Toast.makeText(ListingPageDeals.this, "Please wait till all the items are loaded", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Global global = new Global();
        Button refineBtn = (Button) findViewById(R.id.btnRefine);
        Button searchBtn = (Button) findViewById(R.id.btnSearch);


        searchBtn.setVisibility(View.GONE);
        refineBtn.setVisibility(View.VISIBLE);
        // categoryType 1 maps to buttonDrawables[0]; the same drawable goes on both the refine and
        // the map button.
        refineBtn.setBackgroundResource(global.buttonDrawables[categoryType - 1]);
        mapButton.setBackgroundResource(global.buttonDrawables[categoryType - 1]);
        searchBtn.setClickable(false);
        refineBtn.setOnClickListener(refineClickListener);


    }

    /**
     * Resets the shared Global lists, redraws the list from deals, drops any other pending post of
     * itself from handler and rebuilds the URL; it does not start a load.
     */
    final Runnable updateRunnable =
            new Runnable() {
                public void run() {
                    Global.clearLists();
                    updateAdapter();
                    handler.removeCallbacks(this);
                    buildUrl();
                    Logger.info("ListingPage", "in updateRunnable handler");

                }
            };

    /**
     * Created with the no-argument constructor during field initialisation, so it posts to the
     * looper of the thread that constructs the activity.
     */
    Handler handler = new Handler();

    /**
     * Wires the radius controls inside the refine popup view. Each of the four rows writes a
     * distance filter and marks only its own image as selected. The zero-distance image clears all
     * four and asks for the newest deals instead. The filter reaches the URL only if Done is
     * pressed with no radio checked, because a checked radio replaces categoryFilter.
     */
    private void recycleViews(View subview) {
        Logger.info("ListingPage", "initRadiusBtns");
        radiusCount = 4;
        ImageView radii_0mi = null;
        radiusImages[0] = (ImageView) subview.findViewById(R.id.img_refine_pt2Mi);
        radiusImages[1] = (ImageView) subview.findViewById(R.id.img_refine_pt5Mi);
        radiusImages[2] = (ImageView) subview.findViewById(R.id.img_refine_2Mi);
        radiusImages[3] = (ImageView) subview.findViewById(R.id.img_refine_2plusMi);

        radiusLayouts[0] = (LinearLayout) subview.findViewById(R.id.lay_refine_pt2Mi);
        radiusLayouts[0].setTag("0");
        radiusLayouts[1] = (LinearLayout) subview.findViewById(R.id.lay_refine_pt5Mi);
        radiusLayouts[1].setTag("1");
        radiusLayouts[2] = (LinearLayout) subview.findViewById(R.id.lay_refine_2Mi);
        radiusLayouts[2].setTag("2");
        radiusLayouts[3] = (LinearLayout) subview.findViewById(R.id.lay_refine_2plusMi);
        radiusLayouts[3].setTag("3");
        radii_0mi = (ImageView) subview.findViewById(R.id.lay_refine_0mi);
        radii_0mi.setTag("-1");

        // Every radius image starts out selected each time a popup is built, until a row is
        // tapped.
        for (ImageView radius : radiusImages) {
            radius.setImageResource(R.drawable.btn_radius_selected);
        }

        radiusLayouts[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.info("ListingPage", "pt2Mi clicked:" + v.getTag());
                refreshEnabled = false;
                radiusImages[0].setImageResource(R.drawable.btn_radius_selected);
                radiusImages[1].setImageResource(R.drawable.btn_radius_unselected);
                radiusImages[2].setImageResource(R.drawable.btn_radius_unselected);
                radiusImages[3].setImageResource(R.drawable.btn_radius_unselected);
                autoLoad = true;
                // Example: categoryId "12" gives categoryFilter
                // "&category_value=12&distance_flag=Y&ending_soon_flag=N&radius_range=0.2".
                categoryFilter = "&category_value=" + categoryId;
                categoryFilter += "&distance_flag=Y&ending_soon_flag=N&radius_range=0.2";
                radiusIndex = 0;
                refreshEnabled = true;
            }
        });
        radiusLayouts[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.info("ListingPage", "pt5Mi clicked:" + v.getTag());
                refreshEnabled = false;
                radiusImages[0].setImageResource(R.drawable.btn_radius_unselected);
                radiusImages[1].setImageResource(R.drawable.btn_radius_selected);
                radiusImages[2].setImageResource(R.drawable.btn_radius_unselected);
                radiusImages[3].setImageResource(R.drawable.btn_radius_unselected);
                autoLoad = true;
                categoryFilter = "&category_value=" + categoryId;
                categoryFilter += "&distance_flag=Y&ending_soon_flag=N&radius_range=0.5";
                radiusIndex = 1;
                refreshEnabled = true;
            }
        });
        radiusLayouts[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.info("ListingPage", "2Mi clicked:" + v.getTag());
                refreshEnabled = false;
                radiusImages[0].setImageResource(R.drawable.btn_radius_unselected);
                radiusImages[1].setImageResource(R.drawable.btn_radius_unselected);
                radiusImages[2].setImageResource(R.drawable.btn_radius_selected);
                radiusImages[3].setImageResource(R.drawable.btn_radius_unselected);
                autoLoad = true;
                categoryFilter = "&category_value=" + categoryId;
                categoryFilter += "&distance_flag=Y&ending_soon_flag=N&radius_range=2";
                radiusIndex = 2;
                refreshEnabled = true;
            }
        });
        radiusLayouts[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.info("ListingPage", "2plusMi clicked:" + v.getTag());
                refreshEnabled = false;
                radiusImages[0].setImageResource(R.drawable.btn_radius_unselected);
                radiusImages[1].setImageResource(R.drawable.btn_radius_unselected);
                radiusImages[2].setImageResource(R.drawable.btn_radius_unselected);
                radiusImages[3].setImageResource(R.drawable.btn_radius_selected);
                autoLoad = true;
                categoryFilter = "&category_value=" + categoryId;
                // The widest row sends radius_range=5000 rather than leaving the distance open.
                categoryFilter += "&distance_flag=Y&ending_soon_flag=N&radius_range=5000";
                radiusIndex = 3;
                refreshEnabled = true;
            }
        });
        radii_0mi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.info("ListingPage", "0mi clicked");
                refreshEnabled = false;
                radiusImages[0].setImageResource(R.drawable.btn_radius_unselected);
                radiusImages[1].setImageResource(R.drawable.btn_radius_unselected);
                radiusImages[2].setImageResource(R.drawable.btn_radius_unselected);
                radiusImages[3].setImageResource(R.drawable.btn_radius_unselected);
                // Unlike the four radius rows, this choice sets autoLoad false and drops the
                // distance flag, asking for the newest deals instead.
                autoLoad = false;
                radiusIndex = -1;
                categoryFilter = "&category_value=" + categoryId;
                categoryFilter += "&newest_flag=Y";
                refreshEnabled = true;
            }
        });


    }

    /**
     * Swaps which of listView and mapView is visible, and relabels mapButton with the view the
     * next tap would show.
     */
    final void toggleMapList() {
        if (mapShowing) {
            mapShowing = false;
            mapButton.setText("Map");
            listView.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
        } else {
            mapShowing = true;
            mapButton.setText("list");
            listView.setVisibility(View.GONE);

            mapView.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the deals loaded so far. */
    final void updateAdapter() {
        // A new DealListAdapter is created on each call over the deals list and the current
        // themeColor, so calling it right after deals.clear() empties the list on screen.
        listView.setAdapter(new DealListAdapter(this, this, deals, themeColor));
    }

    /**
     * update cuisines or categories adapters for showing list
     */
    final void updateRefineAdapter() {
        // An empty refineItems leaves the previous adapter on refineList.
        if (refineItems.size() > 0) {
            adapter = new CategoryAdapter(this, refineItems, themeColor, chooseText);
            refineList.setAdapter(adapter);


        }
    }


    // loads the next page of deals when the end of the list is reached
    @Override
    public void onEndReached(int totalItemCount) {
        Logger.debug(logTag, "loading->" + loading + " |list.getChildCount()  " + totalItemCount + " | previousTotal " + previousTotal);
        // Requests the next page only when idle and more records remain. Example: with
        // totalRecords 25 it loads page 2 (10 < 25), then page 3 (20 < 25), and stops at page 3
        // because 30 is not below 25.
        if (!loading && (pageNumber * 10) < totalRecords) {
            // Guards against repeat callbacks for the same list length. buildUrl does not reset
            // previousTotal, so after a fresh load the list must grow past the old length before
            // paging resumes.
            if (totalItemCount > previousTotal) {
                previousTotal = totalItemCount;
                loading = true;
                ++pageNumber;
                showProgress("Loading");
                loadTask = new LoadMoreDealsTask(this);
                loadTask.execute();
            }
        }
    }

    View.OnClickListener refineClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            showRefinePopup();
        }
    };

    /**
     * create the refine layout for listing page
     */
    protected void showRefinePopup() {
        // A second tap while the popup is open returns here instead of stacking another popup.
        try {
            if (refinePopup != null && refinePopup.isShowing()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final View popupView = inflater.inflate(R.layout.refine_deals_offere, null);
        // Full-screen and focusable, so it takes touch and key input until dismissed. Its
        // background is black at alpha 200 of 255, and it sits 60 pixels below the top of the
        // window.
        refinePopup = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        refinePopup.setBackgroundDrawable(new ColorDrawable(Color.argb(200, 0, 0, 0)));
        refinePopup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 60);
        refineList = (ListView) popupView.findViewById(R.id.list_refine2);
        chooseText = (TextView) popupView.findViewById(R.id.txt_refineChoose2);
        radioOne = (RadioButton) popupView.findViewById(R.id.refine_radio1);
        radioTwo = (RadioButton) popupView.findViewById(R.id.refine_radio2);
        radioThree = (RadioButton) popupView.findViewById(R.id.refine_radio3);
        radiusLayout = (LinearLayout) popupView.findViewById(R.id.refine_radiusLayout);

        ImageView cuisineImage = (ImageView) popupView.findViewById(R.id.refine_cuisine_image);
        Button btn_reset = (Button) popupView.findViewById(R.id.btnReset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset drops refine mode and both filters and empties deals, so the next buildUrl
                // makes the plain list URL.
                refineMode = false;
                Logger.info("ListingPage", "reset list");
                sortFilter = "";
                categoryFilter = "";

                deals.clear();
                // With a stored responseJson the lists are only redrawn from the now empty deals;
                // otherwise page one is fetched again with the plain list URL.
                if (responseJson != null && responseJson.length() > 0) {

                    updateAdapter();
                    updateRefineAdapter();


                } else {

                    buildUrl();
                    showProgress("Loading");
                    loadTask = new LoadMoreDealsTask(ListingPageDeals.this);
                    loadTask.execute();
                }

                refinePopup.dismiss();
            }
        });
        // The radius rows are wired here, so a radius pick can set categoryFilter before Done
        // checks the radios.
        recycleViews(popupView);

        final Button btn_done = (Button) popupView.findViewById(R.id.btnDone);
        btn_done.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                refineMode = true;
                // The first checked radio wins and overwrites any radius filter; with none
                // checked, categoryFilter keeps what a radius row set, or stays empty.
                if (radioOne.isChecked()) {
                    Logger.info("ListingPage", "radio picked =0=");
                    categoryFilter = "&category_value=" + categoryId;
                    categoryFilter += "&ending_soon_flag=Y";
                } else if (radioTwo.isChecked()) {
                    Logger.info("ListingPage", "radio picked =1=");
                    autoLoad = true;
                    categoryFilter = "&category_value=" + categoryId;
                    categoryFilter += "&newest_flag=Y";
                } else if (radioThree.isChecked()) {
                    Logger.info("ListingPage", "radio picked =2=");
                    categoryFilter = "&category_value=" + categoryId;
                    categoryFilter += "&most_popular_flag=Y";
                } else {
                    Logger.info("ListingPage", "radio picked =none=");
                }

                deals.clear();

                // buildUrl makes the refine URL because refineMode was just set, then clears
                // refineMode and categoryFilter, so the filter applies only to this load.
                buildUrl();
                showProgress("Loading");
                loadTask = new LoadMoreDealsTask(ListingPageDeals.this);
                loadTask.execute();


                refinePopup.dismiss();


            }
        });
        final RelativeLayout neighbourhood = (RelativeLayout) popupView.findViewById(R.id.refine_neighbourhood);


        neighbourhood.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Logger.info(logTag, "neighbourhood clicked on refine page");

                // Switches the popup from the option grid to a one-row list holding the current
                // category, then waits for a row tap.
                deals.clear();
                refineItems.clear();

                AttractionItem c = new AttractionItem();
                c.setCategoryId(categoryId);
                c.setName(categoryText);
                refineItems.add(c);

                GridLayout refineLayout = (GridLayout) popupView.findViewById(R.id.refine_incl);
                refineList = (ListView) popupView.findViewById(R.id.list_refine2);
                refineLayout.setVisibility(View.GONE);
                refineList.setVisibility(View.VISIBLE);
        // The list is stretched to fill its RelativeLayout parent once it is made visible.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) refineList.getLayoutParams();
        layoutParams.height=RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.width=RelativeLayout.LayoutParams.MATCH_PARENT;
        refineList.setLayoutParams(layoutParams);

                updateRefineAdapter();

                OnItemClickListener categoryClickListener = new ListView.OnItemClickListener() {
                    AttractionItem r_category = null;
                    String categoryName;

                    @Override
                    public void onItemClick(AdapterView<?> parent,
                                            View view, int position,
                                            long id) {
                        GridLayout refineLayout = (GridLayout) popupView.findViewById(R.id.refine_incl);
                        // Taps are ignored once the list has been hidden again.
                        if (refineList.getVisibility() == View.GONE) {

                        } else {
                            r_category = (AttractionItem) refineList.getItemAtPosition(position);
                            categoryName = Global.getHtmlText(r_category.getName());

                            // Getting adapter
                            ListAdapter adapter = refineList.getAdapter();
                            // Reset every list item to the default background,
                            // highlighting only the selected one
                            for (int n = 0; n < adapter.getCount(); n++) {
                                // Each row's view is fetched with the tapped row passed as
                                // convertView and given round_all_shape; the row identical to the
                                // tapped view then gets the theme colour, so only it stands out.
                                View itemView = adapter.getView(n, view, refineList);
                                itemView.setBackgroundResource(R.drawable.round_all_shape);
                                if (itemView == view) {
                                    // only for the selected list item
                                    view.setBackgroundColor(Color.parseColor(themeColor));
                                }
                                Logger.info("ListingPage", "beforeeeeeee size adapter : " + adapter.getCount() + "   position : " + n);
                                AttractionItem currentCategory = (AttractionItem) refineList.getItemAtPosition(n);
                                Logger.info("ListingPage", "currentCategory : " + currentCategory.getName());


                            }
                            Logger.info("ListingPage", "refine from neighbourhood- position of category clicked:" + position);
                            Logger.info("ListingPage", "refine from neighbourhood : " + categoryName);
                            Logger.info("ListingPage", "refine from neighbourhood- category ID:" + r_category.getCategoryId());


                            deals.clear();
                            categoryText = "Neighbourhood";
                            refineMode = true;
                            // Appended rather than assigned, so any radius filter already in
                            // categoryFilter stays in front of the chosen category_value.
                            categoryFilter += "&category_value=" + r_category.getCategoryId();


                            buildUrl();
                            showProgress("Loading");
                            loadTask = new LoadMoreDealsTask(ListingPageDeals.this);
                            loadTask.execute();
                            refineList.setVisibility(View.GONE);
                            refineLayout.setVisibility(View.VISIBLE);
                            refinePopup.dismiss();


                        }
                    }
                };
                refineList.setOnItemClickListener(categoryClickListener);

            }
        });

        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
        // themeColor must hold a colour string such as "#RRGGBB" by the time the popup opens.
        radioOne.setBackgroundColor(Color.parseColor(themeColor));
        radioTwo.setBackgroundColor(Color.parseColor(themeColor));
        radioThree.setBackgroundColor(Color.parseColor(themeColor));
        radiusLayout.setBackgroundColor(Color.parseColor(themeColor));
        neighbourhood.setBackgroundColor(Color.parseColor(themeColor));
    }

    public void setAppContext(Context mcontext) {
        appContext = mcontext;
    }


    /**
     * Reads the total record count from the server response and stores the
     * details of the first deal as the current location state.
     *
     * @param json response sent by server
     */
    public void parseDealsSummary(
            JSONObject json) {
        try {
            JSONObject response;
            // Local JSON array; inside this method it shadows the deals list field.
            JSONArray deals;
            // A missing or non-numeric total_records throws, and the catch below ends the method
            // with totalRecords unchanged.
            totalRecords = Integer.parseInt(json.getString("total_records"));

            if (totalRecords > 0) {
                response = json.getJSONObject("response");
                deals = response.getJSONArray("deals");
                // Only the first deal in the response is copied into the shared
                // Global.locationState; the others are not read here.
                JSONObject best_deal = deals.getJSONObject(0);

                Global.locationState.setUrl(Global.getHtmlText(best_deal, "url"));
                Global.locationState.setDealId(Global.getHtmlText(best_deal, "deal_id"));
                Global.locationState.setTitle(Global.getHtmlText(best_deal, "title"));
                Global.locationState.setPhone(Global.getHtmlText(best_deal, "phone"));
                Global.locationState.setLogoUrl(Global.getHtmlText(best_deal, "logo_url"));

                Global.locationState.setBranchId(Global.getHtmlText(best_deal, "branch_id"));
                Global.locationState.setMerchantName(Global.getHtmlText(best_deal, "merchant_name"));
                Global.locationState.setAddress(Global.getHtmlText(best_deal, "address"));
                Global.locationState.setCity(Global.getHtmlText(best_deal, "city"));
                // The postal code is set to empty, not read from the response; the distance stays
                // the one the list computed.

                Global.locationState.setState(Global.getHtmlText(best_deal, "state"));
                Global.locationState.setPostalCode("");
                Global.locationState.setCountryCode(Global.getHtmlText(best_deal, "country_iso_code"));
                Global.locationState.setLatitude(Global.getHtmlText(best_deal, "latitude"));
                Global.locationState.setLongitude(Global.getHtmlText(best_deal, "longitude"));


            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Reads one deals response: total_records sets totalRecords, and each entry of response.deals
     * becomes an AttractionItem appended to deals. The six top-level keys read first must all
     * exist, or getString throws JSONException to the caller; a non-numeric total_records throws
     * NumberFormatException.
     */
    public void parseDealsJson(JSONObject json) throws JSONException {
        JSONObject item;
        JSONArray jsonArray;

        Logger.debug(logTag, "parserMyJson init");
        String meta = json.getString("meta");
        Logger.debug(logTag, "meta:" + meta);

        String server_current_time = json.getString("server_current_time");
        Logger.debug(logTag, "server_current_time:" + server_current_time);

        String start_limit = json.getString("start_limit");
        Logger.debug(logTag, "start_limit:" + start_limit);

        String end_limit = json.getString("end_limit");
        Logger.debug(logTag, "end_limit:" + end_limit);

        String total_records = json.getString("total_records");
        Logger.debug(logTag, "total_records:" + total_records);

        String response_node = json.getString("response");
        Logger.debug(logTag, "response:" + response_node);
        JSONObject response;
        totalRecords = Integer.parseInt(total_records);
        if (totalRecords > 0) {

            jsonArray = new JSONArray();
            response = json.getJSONObject("response");
            // A response without a deals array adds nothing, even when totalRecords is positive.
            if (response.has("deals")) {
                jsonArray = response.getJSONArray("deals");
                JSONArray itemArray = jsonArray;
                Logger.debug(logTag, "itemArray size:" + itemArray.length());
                for (int i = 0; i < itemArray.length(); i++) {
                    item = itemArray.getJSONObject(i);
                    AttractionItem attractionItem = new AttractionItem();
                    attractionItem.setId(Global.getHtmlText(item, "deal_id"));
                    attractionItem.setTitle(Global.getHtmlText(item, "title"));
                    attractionItem.setDescription(Global.getHtmlText(item, "description"));
                    attractionItem.setTerms(Global.getHtmlText(item, "terms"));
                    attractionItem.setStartDate(Global.getHtmlText(item, "start_date"));
                    attractionItem.setStartDateEpoch(Global.getHtmlText(item, "start_date_epoch"));
                    attractionItem.setEndDate(Global.getHtmlText(item, "end_date"));
                    attractionItem.setEndDateEpoch(Global.getHtmlText(item, "end_date_epoch"));
                    // Display prefixes are built into the values: price "19" becomes "Price $19"
                    // and discount_percent "40" becomes "Discount 40", while the bare percent is
                    // also kept in discountPercent.
                    attractionItem.setPrice("Price $" + Global.getHtmlText(item, "price"));
                    attractionItem.setValue(Global.getHtmlText(item, "value"));
                    attractionItem.setDiscount("Discount " + Global.getHtmlText(item, "discount_percent"));
                    attractionItem.setDiscountPercent(Global.getHtmlText(item, "discount_percent"));
                    attractionItem.setDiscountMoney(Global.getHtmlText(item, "discount_money"));
                    attractionItem.setSold(Global.getHtmlText(item, "sold"));
                    attractionItem.setTippingPoint(Global.getHtmlText(item, "tipping_point"));
                    attractionItem.setTippedAtDate(Global.getHtmlText(item, "tipped_at_date"));
                    attractionItem.setTippedAtDateEpoch(Global.getHtmlText(item, "tipped_at_date_epoch"));
                    attractionItem.setImageUrl(Global.getHtmlText(item, "image_url"));
                    attractionItem.setDistance(Global.getHtmlText(item, "distance"));
                    attractionItem.setFeedSource(Global.getHtmlText(item, "feed_source"));
                    attractionItem.setOwnerId(Global.getHtmlText(item, "owner_id"));

                    attractionItem.setLatitude(Global.getHtmlText(item, "latitude"));
                    attractionItem.setLongitude(Global.getHtmlText(item, "longitude"));
                    attractionItem.setMerchantId(Global.getHtmlText(item, "merchant_id"));
                    attractionItem.setSource(Global.getHtmlText(item, "source"));
                    attractionItem.setLogoUrl(Global.getHtmlText(item, "logo_url"));
                    attractionItem.setLocation(Global.getHtmlText(item, "location"));
                    attractionItem.setMerchantName(Global.getHtmlText(item, "merchant_name"));
                    attractionItem.setMerchantAddress(Global.getHtmlText(item, "merchant_address"));


                    //convert time in format
                    try {
                        // days between today and the deal's date
                        Calendar c1 = Calendar.getInstance(); // today
                        Calendar c2 = Calendar.getInstance(); // today
                        int end_year = c1.get(Calendar.YEAR);
                        int end_month = c1.get(Calendar.MONTH) + 1;
                        int end_day = c1.get(Calendar.DAY_OF_MONTH);

                        // start_date must look like "yyyy-MM-dd HH:mm:ss", since it is split on
                        // the space and then on '-' and ':'. Any other shape throws and is
                        // swallowed below, leaving addedText unset.
                        String created[] = attractionItem.getStartDate().split(" ");

                        String d1[] = created[0].split("-");
                        String d2[] = created[1].split(":");


                        // Both calendars get a month value shifted the same way (today's 0-based
                        // month plus one, and the 1-based month from the string), so they line up.
                        // c1 is midnight today and c2 is the deal's start time.
                        c1.set(end_year, end_month, end_day, 0, 0, 0);
                        c2.set(Integer.parseInt(d1[0]), Integer.parseInt(d1[1]), Integer.parseInt(d1[2]), Integer.parseInt(d2[0]), Integer.parseInt(d2[1]), Integer.parseInt(d2[2]));

                        long difference = c1.getTimeInMillis() - c2.getTimeInMillis();

                        // Whole days, truncated toward zero. Example: a start at 18:00 yesterday
                        // is 6 hours before today's midnight, giving 0 and "Added Today"; 09:00
                        // two days ago is 39 hours back, giving "Added 1 day ago".
                        long days = difference / (24 * 60 * 60 * 1000);
                        if (days == 0) {
                            attractionItem.setAddedText("Added Today");

                        } else {
                            attractionItem.setAddedText("Added " + days + " day ago");
                        }
                    } catch (Exception ex) {

                    }


                    // Five shared Global lists each get one entry per deal in the same order, so
                    // index i in each refers to the same deal; Global.clearLists() empties them in
                    // onCreate and updateRunnable.
                    Global.eventsList.add(attractionItem.getLatitude());
                    Global.venuesList.add(attractionItem.getLongitude());
                    Global.newsList.add(attractionItem.getMarkerLabel());
                    Global.headlinesList.add(attractionItem.getDescription());
                    Global.trendingList.add(attractionItem.getTitle());

                    deals.add(attractionItem);
                }

            }
        } else {
            Logger.debug(logTag, "nr results = 0");
        }
    }


    /**
     * Sets up the listing views and starts loading deals.
     */
    @Override
    public void onInternetConnected() {
        // Runs the superclass handling first, then finds the views, builds the plain list URL and
        // starts the first load.
        super.onInternetConnected();
        mapView = (RelativeLayout) findViewById(R.id.rel_mayView);
        // Built before any filter is set, so refineMode is false and this is the plain list URL
        // with limit=10.
        buildUrl();
        listView = (ListView) findViewById(R.id.list_listingPage);
        // Must be set before the refine button can open its popup, which is inflated with it.
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        System.out.println(categoryType + "    " + categoryId + "       " + subCategoryId + "     " + categoryText);
        // a tapped deal is fetched in full and opened in the deal details screen
        listView.setOnItemClickListener(new DealItemClickListener(this));

        // initButtons empties deals, so it runs before the first load is started below.
        initButtons(true);
        setThemeColor(categoryType);

        titleView = (TextView) findViewById(R.id.txtTitle);

        // categoryText comes from the intent extras and must not be null here.
        titleView.setText(categoryText.toUpperCase());

        showProgress("Loading");

        loadTask = new LoadMoreDealsTask(this);
        loadTask.execute();
    }

    /** Loads page one again for the filters just set. */
    void reloadDeals() {
        // Keeps whatever refineMode and categoryFilter were set beforehand; buildUrl uses them and
        // then clears them.
        deals.clear();
        buildUrl();
        showProgress("Loading");
        loadTask = new LoadMoreDealsTask(this);
        loadTask.execute();
    }

    //builds the url for getting deals

    public void buildUrl() {
        // The refine URL carries position, city, filterQuery, app and device fields, then
        // category_flag and categoryFilter. The plain URL carries city, limit=10, position and an
        // encoded timestamp.
        if (refineMode) {
            dealsUrl = "https://deals-api.example/deals/get_generic_refine_deals.php?api_key=YOUR_API_KEY&latitude=" + Global.latitude + "&longitude=" + Global.longitude + "&city=" + Global.cityName
                    + filterQuery
                    + "&app_name=" + Global.appName + "&app_version=" + Global.appVersion
                    + "&DeviceType=" + Global.deviceModel
                    + "&device_id=" + deviceId + "&category_flag=Y&category_value=" + categoryValue + categoryFilter;
        } else {

            // hh is the 12-hour hour, and the pattern has no space between date and hour;
            // URLEncoder turns the space before the minutes into '+'.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-ddhh mm:ss");
            String t_stamp = sdf.format(new Date());

            dealsUrl = "https://deals-api.example/deals/get_generic_list_deals.php?api_key=YOUR_API_KEY&city=" + Global.cityName + "&limit=10&latitude=" + Global.latitude + "&longitude=" + Global.longitude + "&timnestamp=" + URLEncoder.encode(t_stamp);

        }
        // Every build resets refine mode, page number and both filters to their defaults, so the
        // next build makes the plain first page unless a caller sets them again.
        refineMode = false;
        pageNumber = 1;//reset page number on refreshing
        categoryFilter = "";
        sortFilter = "";
        // The regex replaces the api_key value, up to the next '&', with asterisks before logging.
        Logger.debug(logTag, "url for deals:" + dealsUrl.replaceAll("api_key=[^&]*", "api_key=***"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Expects the launching intent to carry extras; categoryType is read with getInt, so a
        // missing key gives 0.
        categoryType = extras.getInt("categoryType");
        categoryId = extras.getString("categoryID");
        subCategoryId = extras.getString("subCategoryID");
        categoryText = extras.getString("categoryText");
        getSupportActionBar().hide();
        setContentView(R.layout.listing_refine_less);



        // The shared Global lists are emptied before loading so that entries from an earlier
        // screen do not mix with this screen's deals.
        Global.clearLists();
        setAppContext(this);
        // The views used by the loaders are set up in onInternetConnected, not here.
        checkInternet();
    }
}
