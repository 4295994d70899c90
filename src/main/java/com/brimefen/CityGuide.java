/*
 * Shows the city guide as a 3x3 grid of nine square Tile views, each a top-level category, and
 * turns the grid into a sub-category menu for whichever category is opened. onCreate first builds
 * one Intent per category through createCategoryIntent, which picks the target activity from the
 * tile text and a category number. It then creates the tiles, sizes them to a third of the shorter
 * screen side and adds them to three rows. Each show*Tiles method resets the opened tile and fills
 * or blanks the other eight cells, using per-city rules read from Global.cityName. The Back key
 * and a result with request code 1232 both find the first tile in second level and rerun its fill
 * method, the latter also clicking it. onResume loads the city from shared preferences into Global
 * and onto the change-city button.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import flip.Tile;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.DivumSlideActivity;
import com.ixrelor.utility.Logger;
import com.brimefen.movies.MovieList;
import com.brimefen.news.News;
import com.brimefen.timesdeals.TimesDealActivity;
import com.brimefen.tourism.TourPackages;
import com.brimefen.transit.AllStops;
import com.brimefen.transit.NearByStopList;
import com.evvira.cache.CityDatabase;
import com.evvira.dashboard.DashboardActivity;
import com.evvira.dashboard.WeatherActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The CityGuide class defines the basic city guide activity. The city guide activity
 * presents two levels of navigation. At the top level the user is presented with colorful
 * tiles containing categories including Nightlife, Dining etc. Clicking a tile switches
 * to the second level navigation, and the Back button returns to the top level. In second
 * level navigation the user is presented with sub-categories and content categories for the
 * given category. The user can then click on a given category to view content for that category.
 * <p>
 * The main layout of the activity is a 3x3 grid made of three rows of
 * {@link android.widget.LinearLayout LinearLayout}. Each grid cell is assigned a
 * {@link flip.Tile Tile} which can switch between top and bottom level navigation.
 */
public class CityGuide extends DivumSlideActivity {

    /**
     * Intent for launching the Dining Category
     * which lists businesses offering sit down dining.
     */
    private Intent m_cIntentDinedAt;
    /**
     * Intent for launching the Coffee Category
     * which lists all the coffee houses.
     */
    private Intent m_cIntentCoffee;

    /**
     * Intent for launching the Quick Bites Category
     * which lists businesses offering counter service and quick service.
     */
    private Intent m_cIntentQuickBites;
    /**
     * Intent for launching the Nearby Category
     * which lists businesses in the general nightlife category
     */
    private Intent m_cIntentNearby;
    /**
     * Intent for launching the Bars and Pubs Subcategory
     * which lists all the night life venues, such as bars, lounges,
     * pubs and nightclubs.
     */
    private Intent m_cIntentBarsPubs;
    /**
     * Intent for launching the Dancing Subcategory
     * which lists all the discotheques and nightclubs in a city.
     */
    private Intent m_cIntentDancing;
    /**
     * Intent for launching the Music Venues Subcategory
     * which lists all the live music venues.
     */
    private Intent m_cIntentMusicVenues;

    /**
     * Intent for launching the Movies Category
     * which lists all the Movie theaters in city.
     */
    private Intent m_cIntentMovies;

    /**
     * Intent for launching the Events Category
     * which lists all the available Events in city.
     */
    private Intent m_cIntentEvents;
    /**
     * Intent for the News tile, built once in onCreate. Its branch in createCategoryIntent
     * replaces the intent, so it opens News without the category extras.
     */
    private Intent m_cIntentNews;
    /**
     * Intent for the Jobs tile, resolved once in onCreate. It is either the launch intent of one
     * specific installed app or, when that lookup fails, a DivumWebView page with a JOBS heading.
     */
    private Intent m_cIntentJobs;
    /**
     * Intent for the Weather tile, which opens WeatherActivity with a WEATHER heading and a true
     * Weather flag.
     */
    private Intent m_cIntentWeather;

    /**
     * Intent for launching the Religious Places Category.
     */
    private Intent m_cIntentReligiousPlaces;
    /**
     * Intent for launching the Galleries Category.
     */
    private Intent m_cIntentGalleries;
    /**
     * Intent for launching the Zoos Category.
     */
    private Intent m_cIntentZoos;
    /**
     * Intent for launching the Libraries Category.
     */
    private Intent m_cIntentLibraries;

    /**
     * Intent for launching the Sports and Recreation Category.
     */
    private Intent m_cIntentSports;

    /**
     * Intent for launching the Kids Category.
     */
    private Intent m_cIntentKid;

    /**
     * Intent for launching the Nearby Stops Category
     * which lists the nearby bus stops.
     */
    private Intent m_cIntentNearbyStops;
    /**
     * Intent for launching the Bus Routes Category
     * which lists all the bus routes.
     */
    private Intent m_cIntentBusRoutes;
    /**
     * Intent for launching the Metro Map Category
     * which lists the metro map.
     */
    private Intent m_cIntentMetroMap;

    /**
     * Intent for launching the Taxi Service Category
     * which lists all the taxi services.
     */
    private Intent m_cIntentTaxiService;

    /**
     * Intent for launching the Deals & Offers Category
     * which lists all the deals and offers for shoppers.
     */
    private Intent m_cIntentDealsOffers;
    /**
     * Intent for launching the Grocery Category
     * which lists all the grocery stores.
     */
    private Intent m_cIntentGrocery;
    /**
     * Intent for launching the Intent Shopping Category
     * which lists all the main shopping centres.
     */
    private Intent m_cIntentShopping;
    /**
     * Intent for launching the Spas Category
     * which lists spas and salons for recreation.
     */
    private Intent m_cIntentSpas;
    /**
     * Intent for launching the Health Clubs Category.
     */
    private Intent m_cIntentHealthClubs;
    /**
     * Intent for launching the Beauty & Salons Category.
     */
    private Intent m_cIntentBeauty;
    /**
     * Intent for launching the Yoga & Pilates Category.
     */
    private Intent m_cIntentYogaPilates;

