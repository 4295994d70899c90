/*
 * Shows the detail screen for one venue and handles the actions offered on it. onCreate reads the
 * venue's analytics section, name, address, coordinates, record id and table name from the
 * launching intent. It then styles the views, wires them to helper listener classes, and starts
 * VenueDetailTask through loadVenue. Review, report and favourite actions check the logged-in user
 * id first; when it is empty they open LoginPage for a result, and onActivityResult routes the
 * request code back to the same action once a user is present. The first entry of venueRows serves
 * as the loaded venue for reviews, the favourite icon, directions and the trip check.
 */
package com.brimefen;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;
import com.meldeno.list.DebugLog;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * userId, token, loadPreferences, showLoginRequired and trackScreen are used below but not
 * declared here, so they come from DivumActivity.
 */
public class Info extends DivumActivity {

    /**
     * Static, so one value is shared by every Info instance and outlives this screen. The trip
     * check in onActivityResult sends it URL-encoded as venue_category.
     */
    public static String venueCategory;
    static final String[] fbPermissions = new String[]{
            "publish_stream",
            "read_stream",
            "offline_access"};
    /**
     * Static and filled by fetchFacebookProfile only when the profile has a non-empty name; it
     * also titles the wall-post dialog.
     */
    public static String fbName = null;
    static final String emptyValue = null;
    /**
     * Static id taken from the "me" request; it builds the profile picture request and is posted
     * as fb_id by postUserInfo.
     */
    public static String fbId = null;

    TextView callText;
    private TextView mapText;
    private TextView directionText;
    String deviceId;
    String userId;
    String accessToken;
    String tripId;
    String appName;
    String mcwMasterId;
    ProgressDialog progressDialog;
    /**
     * Static small profile picture decoded by fetchFacebookProfile; it stays null until a fetch
     * gets that far.
     */
    public static Bitmap profileBitmap = null;
    SharedPreferences prefs;
    public static String defaultIconUrl = "http://media.example/update/images/icon_munich.png";
    PlacesDatabaseHelper placesDb;
    private Button tripsButton;
    Button contactButton;
    ImageButton favouriteButton;
    AsyncTask loadTask;
    String cityName;
    Handler delayHandler;
    RelativeLayout progressView;
    ScrollView contentView;
    String website;
    boolean requestPending = false;
    String venueCategory1;
    String city;
    /**
     * Items of the single-choice "Add To" dialog (id 10), which opens with no item checked (-1).
     */
    private String[] addToOptions = {"Favorites", "Trips"};
    private String cancelLabel = "";
    private AsyncTask existsTask;
    String[] reportReasons = {"Incorrect Name/Address", "Venue is closed", "Venue is a duplicate"};
    String[] reportReasonsDe = {"Name/Adresse inkorrekt", "\u00d6rtlichkeit geschlossen", "Doppelter Eintrag"};
    /**
     * Row 0 is treated as the loaded venue by writeReview, updateFavouriteIcon, openDirections and
     * the trip check. get(0) throws IndexOutOfBoundsException while the list is empty;
     * updateFavouriteIcon and onActivityResult catch it, but writeReview and openDirections need
     * the venue loaded before they run.
     */
    ArrayList<HashMap<String, String>> venueRows = new ArrayList<HashMap<String, String>>();
    String favouriteFlag = "N";
    int selectedChoice = -1;
    boolean choiceMade = false;
    boolean tripAdded = false;
    int selectedTripId = -1;
    ArrayList tripList = new ArrayList();
    /**
     * commentAction and publishAction choose what fetchFacebookProfile does after a successful
     * fetch. publishAction == 1 is checked first and wins; with neither equal to 1, no post is
     * started.
     */
    int commentAction = 0;
    int publishAction = 0;

