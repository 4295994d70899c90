/*
 * Holds the app's process-wide state as public static fields: the chosen city and its coordinates,
 * user and community identity, shared content lists, colour palettes and request URLs. Some URLs
 * are relative paths and others are absolute with %s placeholders for String.format. The static
 * helpers check email text, measure distances, pick category colours, turn JSON fields holding
 * HTML into plain text, turn a timestamp string into elapsed whole hours, save a login response to
 * SharedPreferences and check connectivity. Static initializers run top to bottom when the class
 * is first used, so each URL constant captures appName, appVersion and deviceModel as they stand
 * at that moment.
 */
package com.ixrelor.nonui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.Html;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import com.ixrelor.utility.Logger;
import com.brimefen.R;

/**
 * Most members are static and are read and written directly by other classes; secondaryColors,
 * primaryColors and buttonDrawables are instance fields, so reaching them needs a Global object.
 */
public class Global {

    public static boolean isCommunitySet = false;
    public static boolean isLoading = false;
    public static boolean isFirstRun = false;

    /**
     * These fields stay null until assigned; passed to String.format through a %s placeholder, a
     * null value appears in the URL as the text null.
     */
    public static String communityKey;
    public static String deviceId;
    public static String screenSize;
    public static String appName = "GuideApp-Region";
    /**
     * Spaces in the device model become underscores so the value can go into the DeviceType query
     * parameter as it is.
     */
    public static String deviceModel = Build.MODEL.toString().replace(" ", "_");
    /**
     * Starts as the same text as deviceModel, but it is a separate field, so reassigning one
     * leaves the other unchanged.
     */
    public static String deviceType = deviceModel;
    public static String communityLogo;
    public static String channelLogo;
    /**
     * URLs built by concatenating appVersion send this value; others send a literal v2.2 instead.
     */
    public static String appVersion = "1.0";
    public static String cityName = "NewDelhi";
    /**
     * Empty until assigned; resetLocation sets it to "49".
     */
    public static String cityId = "";
    /**
     * Coordinates are kept as strings so they can go into query strings unchanged.
     */
    public static String latitude = "28.633201";
    public static String longitude = "77.218703";
    public static String defaultCity = "NewDelhi";
    public static String defaultCityId = "";

    /**
     * Final, so it is built once during class initialisation; reassigning appName later leaves
     * these URLs unchanged. These are relative paths with no host.
     */
    public static final String weatherWidgetUrl = "dashboard/weather_widget_click.php?format=json&app_name=" + appName + "&app_version=v2.2&api_key=YOUR_API_KEY";
    public static final String weatherHourlyUrl = "dashboard/weather_hour_by_hour.php?format=json&app_name=" + appName + "&app_version=v2.2&api_key=YOUR_API_KEY";
    public static final String weatherForecastUrl = "dashboard/weather_forecast_day.php?format=json&app_name=" + appName + "&app_version=v2.2&api_key=YOUR_API_KEY";

    public static final String channelsListUrl = "news/ChannelsList.php?app_name=" + appName + "&app_version=v2.2&DeviceType=" + deviceModel + "&api_key=YOUR_API_KEY";
    public static final String articlesListUrl = "news/ArticlesList.php?app_name=" + appName + "&app_version=v2.2&DeviceType=" + deviceModel + "&api_key=YOUR_API_KEY";


    /**
     * Absolute URL with no placeholders, so it is used as is, without String.format.
     */
    public static final String citiesUpdateUrl = "http://prod.appserver.example/city_info/cities_update_irobo.php?id=1&app_name=" + appName + "&app_version=v2.2&DeviceType=" + deviceModel + "&api_key=YOUR_API_KEY&format=json";
    /**
     * String.format arguments, in order: community_key, community_card_id, device_id, DeviceType,
     * city_name, city_id, screenSize, AccessToken, fb_id, user_id, which is ten values.
     */
    public static final String communityCardUrl = "http://prod.appserver.example/community/get_community_card.php?community_key=%s&community_card_id=%s&format=json&device_id=%s&app_name=" + appName + "&app_version=" + appVersion + "&DeviceType=%s&city_name=%s&city_id=%s&screenSize=%s&AccessToken=%s&fb_id=%s&user_id=%s&api_key=YOUR_API_KEY";

    public static boolean isNetworkAvailable = false;