    /**
     * Intent for launching the Wi-Fi Category
     * which lists free Wi-Fi hotspots in the city.
     */
    private Intent m_cIntentFreeWifi;
    /**
     * Intent for launching the Banks & ATMs Category
     * which lists ATMs and the major Banks in the city.
     */
    private Intent m_cIntentBanksATMs;
    /**
     * Intent for launching the Pharmacies Category
     * which lists the nearby pharmacies.
     */
    private Intent m_cIntentPharmacies;
    /**
     * Intent for launching the Safety Category
     * which lists safety resources.
     */
    private Intent m_cIntentSafety;
    /**
     * Intent for launching the Mailing Category
     * which lists mailing services (Post Offices) in the city.
     */
    private Intent m_cIntentMailingServices;
    /**
     * Intent for launching the Medical Services Category
     * which lists medical emergency services such as hospitals, etc.
     */
    private Intent m_cIntentMedicalServices;
    /**
     * Intent for the Fuel Stations tile. Its text matches no special branch and its categoryType
     * is 6, so it opens the generic ListingPage with categoryID 39.
     */
    private Intent m_cIntentFuelStations;

    /**
     * Intent for the tile text "Sevices". That text is in the SubCategoryPage name list, so it
     * opens SubCategoryPage with categoryID 7.
     */
    private Intent m_cIntentServices;

    /**
     * Intent for launching the Airports Category
     * which lists the local airports.
     */
    private Intent m_cIntentAirports;
    /**
     * Intent for launching the Attractions Category
     * which lists local tourist attractions.
     */
    private Intent m_cIntentAttractions;
    /**
     * Intent for launching the Hotels Category
     * which lists major city hotels.
     */
    private Intent m_cIntentHotels;
    /**
     * Intent for the Tours tile, which opens TourPackages. Its City extra is Global.cityName as it
     * stood when onCreate ran, because the intent is built only once.
     */
    private Intent m_cIntentTourPackages;
    /**
     * Intent built from the text "Itenery". It opens DivumWebView with an ITINERARIES heading and
     * the City extra copied from the intent that launched this activity.
     */
    private Intent m_cIntentItenerary;

    /**
     * Button for selecting the current city.
     */
    Button m_cButtonSelectCity;

    /**
     * Created in onCreate with this activity as its context.
     */
    CityDatabase cityHelper;

    List m_arrayTileList = new ArrayList();
    /**
     * Layout view for the header.
     */
    RelativeLayout m_layoutRelativeHeader;

    /**
     * Side length in pixels of every grid tile, set once in onCreate.
     */
    private int tileSize;
    /* Get Activity View(PROMO FEEDBACK) */
    ImageView m_ImageFeedback;

    String majorCategories;
    /**
     * Assigned "4" by showTransitTiles, and only when the city is one of the three Delhi names.
     */
    String transitMode;

    /**
     * The nine grid cells, in the row order fixed in onCreate. When a category is opened, its fill
     * method reuses the other eight as sub-category slots. These fields therefore name a cell's
     * top-level category, not what it shows at the moment.
     */
    Tile m_cDining;
    Tile m_cNightlife;
    Tile m_cEntertainment;
    Tile m_cPlacestogotopleve;
    Tile m_cGettingaroundtopleve;
    Tile m_cShoppingtopleve;
    Tile m_cRejuvenate;
    Tile m_cNeedtopleve;
    Tile m_cTraveltopleve;
    String label = "";
    /**
     * City abbreviation read from preferences in onResume and shown on the change-city button.
     */
    String city = "";

    /**
     * Writes false to the firstime preference and opens DashboardActivity with no transition
     * animation. It then finishes this activity, so Back from the dashboard does not return here.
     * It uses the inherited prefs field, which onResume in this class assigns. commit() writes
     * synchronously before the new activity starts.
     */
    void openDashboard(int mainID) {
        // Change the value of firstime from "true" to "false", as the user
        // has viewed the main menu.
        prefs.edit().putBoolean("firstime", false).
                commit();
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        i.setClass(getApplicationContext(), DashboardActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Starts the intent only when AppUtils reports a network connection. When offline, the intent
     * is dropped and a short toast is shown instead.
     */
    void startIfOnline(Intent intent) {
        if (AppUtils.isNetworkAvailable(CityGuide.this))
            startActivity(intent);
        else
            Toast.makeText(CityGuide.this, "No internet connection.", Toast.LENGTH_SHORT).show();
    }


    /**
     * Builds and shows the promo-code dialog with a single EditText as its body.
     */
    final void showPromoDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("Enter Promo Code");
        alert.setMessage("Your Promo Code will activate special channels in the app.");

        // Set an EditText view to get user input
        final EditText input = new EditText(this);
        alert.setView(input);

        // The Ok handler gets the EditText view itself rather than its text, because the field is
        // still empty when the dialog is built.
        alert.setPositiveButton("Ok", new AccessCodeOkListener(this, input));

        alert.setNegativeButton("Cancel", new GuideCancelListener(this));

        alert.show();
    }

    /**
     * Error dialog asking for the correct promo code. Its only button is handled by
     * DismissDialogListener2.
     */
    final void showWrongPromoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Wrong Promo Code.");
        builder.setMessage("Please enter the correct Promo Code to activate special channels in app.");
        builder.setPositiveButton("Ok", new DismissDialogListener2(this));
        builder.show();
    }