    public com.social.FacebookSession facebook = new com.social.FacebookSession();
    com.codecarpet.fbconnect.y facebookSession;
    /**
     * Parallel arrays for the trip picker (dialog 20): tripNames[i] labels tripIds[i]. Dialog 20
     * reads tripIds[0], so it needs at least one entry before it is shown.
     */
    Integer tripIds[];
    String tripNames[];
    String comment = "";
    URL pictureUrl = null;
    String iconUrl = "http://media.example/update/images/icon.png";
    String signupUrl = "https://portal.example/TownGuide_India/signup.php";
    String urlString, tripName = "";
    String analyticsCategory = "", analyticsLabel = "", venueAddress = "";
    String venueLatitude = "", venueLongitude = "";
    float latitudeValue;
    float longitudeValue;
    String recordId, phone, category, hours, imageUrl, rating, description, tableName, distance, reviewCount;
    private StringBuffer buffer = new StringBuffer();
    VenueDetailTask venueTask;
    JSONArray venues;
    JSONObject venueJson;
    String mlId, venueName, address, zipCode, placeState, dialNumber;
    boolean loadFailed = false;
    RelativeLayout phoneLayout;
    Runnable updateRunnable = new PlaceDetailsLoader(this);

    /**
     * Any earlier task is only dereferenced, not cancelled, so it can still finish after the new
     * one starts. Called from onCreate and again when a review returns RESULT_OK.
     */
    private void loadVenue() {
        if (venueTask != null) {
            venueTask = null;
        }

        venueTask = new VenueDetailTask(this);
        venueTask.execute();
    }

    Runnable fetchRunnable = new FetchProfileRunnable(this);

    /**
     * Asks the FQL endpoint whether the session user holds publish_stream, with FbPublishCallback
     * receiving the answer. facebookSession must be set first, because its h() value is
     * concatenated into the query text.
     */
    final void checkPermissions() {
        Map parameters = Collections.singletonMap("query", "select publish_stream from permissions where uid == " + facebookSession.h());
        com.codecarpet.fbconnect.v.a(new FbPublishCallback()).a("facebook.fql.query", parameters);
    }

    final void postToWall() {
    }

    public void trackEvent(String category, String action, String label) {
    }

    /**
     * Logged-in users go straight to the review page for row 0's Mcw_Master_Id. Others go to
     * LoginPage under request 888, and onActivityResult calls this method again only if a user id
     * is present afterwards.
     */
    protected void writeReview() {
        if (super.userId.length() > 0) {
            Intent nahReviewIntent = new Intent();
            Bundle extras = new Bundle();
            extras.putBoolean("nah", false);
            extras.putString("Mcw_Master_Id", venueRows.get(0).get("Mcw_Master_Id"));
            nahReviewIntent.putExtras(extras);
            nahReviewIntent.setClass(getApplication(), Nah_ReviewPage.class);
            // Request 1223 returning RESULT_OK makes onActivityResult reload the venue details
            // through loadVenue.
            startActivityForResult(nahReviewIntent, 1223);
        } else {
            Intent i = new Intent(this, LoginPage.class);
            Bundle extras = new Bundle();
            extras.putBoolean("waitingForResult", true);
            i.putExtras(extras);
            startActivityForResult(i, 888);
        }

    }

    /**
     * Follows the same login pattern as writeReview, but uses request 777 for the retry after
     * login.
     */
    public void reportIssue() {
        if (super.userId.length() > 0) {
            // User is logged in.

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Report");
            // Only the English reportReasons are listed here; a tapped index goes to
            // ReportReasonClickListener.
            builder.setItems(reportReasons, new ReportReasonClickListener(this));

            builder.setNegativeButton("Cancel", null);
            builder.show();

        } else {
            // Prompt user to log in

            Intent i = new Intent(this, LoginPage.class);
            Bundle extras = new Bundle();
            extras.putBoolean("waitingForResult", true);
            i.putExtras(extras);
            startActivityForResult(i, 777);
        }

    }

    /**
     * The EditText is passed to AddNoteOkListener so the typed text can be read when Ok is
     * pressed; Cancel does nothing beyond closing the dialog.
     */
    public void addNote() {
        // Set an EditText view to get user input
        final EditText input = new EditText(this);
        input.setHint("Add note");

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(input);
        alert.setTitle("Add Note");
        alert.setPositiveButton("Ok", new AddNoteOkListener(this, input));

        alert.setNegativeButton("Cancel", new InfoDismissNoOpListener(this));

        alert.show();

    }