    /**
     * Primitive doubles that stay 0.0 until a location is stored.
     */
    public static double lastLatitude = 0.0;
    public static double lastLongitude = 0.0;

    public static String firstName = "";
    public static String lastName = "";
    public static String profilePicture = "";
    public static String fbUserId = "";
    /**
     * The user fields default to empty strings rather than null, so concatenating them adds
     * nothing instead of the text null.
     */
    public static String accessToken = "";
    public static String listUserId = "";
    public static String userType = "";

    public static String selectedCity = "";

    // The device's position.
    public static double currentLongitude;
    public static double currentLatitude;

    public static String userName;

    /**
     * Holds the same nine colours, in the same order, as the first column of primaryColors.
     * colorAt indexes it with a 1-based id.
     */
    public static String[] categoryColors = new String[]{"#F05435", "#616FFA", "#2687BD", "#F07935", "#67748c", "#ED3981", "#1F8035", "#F7B63E", "#AEBC29"};
    // Lighter shades of each category colour, for the answer panels of the details screens.
    public static String[][] tileColors = {
            {"#F37659", "#F69883", "#F9BBAD", "#FCDDD6"}, {"#818CFB", "#A0A9FC", "#C0C5FD", "#DFE2FE"},
            {"#51A0CA", "#7DB7D7", "#A8CFE4", "#D4E7F2"}, {"#F39459", "#F6AF83", "#F9C9AD", "#FCE4D6"},
            {"#8590A3", "#A4ACBA", "#C2C7D1", "#E1E3E8"}, {"#F161A0", "#F488B8", "#F8B0CF", "#FBD7E7"},
            {"#4C9A5E", "#79B386", "#A5CDAE", "#D2E6D7"}, {"#F9C565", "#FAD38B", "#FCE2B2", "#FDF0D8"},
            {"#BEC954", "#CED77F", "#DFE4A9", "#EFF2D4"}};
    /** The light tints of primaryColors, one for each of a details page's seven answer panels. */
    public static String[][] tertiaryColors = {
            {"#F9BBAE", "#F9C2AE", "#F9CAAE", "#F9D9AE", "#F9E1AE", "#F9E8AE", "#F9AEAE"},
            {"#C0C5FD", "#C0D1FD", "#C0D7FD", "#C0E3FD", "#C0E9FD", "#C0EFFD", "#A8CFE5"},
            {"#A8CFE5", "#A8D5E5", "#A8DBE5", "#A8E1E5", "#A8E5E1", "#FFFFFF", "#FFFFFF"},
            {"#F9C9AE", "#F9CFAE", "#F9D5AE", "#F9E1AE", "#F9E1AE", "#F9EDAE", "#F9C3AE"},
            {"#C2C7D1", "#C3C9D1", "#C3CBD1", "#C3CDD1", "#C3CFD1", "#C3D1D1", "#C3C6D1"},
            {"#F8B0CD", "#F8B0C5", "#F8B0BE", "#F8B0B0", "#F8B7B0", "#F8BEB0", "#F8B0CD"},
            {"#A5CCAE", "#A5CCAB", "#A5CCA7", "#ACCCA5", "#AFCCA5", "#B3CCA5", "#F9C3AE"},
            {"#FCE2B2", "#F5E3B0", "#F5EBB0", "#F1F5B0", "#EBF5B0", "#E3F5B0", "#FCE2B2"},
            {"#DFE4A9", "#E5E5AA", "#E5DFAA", "#E5D3AA", "#E5CDAA", "#E5C7AA", "#F9C3AE"}};

    /**
     * These are raw, unsynchronised lists shared across screens, so the element type is not
     * checked at compile time. clearLists empties only headlines, news, events, venues and
     * trending.
     */
    public static List headlinesList = new ArrayList();
    public static List newsList = new ArrayList();
    public static List eventsList = new ArrayList();
    public static List venuesList = new ArrayList();
    public static List trendingList = new ArrayList();
    public static List nameList = new ArrayList();
    public static List stateList = new ArrayList();
    public static List distanceList = new ArrayList();
    public static List latitudeList = new ArrayList();
    public static List longitudeList = new ArrayList();

    public static AttractionItem locationState = new AttractionItem();
    public static String lastSearch = "";

    /**
     * Starts as an empty JSONObject rather than null, so lookups on it work before a profile is
     * loaded.
     */
    public static JSONObject userProfile = new JSONObject();

