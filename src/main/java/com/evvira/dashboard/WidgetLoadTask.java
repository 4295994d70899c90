/*
 * Loads the dashboard description from the server on a background thread, then builds a two-column
 * table of tiles from it on the UI thread. doInBackground stores the widget array, the community
 * settings and the split server time on the activity and in Global. onPostExecute uses those
 * values: it shows or hides the community bar, rebuilds the table and asks createTileForWidget for
 * each tile in widget_order order. Every create method reads its own key from the first element of
 * activity.widgets, so each one depends on doInBackground having filled that field first. Tiles
 * that need a second request show a loading view inside a container field and start a loader task
 * that is handed this instance; the other tiles fill themselves at once and attach a click
 * listener that is also handed this instance.
 */
package com.evvira.dashboard;

import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.SortableEntry;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.Logger;
import com.brimefen.MainApp;
import com.brimefen.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance drives one dashboard load. Its container and title fields are written by the create
 * methods and reached by the loader tasks and click listeners through the reference each of them
 * receives.
 */
class WidgetLoadTask extends AsyncTask<Void, Void, Void> {
    /**
     * Owner of the shared dashboard state this task reads and writes, such as widgets, the server
     * time parts, cards, the tile holders and the JSON and record fields used by the click
     * listeners.
     */
    final DashboardActivity activity;
    JSONObject widgetData;
    /**
     * Reassigned on each pass of the createAttractionsTile loop, so after that loop it refers to
     * the last attraction in widget_array.
     */
    private JSONObject attractionItem;
    /**
     * Reassigned on each pass of the createDiningTile loop, so after that loop it refers to the
     * last dining entry.
     */
    private JSONObject diningItem;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs this task.
     */
    Handler handler = new Handler();
    Runnable rotationTask = new RefreshRunnable(this);
    /**
     * Each of these containers is set by its create method to a LinearLayout that first holds the
     * loading layout, and a new container replaces the old one each time that method runs.
     * showFailedTile swaps the content for the failure layout when the widget JSON cannot be read.
     */
    LinearLayout trendingContainer;
    LinearLayout twitterContainer;
    LinearLayout facebookContainer;
    /**
     * Taken from clickthrough_title on the Twitter widget object itself, not from its widget_array
     * entry.
     */
    String twitterTitle;
    /**
     * Taken from widget_name on the Facebook widget object.
     */
    String facebookName;
    LinearLayout weatherContainer;
    LinearLayout gasContainer;
    LinearLayout mcwContainer;

    WidgetLoadTask(DashboardActivity activity) {
        this.activity = activity;
    }