    /**
     * Returns true only when the session is valid, every step below succeeds and the profile has a
     * non-empty name. Any Throwable is printed and leaves the result false, with fbId or
     * profileBitmap possibly already updated. Because it performs network I/O on the calling
     * thread, it must not run on the main thread.
     */
    public boolean fetchFacebookProfile() {
        boolean fetchedInfo = false;
        if (facebook.isSessionValid()) {
            try {
                JSONObject profile;
                Log.d("Tests", "Testing request for 'me'");
                // The raw response of the "me" request is parsed into JSON; getString throws if
                // "id" or "name" is absent, which ends the method through the catch.
                profile = com.a.q.c(facebook.a("me"));
                fbId = profile.getString("id");

                String fbProfileUrl = "http://graph.facebook.com/" + fbId + "/picture?type=small";

                pictureUrl = new URL(fbProfileUrl);
                // The picture is downloaded and decoded on this thread; decodeStream yields null
                // when the bytes are not an image.
                profileBitmap = BitmapFactory.decodeStream(pictureUrl.openConnection().getInputStream());
                com.social.SessionStorage.a(facebook, this);

                // Send the Facebook id to the signup service
                postUserInfo();

                if (profile.getString("name") != null && !profile.getString("name").equals("")) {
                    if (profile.getString("name") != null)
                        fbName = (profile.getString("name")).toString();

                    // A publish request takes priority, so postOnWall runs only when publishAction
                    // is not 1.
                    if (publishAction == 1) {
                        postToWall();

                    } else if (commentAction == 1) {
                        postOnWall();
                    }
                    fetchedInfo = true;

                }

            } catch (Throwable t) {
                t.printStackTrace();

            }
        }

        return fetchedInfo;
    }

    /**
     * The dialog is titled with fbName, so it is meant to follow fetchFacebookProfile; Ok hands
     * the EditText to WallPostOkListener.
     */
    public void postOnWall() {
        // Set an EditText view to get user input
        final EditText comment = new EditText(this);
        comment.setHint("Please write your comments for post on wall");
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(comment);
        alert.setTitle("Hi " + fbName);
        alert.setPositiveButton("Ok", new WallPostOkListener(this, comment));

        alert.setNegativeButton(cancelLabel, new InfoCancelListener(this));

        alert.show();
    }

    /**
     * Sends device_id, fb_id, a fixed app_name and the session access token to signupUrl as a
     * form-encoded POST, then stores the response body in result. It blocks on network I/O on the
     * calling thread.
     */
    public void postUserInfo() {
        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();

            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            HttpPost postMethod = new HttpPost(signupUrl);
            List<NameValuePair> params = new ArrayList<NameValuePair>(6);

            params.add(new BasicNameValuePair("device_id", deviceId));
            params.add(new BasicNameValuePair("fb_id", fbId));
            params.add(new BasicNameValuePair("app_name", "CapitalGuide_Android"));
            params.add(new BasicNameValuePair("access_token", facebook.b()));
            postMethod.setEntity(new UrlEncodedFormEntity(params));
            // BasicResponseHandler throws HttpResponseException, a ClientProtocolException, for
            // statuses of 300 or more. That exception is caught below and leaves result unchanged.
            result = httpClient.execute(postMethod, responseHandler);


        } catch (ClientProtocolException cpe) {
            cpe.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }


    /**
     * Holds the body of the last successful signup response from postUserInfo.
     */
    String result;
    Handler handler;
    boolean isSubmitting = false;

