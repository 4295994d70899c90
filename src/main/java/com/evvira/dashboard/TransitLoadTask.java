/*
 * Fetches nearby transit stops from the channel's venueUrl and turns each into a Venue whose
 * sub-venues are the routes serving it, appending them to the channel's eventList. doInBackground
 * runs fetchRoutes, which calls parseRoutes off the UI thread. onPostExecute calls showRoutes on
 * the UI thread, which hides progress, shows the transit row and fills up to three stop rows.
 * buildPrimaryRouteView and buildRouteView turn a stop's routes into a horizontal strip of route
 * icons or labels. eventList is shared with the channel and never cleared here, so a second run
 * adds the stops again.
 */
package com.evvira.dashboard;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.Venue;
import com.ixrelor.utility.CommonUtils;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class TransitLoadTask extends AsyncTask<Void, Void, Void> {
    final DetailsEventChannel activity;

    TransitLoadTask(DetailsEventChannel activity) {
        this.activity = activity;
    }

    /**
     * Builds the strip for the How row from only the first route of the first stop; eventList and
     * that stop's routes must both be non-empty or get(0) throws.
     */
    public LinearLayout buildPrimaryRouteView() {

        List<Venue> entries = activity.eventList.get(0).getSubVenues();
        LinearLayout linearLayout = new LinearLayout(activity);
        // Per parseRoutes, type holds route_image, address route_id_txt and city route_color. An
        // image value over 2 characters, say "img/" with route id "12", loads "img/12.png" as an
        // icon, and the same path is set as the tag.
        if (entries.get(0).getType().length() > 2) {
            ImageView image = new ImageView(activity);
            image.setTag(entries.get(0).getType() + entries.get(0).getAddress() + ".png");
            ImageLoader.getInstance().displayImage(entries.get(0).getType() + entries.get(0).getAddress() + ".png", image, MainApp.thumbOptions);
            // Width is a fixed 80 pixels, since LayoutParams take raw pixels; height wraps the
            // content.
            LinearLayout.LayoutParams routeParams = new LinearLayout.LayoutParams(80,
                    LayoutParams.WRAP_CONTENT);
            routeParams.setMargins(5, 0, 2, 0);
            linearLayout.addView(image, routeParams);
        } else if (entries.get(0).getCity().length() > 2) {
            TextView routeText = new TextView(activity);
            routeText.setGravity(Gravity.CENTER);
            routeText.setTextColor(Color.WHITE);
            routeText.setPadding(10, 5, 10, 5);
            routeText.setSingleLine(true);
            routeText.setText(entries.get(0).getAddress());
            LinearLayout.LayoutParams routeParams = new LinearLayout.LayoutParams(80,
                    LayoutParams.WRAP_CONTENT);
            routeParams.setMargins(5, 0, 2, 0);

            linearLayout.addView(routeText, routeParams);
        } else {
            TextView routeText = new TextView(activity);
            routeText.setTextColor(Color.WHITE);
            routeText.setGravity(Gravity.CENTER);
            routeText.setPadding(10, 5, 10, 5);
            routeText.setSingleLine(true);
            routeText.setText(entries.get(0).getAddress());
            LinearLayout.LayoutParams routeParams = new LinearLayout.LayoutParams(80,
                    LayoutParams.WRAP_CONTENT);
            routeParams.setMargins(5, 0, 2, 0);

            linearLayout.addView(routeText, routeParams);
        }
        return linearLayout;

    }

    /**
     * Builds a strip for the stop at position with at most its first two routes. It uses the same
     * icon-or-label rule as the primary strip, but with a 5-pixel top margin. A stop with 5 routes
     * shows 2; one with 0 gives an empty layout.
     */
    public LinearLayout buildRouteView(int position) {

        List<Venue> entries = activity.eventList.get(position).getSubVenues();
        LinearLayout linearLayout = new LinearLayout(activity);
        int loopCount = entries.size();
        if (loopCount > 2)
            loopCount = 2;
        for (int i = 0; i < loopCount; i++) {

            if (entries.get(i).getType().length() > 2) {
                ImageView image = new ImageView(activity);
                image.setTag(entries.get(i).getType() + entries.get(i).getAddress() + ".png");
                ImageLoader.getInstance().displayImage(entries.get(i).getType() + entries.get(i).getAddress() + ".png", image, MainApp.thumbOptions);
                LinearLayout.LayoutParams routeParams = new LinearLayout.LayoutParams(80,
                        LayoutParams.WRAP_CONTENT);
                routeParams.setMargins(5, 5, 2, 0);
                linearLayout.addView(image, routeParams);
            } else if (entries.get(i).getCity().length() > 2) {
                TextView routeText = new TextView(activity);
                routeText.setGravity(Gravity.CENTER);
                routeText.setTextColor(Color.WHITE);
                routeText.setPadding(10, 5, 10, 5);
                routeText.setSingleLine(true);
                routeText.setText(entries.get(i).getAddress());
                LinearLayout.LayoutParams routeParams = new LinearLayout.LayoutParams(80,
                        LayoutParams.WRAP_CONTENT);
                routeParams.setMargins(5, 5, 2, 0);

                linearLayout.addView(routeText, routeParams);
            } else {
                TextView routeText = new TextView(activity);
                routeText.setTextColor(Color.WHITE);
                routeText.setGravity(Gravity.CENTER);
                routeText.setPadding(10, 5, 10, 5);
                routeText.setSingleLine(true);
                routeText.setText(entries.get(i).getAddress());

                LinearLayout.LayoutParams routeParams = new LinearLayout.LayoutParams(80,
                        LayoutParams.WRAP_CONTENT);
                routeParams.setMargins(5, 5, 2, 0);
                linearLayout.addView(routeText, routeParams);
            }
        }
        return linearLayout;

    }

    /**
     * Network or JSON failures are printed and swallowed, so showRoutes still runs with whatever
     * eventList holds.
     */
    protected Void fetchRoutes(Void... params) {
        try {
            JsonFetcher jsonFetcher = new JsonFetcher(activity.venueUrl);
            JSONObject reqResponse = jsonFetcher.fetchJson();
            parseRoutes(reqResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    protected void showRoutes(Void result) {
        try {
            // Progress hiding has its own try, so a failure there still lets the rows be filled.
            activity.hideProgress();
        } catch (Exception e) {

        }

        try {

            // The transit row is shown even when no stop was parsed; tapping it opens the full
            // transit list.
            RelativeLayout publicTransit = (RelativeLayout) activity.findViewById(R.id.rel_transit);
            publicTransit.setVisibility(View.VISIBLE);
            publicTransit.setOnClickListener(new TransitListClickListener(this));

            TextView howAnswer = (TextView) activity.findViewById(R.id.txt_how_ans);
            LinearLayout howAnswerLinear = (LinearLayout) activity.findViewById(R.id.txt_how_near_linear);
            LinearLayout imageRoutesLinear = (LinearLayout) activity.findViewById(R.id.txt_trans_first_image);

            TextView startAnswer = (TextView) activity.findViewById(R.id.txt_trans_ans);
            TextView startAnswerDistance = (TextView) activity.findViewById(R.id.txt_trans_start_dis);
            LinearLayout imageRoutes1Linear = (LinearLayout) activity.findViewById(R.id.txt_trans_image_name);

            TextView endAnswer = (TextView) activity.findViewById(R.id.txt_trans_addr);
            TextView endAnswerDistance = (TextView) activity.findViewById(R.id.txt_trans_start);
            TextView endAnswerDistanceMiles = (TextView) activity.findViewById(R.id.txt_trans_end_dis);
            LinearLayout imageRoutes2Linear = (LinearLayout) activity.findViewById(R.id.txt_trans_image);

            // The branches are cumulative. One stop fills the How row and the first row; two stops
            // add the second row with its distance; three or more add the third. Stops past index
            // 2 are not shown, and zero stops leave every row as laid out.
            if (activity.eventList.size() == 1) {
                // The How text and the first-row text both show the first stop's name, which
                // parseRoutes stores in type.
                howAnswer.setText(activity.eventList.get(0).getType());
                startAnswer.setText(activity.eventList.get(0).getType());
                howAnswerLinear.addView(buildPrimaryRouteView());
                imageRoutesLinear.addView(buildRouteView(0));
            } else if (activity.eventList.size() == 2) {
                howAnswer.setText(activity.eventList.get(0).getType());
                startAnswer.setText(activity.eventList.get(0).getType());
                howAnswerLinear.addView(buildPrimaryRouteView());
                imageRoutesLinear.addView(buildRouteView(0));
                endAnswer.setText(activity.eventList.get(1).getType());
                // Distance text for the second stop comes from CommonUtils, given the list and
                // index 1.
                startAnswerDistance.setText(CommonUtils.getInstance().getDistanceText(activity.eventList, 1));
                imageRoutes1Linear.addView(buildRouteView(1));
            } else if (activity.eventList.size() >= 3) {
                howAnswer.setText(activity.eventList.get(0).getType());
                startAnswer.setText(activity.eventList.get(0).getType());
                howAnswerLinear.addView(buildPrimaryRouteView());
                imageRoutesLinear.addView(buildRouteView(0));
                endAnswer.setText(activity.eventList.get(1).getType());
                startAnswerDistance.setText(CommonUtils.getInstance().getDistanceText(activity.eventList, 1));
                imageRoutes1Linear.addView(buildRouteView(1));
                endAnswerDistance.setText(activity.eventList.get(2).getType());
                endAnswerDistanceMiles.setText(CommonUtils.getInstance().getDistanceText(activity.eventList, 2));
                imageRoutes2Linear.addView(buildRouteView(2));
            }
        } catch (Exception e) {
            // A missing view or a stop with no routes throws here; rows filled before it stay, and
            // the rest stay empty.
            e.printStackTrace();
        }
        super.onPostExecute(result);
    }

    public void parseRoutes(JSONObject reqResponse) {
        try {
            // The response key holds an array of stops; each stop's item array holds its routes.
            JSONArray stops = reqResponse.getJSONArray("response");
            for (int i = 0; i < stops.length(); i++) {
                JSONObject stop = stops.getJSONObject(i);
                Venue venue = new Venue();
                venue.setType(Global.getHtmlText(stop, "stop_name"));
                // Zip and image url hold the stop's latitude and longitude, as in TransitTask. If
                // parsing fails, the exception ends the loop and the stops already added are kept.
                venue.setZip(Global.getHtmlText(stop, "stop_lat"));
                venue.setImageUrl(Global.getHtmlText(stop, "stop_lon"));
                // The distance to the selected city is turned into text with + "", so it holds the
                // double's default string form, such as "1.5".
                venue.setDistance(CommonUtils.getInstance().distanceToSelectedCity(Double.parseDouble(venue.getZip()), Double.parseDouble(venue.getImageUrl())) + "");
                JSONArray routes = stop.getJSONArray("item");
                // Each route becomes a child Venue; a stop with an empty item array is still
                // added, with no routes.
                for (int j = 0; j < routes.length(); j++) {
                    JSONObject route = routes.getJSONObject(j);
                    Venue routeVenue = new Venue();
                    routeVenue.setAddress(Global.getHtmlText(route, "route_id_txt"));
                    routeVenue.setType(Global.getHtmlText(route, "route_image"));
                    routeVenue.setCity(Global.getHtmlText(route, "route_color"));
                    venue.addSubVenue(routeVenue);
                }
                // The stop is added only after all its routes parse, so eventList never holds a
                // half-built stop.
                activity.eventList.add(venue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Runs on the AsyncTask worker thread; the fields it writes are read by showRoutes after
        // it returns.
        return fetchRoutes(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showRoutes(result);
    }
}