    /**
     * Unlike its neighbours, this path carries no app_name or app_version parameter.
     */
    public static final String eventsUrl = "events/dashboard_events_v2.php?format=json&api_key=YOUR_API_KEY&DeviceType=" + deviceModel;
    public static final String diningListUrl = "venue/dinning_list.php?format=json&app_name=" + appName + "&app_version=" + appVersion + "&api_key=YOUR_API_KEY";
    public static final String diningDetailUrl = "venue/dinning_list_detail.php?format=json&app_name=" + appName + "&app_version=" + appVersion + "&api_key=YOUR_API_KEY";
    public static final String attractionListUrl = "venue/get_attraction_list.php?format=json&app_name=" + appName + "&app_version=" + appVersion + "&api_key=YOUR_API_KEY";
    public static final String trendingPlacesUrl = "trending_places/get_trendingplaces_list.php?format=json&app_name=" + appName + "&app_version=" + appVersion + "&api_key=YOUR_API_KEY";
    public static final String allTimeTrendingUrl = "trending_places/all_time_list.php?format=json&app_name=" + appName + "&app_version=" + appVersion + "&api_key=YOUR_API_KEY";

    public static boolean isValidEmail(String email) {
        boolean isValid = false;
        String expression = ".+@.+\\.[a-z]+";
        CharSequence inputStr = email;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Restores the default city and coordinates; cityId becomes "49" here, while its field
     * initializer leaves it empty.
     */
    public static void resetLocation() {
        cityName = "NewDelhi";
        cityId = "49";
        latitude = "28.633201";
        longitude = "77.218703";
    }

    /**
     * Great-circle (haversine) distance on a sphere of radius 3958.75 miles. For example, two
     * points one degree of latitude apart on the same meridian give c ≈ 0.017453, dist ≈ 69.09,
     * and a return value of about 68.93 once the final factor is applied.
     */
    public static float distanceInMiles(float lat1, float lon1, float lat2, float lon2) {
        double earthRadius = 3958.75;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lon2 - lon1);
        double sindLat = Math.sin(dLat / 2);
        double sindLng = Math.sin(dLng / 2);
        // a is the haversine term: the sine squared of half the latitude difference, plus the
        // cosines of both latitudes times the sine squared of half the longitude difference. c is
        // the central angle in radians.
        double a = Math.pow(sindLat, 2) + Math.pow(sindLng, 2)
                * Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double dist = earthRadius * c;

        int meterConversion = 1609;
        // The multiplier is 1609 × 0.00062 = 0.99758, so the returned value is about 0.24% below
        // dist.
        double linearDistance = dist * meterConversion * 0.00062;
        return (float) linearDistance;
    }

    /**
     * The id is 1-based: colorAt(3) returns "#2687BD". An id of 0, a negative id or one above 9
     * falls back to the first colour, "#F05435".
     */
    public static String colorAt(int id) {
        if (id > 0 && id <= categoryColors.length) {
            return categoryColors[id - 1];
        } else {
            return categoryColors[0];
        }
    }

    /**
     * Takes the absolute difference in whole seconds, so argument order does not matter, and
     * integer division truncates to whole hours. For example, 2 h 59 min 59 s is 10799 s, which
     * returns "2".
     */
    public static String hoursBetween(Date d1, Date d2) {
        long diff = Math.abs(d1.getTime() - d2.getTime()) / 1000;
        String sec, min, hrs;


        sec = Integer.toString((int) (diff % 60));
        min = Integer.toString((int) ((diff % 3600) / 60));
        hrs = Integer.toString((int) (diff / 3600));

        return hrs;
    }