    /**
     * A favourite_flag of "Y", in any case, shows the newicon_fornotfav drawable; any other value
     * shows icon_fav. An empty list or a missing flag throws inside the try, and the icon keeps
     * its current state.
     */
    public void updateFavouriteIcon() {
        try {
            if (venueRows.get(0).get("favourite_flag").equalsIgnoreCase("Y")) {
                favouriteButton.setBackgroundResource(R.drawable.newicon_fornotfav);
            } else {
                favouriteButton.setBackgroundResource(R.drawable.icon_fav);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite their names, saddr holds the venue latitude and daddr its longitude. With a current
     * location of 12.9,77.5 and a venue at 13.0,77.6, the query becomes
     * saddr=12.9,77.5&daddr=13.0,77.6. Without a current location, start and destination are both
     * the venue.
     */
    public void openDirections() {
        String saddr = venueRows.get(0).get("Latitude");
        String daddr = venueRows.get(0).get("Longitude");
        String uri = "";

        if (Global.latitude != null && Global.longitude != null) {
            uri = "http://maps.google.com/maps?saddr=" + Global.latitude + "," + Global.longitude + "&daddr=" + saddr + "," + daddr;

        } else {

            uri = "http://maps.google.com/maps?saddr=" + saddr + "," + daddr + "&daddr=" + saddr + "," + daddr;

        }
        System.out.println("uri" + uri);
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));

        // Pinning the intent to this Maps component means startActivity throws
        // ActivityNotFoundException when that app is not installed.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        startActivity(intent);
    }


    /**
     * Routes results by request code. 1223 with RESULT_OK reloads the venue, while 1223 with
     * another result matches no branch and does nothing. 321 is skipped entirely. 7892 toggles the
     * favourite once logged in, 7893 only checks login, 777 retries reporting, 888 retries the
     * review, and 1 handles a chosen trip.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1223 && resultCode == Activity.RESULT_OK) {
            loadVenue();
        } else if (requestCode != 321) {
            try {

                // Each branch calls loadPreferences before reading super.userId, so the check sees
                // whatever that call reloads after the other screen returns.
                if (requestCode == 7892) {
                    loadPreferences();
                    if (super.userId.length() > 0) {
                        new FavouriteToggleTask(this).execute();
                    } else {
                        showLoginRequired();
                    }
                } else if (requestCode == 7893) {
                    loadPreferences();
                    if (super.userId.length() <= 0) {
                        showLoginRequired();
                    }
                } else if (requestCode == 777) {
                    loadPreferences();
                    if (super.userId.length() > 0) {
                        reportIssue();
                    } else {
                        showLoginRequired();
                    }
                } else if (requestCode == 888) {
                    loadPreferences();
                    if (super.userId.length() > 0) {
                        writeReview();
                    } else {
                        showLoginRequired();
                    }
                } else if (requestCode == 1) {
                    // A null data or missing extras throws here and is only printed by the catch.
                    // The trip id is stored through MainApp.setAddress and read back with
                    // getAddress for the query. userId is sent as both fb_id and Userid, and the
                    // name and static venueCategory are URL-encoded.
                    tripId = data.getExtras().getString("tripId");
                    ((MainApp) getApplicationContext()).setAddress(tripId);
                    // The venue name and category are URL encoded before being appended to the
                    // query.
                    String venueCheckUrl = DebugLog.checkVenueUrl + "&mcw_unique_trip_id=" + ((MainApp) getApplicationContext()).getAddress() + "&fb_id=" + userId
                            + "&Userid=" + userId + "&AccessToken=" + accessToken
                            + "&venue_id=" + venueRows.get(0).get("Id")
                            + "&venue_source=mcw_db&venue_name=" + Uri.encode(venueRows.get(0).get("Name")) + "&venue_category=" + Uri.encode(venueCategory);

                    System.out.println("dbGenList-------" + venueRows);
                    // These intent values are copied into fields before PlaceExistsTask starts, so
                    // they are set by the time the task, which holds this activity, runs.
                    intentLatitude = getIntent().getStringExtra("Latitude");
                    intentLongitude = getIntent().getStringExtra("Longitude");
                    intentAddress = getIntent().getStringExtra("Address");
                    intentName = getIntent().getStringExtra("Name");
                    existsTask = new PlaceExistsTask(this).execute(new String[]{venueCheckUrl});

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    String intentLatitude;
    String intentLongitude;
    String intentAddress;
    String intentName;

    /**
     * Builds the screen once. Intent extras overwrite the "" defaults only when present, the views
     * get the medium typeface and click listeners, and loadVenue starts loading the venue details.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail2);

        if (getIntent().hasExtra("venue_section_name")) {
            // For example, venue_section_name "Hotels" gives the analytics category
            // "Hotels_Detail", and the screen is tracked only when that category is non-empty.
            analyticsCategory = getIntent().getStringExtra("venue_section_name") + "_Detail";
        }
        if (getIntent().hasExtra("Name")) {
            analyticsLabel = getIntent().getStringExtra("Name");
        }
        if (analyticsCategory != null && analyticsCategory.length() > 0) {
            trackScreen(analyticsCategory, "Detail Page", analyticsLabel);
        }
        if (getIntent().hasExtra("Address")) {
            venueAddress = getIntent().getStringExtra("Address");
        }
        if (getIntent().hasExtra("Latitude")) {
            venueLatitude = getIntent().getStringExtra("Latitude");
        }
        if (getIntent().hasExtra("Longitude")) {
            venueLongitude = getIntent().getStringExtra("Longitude");
        }

        callText = (TextView) findViewById(R.id.call);
        mapText = (TextView) findViewById(R.id.map);
        directionText = (TextView) findViewById(R.id.direction);


        callText.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        directionText.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        mapText.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        progressView = (RelativeLayout) findViewById(R.id.loadinglayout);
        contentView = (ScrollView) findViewById(R.id.mainlayout);
        phoneLayout = (RelativeLayout) findViewById(R.id.phone_layout);

        TextView sharetxt = (TextView) findViewById(R.id.sharetxt);
        sharetxt.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        TextView savetxt = (TextView) findViewById(R.id.savetxt);
        savetxt.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        TextView infomore = (TextView) findViewById(R.id.infomore);
        infomore.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        TextView near = (TextView) findViewById(R.id.near);
        near.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        TextView emailtext = (TextView) findViewById(R.id.emailtext);
        emailtext.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        TextView smstext = (TextView) findViewById(R.id.smstext);
        smstext.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        TextView dummy_web_text = (TextView) findViewById(R.id.dummy_web_text);
        dummy_web_text.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        TextView count_readreviewtext = (TextView) findViewById(R.id.count_readreviewtext);
        count_readreviewtext.setTypeface(FontCache.getInstance().getMediumTypeface(this));

        TextView count_review2 = (TextView) findViewById(R.id.count_review2);
        count_review2.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        TextView count_review_hotels = (TextView) findViewById(R.id.count_review_hotels);
        count_review_hotels.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        TextView count_review1 = (TextView) findViewById(R.id.count_review1);
        count_review1.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        TextView count_review = (TextView) findViewById(R.id.count_review);
        count_review.setTypeface(FontCache.getInstance().getMediumTypeface(this));

        Button number = (Button) findViewById(R.id.places);
        number.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        Button number1 = (Button) findViewById(R.id.contact);
        number1.setTypeface(FontCache.getInstance().getMediumTypeface(this));

        cityName = Global.cityName;

        mapText.setVisibility(View.VISIBLE);
        callText.setVisibility(View.VISIBLE);
        getSupportActionBar().hide();
        // recordId and tableName stay null when the launching intent lacks these extras.
        recordId = getIntent().getStringExtra("id_of_selected_record");
        prefs = getSharedPreferences("twitprefsbangaluru", Context.MODE_PRIVATE);
        // This is a snapshot taken at creation; the login-retry branches in onActivityResult read
        // super.userId instead, while the trip query uses this copy.
        userId = super.userId;
        accessToken = token;
        appName = "TownGuide India";
        getResources().getDisplayMetrics();

        // The helper is closed and cleared in onDestroy.
        placesDb = new PlacesDatabaseHelper(this);
        tableName = getIntent().getStringExtra("tablename");
        TextView header = (TextView) this.findViewById(R.id.header);
        header.setText("DETAILS");


        header.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        // Both the home view and btnBack use BackButtonListener, so they behave the same.
        findViewById(R.id.home).setOnClickListener(new BackButtonListener(this));

        Button visitFlagButton = (Button) findViewById(R.id.visitflag_text);
        visitFlagButton.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        findViewById(R.id.visitflag_text).setOnClickListener(new VisitFlagClickListener(this));

        ((Button) findViewById(R.id.btnBack)).setOnClickListener(new BackButtonListener(this));

        loadVenue();

        handler = new Handler();

        findViewById(R.id.web_flag).setOnClickListener(new InfoWebsiteClickListener(this));

        directionText.setOnClickListener(new DirectionButtonListener(this));

        favouriteButton = (ImageButton) findViewById(R.id.favicon);
        favouriteButton.setOnClickListener(new FavouriteButtonListener(this));
        tripsButton = (Button) findViewById(R.id.trips);
        tripsButton.setOnClickListener(new DetailMeButtonListener(this));

        findViewById(R.id.places).setOnClickListener(new MyPlacesButtonListener(this));
        contactButton = (Button) findViewById(R.id.contact);
        contactButton.setOnClickListener(new ContactsButtonListener(this));

        // Nearby coffee
        findViewById(R.id.nearby_coffee).setOnClickListener(new NearbyCoffeeClickListener(this));

        // Nearby
        findViewById(R.id.nearby_restaurant).setOnClickListener(new NearbyRestaurantClickListener(this));

        // Nearby
        findViewById(R.id.nearby_nightlife).setOnClickListener(new NearbyNightlifeClickListener(this));


        // Nearby
        findViewById(R.id.nearby_hotels).setOnClickListener(new NearbyHotelsClickListener(this));

        mapText.setOnClickListener(new InfoMapClickListener(this));


        findViewById(R.id.email).setOnClickListener(new EmailClickListener(this));
        findViewById(R.id.sms).setOnClickListener(new SmsClickListener(this));
        findViewById(R.id.review).setOnClickListener(new ReadReviewButtonListener(this));
        findViewById(R.id.writereview).setOnClickListener(new WriteReviewButtonListener(this));

    }

    /**
     * Opens the search for places of the given kind.
     */
    void searchNearby(String key) {
        // categoryType is fixed at 1; only key changes from call to call.
        Intent intent = new Intent(this, SearchListingPage.class);
        intent.putExtra("categoryType", 1);
        intent.putExtra("key", key);
        startActivity(intent);
    }

    //////////////////////////////////////////////////
    // Dialogs
    //////////////////////////////////////////////////

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        AlertDialog.Builder builder;
        switch (id) {
            // Shown when there is no connection; OK goes to InfoFinishListener.
            case 0:
                builder = new AlertDialog.Builder(this);
                builder.setIcon(R.drawable.alert_dialog_icon).setTitle("No Connection")
                        .setMessage(R.string.toast_msg_for_no_net_connection)
                        .setPositiveButton("OK", new InfoFinishListener(this));
                dialog = builder.create();
                break;

            case 10:
                dialog = new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setTitle("Add To")
                        .setSingleChoiceItems(addToOptions,
                                -1,
                                new ChoiceSelectListener(this))
                        .setPositiveButton("OK", new AddTripDialogListener(this))
                        .setNegativeButton(cancelLabel, new InfoDismissDialog10Listener(this))
                        .create();

                break;

            case 20:
                // The first trip is preselected both in the list (checked index 0) and in
                // selectedTripId, so pressing OK without tapping uses tripIds[0].
                selectedTripId = tripIds[0];

                dialog = new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setTitle("Select your trip Name")
                        .setSingleChoiceItems(tripNames, 0,
                                new TripSelectListener(this))
                        .setPositiveButton("OK", new AddToTripListener(this))
                        .setNeutralButton("Add New", new OpenAddTripListener(this))
                        .setNegativeButton(cancelLabel, new RemoveDialog20Listener(this))
                        .create();
                break;

            // The city text is fixed when the dialog is first built and stays until the dialog is
            // removed.
            case 300:
                builder = new AlertDialog.Builder(this);
                builder.setTitle("Sorry!");
                builder.setIcon(R.drawable.alert_dialog_icon);
                builder.setMessage("Oops! You are really far from " +
                        city + ". For correct directions, set your current location to " +
                        city + " or nearby");
                builder.setPositiveButton("OK", new InfoNoOpListener(this));
                builder.setNegativeButton("Set Location", new InfoSetLocationListener(this));
                dialog = builder.create();
                break;
        }
        return dialog;
    }

    /////////////////////////////////////////////////
    // Utilities
    /////////////////////////////////////////////////

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (placesDb != null) {
            placesDb.close();
            placesDb = null;
        }
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Drops the cached trip-related dialogs on every start so they are rebuilt on next use. The
     * phoneconstant label shows only for a trimmed phone longer than 2 characters: "080" shows it,
     * while "12", "" or null hide it. callText and contact are made visible in every branch.
     */
    @Override
    public void onStart() {
        super.onStart();
        removeDialog(20);
        removeDialog(10);
        removeDialog(310);
        if (phone != null) {

            if (phone.trim().length() > 2) {

                findViewById(R.id.phoneconstant).setVisibility(View.VISIBLE);
                callText.setVisibility(View.VISIBLE);
                findViewById(R.id.contact).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.phoneconstant).setVisibility(View.GONE);
                callText.setVisibility(View.VISIBLE);
                findViewById(R.id.contact).setVisibility(View.VISIBLE);

            }
        } else {
            findViewById(R.id.phoneconstant).setVisibility(View.GONE);
            callText.setVisibility(View.VISIBLE);
            findViewById(R.id.contact).setVisibility(View.VISIBLE);

        }
    }
}
