/*
 * Downloads one trip's JSON in the background, flattens its first trip record into
 * listDetails.trips as string maps, then fills the detail screen from that list on the UI thread.
 * doInBackground writes shared List_details fields (trips, tripRecordId, thumbnailUrl, category,
 * hasVenues) and this task's own fields, which showTripDetails later reads. Every row repeats the
 * trip-level values, so trips.get(0) is where the header data comes from. For a published trip the
 * UI step ends by starting CommentsLoadTask, which takes over the shared progress dialog field.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.brimefen.MainApp;
import com.brimefen.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class TripDetailsLoadTask extends AsyncTask<String, Void, Boolean> {
    /**
     * These are copied from the trip record before any row is added to trips. So whenever trips is
     * non-empty, createdDate and fbId are set.
     */
    String createdDate, fbId;
    /**
     * Null when the record has no "venue" key. showTripDetails uses it to tell an empty venue
     * array from no array.
     */
    JSONArray venues;
    String userProfileImage;
    String[] accessTokens;

    final List_details listDetails;

    TripDetailsLoadTask(List_details listDetails) {
        this.listDetails = listDetails;
    }

    @Override
    protected Boolean doInBackground(String... tripDetailsUrl) {
        // A fresh list replaces the previous result, so a second run does not append to rows from
        // an earlier one.
        listDetails.trips = new ArrayList<HashMap<String, String>>();
        listDetails.trips.clear();
        try {
            JsonFetcher jParser = new JsonFetcher(tripDetailsUrl[0]);
            accessTokens = listDetails.getTokens();
            // A missing "content" key throws JSONException, which the catch below swallows,
            // leaving trips empty.
            JSONObject root_obj = jParser.fetch().getJSONObject("content");
            Log.v("root obj", root_obj.toString());

            JSONArray trip_array = root_obj.getJSONArray("trip");
            if (trip_array != null) {
                // Only the record at index 0 is read. An empty "trip" array throws here, which
                // leaves trips empty.
                String trip_id = trip_array.getJSONObject(0).getString("mcw_unique_trip_id").toString();

                String trip_name = trip_array.getJSONObject(0).getString("trip_name").toString();
                String trip_dis = trip_array.getJSONObject(0).getString("trip_description").toString();
                // These three values go straight onto listDetails for use elsewhere, before any
                // row exists.
                listDetails.tripRecordId = trip_array.getJSONObject(0).getString("trip_id").toString();
                fbId = trip_array.getJSONObject(0).getString("fb_id").toString();
                listDetails.thumbnailUrl = trip_array.getJSONObject(0).getString("trip_thumbnail_url").toString();
                String trip_img = trip_array.getJSONObject(0).getString("trip_thumbnail_url").toString();
                String trip_by = trip_array.getJSONObject(0).getString("created_by_name").toString();
                userProfileImage = trip_array.getJSONObject(0).getString("userprofile_image").toString();
                listDetails.category = trip_array.getJSONObject(0).getString("trip_category").toString();
                createdDate = trip_array.getJSONObject(0).getString("created_date").toString();

                // Flags and counts stay as strings. showTripDetails compares them, ignoring case:
                // publish_flag with "Y" and "N", book_flag with "true", vote_flag with "false".
                String book_flag = trip_array.getJSONObject(0).getString("bookmark_flag").toString();
                String vote_flag = trip_array.getJSONObject(0).getString("vote_flag").toString();
                String publish_flag = trip_array.getJSONObject(0).getString("publish_flag").toString();

                String like_count = trip_array.getJSONObject(0).getString("number_of_likes").toString();
                String book_count = trip_array.getJSONObject(0).getString("bookmark_count").toString();
                String view_count = trip_array.getJSONObject(0).getString("view_count").toString();

                DebugLog.log("trip array length------------============", "s", "" + trip_array.length());

                // The "venue" key chooses the shape of trips: one row per named venue, or a single
                // header-only row.
                if (trip_array.getJSONObject(0).has("venue")) {
                    venues = trip_array.getJSONObject(0).getJSONArray("venue");

                    if (venues != null) {
                        DebugLog.log("screen array length------------============", "s", "" + venues.length());
                        for (int i = 0; i < venues.length(); i++) {
                            DebugLog.log("i value------------============", "s", "" + i);

                            HashMap<String, String> trip_details = new HashMap<String, String>();
                            // isNull is true for a missing or JSON-null venue_name, so such
                            // entries add no row. hasVenues becomes true only once a named venue
                            // is added.
                            if (!venues.getJSONObject(i).isNull("venue_name")) {
                                String place_notes = venues.getJSONObject(i).getString("Notes").toString();
                                String place_title = venues.getJSONObject(i).getString("venue_name").toString();
                                String place_add = venues.getJSONObject(i).getString("address").toString();
                                String lat = venues.getJSONObject(i).getString("lat").toString();
                                String lon = venues.getJSONObject(i).getString("lon").toString();
                                String venue_id = venues.getJSONObject(i).getString("venue_id").toString();
                                String venue_cat = venues.getJSONObject(i).getString("venue_category").toString();
                                String venue_source = venues.getJSONObject(i).getString("venue_source").toString();
                                String venue_img = venues.getJSONObject(i).getString("cat_image_small_url").toString();
                                String master_id = venues.getJSONObject(i).getString("mcw_master_id").toString();

                                // Distance is computed from the venue's lat/lon and
                                // Global.latitude/longitude parsed as floats. A non-numeric value
                                // throws, which ends the loop but keeps the rows already added.
                                double distance = List_details.distanceMiles(Float.valueOf(lat).floatValue(), Float.valueOf(lon).floatValue(), Float.valueOf(Global.latitude).floatValue(), Float.valueOf(Global.longitude).floatValue());
                                // The "##.##" pattern keeps at most two decimals. For example,
                                // 3.14159 becomes "3.14" and is stored as "3.14 km".
                                DecimalFormat d = new DecimalFormat("##.##");
                                String kilometer = d.format(distance);

                                trip_details.put("showdis", kilometer + " km");
                                trip_details.put("Notes", place_notes);
                                trip_details.put("mcw_master_id", master_id);
                                trip_details.put("Name", place_title);
                                trip_details.put("Address", place_add);
                                trip_details.put("Id", venue_id);
                                trip_details.put("server", venue_cat);
                                trip_details.put("venue_source", venue_source);
                                // Trip-level fields are copied into every venue row, so the first
                                // row carries the list header for showTripDetails.
                                trip_details.put("mcw_unique_trip_id", trip_id);
                                trip_details.put("list_name", trip_name);
                                trip_details.put("list_dis", trip_dis);
                                trip_details.put("list_img", trip_img);
                                trip_details.put("list_by", trip_by);
                                trip_details.put("venue_img", venue_img);
                                trip_details.put("like", like_count);
                                trip_details.put("book", book_count);
                                trip_details.put("view", view_count);
                                trip_details.put("book_flag", book_flag);
                                trip_details.put("vote_flag", vote_flag);
                                trip_details.put("publish_flag", publish_flag);
                                trip_details.put("lat", lat);
                                trip_details.put("lon", lon);


                                listDetails.trips.add(trip_details);
                                new HashMap<String, String>();
                                listDetails.hasVenues = true;

                            }

                        }

                    }
                } else {
                    // With no "venue" key, trips ends up with one row that has no Name, lat or
                    // lon, and hasVenues is false.
                    Log.v("no venu", "yes");
                    listDetails.hasVenues = false;
                    HashMap<String, String> trip_details = new HashMap<String, String>();

                    trip_details.put("mcw_unique_trip_id", trip_id);
                    trip_details.put("list_name", trip_name);
                    trip_details.put("list_dis", trip_dis);
                    trip_details.put("list_img", trip_img);
                    trip_details.put("list_by", trip_by);
                    trip_details.put("like", like_count);
                    trip_details.put("book", book_count);
                    trip_details.put("view", view_count);
                    trip_details.put("book_flag", book_flag);
                    trip_details.put("vote_flag", vote_flag);
                    trip_details.put("publish_flag", publish_flag);


                    listDetails.trips.add(trip_details);
                    new HashMap<String, String>();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Returns true even after an exception. The empty-trips check in showTripDetails is what
        // detects a failed load.
        return true;
    }

    @Override
    protected void onPreExecute() {

        // Closes any dialog left by an earlier task before the shared field is replaced, so only
        // one stays open.
        if (listDetails.progressDialog != null) {
            listDetails.progressDialog.dismiss();
        }
        listDetails.progressDialog = null;
        listDetails.progressDialog = new ProgressDialog(listDetails);
        listDetails.progressDialog.setMessage("Loading ...");
        listDetails.progressDialog.show();
    }

    @Override
    protected void onPostExecute(Boolean success) {
        showTripDetails(success);
    }

    /**
     * Runs on the UI thread. The dialog is dismissed before the checks, so it also closes when
     * nothing was loaded.
     */
    protected void showTripDetails(Boolean success) {

        if (listDetails.progressDialog != null) {
            listDetails.progressDialog.dismiss();
        }
        // Nothing was parsed (e.g. the request failed), so there is no trip to show.
        if (success && !listDetails.trips.isEmpty()) {
            System.out.println("tripPlaceNamesList" + listDetails.trips);
            listDetails.profileImage.setTag(userProfileImage);

            ImageLoader.getInstance().displayImage(userProfileImage, listDetails.profileImage, MainApp.thumbOptions);

            // createdDate is expected to start with a yyyy-mm-dd date. The first ten characters
            // are split on "-" and reordered to dd-mm-yyyy. A shorter string throws here.
            String date = createdDate.substring(0, 10);
            String year = date.substring(0, 10).split("-")[0];
            String month = date.substring(0, 10).split("-")[1];
            String day = date.substring(0, 10).split("-")[2];
            listDetails.createdDateView.setText(day + "-" + month + "-" + year);
            listDetails.listImage.setTag(listDetails.trips.get(0).get("list_img"));
            ImageLoader.getInstance().displayImage(listDetails.trips.get(0).get("list_img"), listDetails.listImage, MainApp.thumbOptions);
            listDetails.listNameView.setText(listDetails.trips.get(0).get("list_name"));
            // The description saved here is what PublishClickListener checks before it publishes.
            // The same text also goes into listDistanceView.
            listDetails.description = listDetails.trips.get(0).get("list_dis");
            listDetails.listDistanceView.setText(listDetails.trips.get(0).get("list_dis"));
            listDetails.profileNameView.setText(listDetails.trips.get(0).get("list_by"));

            listDetails.likeView.setText(listDetails.trips.get(0).get("like"));
            listDetails.bookView.setText(listDetails.trips.get(0).get("book"));
            listDetails.viewCountView.setText(listDetails.trips.get(0).get("view"));
            listDetails.categoryView.setText(listDetails.category);
            // fbId is non-null here because rows exist. Only when it matches the signed-in userId
            // are the add-places and edit controls shown; a null userId hides them.
            if (fbId.equals(listDetails.userId)) {
                listDetails.findViewById(R.id.addplacestrip).setVisibility(View.VISIBLE);
                listDetails.findViewById(R.id.edit).setVisibility(View.VISIBLE);
            } else {
                listDetails.findViewById(R.id.addplacestrip).setVisibility(View.GONE);
                listDetails.findViewById(R.id.edit).setVisibility(View.GONE);


            }
            // A publish_flag of "Y" in any case shows the published state and enables share. Any
            // other value shows not-published and disables share.
            if (listDetails.trips.get(0).get("publish_flag").equalsIgnoreCase("Y")) {
                listDetails.findViewById(R.id.facebook_logout).setBackgroundResource(R.drawable.published);
                ((TextView) listDetails.findViewById(R.id.intimation)).setText("Published");

                listDetails.findViewById(R.id.share).setBackgroundResource(R.drawable.lists_footer_share_icon);
                listDetails.findViewById(R.id.share).setEnabled(true);
            } else {
                listDetails.findViewById(R.id.facebook_logout).setBackgroundResource(R.drawable.not_published);
                ((TextView) listDetails.findViewById(R.id.intimation)).setText("Not Published yet");
                listDetails.findViewById(R.id.share).setBackgroundResource(R.drawable.listdetail_share_active);
                listDetails.findViewById(R.id.share).setEnabled(false);
            }
            // Bookmarking is disabled when the trip is already bookmarked, or when a venue array
            // exists but is empty. A trip with no venue key only depends on book_flag.
            if (listDetails.trips.get(0).get("book_flag").equalsIgnoreCase("true") || (venues != null && venues.length() < 1)) {
                listDetails.findViewById(R.id.bookmark).setBackgroundResource(R.drawable.listdetail_bookmarks_active);
                listDetails.findViewById(R.id.bookmark).setEnabled(false);
            } else {
                listDetails.findViewById(R.id.bookmark).setBackgroundResource(R.drawable.lists_footer_bookmarks_icon);
                listDetails.findViewById(R.id.bookmark).setEnabled(true);
            }

            // Voting stays enabled only when vote_flag equals "false" ignoring case. Any other
            // value marks the trip as already voted.
            if (listDetails.trips.get(0).get("vote_flag").equalsIgnoreCase("false")) {
                listDetails.findViewById(R.id.recomented).setBackgroundResource(R.drawable.lists_footer_recommend_icon);
                listDetails.findViewById(R.id.recomented).setEnabled(true);
            } else {
                listDetails.findViewById(R.id.recomented).setBackgroundResource(R.drawable.listdetail_recommended_active);
                listDetails.findViewById(R.id.recomented).setEnabled(false);
            }
            // This reduces to hasVenues with mode 1, 2 or 5. Mode 3 with venues matches neither
            // branch, so showPlaces is not called for it.
            if ((listDetails.hasVenues && listDetails.mode == 2) || (listDetails.hasVenues && listDetails.mode == 1) || (listDetails.hasVenues && listDetails.mode == 5)) {
                Log.v(" venu", "yes");
                if (listDetails.hasVenues && listDetails.mode == 2) {
                    // In mode 2 the publish offer needs at least 3 rows and a publish_flag of "N".
                    // For example, 2 venues hide the button; 3 venues with radius 0 show dialog 2
                    // instead of the button.
                    listDetails.venueCount = listDetails.trips.size();
                    if (listDetails.venueCount >= 3 && listDetails.trips.get(0).get("publish_flag").equalsIgnoreCase("N")) {

                        if (((MainApp) listDetails.getApplicationContext()).getRadius() == 0) {
                            listDetails.showDialog(2);
                        } else {
                            listDetails.findViewById(R.id.publish).setVisibility(View.VISIBLE);
                        }

                    } else {
                        listDetails.findViewById(R.id.publish).setVisibility(View.INVISIBLE);
                    }

                    listDetails.showPlaces(listDetails.trips);
                } else {

                    listDetails.showPlaces(listDetails.trips);
                }
            }
            else if ((!listDetails.hasVenues && listDetails.mode == 2) || (!listDetails.hasVenues && listDetails.mode == 3)) {
                listDetails.findViewById(R.id.error_msg).setVisibility(View.VISIBLE);
                listDetails.findViewById(R.id.addplacestrip).setVisibility(View.VISIBLE);
                listDetails.findViewById(R.id.share).setBackgroundResource(R.drawable.listdetail_share_active);
                listDetails.findViewById(R.id.share).setEnabled(false);
            }

            // For a published trip, the comment section is shown and comments are loaded with the
            // device id, tripId, userId and access token. CommentsLoadTask then replaces the
            // already dismissed dialog.
            if (listDetails.trips.get(0).get("publish_flag").equalsIgnoreCase("Y")) {
                listDetails.findViewById(R.id.comment_layout).setVisibility(View.VISIBLE);

                String url = "http://api.example/lists_new/gettripscommentsJSON.php?&device_id=" + listDetails.getSavedDeviceId() + "&mcw_unique_trip_id=" + List_details.tripId + "&fb_id=" + listDetails.userId + "&Userid=" + listDetails.userId + "&AccessToken=" + listDetails.accessToken;
                new CommentsLoadTask(listDetails).execute(url);
            } else {
                listDetails.findViewById(R.id.comment_layout).setVisibility(View.GONE);
            }
        }

    }

}