    /**
     * The time must match "yyyy-MM-dd HH:mm:ss" exactly and is read in the device's default time
     * zone. On a ParseException the method prints the error and returns "".
     */
    public static String hoursSince(String time) {
        String diffHrs = "";
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            // Formatting now and parsing it back drops the milliseconds, so both dates have
            // whole-second precision before they are compared.
            Date date1 = dateFormat.parse(dateFormat.format(date));
            Date date2 = dateFormat.parse(time);

            diffHrs = Global.hoursBetween(date1, date2);
        } catch (ParseException e) {
            System.out.println("Exception :" + e);
        }
        return diffHrs;
    }

    /**
     * Returns "" when the key is missing or reading it fails, because the exception is logged and
     * not rethrown. Html.fromHtml turns entities and tags into plain text.
     */
    public static String getHtmlText(JSONObject json, String key) {
        String result = "";
        try {

            result = Html.fromHtml(json.getString(key)).toString();

        } catch (Exception e) {
            Logger.log("Global", "" + e);
        }
        return result + "";
    }

    /** Text with its HTML entities and tags turned to plain text. */
    public static String getHtmlText(String text) {
        return Html.fromHtml(text).toString();
    }

    /**
     * Same result as getHtmlText(json, key), including "" for a missing key.
     */
    public static String getJsonValue(JSONObject json, String key) {
        return getHtmlText(json, key);
    }

    /**
     * Also delegates to getHtmlText, so a missing key gives "" and HTML in the value is turned
     * into plain text.
     */
    public static String optString(JSONObject json, String key) {
        return getHtmlText(json, key);
    }

    /**
     * nameList, stateList, distanceList, latitudeList, longitudeList and cityList are not cleared
     * here.
     */
    public static void clearLists() {
        eventsList.clear();
        venuesList.clear();
        newsList.clear();
        headlinesList.clear();
        trendingList.clear();
    }

    /**
     * Copies the login response into preferences under new keys, for example ListAccessToken to
     * "token" and Userid to "userid". A key missing from the JSON is stored as "".
     */
    public static void saveUserPreferences(JSONObject json, SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("token", Global.getHtmlText(json, "ListAccessToken"));
        editor.putString("userid", Global.getHtmlText(json, "Userid"));
        editor.putString("ProfilePicture", Global.getHtmlText(json, "ProfilePicture"));
        editor.putString("FirstName", Global.getHtmlText(json, "FirstName"));
        editor.putString("LastName", Global.getHtmlText(json, "LastName"));
        editor.putString("FB_Userid", Global.getHtmlText(json, "FB_Userid"));
        editor.putString("FB_AccessToken", Global.getHtmlText(json, "FB_AccessToken"));
        // The logout flag is stored as the string "false", not as a boolean.
        editor.putString("LIST_LOGOUT", "false");

        // commit() writes synchronously on the calling thread, and its success result is not
        // checked.
        editor.commit();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, so the null check
        // comes before isConnectedOrConnecting; the info is fetched twice.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    /**
     * Returns a fixed identifier and does not use the context.
     */
    public static String getAnalyticsId(Context context) {
        return "UA-XXXXXXXX-X";
    }

    public static List<Venue> cityList = new ArrayList<Venue>();

    /**
     * Relative path and not final, so other code can reassign it.
     */
    public static String activateCommunityUrl = "community/activate_community_key.php?action=add&app_name=" + appName + "&app_version=v2.2&DeviceType="
            + deviceModel + "&api_key=YOUR_API_KEY";

    /**
     * String.format arguments, in order: community_key, device_id, city_name. This one sends
     * app_version v2.2, while removeAccessCodeUrl below sends appVersion.
     */
    public static String addAccessCodeUrl = "http://prod.appserver.example/community/add_or_remove_access_code.php?action=add&app_name=" + appName + "&app_version=v2.2&DeviceType="
            + deviceModel + "&api_key=YOUR_API_KEY&community_key=%s&device_id=%s&city_name=%s";

    public static String removeAccessCodeUrl = "http://prod.appserver.example/community/add_or_remove_access_code.php?action=remove&app_name=" + appName + "&app_version=" + appVersion + "&DeviceType="
            + deviceModel + "&api_key=YOUR_API_KEY&community_key=%s&device_id=%s&city_name=%s";

    /**
     * String.format arguments, in order: latitude, longitude, community_key, device_id.
     */
    public static String communityLocationUrl = "http://prod.appserver.example/community/get_community_location_list.php?latitude=%s&longitude=%s&community_key=%s&device_id=%s&format=json";

    public static String communityCalendarUrl = "http://prod.appserver.example/community/get_community_calendar_list.php?format=json&community_key=%s";

    /**
     * device_id comes before community_key in the format order, so the arguments must follow that
     * order.
     */
    public static String communityNewsUrl = "http://prod.appserver.example/community/get_community_news_list.php?format=json&device_id=%s&app_name="
            + appName + "&app_version=" + appVersion + "&DeviceType=" + deviceModel + "&api_key=YOUR_API_KEY"
            + "&community_key=%s";


    public static String aboutUrl = "http://www.appserver.example/aboutnowapp/index.html";

    /**
     * String.format arguments, in order: community_key, device_id, DeviceType, city_name, city_id,
     * AccessToken, fb_id, user_id. The Facebook URL below takes the same eight arguments.
     */
    public static String twitterChannelUrl = "http://prod.appserver.example/mcw_channel/get_partner_twitter_channel_list.php?format=json&community_key=%s&device_id=%s&app_name="
            + appName + "&app_version=" + appVersion + "&DeviceType=%s&city_name=%s&city_id=%s&AccessToken=%s&fb_id=%s&user_id=%s&api_key=YOUR_API_KEY";

    public static String facebookChannelUrl = "http://prod.appserver.example/mcw_channel/get_partner_facebook_channel_list.php?format=json&community_key=%s&device_id=%s&app_name="
            + appName + "&app_version=" + appVersion + "&DeviceType=%s&city_name=%s&city_id=%s&AccessToken=%s&fb_id=%s&user_id=%s&api_key=YOUR_API_KEY";

    /**
     * String.format arguments: latitude, longitude, search_keyword, device_id, DeviceType,
     * city_name, city_id. String.format does no URL encoding, so a keyword containing spaces or &
     * must be encoded before it is passed in.
     */
    public static String autoSuggestUrl = "http://dev.appserver.example/sphinx_api/sphinx_auto_suggest.php?latitude=%s&longitude=%s&search_keyword=%s&page=1&format=json&device_id=%s&app_name=" + appName + "&app_version=" + appVersion + "&DeviceType=%s&city_name=%s&city_id=%s&api_key=YOUR_API_KEY";

    public static String airportFoodShoppingCategory = "Munich_Airport_Food_N_Shopping";
    public static String airportParkingCategory = "Munich_Airport_Parking";
    public static String airportGroundTransportCategory = "Munich_Airport_Ground_Transportation";

    public static String defaultCategoryId = "3";
    public static String coffeeShopsCategory = "Munich_Coffee_Shops";

    public static boolean isCategoryEnabled = true;

    /**
     * Nine rows, one per category, matching categoryColors, each with seven shades. This is an
     * instance field, so it is reached through a Global object.
     */
    public String[][] secondaryColors = new String[][]{
            //red ,   skyBlue,   steel,       orange,      darkGray,      pink,     green,	      yellow,  darkYellow
            {"#F2492B", "#F25B2B", "#F26D2B", "#F2912B", "#F2A32B", "#F2B52B", "#F03535"},
            {"#5966FB", "#5974FB", "#5984FB", "#59A3FB", "#59B3FB", "#59C4FB", "#2687BD"},
            {"#2679BD", "#2687BD", "#2697BD", "#26A6BD", "#26B5BD", "#ffffff", "#ffffff"},
            {"#F2AE2B", "#F2B82B", "#F2C22B", "#F2D22B", "#F2DC2B", "#F2E62B", "#F06935"},
            {"#61708f", "#637490", "#62788f", "#627f8f", "#638390", "#63878f", "#68718c"},
            {"#F02F5C", "#F02F5C", "#F02F5C", "#F02F38", "#F03F39", "#F05039", "#F02F80"},
            {"#218A44", "#218A55", "#218A55", "#218A55", "#218A55", "#218A55", "#F06935"},
            {"#f9bb34", "#ebbc30", "#e9cf30", "#e3e730", "#d5e731", "#c5e730", "#f7b63e"},
            {"#B2C221", "#C2C722", "#C5BC23", "#C19A23", "#C08B23", "#C68823", "#F06935"}
    };


    /**
     * Each row begins with that category's colour from categoryColors; tertiaryColors holds light
     * tints of these rows.
     */
    public String[][] primaryColors = new String[][]{
            //red ,   skyBlue,   steel,     orange,      darkGray,      pink,      green, yellow,  darkYellow
            {"#F05435", "#F06735", "#F07A35", "#F0A035", "#F0B335", "#F0C635", "#F03535"},
            {"#616FFA", "#618DFA", "#619CFA", "#61BAFA", "#61C9FA", "#61D8FA", "#2687BD"},
            {"#2687BD", "#2697BD", "#26A6BD", "#26B5BD", "#26BDB5", "#ffffff", "#ffffff"},
            {"#F07935", "#F08835", "#F09735", "#F0B535", "#F0B535", "#F0D335", "#F06935"},
            {"#67748c", "#68788c", "#687c8c", "#68838c", "#68878c", "#688b8c", "#68718c"},
            {"#ED3981", "#EE396E", "#EE395D", "#EE3939", "#EE4B39", "#EE5D39", "#EE3981"},
            {"#1F8035", "#1F802C", "#1F8022", "#2F801F", "#38801F", "#42801F", "#F06935"},
            {"#f7b63e", "#e5ba39", "#e5cc39", "#dde539", "#cce539", "#bae539", "#f7b63e"},
            {"#AEBC29", "#BDBD2A", "#BDAE2A", "#BD912A", "#BD822A", "#BD732A", "#F06935"}};

    /**
     * Nine drawable ids, the same count as the rows in the colour tables.
     */
    public int[] buttonDrawables = new int[]{

            R.drawable.btn_one,
            R.drawable.btn_two,
            R.drawable.btn_three,
            R.drawable.btn_four,
            R.drawable.btn_five,
            R.drawable.btn_six,
            R.drawable.btn_seven,
            R.drawable.btn_eight,
            R.drawable.btn_nine
    };

    /**
     * String.format arguments, in order: latitude, longitude, device_id, DeviceType, city_name,
     * city_id, AccessToken, fb_id, user_id.
     */
    public static final String myStashUrl = "http://prod.appserver.example/trending_places/my_stash.php?format=json&latitude=%s&longitude=%s&device_id=%s&app_name="
            + appName + "&app_version=" + appVersion + "&DeviceType=%s&city_name=%s&city_id=%s&AccessToken=%s&fb_id=%s&user_id=%s&api_key=YOUR_API_KEY";

    /**
     * Takes the same eight arguments as stashUrl: venue_id, photo_id, device_id, DeviceType,
     * city_name, city_id, AccessToken, user_id. It differs only in endpoint and in stash_status N.
     */
    public static final String unstashUrl = "http://prod.appserver.example/trending_places/unstash.php?venue_id=%s&photo_id=%s&device_id=%s&app_name="
            + appName + "&app_version=" + appVersion + "&DeviceType=%s&city_name=%s&city_id=%s&AccessToken=%s&user_id=%s&api_key=YOUR_API_KEY&stash_status=N&format=json";


    public static final String stashUrl = "http://prod.appserver.example/trending_places/stash.php?venue_id=%s&photo_id=%s&device_id=%s&app_name="
            + appName + "&app_version=" + appVersion + "&DeviceType=%s&city_name=%s&city_id=%s&AccessToken=%s&user_id=%s&api_key=YOUR_API_KEY&stash_status=Y&format=json";


    /**
     * String.format arguments, in order: user_id, device_id, DeviceType, city_name, city_id,
     * AccessToken, fb_id.
     */
    public static final String userProfileUrl = "http://prod.appserver.example/lists/user_profile_show.php?user_id=%s&format=json&device_id=%s&app_name="
            + appName + "&app_version=" + appVersion + "&DeviceType=%s&city_name=%s&city_id=%s&&AccessToken=%s&fb_id=%s&api_key=YOUR_API_KEY";

    /**
     * String.format arguments, in order: user_type, device_id, DeviceType, city_name, city_id,
     * screenSize, AccessToken, fb_id, user_id.
     */
    public static final String userTypeSaveUrl = "http://prod.appserver.example/user_mi/usertype_save.php?user_type=%s&device_id=%s&app_name="
            + appName + "&app_version=v2.2&DeviceType=%s&city_name=%s&city_id=%s&screenSize=%s&AccessToken=%s&fb_id=%s&user_id=%s&api_key=YOUR_API_KEY";

    /**
     * Seven absolute links to PDF maps, used without formatting.
     */
    public static final String[] subwayMapUrls = new String[]{
            "http://maps.appserver.example/subway_map/Manhattan_Bus_Map.pdf",
            "http://maps.appserver.example/subway_map/Manhattan_Subway_Map.pdf",
            "http://maps.appserver.example/subway_map/Brooklyn_Bus_Map.pdf",
            "http://maps.appserver.example/subway_map/Bronx_Bus_Map.pdf",
            "http://maps.appserver.example/subway_map/Queens_Bus_Map.pdf",
            "http://maps.appserver.example/subway_map/Long_Island_Bus_Map.pdf",
            "http://maps.appserver.example/subway_map/Staten_Island_Bus_Map.pdf"
    };

    public static String airportHotelsCategory = "Munich_Airport_Hotels";

}