    /**
     * Empties the container and fills it with the failure layout, sized to fill the container both
     * ways. removeAllViewsInLayout runs after removeAllViews has already removed every child, so
     * it finds nothing left to remove.
     */
    void showFailedTile(LinearLayout container) {
        final View failedView = DashboardActivity.inflater.inflate(R.layout.tile_failed, null);
        container.removeAllViews();
        container.removeAllViewsInLayout();
        container.addView(failedView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
    }

    /**
     * Maps a widget key to the method that builds its tile. Most keys must match exactly and
     * case-sensitively. The two prefix families pass their full key on, so every key beginning
     * with widget_b2b_generic or widget_contact_card reads its own JSON object. An unknown key
     * returns null, and so does widget_community_location, whose builder returns null.
     */
    View createTileForWidget(String name) {
        Logger.log(activity.logTag, "--> " + name);

        View tile = null;

        if (name.equals("movies")) {
            tile = createMoviesTile();
        } else if (name.equals("weather")) {
            tile = createWeatherTile();
        } else if (name.equals("Gas_prices")) {
            tile = createGasPricesTile();
        } else if (name.equals("widget_transist")) {
            tile = createTransitTile();
        } else if (name.equals("widget_traffic_cam")) {
            tile = createTrafficCamTile();
        } else if (name.equals("deals")) {
            tile = createDealsTile();
        } else if (name.equals("events")) {
            tile = createEventsTile();
        } else if (name.equals("widget_city_specific")) {
            tile = createCitySpecificTile();
        } else if (name.equals("widget_calendar")) {
            tile = createCalendarTile();
        } else if (name.equals("widget_mcw_perks")) {
            tile = activity.createPerksTile();
        } else if (name.equals("widget_dining")) {
            tile = createDiningTile();
        } else if (name.equals("widget_trending")) {
            tile = createTrendingTile();
        } else if (name.equals("widget_community_news")) {
            tile = createCommunityNewsTile();
        } else if (name.equals("widget_community_calendar")) {
            tile = createCommunityCalendarTile();
        } else if (name.equals("widget_community_location")) {
            tile = createCommunityLocationTile();
        } else if (name.startsWith("widget_b2b_generic")) {
            tile = createB2bGenericTile(name);
        } else if (name.startsWith("widget_contact_card")) {
            tile = createContactCardTile(name);
        } else if (name.equals("widget_event_channel")) {
            tile = createEventChannelTile();
        } else if (name.equals("widget_twitter_channel")) {
            tile = createTwitterTile();
        } else if (name.equals("widget_facebook_channel")) {
            tile = createFacebookTile();
        } else if (name.equals("widget_attractions")) {
            tile = createAttractionsTile();
        } else if (name.equals("widget_mcw_channel")) {
            tile = createMcwChannelTile();
        }

        return tile;
    }

    /**
     * Runs off the UI thread and only writes fields, never views. Any exception, whether from a
     * failed fetch or a missing key, is swallowed by the empty catch. onPostExecute then works
     * with whatever activity.widgets and the time fields held before, which is null on a first
     * load.
     */
    @Override
    protected Void doInBackground(Void... params) {
        try {
            // Get dashboard data
            JsonFetcher fetcher = new JsonFetcher(activity.dashboardUrl);
            JSONObject dashboardJson = fetcher.fetch();
            // Only element 0 of this array is ever read, here and in every create method.
            activity.widgets = dashboardJson.getJSONObject("response").getJSONArray("widget");
            // This getString throws when community_flag is absent. That happens after widgets has
            // already been replaced, so such a response updates the widgets but leaves the Global
            // community values and the time fields from the previous load.
            AppUtils.logDebug("comunity flag:" + dashboardJson.getString("community_flag"));
            // Only a case-insensitive "Y" sets the community values; any other flag clears all
            // four Global fields, which onPostExecute reads to hide the top community bar.
            if (dashboardJson.getString("community_flag").equalsIgnoreCase("Y")) {
                Global.isCommunitySet = true;
                Global.communityKey = dashboardJson.getString("community_key");
                Global.communityLogo = dashboardJson.getString("community_logo");
                Global.channelLogo = dashboardJson.getString("channel_logo");
            } else {
                Global.isCommunitySet = false;
                Global.communityKey = null;
                Global.communityLogo = null;
                Global.channelLogo = null;
            }
            // The whole server_current_time string is split on a space, so index 0 is the date
            // part and index 1 the time part; a value without a space makes serverDateTime[1] throw,
            // which the empty catch below absorbs, leaving serverDate and serverTime as they were
            // before this load.
            activity.serverDateTime = dashboardJson.getString("server_current_time").split(" ");
            // title receives the whole unsplit string, for example "YYYY-MM-DD hh:mm:ss". It is
            // set before the date and time are split, so it is updated even when a later split
            // fails.
            activity.title = dashboardJson.getString("server_current_time");
            // Date part fields are dash separated; onPostExecute parses serverDate[0..2] as year,
            // month and day, so fewer than three parts there throws inside its own try.
            activity.serverDate = activity.serverDateTime[0].split("-");
            activity.serverTime = activity.serverDateTime[1].split(":");
        } catch (Exception e) {
        }
        return null;

    }

    // Advances the movies tile to the next poster; restarts the index after the last one.
    protected void showNextMovie() {
        // The modulo below is guarded by the visibleCount check, so a zero count never reaches a
        // division by zero.
        try {
            // visibleCount is set by createMoviesTile from the movies widget_array length. The
            // index advances by one and wraps from the last poster back to poster 0, which is
            // shown like any other. With 3 posters the index runs 1, 2, 0, 1, 2, 0.
            if (activity.visibleCount > 0) {
                DashboardActivity.movieIndex = (DashboardActivity.movieIndex + 1) % activity.visibleCount;
                // The popup animation is set both before and after the poster and title are
                // swapped.
                activity.leftPanel.thumbView.setAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.popup_show));
                // The tag is set to the URL of the poster now being shown, just before the same
                // URL is handed to ImageLoader.
                activity.leftPanel.thumbView.setTag(activity.moviesJson.getJSONArray("widget_array").getJSONObject(DashboardActivity.movieIndex).getString("photo"));
                ImageLoader.getInstance().displayImage(activity.moviesJson.getJSONArray("widget_array").getJSONObject(DashboardActivity.movieIndex).getString("photo"),
                        activity.leftPanel.thumbView, MainApp.thumbOptions);
                activity.leftPanel.nameView.setText(activity.moviesJson.getJSONArray("widget_array").getJSONObject(DashboardActivity.movieIndex).getString("title"));
                activity.leftPanel.thumbView.setAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.popup_show));
            } else {
                // With no posters, for example when the movies JSON could not be read, the index
                // resets to 0 and the views stay as they are.
                DashboardActivity.movieIndex = 0;
            }
        } catch (Exception e) {
            // The index has already advanced before any JSON lookup here, so an entry that lacks
            // photo or title is skipped over on the next call.
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        LinearLayout topComunityBar = (LinearLayout) activity.findViewById(R.id.top_community);
        ImageView communityImage = (ImageView) activity.findViewById(R.id.top_community_img);

        // isCommunitySet was set by doInBackground from community_flag; when true, communityLogo holds
        // the image URL for the community bar.
        if (Global.isCommunitySet) {
            topComunityBar.setVisibility(View.VISIBLE);
            // The tag holds the logo URL, matching the URL passed to displayImage on the next
            // line.
            communityImage.setTag(Global.communityLogo);
            ImageLoader.getInstance().displayImage(Global.communityLogo, communityImage, MainApp.thumbOptions);
        } else {
            topComunityBar.setVisibility(View.GONE);
        }

        // A failure while clearing old widgets is ignored so that the rebuild below still runs.
        try {
            activity.clearWidgets();
        } catch (Exception e) {
        }

        // Reads date_published from the first item of the news widget. A missing news key or an
        // empty array leaves publishedDateTime from the previous load, because the outer catch is
        // empty.
        try {
            JSONObject object = activity.widgets.getJSONObject(0).getJSONObject("news");
            // Splitting on a space gives the date part at index 0 and the time part at index 1,
            // the same layout used for server_current_time.
            activity.publishedDateTime = object.getJSONArray("widget_array").getJSONObject(0).getString("date_published").split(" ");

            try {
                activity.publishedDate = activity.publishedDateTime[0].split("-");
                activity.publishedTime = activity.publishedDateTime[1].split(":");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                // cal1 combines the server date from doInBackground with the device's current
                // hour, minute and second; serverTime is not used. cal2 is the publish date and
                // time.
                Calendar cal1 = Calendar.getInstance();
                Calendar cal2 = Calendar.getInstance();
                Date date = new Date();

                int hour = date.getHours();
                int min = date.getMinutes();
                int sec = date.getSeconds();

                cal1.set(Integer.parseInt(activity.serverDate[0]), Integer.parseInt(activity.serverDate[1]), Integer.parseInt(activity.serverDate[2]), hour, min, sec);
                cal2.set(Integer.parseInt(activity.publishedDate[0]), Integer.parseInt(activity.publishedDate[1]), Integer.parseInt(activity.publishedDate[2]), Integer.parseInt(activity.publishedTime[0]), Integer.parseInt(activity.publishedTime[1]), Integer.parseInt(activity.publishedTime[2]));

                long milliseconds1 = cal1.getTimeInMillis();
                long milliseconds2 = cal2.getTimeInMillis();
                long diff = milliseconds1 - milliseconds2;

                // Integer division truncates each unit separately. A diff of 5,400,000 ms gives 90
                // minutes, 1 hour and 0 days.
                long diffMinutes = diff / (60 * 1000);
                long diffHours = diff / (60 * 60 * 1000);
                long diffDays = diff / (24 * 60 * 60 * 1000);
            } catch (Exception ex) {
            }
        } catch (Exception ex) {
        }

        // Rebuilds the table: first a spacer row, then the filtered and sorted widget keys, placed
        // two tiles per row.
        try {
            activity.tableLayout.removeAllViewsInLayout();
            // names() lists the keys of the first widget object. For an empty object it returns
            // null, so the length call below throws, and the outer catch logs it before any tile
            // is added.
            JSONArray widget = activity.widgets.getJSONObject(0).names();
            Logger.log(activity.logTag, "" + widget.toString());
            int widgetSize = activity.widgets.getJSONObject(0).names().length();

            DealsDetailsHolder leftPanel = new DealsDetailsHolder(activity);
            activity.tableLayout.removeAllViewsInLayout();

            // The first row is a spacer. Each half holds an empty TextView that is displayWidth /
            // 2 wide and 0 high, so a 720-pixel display gives two 360-by-0 cells.
            TableRow tr = new TableRow(activity);
            DealsDetailsHolder holder = new DealsDetailsHolder(activity);
            TextView tvLeft = new TextView(activity);
            TextView tvRight = new TextView(activity);
            View v = DashboardActivity.inflater.inflate(R.layout.tablerow, null);
            holder.headerLayout = (LinearLayout) v.findViewById(R.id.lin_left);
            holder.bodyLayout = (LinearLayout) v.findViewById(R.id.lin_right);

            holder.headerLayout.addView(tvLeft, activity.displayWidth / 2, 0);
            holder.bodyLayout.addView(tvRight, activity.displayWidth / 2, 0);
            tr.addView(v, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            activity.tableLayout.addView(tr, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

            // Collect the widgets to show and sort them by their widget_order value
            activity.cards = new ArrayList<SortableEntry>();
            for (int size = 0; size < widgetSize; size++) {
                // A key is kept unless it contains "news" or "widget_add_more";
                // widget_community_news is the one news key kept, and it is matched
                // case-insensitively. For example, "news" is dropped while "widget_community_news"
                // is kept.
                if (((!(widget.getString(size).contains("news"))) || widget.getString(size).equalsIgnoreCase("widget_community_news"))
                        && !(widget.getString(size).contains("widget_add_more"))) {
                    SortableEntry e = new SortableEntry();
                    e.setName(widget.getString(size));
                    int score = 0;
                    // A missing or non-numeric widget_order leaves the score at 0, so such widgets
                    // sort together with widgets whose order is 0.
                    try {
                        JSONObject temp = activity.widgets.getJSONObject(0).getJSONObject(widget.getString(size));
                        String stringScore = Global.getHtmlText(temp, "widget_order");
                        score = Integer.parseInt(stringScore);
                    } catch (Exception ex) {
                    }
                    e.setScore(score);
                    activity.cards.add(e);
                }

            }

            // Sorts by SortableEntry's natural ordering over the scores set above.
            // Collections.sort is stable, so entries that compare equal keep the order in which
            // names() listed them.
            Collections.sort(activity.cards);

            // Sorted list of cards
            boolean left = true; //Keep track of if we should order left or right
            int count = 0; //Keep track of how many have been added
            for (int i = 0; i < activity.cards.size(); i++) {
                AppUtils.logDebug(activity.cards.get(i).getName() + " - " + activity.cards.get(i).getScore());
                // A new row and a freshly inflated tablerow layout are created only for a
                // left-hand card. The right-hand card that follows goes into the same holder's
                // second half.
                if (left) {
                    tr = new TableRow(activity);
                    holder = new DealsDetailsHolder(activity);
                    v = DashboardActivity.inflater.inflate(R.layout.tablerow, null);
                    holder.headerLayout = (LinearLayout) v.findViewById(R.id.lin_left);
                    holder.bodyLayout = (LinearLayout) v.findViewById(R.id.lin_right);
                }
                try {
                    if (left) {
                        AppUtils.logDebug(">>>>>>>>>>>>>>>>>>>>>>>>>>> add widget left:" + activity.cards.get(i).getName());
                        // Each tile is full width within its half and displayWidth * 2 / 5 high.
                        // Multiplying first keeps the precision, so 720 becomes 1440 / 5 = 288
                        // pixels.
                        holder.headerLayout.addView(createTileForWidget(activity.cards.get(i).getName()), LinearLayout.LayoutParams.FILL_PARENT, activity.displayWidth * 2 / 5);
                        left = false;
                        count++;
                    } else {
                        AppUtils.logDebug(">>>>>>>>>>>>>>>>>>>>>>>>>>> add widget right:" + activity.cards.get(i).getName());
                        holder.bodyLayout.addView(createTileForWidget(activity.cards.get(i).getName()), LinearLayout.LayoutParams.FILL_PARENT, activity.displayWidth * 2 / 5);
                        left = true;
                        count++;
                    }

                    // The row is attached after every tile; attaching an already attached row throws and is logged below
                    if (count % 2 == 0) {
                        tr.addView(v, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
                        activity.tableLayout.addView(tr, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                    } else {
                        tr.addView(v, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
                        activity.tableLayout.addView(tr, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        super.onPostExecute(result);
    }

    /**
     * Returns the container at once with its loading view. The TrendingLoader is given this task
     * and the first item's widget_alternate_url. If the widget JSON is missing, the failure layout
     * is shown instead and no loader starts.
     */
    View createTrendingTile() {
        trendingContainer = new LinearLayout(activity);
        final View trendingView = DashboardActivity.inflater.inflate(R.layout.tile_loading, null);
        trendingContainer.addView(trendingView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        try {
            JSONObject tiles = activity.widgets.getJSONObject(0).getJSONObject("widget_trending");
            JSONObject trendingJson = tiles.getJSONArray("widget_array").getJSONObject(0);
            String urlTrend = Global.getHtmlText(trendingJson, "widget_alternate_url");
            new TrendingLoader(this, urlTrend).execute();
        } catch (JSONException e) {
            showFailedTile(trendingContainer);
        }

        return trendingContainer;
    }

    /**
     * name is the full key matched by prefix, so several generic tiles can coexist. The tile shows
     * tile_message and two images from the first widget_array entry, and widget_name with
     * underscores turned into spaces, so "Campus_Events" becomes "Campus Events". A JSONException
     * returns the partly filled view with no click listener.
     */
    View createB2bGenericTile(String name) {
        final View view = DashboardActivity.inflater.inflate(R.layout.tile_b2b_generic, null);
        DealRowHolder holder = new DealRowHolder(activity);
        try {
            JSONObject tiles = activity.widgets.getJSONObject(0).getJSONObject(name);
            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.titleView.setTypeface(activity.appTypeface);
            holder.subtitleView = (TextView) view.findViewById(R.id.widget_title);
            holder.iconView = (ImageView) view.findViewById(R.id.img_news);
            holder.thumbnailView = (ImageView) view.findViewById(R.id.img_icon);
            JSONObject jsonObject = tiles.getJSONArray("widget_array").getJSONObject(0);
            holder.titleView.setText(Global.getHtmlText(jsonObject, "tile_message"));
            holder.subtitleView.setText(Global.getHtmlText(tiles, "widget_name").replace("_", " "));
            ImageLoader.getInstance().displayImage(Global.getHtmlText(tiles, "channel_logo"), holder.thumbnailView, MainApp.thumbOptions);
            ImageLoader.getInstance().displayImage(Global.getHtmlText(jsonObject, "image_url"), holder.iconView, MainApp.thumbOptions);
            final String link = Global.getHtmlText(jsonObject, "landing_page_url");
            final String linkTitle = Global.getHtmlText(jsonObject, "landing_page_title");
            view.setOnClickListener(new WidgetLinkClickListener(this, link, linkTitle));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Shows up to two upcoming events from widget_array, each as a name and a from_date with a
     * divider. The first row reads "No more Upcoming events" when the array is empty, and the
     * second row is blanked when there are fewer than two events.
     */
    View createCommunityCalendarTile() {
        final View view = DashboardActivity.inflater.inflate(R.layout.tile_b2b_calendar, null);

        TextView titleView = (TextView) view.findViewById(R.id.widget_title);
        ImageView iconView = (ImageView) view.findViewById(R.id.img_icon);
        TextView key1View = (TextView) view.findViewById(R.id.title1);
        TextView value1View = (TextView) view.findViewById(R.id.title2);
        TextView key2View = (TextView) view.findViewById(R.id.title3);
        TextView value2View = (TextView) view.findViewById(R.id.title4);
        TextView key3View = (TextView) view.findViewById(R.id.titlemorecal);
        final LinearLayout line1 = (LinearLayout) view.findViewById(R.id.divider1);
        final LinearLayout line2 = (LinearLayout) view.findViewById(R.id.divider2);


        try {
            JSONObject calendarJson = activity.widgets.getJSONObject(0).getJSONObject("widget_community_calendar");
            String name = Global.getHtmlText(calendarJson, "widget_name").replace("_", " ");
            titleView.setText(name);
            ImageLoader.getInstance().displayImage(Global.getHtmlText(calendarJson, "channel_logo"), iconView, MainApp.thumbOptions);
            JSONArray cals = calendarJson.getJSONArray("widget_array");
            if (cals.length() > 0) {
                key1View.setText(Global.getHtmlText(cals.getJSONObject(0), "event_name"));
                value1View.setText(Global.getHtmlText(cals.getJSONObject(0), "from_date"));
                line1.setVisibility(View.VISIBLE);
            } else {
                key1View.setText("No more Upcoming events");
                value1View.setText("");
                line1.setVisibility(View.GONE);
            }

            if (cals.length() > 1) {
                key2View.setText(Global.getHtmlText(cals.getJSONObject(1), "event_name"));
                value2View.setText(Global.getHtmlText(cals.getJSONObject(1), "from_date"));
                line2.setVisibility(View.VISIBLE);
            } else {
                key2View.setText("");
                value2View.setText("");
                line2.setVisibility(View.GONE);
            }

            AppUtils.logDebug(">>length cals.length(): " + cals.length());
            String message = Global.getHtmlText(calendarJson, "event_count_msg");
            // The "more events" line appears only when event_count_msg is non-empty. Its number is
            // the full widget_array length, so five events read "5 more events this month".
            if (message != null && message.length() > 0) {
                key3View.setText(cals.length() + " more events this month");
                key3View.setVisibility(View.VISIBLE);
            } else {
                key3View.setVisibility(View.INVISIBLE);
            }
            view.setOnClickListener(new B2bCalendarClickListener(this, name));
        } catch (Exception e) {
            e.printStackTrace();
            key1View.setText("No Upcoming events");
            value1View.setText("");
            key2View.setText("");
            value2View.setText("");
            key3View.setText("");
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * tile_card_1 is inflated first so that a view still exists if the JSON lookup fails. The
     * first card's design_type then picks the layout: "tile_type1", matched case-insensitively,
     * keeps card 1, and any other value, including null, uses card 2.
     */
    View createContactCardTile(String name) {
        View view = DashboardActivity.inflater.inflate(R.layout.tile_card_1, null);
        DealRowHolder holder = new DealRowHolder(activity);

        try {
            JSONObject tiles = activity.widgets.getJSONObject(0).getJSONObject(name);
            JSONArray cards = tiles.getJSONArray("widget_array");
            JSONObject jsonObject = cards.getJSONObject(0);
            String type = Global.getHtmlText(jsonObject, "design_type");
            if (type != null && type.equalsIgnoreCase("tile_type1")) {
                view = DashboardActivity.inflater.inflate(R.layout.tile_card_1, null);
            } else {
                view = DashboardActivity.inflater.inflate(R.layout.tile_card_2, null);
            }
            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.titleView.setTypeface(activity.appTypeface);
            holder.subtitleView = (TextView) view.findViewById(R.id.widget_title);
            holder.iconView = (ImageView) view.findViewById(R.id.img_news);
            holder.thumbnailView = (ImageView) view.findViewById(R.id.img_icon);
            holder.titleView.setText(Global.getHtmlText(jsonObject, "contact_name"));
            // This uses getString, so a missing widget_name throws, and the catch returns the view
            // without a click listener.
            holder.subtitleView.setText(tiles.getString("widget_name"));
            ImageLoader.getInstance().displayImage(Global.getHtmlText(jsonObject, "image"), holder.iconView, MainApp.thumbOptions);
            // The listener receives business_name and contact_name in its two URL arguments,
            // together with community_card_id.
            final String vanityUrl = Global.getHtmlText(jsonObject, "business_name");
            final String friendlyURL = Global.getHtmlText(jsonObject, "contact_name");
            final String Id = Global.getHtmlText(jsonObject, "community_card_id");
            view.setOnClickListener(new ContactCardClickListener(this, vanityUrl, friendlyURL, Id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }

    View createCommunityLocationTile() {
        // This null reaches the addView call in onPostExecute, which throws. The catch there logs
        // it, and the next card takes this slot.
        return null;
    }

    /**
     * Fills the news tile from the first widget_array item: news_title, image_url and
     * university_logo. The listener gets the isWebsite flag, the item's link, the raw widget_name
     * and its spaced form.
     */
    View createCommunityNewsTile() {
        AppUtils.logDebug(">>>> getWidgetCommunityNews");
        DealRowHolder holder = new DealRowHolder(activity);
        final View view = DashboardActivity.inflater.inflate(R.layout.tile_b2b_news, null);

        try {
            JSONObject tiles = activity.widgets.getJSONObject(0).getJSONObject("widget_community_news");
            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.titleView.setTypeface(activity.appTypeface);
            holder.subtitleView = (TextView) view.findViewById(R.id.widget_title);
            holder.subtitleView.setTypeface(activity.appTypeface);
            holder.iconView = (ImageView) view.findViewById(R.id.img_news);
            holder.thumbnailView = (ImageView) view.findViewById(R.id.img_icon);
            JSONObject jsonObject = tiles.getJSONArray("widget_array").getJSONObject(0);
            holder.titleView.setText(Global.getHtmlText(jsonObject, "news_title"));
            String name = Global.getHtmlText(tiles, "widget_name").replace("_", " ");
            holder.subtitleView.setText(name);
            ImageLoader.getInstance().displayImage(Global.getHtmlText(jsonObject, "image_url"), holder.iconView, MainApp.thumbOptions);
            ImageLoader.getInstance().displayImage(Global.getHtmlText(jsonObject, "university_logo"), holder.thumbnailView, MainApp.thumbOptions);

            final String isWebsite = Global.getHtmlText(tiles, "isWebsite");
            final String actual = Global.getHtmlText(tiles, "widget_name");
            final String link = Global.getHtmlText(jsonObject, "link");
            view.setOnClickListener(new B2bNewsClickListener(this, isWebsite, link, actual, name));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Both text views show widget_name, the subtitle with underscores turned into spaces. The
     * thumbnail is hidden, channel_logo fills the icon, and the whole widget object goes to the
     * listener.
     */
    View createEventChannelTile() {
        final View view = DashboardActivity.inflater.inflate(R.layout.tile_b2b_generic, null);
        DealRowHolder holder = new DealRowHolder(activity);

        try {
            JSONObject jsonObject = activity.widgets.getJSONObject(0).getJSONObject("widget_event_channel");
            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.titleView.setTypeface(activity.appTypeface);
            holder.subtitleView = (TextView) view.findViewById(R.id.widget_title);
            holder.iconView = (ImageView) view.findViewById(R.id.img_news);
            holder.thumbnailView = (ImageView) view.findViewById(R.id.img_icon);
            holder.titleView.setText(Global.getHtmlText(jsonObject, "widget_name"));
            holder.subtitleView.setText(Global.getHtmlText(jsonObject, "widget_name").replace("_", " "));
            holder.thumbnailView.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(Global.getHtmlText(jsonObject, "channel_logo"), holder.iconView, MainApp.thumbOptions);
            view.setOnClickListener(new EventChannelClickListener(this, jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Returns the loading container at once. The TwitterLoader receives the first item's
     * widget_alternate_url, its isURL flag and its clickthrough_url, while twitterTitle is filled
     * from the widget object. Missing JSON shows the failure layout and starts no loader.
     */
    View createTwitterTile() {
        twitterContainer = new LinearLayout(activity);
        final View loadingView = DashboardActivity.inflater.inflate(R.layout.tile_loading, null);
        twitterContainer.addView(loadingView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        try {
            JSONObject twitterJson = activity.widgets.getJSONObject(0).getJSONObject("widget_twitter_channel");
            JSONArray widgetArray = twitterJson.getJSONArray("widget_array");
            JSONObject data = widgetArray.getJSONObject(0);
            String urlTwitter = Global.getHtmlText(data, "widget_alternate_url");
            String isUrl = Global.getHtmlText(data, "isURL");
            String landing_page_url = Global.getHtmlText(data, "clickthrough_url");
            twitterTitle = Global.getHtmlText(activity.widgets.getJSONObject(0).getJSONObject("widget_twitter_channel"), "clickthrough_title");
            AppUtils.logDebug("url:" + urlTwitter);
            new TwitterLoader(this, urlTwitter, isUrl, landing_page_url).execute();
        } catch (JSONException e) {
            showFailedTile(twitterContainer);
        }
        return twitterContainer;
    }

    /**
     * Same pattern as the Twitter tile, but it starts a SocialWidgetTask and stores widget_name in
     * facebookName.
     */
    View createFacebookTile() {
        facebookContainer = new LinearLayout(activity);
        final View loadingView = DashboardActivity.inflater.inflate(R.layout.tile_loading, null);
        facebookContainer.addView(loadingView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        try {
            JSONObject facebookJson = activity.widgets.getJSONObject(0).getJSONObject("widget_facebook_channel");
            JSONArray widgetArray = facebookJson.getJSONArray("widget_array");
            JSONObject data = widgetArray.getJSONObject(0);
            String urlFacebook = Global.getHtmlText(data, "widget_alternate_url");
            String isUrl = Global.getHtmlText(data, "isURL");
            String landing_page_url = Global.getHtmlText(data, "clickthrough_url");
            facebookName = Global.getHtmlText(activity.widgets.getJSONObject(0).getJSONObject("widget_facebook_channel"), "widget_name");
            AppUtils.logDebug("url:" + urlFacebook);
            new SocialWidgetTask(this, urlFacebook, isUrl, landing_page_url).execute();
        } catch (JSONException e) {
            showFailedTile(facebookContainer);
        }
        return facebookContainer;
    }

    /**
     * Builds one flipper page per attraction, showing attraction_name and attraction_image. The
     * flipper is created with the application context, while its animations use the activity. The
     * loop condition re-reads the array length on each pass.
     */
    View createAttractionsTile() {
        ViewFlipper vf = new ViewFlipper(activity.getApplicationContext());
        try {

            for (int c = 0; c < activity.widgets.getJSONObject(0).getJSONObject("widget_attractions").getJSONArray("widget_array").length(); c++) {
                DealsDetailsHolder holder = new DealsDetailsHolder(activity);
                View v = DashboardActivity.inflater.inflate(R.layout.tile_attractions, null);
                holder.nameView = (TextView) v.findViewById(R.id.title);
                holder.logoView = (ImageView) v.findViewById(R.id.img_dining);
                attractionItem = activity.widgets.getJSONObject(0).getJSONObject("widget_attractions").getJSONArray("widget_array").getJSONObject(c);
                holder.nameView.setText(Global.getHtmlText(attractionItem, "attraction_name"));
                ImageLoader.getInstance().displayImage(Global.getHtmlText(attractionItem, "attraction_image"), holder.logoView, MainApp.thumbOptions);
                vf.addView(v);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // These steps run even when the JSON lookup failed, so an empty flipper is still started
        // and returned with its click listener. It fades between pages every 5000 ms, which is 5
        // seconds.
        vf.setInAnimation(activity, android.R.anim.fade_in);
        vf.setOutAnimation(activity, android.R.anim.fade_out);
        vf.setFlipInterval(5000);
        vf.startFlipping();
        vf.setOnClickListener(new AttractionsClickListener(this));
        return vf;
    }

    /**
     * Same flipper pattern as the attractions tile, using list_title and list_image, with the app
     * typeface applied to each title.
     */
    View createDiningTile() {
        ViewFlipper vf = new ViewFlipper(activity.getApplicationContext());
        try {

            for (int c = 0; c < activity.widgets.getJSONObject(0).getJSONObject("widget_dining").getJSONArray("widget_array").length(); c++) {
                DealsDetailsHolder holder = new DealsDetailsHolder(activity);
                View v = DashboardActivity.inflater.inflate(R.layout.tile_dining, null);
                holder.nameView = (TextView) v.findViewById(R.id.title);
                holder.nameView.setTypeface(activity.appTypeface);
                holder.logoView = (ImageView) v.findViewById(R.id.img_dining);
                diningItem = activity.widgets.getJSONObject(0).getJSONObject("widget_dining").getJSONArray("widget_array").getJSONObject(c);
                holder.nameView.setText(Global.getHtmlText(diningItem, "list_title"));
                ImageLoader.getInstance().displayImage(Global.getHtmlText(diningItem, "list_image"), holder.logoView, MainApp.thumbOptions);
                vf.addView(v);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        vf.setInAnimation(activity, android.R.anim.fade_in);
        vf.setOutAnimation(activity, android.R.anim.fade_out);
        vf.setFlipInterval(5000);
        vf.startFlipping();
        vf.setOnClickListener(new DiningClickListener(this));
        return vf;
    }

    /**
     * Returns the loading container at once and starts a WeatherLoader for the first item's
     * widget_alternate_url. Missing JSON shows the failure layout instead.
     */
    View createWeatherTile() {
        weatherContainer = new LinearLayout(activity);
        final View loadingView = DashboardActivity.inflater.inflate(R.layout.tile_loading, null);
        weatherContainer.addView(loadingView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        try {
            JSONObject tiles = activity.widgets.getJSONObject(0).getJSONObject("weather");
            JSONObject data = tiles.getJSONArray("widget_array").getJSONObject(0);
            String urlWeather = Global.getHtmlText(data, "widget_alternate_url");
            AppUtils.logDebug("urlWeather:" + urlWeather);
            new WeatherLoader(this, urlWeather).execute();
        } catch (JSONException e) {
            showFailedTile(weatherContainer);
        }

        return weatherContainer;
    }

    /**
     * Shows the first camera's name and loads its camera_url in a WebView with JavaScript enabled.
     * The click listener is attached only to the txt_camera_ck view, and it is attached even when
     * the JSON lookup fails.
     */
    View createTrafficCamTile() {
        DealsDetailsHolder holder = new DealsDetailsHolder(activity);

        View view = DashboardActivity.inflater.inflate(R.layout.tile_camera_new, null);
        holder.soldView = (TextView) view.findViewById(R.id.txt_camera_ck);
        holder.discountView = (TextView) view.findViewById(R.id.txt_camera);
        holder.discountView.setTypeface(activity.appTypeface);
        holder.webView = (WebView) view.findViewById(R.id.web_camera);
        try {
            JSONObject tiles = activity.widgets.getJSONObject(0).getJSONObject("widget_traffic_cam");
            holder.discountView.setText(Global.getHtmlText(tiles.getJSONArray("widget_array").getJSONObject(0), "camera_name"));

            holder.webView.getSettings().setJavaScriptEnabled(true);
            // The size is appended with "&", so camera_url is expected to carry a query string
            // already. For example, "...?id=7" becomes "...?id=7&width=175&height=134".
            String trafficUrl = Global.getHtmlText(tiles.getJSONArray("widget_array").getJSONObject(0), "camera_url") + "&width=175&height=134";
            AppUtils.logDebug("trafficUrl:" + trafficUrl);
            holder.webView.loadUrl(trafficUrl);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        holder.soldView.setOnClickListener(new TrafficCameraClickListener(this));
        return view;
    }

    /**
     * Puts the poster views in activity.leftPanel, where showNextMovie updates them; this method
     * sets no poster itself. visibleCount comes from the movies array length and keeps its earlier
     * value if the lookup fails.
     */
    View createMoviesTile() {
        activity.leftPanel = new DealsDetailsHolder(activity);
        View view = DashboardActivity.inflater.inflate(R.layout.tile_movies, null);
        activity.leftPanel.thumbView = (ImageView) view.findViewById(R.id.img_movies);
        activity.leftPanel.nameView = (TextView) view.findViewById(R.id.txt_tittle);
        try {
            activity.moviesJson = activity.widgets.getJSONObject(0).getJSONObject("movies");
            activity.visibleCount = activity.moviesJson.getJSONArray("widget_array").length();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new RefreshThread is started each time this tile is built, and the activity's
        // reference to any earlier one is overwritten.
        activity.refreshThread = new RefreshThread(this);
        activity.refreshThread.start();
        view.setOnClickListener(new MovieClickListener(this));
        return view;
    }

    /**
     * Shows the title and date of the first calendar entry. Any failure is logged, and the click
     * listener is still attached.
     */
    View createCalendarTile() {
        CategoryRowHolder holder = new CategoryRowHolder(activity);
        View v = DashboardActivity.inflater.inflate(R.layout.tile_calendar, null);
        holder.titleView = (TextView) v.findViewById(R.id.txt_coming);
        holder.titleView.setTypeface(activity.appTypeface);
        holder.countView = (TextView) v.findViewById(R.id.txt_date);
        holder.countView.setTypeface(activity.appTypeface);
        try {
            activity.calendarJson = activity.widgets.getJSONObject(0).getJSONObject("widget_calendar");
            // cal_date is split on dashes and expected to have three parts. date[2] is shown as
            // given and date[1] is passed to getMonthName, so "YYYY-07-14" shows "14 " followed by
            // getMonthName("07").
            String[] date = Global.getHtmlText((JSONObject) activity.calendarJson.getJSONArray("widget_array").get(0), "cal_date").split("-");
            holder.titleView.setText(Global.getHtmlText((JSONObject) activity.calendarJson.getJSONArray("widget_array").get(0), "title"));
            holder.countView.setText(date[2] + " " + activity.getMonthName(date[1]));
        } catch (Exception e) {
            Logger.log(activity.logTag, "Calendar" + e);
        }
        v.setOnClickListener(new CalendarClickListener(this));
        return v;
    }

    /**
     * Returns the loading container at once and starts a GasPriceLoader for the first item's
     * widget_alternate_url. Missing JSON shows the failure layout instead.
     */
    View createGasPricesTile() {
        gasContainer = new LinearLayout(activity);
        final View loadingView = DashboardActivity.inflater.inflate(R.layout.tile_loading, null);
        gasContainer.addView(loadingView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        try {
            JSONObject tiles = activity.widgets.getJSONObject(0).getJSONObject("Gas_prices");
            JSONObject data = tiles.getJSONArray("widget_array").getJSONObject(0);
            String urlGas = Global.getHtmlText(data, "widget_alternate_url");
            new GasPriceLoader(this, urlGas).execute();
        } catch (JSONException e) {
            showFailedTile(gasContainer);
        }

        return gasContainer;
    }

    @Override
    protected void onPreExecute() {
        activity.showProgress("Loading");
        super.onPreExecute();
    }

    /**
     * Same loading-container pattern as the weather tile, starting a ChannelLoader for the first
     * item's widget_alternate_url.
     */
    View createMcwChannelTile() {
        mcwContainer = new LinearLayout(activity);
        final View mcwView = DashboardActivity.inflater.inflate(R.layout.tile_loading, null);
        mcwContainer.addView(mcwView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        try {
            JSONObject tiles = activity.widgets.getJSONObject(0).getJSONObject("widget_mcw_channel");
            JSONObject data = tiles.getJSONArray("widget_array").getJSONObject(0);
            String urlData = Global.getHtmlText(data, "widget_alternate_url");
            AppUtils.logDebug("urlData:" + urlData);
            new ChannelLoader(this, urlData).execute();
        } catch (JSONException e) {
            showFailedTile(mcwContainer);
        }

        return mcwContainer;
    }

    /**
     * Displays the first deal's image, logo and title, and fills activity.dealRecord for the click
     * listener. On a JSONException the record keeps the fields set so far, and the listener is
     * still attached.
     */
    View createDealsTile() {
        DealsDetailsHolder holder = new DealsDetailsHolder(activity);
        View viewDeals = DashboardActivity.inflater.inflate(R.layout.tile_deals, null);
        holder.starView = (ImageView) viewDeals.findViewById(R.id.img_deal);
        holder.shareView = (ImageView) viewDeals.findViewById(R.id.img_logo);
        holder.valueView = (TextView) viewDeals.findViewById(R.id.txt_tittle);
        holder.valueView.setTypeface(activity.appTypeface);
        try {
            // Only the first deal is used. Its fields are copied into dealRecord for
            // DealsClickListener; distance fills both distance and distance text.
            activity.dealJson = activity.widgets.getJSONObject(0).getJSONObject("deals").getJSONArray("widget_array").getJSONObject(0);
            activity.dealRecord.setDealId(Global.getHtmlText(activity.dealJson, "deal_id"));
            activity.dealRecord.setTitle(Global.getHtmlText(activity.dealJson, "title"));
            activity.dealRecord.setDescription(Global.getHtmlText(activity.dealJson, "description"));
            activity.dealRecord.setTerms(Global.getHtmlText(activity.dealJson, "terms"));
            activity.dealRecord.setStartDate(Global.getHtmlText(activity.dealJson, "start_date"));
            activity.dealRecord.setStartDateEpoch(Global.getHtmlText(activity.dealJson, "start_date_epoch"));
            activity.dealRecord.setEndDate(Global.getHtmlText(activity.dealJson, "end_date"));
            activity.dealRecord.setEndDateEpoch(Global.getHtmlText(activity.dealJson, "end_date_epoch"));
            activity.dealRecord.setUrl(Global.getHtmlText(activity.dealJson, "url"));
            activity.dealRecord.setPrice(Global.getHtmlText(activity.dealJson, "price"));
            activity.dealRecord.setValue(Global.getHtmlText(activity.dealJson, "value"));
            activity.dealRecord.setDiscountPercent(Global.getHtmlText(activity.dealJson, "discount_percent"));
            activity.dealRecord.setDiscountMoney(Global.getHtmlText(activity.dealJson, "discount_money"));
            activity.dealRecord.setSold(Global.getHtmlText(activity.dealJson, "sold"));
            activity.dealRecord.setTippingPoint(Global.getHtmlText(activity.dealJson, "tipping_point"));
            activity.dealRecord.setTippedAtDate(Global.getHtmlText(activity.dealJson, "tipped_at_date"));
            activity.dealRecord.setTippedAtDateEpoch(Global.getHtmlText(activity.dealJson, "tipped_at_date_epoch"));
            activity.dealRecord.setImageUrl(Global.getHtmlText(activity.dealJson, "image_url"));
            activity.dealRecord.setDistance(Global.getHtmlText(activity.dealJson, "distance"));
            activity.dealRecord.setDistanceText(Global.getHtmlText(activity.dealJson, "distance"));
            activity.dealRecord.setFeedSource(Global.getHtmlText(activity.dealJson, "feed_source"));
            activity.dealRecord.setOwnerId(Global.getHtmlText(activity.dealJson, "owner_id"));
            activity.dealRecord.setLatitude(Global.getHtmlText(activity.dealJson, "latitude"));
            activity.dealRecord.setLongitude(Global.getHtmlText(activity.dealJson, "longitude"));
            activity.dealRecord.setMerchantId(Global.getHtmlText(activity.dealJson, "merchant_id"));
            activity.dealRecord.setSource(Global.getHtmlText(activity.dealJson, "source"));


            // Only the first branch is read. Its merchant_id goes to the branch merchant field,
            // separate from the deal's own merchant_id above, and its coordinates go to the branch
            // fields, separate from the deal's latitude and longitude.
            JSONObject rec = (JSONObject) activity.dealJson.getJSONArray("branch").get(0);
            activity.dealRecord.setBranchMerchantId(Global.getHtmlText(rec, "merchant_id"));
            activity.dealRecord.setMerchantName(Global.getHtmlText(rec, "name"));
            activity.dealRecord.setTelephone(Global.getHtmlText(rec, "telephone"));
            activity.dealRecord.setLogoUrl(Global.getHtmlText(rec, "logo_url"));

            activity.dealRecord.setBranchId(Global.getHtmlText(rec, "branch_id"));
            activity.dealRecord.setBranchName(Global.getHtmlText(rec, "branch_name"));
            activity.dealRecord.setStreet(Global.getHtmlText(rec, "street"));
            activity.dealRecord.setState(Global.getHtmlText(rec, "state"));
            activity.dealRecord.setStateIsoCode(Global.getHtmlText(rec, "state_iso_code"));
            activity.dealRecord.setCity(Global.getHtmlText(rec, "city"));
            activity.dealRecord.setCountry(Global.getHtmlText(rec, "country"));
            activity.dealRecord.setCountryIsoCode(Global.getHtmlText(rec, "country_iso_code"));

            activity.dealRecord.setBranchLatitude(Global.getHtmlText(rec, "latitude"));
            activity.dealRecord.setBranchLongitude(Global.getHtmlText(rec, "longitude"));

            holder.starView.setTag(Global.getHtmlText(activity.dealJson, "image_url"));
            ImageLoader.getInstance().displayImage(Global.getHtmlText(activity.dealJson, "image_url"), holder.starView, MainApp.thumbOptions);
            // The logo comes from the deal's logourl key, not from the branch's logo_url stored
            // above.
            holder.shareView.setTag(Global.getHtmlText(activity.dealJson, "logourl"));
            ImageLoader.getInstance().displayImage(Global.getHtmlText(activity.dealJson, "logourl"), holder.shareView, MainApp.thumbOptions);

            holder.valueView.setText(Global.getHtmlText(activity.dealJson, "title"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        viewDeals.setOnClickListener(new DealsClickListener(this));
        return viewDeals;
    }

    /**
     * Displays the first event's title and start date, and fills activity.eventRecord together
     * with a computed distance for the click listener.
     */
    View createEventsTile() {
        DealsDetailsHolder holder = new DealsDetailsHolder(activity);
        View view = DashboardActivity.inflater.inflate(R.layout.tile_events_new, null);
        holder.phoneView = (TextView) view.findViewById(R.id.txt_tittle);
        holder.phoneView.setTypeface(activity.appTypeface);
        holder.distanceView = (TextView) view.findViewById(R.id.txt_date);
        holder.distanceView.setTypeface(activity.appTypeface);
        try {
            // Every failure here, including a non-numeric latitude or longitude, is silently
            // ignored, leaving eventRecord with whatever fields were set before it.
            activity.eventJson = activity.widgets.getJSONObject(0).getJSONObject("events").getJSONArray("widget_array").getJSONObject(0);
            activity.eventRecord.setId(Global.getHtmlText(activity.eventJson, "id"));
            activity.eventRecord.setEventId(Global.getHtmlText(activity.eventJson, "event_id"));
            activity.eventRecord.setTitle(Global.getHtmlText(activity.eventJson, "title"));
            activity.eventRecord.setUrl(Global.getHtmlText(activity.eventJson, "url"));
            activity.eventRecord.setStartTime(Global.getHtmlText(activity.eventJson, "start_time"));
            activity.eventRecord.setStopTime(Global.getHtmlText(activity.eventJson, "stop_time"));
            activity.eventRecord.setVenueName(Global.getHtmlText(activity.eventJson, "venue_name"));
            activity.eventRecord.setMediumImageUrl(Global.getHtmlText(activity.eventJson, "medium_image_url"));
            activity.eventRecord.setVenueAddress(Global.getHtmlText(activity.eventJson, "venue_address"));
            activity.eventRecord.setPostalCode(Global.getHtmlText(activity.eventJson, "postal_code"));
            activity.eventRecord.setCountryName(Global.getHtmlText(activity.eventJson, "country_name"));
            activity.eventRecord.setLatitude(Global.getHtmlText(activity.eventJson, "latitude"));
            activity.eventRecord.setLongitude(Global.getHtmlText(activity.eventJson, "longitude"));
            activity.eventRecord.setPrice(Global.getHtmlText(activity.eventJson, "price"));
            activity.eventRecord.setCreated(Global.getHtmlText(activity.eventJson, "created"));
            activity.eventRecord.setPhone(Global.getHtmlText(activity.eventJson, "phone"));
            activity.eventRecord.setEmail(Global.getHtmlText(activity.eventJson, "email"));
            activity.eventRecord.setFeaturedFlag(Global.getHtmlText(activity.eventJson, "featured_flag"));
            activity.eventRecord.setCityName(Global.getHtmlText(activity.eventJson, "city_name"));

            // distanceBetween writes the distance in metres into results[0].
            // Global.currentLatitude and Global.currentLongitude are the start point, and the
            // event's parsed coordinates are the end point.
            float[] results = new float[1];
            Location.distanceBetween(Global.currentLatitude, Global.currentLongitude,
                    Double.parseDouble(activity.eventRecord.getLatitude()), Double.parseDouble(activity.eventRecord.getLongitude()),
                    results);
            // Converts metres to miles, so 1609.344 m comes to about 1.0 mile.
            double milesDistance = results[0] * 0.00062137119;
            // Zeros are appended to the decimal text, so a distance of 2.5 is stored as
            // "2.5000000000000".
            activity.eventRecord.setDistance(milesDistance + "000000000000");

            // Only the part of start_time before the first space is shown, so "YYYY-MM-DD
            // hh:mm:ss" shows "YYYY-MM-DD".
            String[] date = Global.getHtmlText(activity.eventJson, "start_time").split(" ");
            holder.phoneView.setText(Global.getHtmlText(activity.eventJson, "title"));
            holder.distanceView.setText(date[0]);
        } catch (Exception e) {
        }
        view.setOnClickListener(new EventsClickListener(this));
        return view;
    }

    /**
     * Reads the first entry of the item array inside the first widget_array element, and then the
     * first entry of its detail_array. activity.eventList keeps the views for later use.
     */
    View createTransitTile() {
        activity.eventList = new ListItemHolder(activity);
        View view = DashboardActivity.inflater.inflate(R.layout.tile_transit_new, null);
        activity.eventList.titleView = (TextView) view.findViewById(R.id.txt_time);
        activity.eventList.titleView.setTypeface(activity.appTypeface);
        activity.eventList.subtitleView = (TextView) view.findViewById(R.id.txt_stop_name);
        activity.eventList.subtitleView.setTypeface(activity.appTypeface);
        activity.eventList.priceView = (TextView) view.findViewById(R.id.txt_transit_name);
        activity.eventList.priceView.setTypeface(activity.appTypeface);
        activity.eventList.iconView = (ImageView) view.findViewById(R.id.transit_image);
        try {
            JSONArray transitJson = activity.widgets.getJSONObject(0).getJSONObject("widget_transist").getJSONArray("widget_array");
            activity.transitJson = (JSONObject) ((JSONObject) transitJson.get(0)).getJSONArray("item").get(0);
            // The route icon is shown only when route_image is non-empty. Its URL is route_image,
            // then route_id_txt, then ".png", and the tag holds the same URL.
            if (Global.getHtmlText((JSONObject) activity.transitJson.getJSONArray("detail_array").get(0), "route_image").length() > 0) {
                activity.eventList.iconView.setVisibility(View.VISIBLE);
                activity.eventList.iconView.setTag(Global.getHtmlText((JSONObject) activity.transitJson.getJSONArray("detail_array").get(0), "route_image")
                        + Global.getHtmlText((JSONObject) activity.transitJson.getJSONArray("detail_array").get(0), "route_id_txt") + ".png");
                ImageLoader.getInstance().displayImage("" + Global.getHtmlText((JSONObject) activity.transitJson.getJSONArray("detail_array").get(0), "route_image")
                        + Global.getHtmlText((JSONObject) activity.transitJson.getJSONArray("detail_array").get(0), "route_id_txt") + ".png", activity.eventList.iconView, MainApp.thumbOptions);
            }

            activity.eventList.subtitleView.setText(Global.getHtmlText(activity.transitJson, "stop_name"));
            activity.eventList.priceView.setText(Global.getHtmlText((JSONObject) activity.transitJson.getJSONArray("detail_array").get(0), "direction_name"));
            // The title is the text of next_time_data before its first space, followed by "min",
            // so "5 mins" becomes "5min". With no space, indexOf returns -1 and subSequence
            // throws; that is logged and the title keeps its layout text.
            int splitter = (Global.getHtmlText((JSONObject) activity.transitJson.getJSONArray("detail_array").get(0), "next_time_data").indexOf(" "));
            activity.eventList.titleView.setText(Global.getHtmlText((JSONObject) activity.transitJson.getJSONArray("detail_array").get(0),
                    "next_time_data").subSequence(0, splitter) + "min");
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.setOnClickListener(new TransitClickListener(this));
        return view;
    }

    /**
     * Colours the three *_color image views from color1_code to color3_code and writes the color1
     * to color3 labels, all from the first widget_array entry. The *_cover views are looked up but
     * are not changed here.
     */
    View createCitySpecificTile() {
        activity.sideMenu = new DetailsViewHolder(activity);
        View view = DashboardActivity.inflater.inflate(R.layout.tile_esb_new, null);
        activity.sideMenu.mapIcon = (ImageView) view.findViewById(R.id.img_triangle1_color);
        activity.sideMenu.callIcon = (ImageView) view.findViewById(R.id.img_triangle1_cover);
        activity.sideMenu.webIcon = (ImageView) view.findViewById(R.id.img_triangle2_color);
        activity.sideMenu.shareIcon = (ImageView) view.findViewById(R.id.img_triangle2_cover);
        activity.sideMenu.favoriteIcon = (ImageView) view.findViewById(R.id.img_triangle3_color);
        activity.sideMenu.backIcon = (ImageView) view.findViewById(R.id.img_triangle3_cover);
        activity.sideMenu.titleView = (TextView) view.findViewById(R.id.txt_color1);
        activity.sideMenu.priceView = (TextView) view.findViewById(R.id.txt_color2);
        activity.sideMenu.dateView = (TextView) view.findViewById(R.id.txt_color3);

        try {
            activity.deliveryJson = activity.widgets.getJSONObject(0).getJSONObject("widget_city_specific");
            // Color.parseColor throws IllegalArgumentException for text it cannot parse. The catch
            // below handles only JSONException, so that error leaves this method, and the caller
            // in onPostExecute logs it.
            activity.sideMenu.mapIcon.setBackgroundColor(Color.parseColor(Global.getHtmlText(activity.deliveryJson.getJSONArray("widget_array").getJSONObject(0), "color1_code")));
            activity.sideMenu.webIcon.setBackgroundColor(Color.parseColor(Global.getHtmlText(activity.deliveryJson.getJSONArray("widget_array").getJSONObject(0), "color2_code")));
            activity.sideMenu.favoriteIcon.setBackgroundColor(Color.parseColor(Global.getHtmlText(activity.deliveryJson.getJSONArray("widget_array").getJSONObject(0), "color3_code")));
            activity.sideMenu.titleView.setText(Global.getHtmlText(activity.deliveryJson.getJSONArray("widget_array").getJSONObject(0), "color1"));
            activity.sideMenu.priceView.setText(Global.getHtmlText(activity.deliveryJson.getJSONArray("widget_array").getJSONObject(0), "color2"));
            activity.sideMenu.dateView.setText(Global.getHtmlText(activity.deliveryJson.getJSONArray("widget_array").getJSONObject(0), "color3"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        view.setOnClickListener(new EsbClickListener(this));
        return view;
    }

}