    /**
     * Second level for Dining: the Dining cell is reset and the next three cells in row order take
     * Dining, Coffee and Quick Bites. Every fill method empties a cell with setPanelDataFull(0, 0,
     * null, false), meaning no drawables and no intent; here that applies to the last five cells.
     * No city rule applies to Dining.
     */
    final void showDiningTiles() {
        m_cDining.reset();
        m_cNightlife.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.dining,
                m_cIntentDinedAt, false);
        m_cEntertainment.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.coffee,
                m_cIntentCoffee, false);
        m_cPlacestogotopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.quick_bites,
                m_cIntentQuickBites, false);
        m_cGettingaroundtopleve.setPanelDataFull(0, 0, null, false);
        m_cShoppingtopleve.setPanelDataFull(0, 0, null, false);
        m_cRejuvenate.setPanelDataFull(0, 0, null, false);
        m_cNeedtopleve.setPanelDataFull(0, 0, null, false);
        m_cTraveltopleve.setPanelDataFull(0, 0, null, false);
    }

    /**
     * Second level for Nightlife: Nearby goes in the Dining cell and Bars & Pubs in the
     * Entertainment cell in every city. The Places and Getting Around cells depend on the city,
     * and the bottom row plus Shopping stay blank.
     */
    final void showNightlifeTiles() {
        m_cNightlife.reset();
        m_cDining.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.nearby,
                m_cIntentNearby, false);
        m_cEntertainment.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.bars_pubs,
                m_cIntentBarsPubs, false);
        // City names are compared ignoring case, so "goa" and "GOA" both match here. A name with
        // extra spaces would not match.
        if (Global.cityName.equalsIgnoreCase("Ludhiana") || Global.cityName.equalsIgnoreCase("Lucknow")
                || Global.cityName.equalsIgnoreCase("Goa")) {
            m_cPlacestogotopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.music_venues,
                    m_cIntentMusicVenues, false);
        } else if (Global.cityName.equalsIgnoreCase("Mysore")) {
            // Mysore gets neither Dancing nor Music Venues in this cell, and it is not in the list
            // below either, so Mysore shows no Music Venues at all.
            m_cPlacestogotopleve.setPanelDataFull(0, 0, null, false);
        } else {
            m_cPlacestogotopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.dancing,
                    m_cIntentDancing, false);
        }

        // Music Venues lands in at most one cell. For Ludhiana, Lucknow and Goa it is in Places;
        // for these six cities it is in Getting Around. Trace for Chennai: Places gets Dancing and
        // Getting Around is blank.
        if (Global.cityName.equalsIgnoreCase("Chandigarh") || Global.cityName.equalsIgnoreCase("Jaipur") ||
                Global.cityName.equalsIgnoreCase("Mumbai") || Global.cityName.equalsIgnoreCase("Pune") ||
                Global.cityName.equalsIgnoreCase("Bengaluru") || Global.cityName.equalsIgnoreCase("Kolkata")) {
            m_cGettingaroundtopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.music_venues,
                    m_cIntentMusicVenues, false);
        } else {
            m_cGettingaroundtopleve.setPanelDataFull(0, 0, null, false);
        }
        m_cShoppingtopleve.setPanelDataFull(0, 0, null, false);
        m_cRejuvenate.setPanelDataFull(0, 0, null, false);
        m_cNeedtopleve.setPanelDataFull(0, 0, null, false);
        m_cTraveltopleve.setPanelDataFull(0, 0, null, false);
    }

    /**
     * Second level for Entertainment. Movies fills the Dining cell only while Global.isFirstRun is
     * true at the time of the call. The bottom row is blank in every case.
     */
    final void showEntertainmentTiles() {
        m_cEntertainment.reset();
        if (Global.isFirstRun) {
            m_cDining.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.movies,
                    m_cIntentMovies, false);
        } else {
            m_cDining.setPanelDataFull(0, 0, null, false);
        }
        // For these five cities there is no Events tile: News, Jobs and Weather shift one cell
        // earlier and the Shopping cell is left blank. Elsewhere, Events, News, Jobs and Weather
        // fill the cells from Nightlife to Shopping.
        if (Global.cityName.equalsIgnoreCase("Ludhiana") || Global.cityName.equalsIgnoreCase("Kanpur") ||
                Global.cityName.equalsIgnoreCase("Lucknow") || Global.cityName.equalsIgnoreCase("Mysore") || Global.cityName.equalsIgnoreCase("Jaipur")) {

            m_cShoppingtopleve.setPanelDataFull(0, 0, null, false);
            m_cNightlife.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.news,
                    m_cIntentNews, false);
            m_cPlacestogotopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.jobs,
                    m_cIntentJobs, false);
            m_cGettingaroundtopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.weather,
                    m_cIntentWeather, false);

        } else {
            m_cNightlife.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.events,
                    m_cIntentEvents, false);
            m_cPlacestogotopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.news,
                    m_cIntentNews, false);
            m_cGettingaroundtopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.jobs,
                    m_cIntentJobs, false);
            m_cShoppingtopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.weather,
                    m_cIntentWeather, false);
        }
        m_cRejuvenate.setPanelDataFull(0, 0, null, false);
        m_cNeedtopleve.setPanelDataFull(0, 0, null, false);
        m_cTraveltopleve.setPanelDataFull(0, 0, null, false);

    }

    /**
     * In Kanpur the Zoos tile moves from the Rejuvenate cell to the Shopping cell in place of Kids;
     * Chandigarh, Ahmedabad and Kolkata show no zoo at all.
     */
    final void showPlacesTiles() {
        // Galleries, Religious Places, Libraries and Sports & Recreation fill the same four cells
        // in every city, and the Needs and Travel cells stay blank. Trace for Pune: it is not in
        // the no-zoo list and not Kanpur, so Rejuvenate holds Zoos and Shopping holds Kids.
        m_cPlacestogotopleve.reset();
        if (Global.cityName.equalsIgnoreCase("Chandigarh") || Global.cityName.equalsIgnoreCase("Kanpur") ||
                Global.cityName.equalsIgnoreCase("Ahmedabad") || Global.cityName.equalsIgnoreCase("Kolkata"))
            m_cRejuvenate.setPanelDataFull(0, 0, null, false);
        else
            m_cRejuvenate.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.zoo,
                    m_cIntentZoos, false);
        m_cDining.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.galleries,
                m_cIntentGalleries, false);
        m_cNightlife.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.religious_places,
                m_cIntentReligiousPlaces, false);
        m_cEntertainment.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.libraries,
                m_cIntentLibraries, false);
        m_cGettingaroundtopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.sport_recreation,
                m_cIntentSports, false);
        if (Global.cityName.equalsIgnoreCase("Kanpur"))
            m_cShoppingtopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.zoo,
                    m_cIntentZoos, false);
        else
            m_cShoppingtopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.kids,
                    m_cIntentKid, false);
        m_cNeedtopleve.setPanelDataFull(0, 0, null, false);
        m_cTraveltopleve.setPanelDataFull(0, 0, null, false);

    }

    /**
     * Second level for Getting Around. Taxi & Car Services fills the Dining cell in every city,
     * and the bottom row plus Shopping stay blank.
     */
    final void showTransitTiles() {
        m_cGettingaroundtopleve.reset();
        // Chennai and Mumbai get Nearby Stops and Routes but no Metro Map. Any city outside both
        // lists, for example Pune, shows only the Taxi tile.
        if (Global.cityName.equalsIgnoreCase("Chennai") || Global.cityName.equalsIgnoreCase("Mumbai")) {
            m_cNightlife.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.nearby_stops,
                    m_cIntentNearbyStops, false);
            m_cEntertainment.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.transit_routes,
                    m_cIntentBusRoutes, false);
            m_cPlacestogotopleve.setPanelDataFull(0, 0, null, false);
        } else if (Global.cityName.equalsIgnoreCase("New Delhi") || Global.cityName.equalsIgnoreCase("NewDelhi") || Global.cityName.equalsIgnoreCase("Delhi")) {
            m_cNightlife.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.nearby_stops,
                    m_cIntentNearbyStops, false);
            m_cEntertainment.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.transit_routes,
                    m_cIntentBusRoutes, false);
            m_cPlacestogotopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.metro_map,
                    m_cIntentMetroMap, true);
            transitMode = "4";
        } else {

            m_cNightlife.setPanelDataFull(0, 0, null, false);
            m_cEntertainment.setPanelDataFull(0, 0, null, false);
            m_cPlacestogotopleve.setPanelDataFull(0, 0, null, false);
        }

        m_cDining.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.taxi_car,
                m_cIntentTaxiService, false);
        m_cRejuvenate.setPanelDataFull(0, 0, null, false);
        m_cShoppingtopleve.setPanelDataFull(0, 0, null, false);
        m_cNeedtopleve.setPanelDataFull(0, 0, null, false);
        m_cTraveltopleve.setPanelDataFull(0, 0, null, false);

    }

    /**
     * Second level for Shopping. Grocery and Shopping fill the Places and Getting Around cells in
     * every city, while Dining, Nightlife and the bottom row are blank.
     */
    final void showShoppingTiles() {
        m_cShoppingtopleve.reset();
        m_cNightlife.setPanelDataFull(0, 0, null, false);
        // Deals & Offers appears only when the city is outside these six and Global.isLoading is
        // true at call time. Both other paths blank the Entertainment cell.
        if (Global.cityName.equalsIgnoreCase("Jaipur") || Global.cityName.equalsIgnoreCase("Ludhiana")
                || Global.cityName.equalsIgnoreCase("Kanpur") || Global.cityName.equalsIgnoreCase("Lucknow") ||
                Global.cityName.equalsIgnoreCase("Goa") || Global.cityName.equalsIgnoreCase("Mysore"))
            m_cEntertainment.setPanelDataFull(0, 0, null, false);
        else if (Global.isLoading)
            m_cEntertainment.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.shop_deals,
                    m_cIntentDealsOffers, false);
        else
            m_cEntertainment.setPanelDataFull(0, 0, null, false);

        m_cPlacestogotopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.grocery,
                m_cIntentGrocery, false);
        m_cGettingaroundtopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.shopping,
                m_cIntentShopping, false);
        m_cDining.setPanelDataFull(0, 0, null, false);
        m_cRejuvenate.setPanelDataFull(0, 0, null, false);
        m_cNeedtopleve.setPanelDataFull(0, 0, null, false);
        m_cTraveltopleve.setPanelDataFull(0, 0, null, false);

    }

    /**
     * Second level for Rejuvenate. The top row is blank in every city, and the remaining four
     * cells take one of four layouts chosen by city.
     */
    final void showWellnessTiles() {
        m_cRejuvenate.reset();
        m_cNightlife.setPanelDataFull(0, 0, null, false);
        m_cEntertainment.setPanelDataFull(0, 0, null, false);
        m_cDining.setPanelDataFull(0, 0, null, false);
        // Chandigarh shows Beauty, Spas and Health Clubs, but no Yoga.
        if (Global.cityName.equalsIgnoreCase("Chandigarh")) {
            m_cNeedtopleve.setPanelDataFull(0, 0, null, false);
            m_cPlacestogotopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.beauty,
                    m_cIntentBeauty, false);
            m_cGettingaroundtopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.spas,
                    m_cIntentSpas, false);
            m_cShoppingtopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.health_clubs,
                    m_cIntentHealthClubs, false);
            m_cTraveltopleve.setPanelDataFull(0, 0, null, false);
        } else if (Global.cityName.equalsIgnoreCase("Kanpur") || Global.cityName.equalsIgnoreCase("Lucknow") || Global.cityName.equalsIgnoreCase("Ludhiana") || Global.cityName.equalsIgnoreCase("Mysore")) {
            m_cNeedtopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.beauty,
                    m_cIntentBeauty, false);
            m_cPlacestogotopleve.setPanelDataFull(0, 0, null, false);
            m_cGettingaroundtopleve.setPanelDataFull(0, 0, null, false);
            m_cShoppingtopleve.setPanelDataFull(0, 0, null, false);
            m_cTraveltopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.yoga,
                    m_cIntentYogaPilates, false);
        } else if (Global.cityName.equalsIgnoreCase("Hyderabad")) {
            m_cNeedtopleve.setPanelDataFull(0, 0, null, false);
            m_cPlacestogotopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.beauty,
                    m_cIntentBeauty, false);
            m_cGettingaroundtopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.spas,
                    m_cIntentSpas, false);
            m_cShoppingtopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.yoga,
                    m_cIntentYogaPilates, false);
            m_cTraveltopleve.setPanelDataFull(0, 0, null, false);
        } else {
            // Any other city shows Yoga in the Needs cell, plus Beauty, Spas and Health Clubs.
            m_cNeedtopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.yoga,
                    m_cIntentYogaPilates, false);
            m_cPlacestogotopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.beauty,
                    m_cIntentBeauty, false);
            m_cGettingaroundtopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.spas,
                    m_cIntentSpas, false);
            m_cShoppingtopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.health_clubs,
                    m_cIntentHealthClubs, false);
            m_cTraveltopleve.setPanelDataFull(0, 0, null, false);
        }
    }

    /**
     * Second level for Needs, the one group that fills all eight other cells. Only two city rules
     * blank a cell: Pharmacies is dropped for Chandigarh, and Wi-Fi for Jaipur and Kanpur. Medical
     * Services, Safety, Mailing Services, Fuel Stations, Banks & ATMs and Sevices appear in every
     * city.
     */
    final void showNeedsTiles() {
        m_cNeedtopleve.reset();
        if (Global.cityName.equalsIgnoreCase("Chandigarh"))
            m_cNightlife.setPanelDataFull(0, 0, null, false);
        else
            m_cNightlife.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.pharmacies,
                    m_cIntentPharmacies, false);
        m_cEntertainment.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.safety,
                m_cIntentSafety, false);
        m_cPlacestogotopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.mailing_services,
                m_cIntentMailingServices, false);
        m_cGettingaroundtopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.fuel_stations,
                m_cIntentFuelStations, false);
        m_cShoppingtopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.banks_atm,
                m_cIntentBanksATMs, false);
        m_cRejuvenate.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.services,
                m_cIntentServices, false);
        m_cDining.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.medical_services,
                m_cIntentMedicalServices, false);
        if (Global.cityName.equalsIgnoreCase("Jaipur") || Global.cityName.equalsIgnoreCase("Kanpur"))
            m_cTraveltopleve.setPanelDataFull(0, 0, null, false);
        else
            m_cTraveltopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.wifi,
                    m_cIntentFreeWifi, false);

    }

    /**
     * Travel shows Airports, Hotels and Attractions, and Tours too in every city but Chandigarh,
     * Kanpur, Lucknow, Ludhiana, Mysore, Pune, Goa, Hyderabad and Ahmedabad.
     */
    final void showTravelTiles() {
        // Airports, Hotels and Attractions always fill the Needs, Shopping and Rejuvenate cells,
        // and the top row is blank. The three named-city branches below blank Places and Getting
        // Around the same way. Only the default branch puts Tours in Places, and Getting Around is
        // blank in every case.
        m_cTraveltopleve.reset();
        m_cNightlife.setPanelDataFull(0, 0, null, false);
        m_cEntertainment.setPanelDataFull(0, 0, null, false);
        if (Global.cityName.equalsIgnoreCase("Chandigarh") || Global.cityName.equalsIgnoreCase("Kanpur") ||
                Global.cityName.equalsIgnoreCase("Lucknow") || Global.cityName.equalsIgnoreCase("Ludhiana") || Global.cityName.equalsIgnoreCase("Mysore")) {
            m_cPlacestogotopleve.setPanelDataFull(0, 0, null, false);
            m_cGettingaroundtopleve.setPanelDataFull(0, 0, null, false);
        } else if (Global.cityName.equalsIgnoreCase("Pune") || Global.cityName.equalsIgnoreCase("Goa")) {

            m_cPlacestogotopleve.setPanelDataFull(0, 0, null, false);
            m_cGettingaroundtopleve.setPanelDataFull(0, 0, null, false);

        } else if (Global.cityName.equalsIgnoreCase("Hyderabad") || Global.cityName.equalsIgnoreCase("Ahmedabad") || Global.cityName.equalsIgnoreCase("Hyderabad")) {
            m_cPlacestogotopleve.setPanelDataFull(0, 0, null, false);
            m_cGettingaroundtopleve.setPanelDataFull(0, 0, null, false);
        } else {
            m_cPlacestogotopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.home_travel,
                    m_cIntentTourPackages, false);
            m_cGettingaroundtopleve.setPanelDataFull(0, 0, null, false);
        }

        m_cNeedtopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.airports,
                m_cIntentAirports, false);
        m_cShoppingtopleve.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.hotels,
                m_cIntentHotels, false);
        m_cRejuvenate.setPanelDataFull(R.drawable.flip_bg_forall, R.drawable.attractions,
                m_cIntentAttractions, false);
        m_cDining.setPanelDataFull(0, 0, null, false);

    }

    /**
     * Creates the intent that opens the given category tile, or returns null
     * when the tile is not selectable.
     */
    public Intent createCategoryIntent(int mainIndex, int subIndex, String tileText, String mainGroup, String subGroup, boolean subIndexHasTiles) {
        // The whole body runs inside a try block. Any exception, such as one from a null tileText,
        // ends in a printed stack trace and a null return.
        try {

            int categoryIndex;
            Intent intent = null;
            Bundle extras;
            if (subIndexHasTiles) {
                // categoryType is subIndex + 1. For example, subIndex 4 gives 5, the value the
                // transit branch below tests. mainIndex is read only by the Airports log line.
                categoryIndex = subIndex + 1;

                // Build the intent carrying the category extras.
                intent = new Intent();
                extras = new Bundle();
                extras.putInt("categoryType", categoryIndex);
                // Every caller passes "" for subGroup except the three nightlife sub-categories,
                // which pass "1" to "3".
                extras.putString("categoryID", "" + mainGroup);
                extras.putString("subCategoryID", "" + subGroup);
                extras.putString("categoryText", tileText);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // The branches below are tested in order: first by tile text, then by categoryType
                // 5, with ListingPage as the fallback. Only the SubCategoryPage list ignores case;
                // the later text checks use exact equals. So a text such as "movies" would reach
                // ListingPage, not MovieList.
                intent.putExtras(extras);

                // Set the correct class for this intent based upon the category.
                if (tileText.equalsIgnoreCase("Safety") ||
                        tileText.equalsIgnoreCase("Medical Services") ||
                        tileText.equalsIgnoreCase("Galleries & Museums") ||
                        tileText.equalsIgnoreCase("Quick Bites") ||
                        tileText.equalsIgnoreCase("todo") ||
                        tileText.equalsIgnoreCase("Sevices") ||
                        tileText.equalsIgnoreCase("Banks & ATMs") ||
                        tileText.equalsIgnoreCase("Shopping") ||
                        tileText.equalsIgnoreCase("Recycle Centers") ||
                        tileText.equalsIgnoreCase("Taxi & Car Services") ||
                        tileText.equalsIgnoreCase("Mailing Services") ||
                        tileText.equalsIgnoreCase("Sports & Recreation") ||
                        tileText.equalsIgnoreCase("Free") ||
                        tileText.equalsIgnoreCase("Kids")) {
                    // Tiles listed here keep the extras and the no-animation flag set above,
                    // whatever their categoryType.
                    intent.setClass(this, SubCategoryPage.class);
                    Logger.logMessage("EvviraAnimationActivity", "SubCategoryPage");
                } else if (tileText.equals("Deals & Offers")) {
                    // Branches that build a new Intent, as here, drop the extras and the
                    // no-animation flag set above. Only the setClass branches keep them.
                    intent = new Intent(this, TimesDealActivity.class);
                } else if (tileText.equals("Events")) {
                    System.out.println("cxmncxmcnxmncmx : " + categoryIndex + " ; " + mainGroup + " ; " + subGroup + " ; " + tileText);
                    intent = new Intent(this, EventListingPage.class);
                    Bundle bundlePass = new Bundle();
                    bundlePass.putString("heading", "EVENTS");
                    // Copies the City extra from the intent that started this activity.
                    // getStringExtra gives null if that intent had none.
                    bundlePass.putString("City", getIntent().getStringExtra("City"));
                    intent.putExtras(bundlePass);
                    intent.putExtra("Event", true);
                } else if (tileText.equals("Jobs")) {
                    try {
                        // getLaunchIntentForPackage returns null when the package is not
                        // installed. addCategory then throws, and the catch builds a web-view
                        // intent instead. The lookup happens once, when onCreate builds the Jobs
                        // intent.
                        intent = getPackageManager().
                                getLaunchIntentForPackage("naukriApp.appModules.login");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    } catch (Exception ex) {
                        intent = new Intent(this, DivumWebView.class);
                        Bundle bundlePass = new Bundle();
                        bundlePass.putString("url", "http://m.naukri.com/");
                        bundlePass.putString("heading", "JOBS");
                        bundlePass.putString("categoryText", "Jobs");
                        intent.putExtras(bundlePass);
                    }
                } else if (tileText.equals("Weather")) {
                    intent = new Intent(this, WeatherActivity.class);
                    Bundle bundlePass = new Bundle();
                    bundlePass.putString("heading", "WEATHER");
                    intent.putExtras(bundlePass);
                    intent.putExtra("Weather", true);
                } else if (tileText.equals("Airports")) {
                    intent.setClass(this, ListingPageAirport.class);
                    Logger.logMessage("EvviraAnimationActivity", "mainID 8=" + categoryIndex + " & id 5=" + mainIndex);
                } else if (tileText.equals("News")) {
                    intent = new Intent(this, News.class);
                } else if (tileText.equals("Tours")) {
                    intent = new Intent(this, TourPackages.class);
                    // City comes from Global.cityName at the moment this runs. For the onCreate
                    // call, that is the value at activity creation.
                    intent.putExtra("City", Global.cityName);
                } else if (tileText.equals("Itenery")) {

                    intent = new Intent(this, DivumWebView.class);
                    Bundle bundlePass = new Bundle();
                    System.out.println("City" + Global.cityName);
                    bundlePass.putString("heading", "ITINERARIES");
                    bundlePass.putString("City", getIntent().getStringExtra("City"));
                    intent.putExtras(bundlePass);
                    intent.putExtra("Itenary", true);
                } else if (categoryIndex == 5) {
                    if (tileText.equals("Nearby_Stops"))
                        intent.setClass(this, NearByStopList.class);
                    else if (tileText.equals("Routes"))
                        intent.setClass(this, AllStops.class);
                    else if (tileText.equals("Metro Map"))
                        intent.setClass(this, MetroMap.class);
                    else
                        intent.setClass(this, ListingPage.class);
                    Logger.logMessage("EvviraAnimationActivity", "mainID 4=" + categoryIndex);
                } else if (tileText.equals("Movies")) {
                    // Movies keeps the category extras, because setClass changes only the target
                    // class.
                    intent.setClass(this, MovieList.class);
                } else { // Otherwise set to the generic listing page.
                    Logger.logMessage("EvviraAnimationActivity", "mainID =" + categoryIndex + "  else ");
                    intent.setClass(this, ListingPage.class);
                }
            } else {

                // Otherwise the tile is not selectable yet and the intent stays null.
                Logger.logMessage("EvviraAnimationActivity", "selectableTileList->" + subIndexHasTiles);

                // Shown on every call with subIndexHasTiles false. The intent stays null and is
                // returned.
                Toast.makeText(getBaseContext(), "Coming Soon", Toast.LENGTH_SHORT).show();


            }

            return intent;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Method for returning to the top level navigation if currently
     * at the lower level.
     *
     * @return true if navigated back to top level or false if already on top level.
     */
    boolean handleBackPress() {

        // Tiles are checked in grid order, and only the first one in second level is handled by
        // rerunning its own fill method. A true result lets onKeyDown consume the Back key; false
        // leaves the key to the superclass.
        if (m_cDining != null && m_cDining.isSecondLevel()) {
            showDiningTiles();
        } else if (m_cNightlife != null && m_cNightlife.isSecondLevel()) {
            showNightlifeTiles();
        } else if (m_cEntertainment != null && m_cEntertainment.isSecondLevel()) {
            showEntertainmentTiles();
        } else if (m_cPlacestogotopleve != null && m_cPlacestogotopleve.isSecondLevel()) {
            showPlacesTiles();
        } else if (m_cGettingaroundtopleve != null && m_cGettingaroundtopleve.isSecondLevel()) {
            showTransitTiles();
        } else if (m_cShoppingtopleve != null && m_cShoppingtopleve.isSecondLevel()) {
            showShoppingTiles();
        } else if (m_cRejuvenate != null && m_cRejuvenate.isSecondLevel()) {
            showWellnessTiles();
        } else if (m_cNeedtopleve != null && m_cNeedtopleve.isSecondLevel()) {
            showNeedsTiles();
        } else if (m_cTraveltopleve != null && m_cTraveltopleve.isSecondLevel()) {
            showTravelTiles();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Same search as handleBackPress, but after rerunning the fill method it also clicks that
     * tile, so the tile's click listener runs as if tapped. It returns false and does nothing when
     * no tile is in second level.
     */
    boolean handleBackPressAndClick() {
        if (m_cDining != null && m_cDining.isSecondLevel()) {
            showDiningTiles();
            m_cDining.performClick();
        } else if (m_cNightlife != null && m_cNightlife.isSecondLevel()) {
            showNightlifeTiles();
            m_cNightlife.performClick();
        } else if (m_cEntertainment != null && m_cEntertainment.isSecondLevel()) {
            showEntertainmentTiles();
            m_cEntertainment.performClick();
        } else if (m_cPlacestogotopleve != null && m_cPlacestogotopleve.isSecondLevel()) {
            showPlacesTiles();
            m_cPlacestogotopleve.performClick();
        } else if (m_cGettingaroundtopleve != null && m_cGettingaroundtopleve.isSecondLevel()) {
            showTransitTiles();
            m_cGettingaroundtopleve.performClick();
        } else if (m_cShoppingtopleve != null && m_cShoppingtopleve.isSecondLevel()) {
            showShoppingTiles();
            m_cShoppingtopleve.performClick();
        } else if (m_cRejuvenate != null && m_cRejuvenate.isSecondLevel()) {
            showWellnessTiles();
            m_cRejuvenate.performClick();
        } else if (m_cNeedtopleve != null && m_cNeedtopleve.isSecondLevel()) {
            showNeedsTiles();
            m_cNeedtopleve.performClick();
        } else if (m_cTraveltopleve != null && m_cTraveltopleve.isSecondLevel()) {
            showTravelTiles();
            m_cTraveltopleve.performClick();
        } else {
            return false;
        }
        return true;
    }

    /**
     * The superclass always receives the result first. Only request code 1232 then refills and
     * re-clicks the open category; every other code stops there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1232) {
            handleBackPressAndClick();
        }
    }

    /**
     * Order matters here: all category intents are built before any tile exists, because the fill
     * methods reachable through the tiles read those fields. Tiles, listeners, grid rows and
     * slide-menu entries follow.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Remove top ActionBar
        getSupportActionBar().hide();
        setContentView(R.layout.city_guide);
        cityHelper = new CityDatabase(this);
        m_ImageFeedback = (ImageView) findViewById(R.id.feedback);
        ((MainApp) getApplicationContext()).setLocationReady(false);
        // Every call passes true for subIndexHasTiles, so none of them shows the Coming Soon
        // toast. A field is null only if createCategoryIntent caught an exception.
        m_cIntentDinedAt = createCategoryIntent(1, 0, "Dining",
                "1", "", true);
        m_cIntentCoffee = createCategoryIntent(3, 0, "Coffee",
                "3", "", true);
        m_cIntentQuickBites = createCategoryIntent(27, 0, "Quick Bites",
                "38", "", true);
        m_cIntentNearby = createCategoryIntent(2, 0, "Nearby",
                "2", "", true);
        // The nightlife sub-categories share categoryID 2 and differ by subCategoryID 1, 2 and 3.
        m_cIntentBarsPubs = createCategoryIntent(0, 1, "Bars & Pubs",
                "2", "1", true);
        m_cIntentDancing = createCategoryIntent(2, 1, "Dancing",
                "2", "2", true);
        m_cIntentMusicVenues = createCategoryIntent(5, 1, "Music Venues",
                "2", "3", true);
        // Movies has subIndex 2, giving categoryType 3, so it reaches the Movies branch and opens
        // MovieList.
        m_cIntentMovies = createCategoryIntent(0, 2, "Movies",
                "", "", true);
        m_cIntentEvents = createCategoryIntent(1, 2, "Events",
                "", "", true);
        m_cIntentNews = createCategoryIntent(1, 2, "News",
                "", "", true);
        m_cIntentJobs = createCategoryIntent(1, 2, "Jobs",
                "", "", true);
        m_cIntentWeather = createCategoryIntent(1, 2, "Weather",
                "", "", true);
        m_cIntentReligiousPlaces = createCategoryIntent(0, 3, "Religious Places",
                "42", "", true);
        m_cIntentItenerary = createCategoryIntent(0, 3, "Itenery",
                "", "", true);
        m_cIntentGalleries = createCategoryIntent(0, 3, "Galleries & Museums",
                "11", "", true);
        m_cIntentZoos = createCategoryIntent(1, 3, "Zoos & Aquariums",
                "12", "", true);
        m_cIntentLibraries = createCategoryIntent(2, 3, "Libraries",
                "31", "", true);
        m_cIntentSports = createCategoryIntent(4, 3, "Sports & Recreation",
                "14", "", true);
        m_cIntentKid = createCategoryIntent(5, 3, "Kids",
                "15", "", true);
        m_cIntentNearbyStops = createCategoryIntent(1, 4, "Nearby_Stops",
                "", "", true);
        m_cIntentBusRoutes = createCategoryIntent(2, 4, "Routes",
                "", "", true);
        // "Metro Map" has categoryType 5 and opens MetroMap through the transit branch.
        m_cIntentMetroMap = createCategoryIntent(3, 4, "Metro Map",
                "", "", true);
        // Taxi, Safety, Shopping and Medical Services also have categoryType 6, but their texts
        // are in the SubCategoryPage list. Grocery and Fuel Stations, with the same 6, fall
        // through to ListingPage.
        m_cIntentTaxiService = createCategoryIntent(0, 5, "Taxi & Car Services",
                "20", "", true);
        m_cIntentSafety = createCategoryIntent(2, 5, "Safety",
                "41", "", true);
        m_cIntentShopping = createCategoryIntent(0, 5, "Shopping",
                "6", "", true);
        m_cIntentDealsOffers = createCategoryIntent(1, 5, "Deals & Offers",
                "27", "", true);
        m_cIntentGrocery = createCategoryIntent(2, 5, "Grocery",
                "28", "", true);
        m_cIntentFuelStations = createCategoryIntent(2, 5, "Fuel Stations",
                "39", "", true);
        m_cIntentMedicalServices = createCategoryIntent(2, 5, "Medical Services",
                "45", "", true);
        m_cIntentSpas = createCategoryIntent(3, 6, "Spas",
                "29", "", true);
        // Yoga & Pilates and Health Clubs share mainIndex 8, which affects nothing because
        // mainIndex is only logged for Airports.
        m_cIntentBeauty = createCategoryIntent(7, 6, "Beauty & Salons",
                "35", "", true);
        m_cIntentYogaPilates = createCategoryIntent(8, 6, "Yoga & Pilates",
                "36", "", true);
        m_cIntentHealthClubs = createCategoryIntent(8, 6, "Health Clubs",
                "40", "", true);
        m_cIntentFreeWifi = createCategoryIntent(0, 7, "Wi-Fi",
                "16", "", true);
        m_cIntentBanksATMs = createCategoryIntent(2, 7, "Banks & ATMs",
                "17", "", true);
        m_cIntentPharmacies = createCategoryIntent(3, 7, "Pharmacies",
                "18", "", true);
        m_cIntentMailingServices = createCategoryIntent(4, 7, "Mailing Services",
                "19", "", true);
        m_cIntentServices = createCategoryIntent(6, 7, "Sevices",
                "7", "", true);
        // Airports opens ListingPageAirport. Its categoryType is 9 (subIndex 8 + 1).
        m_cIntentAirports = createCategoryIntent(7, 8, "Airports",
                "9", "", true);
        m_cIntentAttractions = createCategoryIntent(6, 8, "Attractions",
                "34", "", true);
        m_cIntentHotels = createCategoryIntent(5, 8, "Hotels",
                "22", "", true);
        m_cIntentTourPackages = createCategoryIntent(3, 8, "Tours",
                "", "", true);

        // Assign and set the back button action.
        final Button m_cButtonBack = (Button) findViewById(R.id.btn_back);
        // Back and change-city buttons each get a listener object that holds this activity.
        m_cButtonBack.setOnClickListener(new CityGuideClickListener(this));

        // Change-city button.
        m_cButtonSelectCity = (Button) findViewById(R.id.btn_change_city);
        m_cButtonSelectCity.setOnClickListener(new CityChangeClickListener(this));

        // Get the header layout.
        m_layoutRelativeHeader = (RelativeLayout) findViewById(R.id.header);

        // Set the action of the set location button
        ((RelativeLayout) findViewById(R.id.menu_location)).setOnClickListener(new SetLocationListener(this));


        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int minSideLength = Math.min(metrics.widthPixels, metrics.heightPixels);
        // Tiles are square with side min(width, height) / 3 in pixels. For 1080 x 1920 that is
        // 360. For 1000 x 1600 it is 333, and the integer division leaves one pixel of the row
        // unfilled.
        tileSize = minSideLength / 3;

        // Create the nine top-level tiles.
        m_cDining = new Tile(this, R.drawable.home_dinging,
                R.drawable.flip_home_dummy_image, R.drawable.flip_home_dummy_image,
                R.drawable.home_dinging);

        // Each tile's first and last drawable is its top-level image, with the shared dummy image
        // in the two middle positions.
        m_cNightlife = new Tile(this, R.drawable.home_nightlife,
                R.drawable.flip_home_dummy_image, R.drawable.flip_home_dummy_image,
                R.drawable.home_nightlife);

        m_cEntertainment = new Tile(this, R.drawable.home_whats,
                R.drawable.flip_home_dummy_image, R.drawable.flip_home_dummy_image,
                R.drawable.home_whats);

        m_cPlacestogotopleve = new Tile(this, R.drawable.home_places,
                R.drawable.flip_home_dummy_image, R.drawable.flip_home_dummy_image,
                R.drawable.home_places);

        m_cGettingaroundtopleve = new Tile(this, R.drawable.home_getting,
                R.drawable.flip_home_dummy_image, R.drawable.flip_home_dummy_image,
                R.drawable.home_getting);

        m_cShoppingtopleve = new Tile(this, R.drawable.home_shop,
                R.drawable.flip_home_dummy_image, R.drawable.flip_home_dummy_image,
                R.drawable.home_shop);

        m_cRejuvenate = new Tile(this, R.drawable.home_reuvenate,
                R.drawable.flip_home_dummy_image, R.drawable.flip_home_dummy_image,
                R.drawable.home_reuvenate);

        m_cNeedtopleve = new Tile(this, R.drawable.home_need,
                R.drawable.flip_home_dummy_image, R.drawable.flip_home_dummy_image,
                R.drawable.home_need);

        m_cTraveltopleve = new Tile(this, R.drawable.home_travel,
                R.drawable.flip_home_dummy_image, R.drawable.flip_home_dummy_image,
                R.drawable.home_travel);

        // Each tile gets its own listener class constructed with this activity.
        m_cDining.setOnClickListener(new CityGuideClickListener5(this));


        m_cNightlife.setOnClickListener(new NightLifeClickListener(this));


        m_cEntertainment.setOnClickListener(new WhatsOnClickListener(this));


        m_cPlacestogotopleve.setOnClickListener(new PlacesToGoListener(this));


        m_cGettingaroundtopleve.setOnClickListener(new GettingAroundListener(this));


        m_cShoppingtopleve.setOnClickListener(new ShopListener(this));


        m_cRejuvenate.setOnClickListener(new CityGuideClickListener2(this));


        m_cNeedtopleve.setOnClickListener(new GuideNeedListener(this));


        m_cTraveltopleve.setOnClickListener(new TravelButtonListener(this));

        // linear layout for grid 3 * 3
        LinearLayout linearFirst = (LinearLayout) findViewById(R.id.cont1);
        // The three row containers come from the city_guide layout set above.
        LinearLayout linearSecond = (LinearLayout) findViewById(R.id.cont2);
        LinearLayout linearThirld = (LinearLayout) findViewById(R.id.cont3);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                tileSize, tileSize);
        // Add order fixes the grid: row one is Dining, Nightlife, Entertainment; row two is
        // Places, Getting Around, Shopping; row three is Rejuvenate, Needs, Travel. The show*Tiles
        // methods assume this placement when they fill the other eight cells.
        linearFirst.addView(m_cDining, param);
        // All nine tiles share one LayoutParams of tileSize by tileSize, so every cell is the same
        // square.
        linearFirst.addView(m_cNightlife, param);
        linearFirst.addView(m_cEntertainment, param);

        linearSecond.addView(m_cPlacestogotopleve, param);
        linearSecond.addView(m_cGettingaroundtopleve, param);
        linearSecond.addView(m_cShoppingtopleve, param);

        linearThirld.addView(m_cRejuvenate, param);
        linearThirld.addView(m_cNeedtopleve, param);
        linearThirld.addView(m_cTraveltopleve, param);

        final LinearLayout slideMenuCityguideMenuLayout = (LinearLayout) findViewById(R.id.menu_cityguide);
        // Slide-menu entries each get a listener holding this activity.
        slideMenuCityguideMenuLayout.setOnClickListener(new CityGuideClickListener3(this));

        final LinearLayout slideMenuMyStuffMenuLayout = (LinearLayout) findViewById(R.id.menu_mystuff);
        slideMenuMyStuffMenuLayout.setOnClickListener(new MyStuffClickListener(this));

        // Marks City Guide as the selected slide-menu entry, since this activity is that screen.
        slideMenuCityguideMenuLayout.setBackgroundResource(R.drawable.slide_menu_sel);

        final LinearLayout slideMenuSearch = (LinearLayout) findViewById(R.id.menu_search);
        slideMenuSearch.setOnClickListener(new CityGuideSearchClickListener(this));

        final LinearLayout slideMenuPromo = (LinearLayout) findViewById(R.id.menu_promo);
        // The menu_promo entry is wired to CityGuideRefreshListener.
        slideMenuPromo.setOnClickListener(new CityGuideRefreshListener(this));

    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back is intercepted, and only while some tile is in second level.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (handleBackPress()) {
                return true;
            }
        }

        // Any other key, and Back at top level, goes to the superclass, which for Back normally
        // closes the activity.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reassigns prefs from the MCW preferences file on every resume. openDashboard writes
        // through this same field.
        prefs = getSharedPreferences("MCW", MODE_PRIVATE);
        city = prefs.getString("city_abbreviation", "");
        // Global city name and id are loaded from preferences only when empty, so a value already
        // held in Global takes precedence over the stored one.
        if (Global.cityName.equalsIgnoreCase(""))
            Global.cityName = prefs.getString("city_name", "");
        if (Global.cityId.equalsIgnoreCase(""))
            Global.cityId = prefs.getString("city_id", "");
        // With an abbreviation stored, the button shows it followed by two spaces. With none, the
        // button shows "DEL  " and the global location is reset.
        if (city != null && city.length() > 0) {
            m_cButtonSelectCity.setText(city + "  ");
        } else {
            m_cButtonSelectCity.setText("DEL  ");
            Global.resetLocation();
        }
    }

}
