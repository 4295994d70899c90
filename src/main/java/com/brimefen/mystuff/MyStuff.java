/*
 * Landing screen for the user's own content. onCreate applies fonts, reads the stored user id from
 * the MCW preferences, opens the city database and wires each tile and slide-menu entry to its own
 * listener class. Those listeners call back here for tracking, the promo prompt and the return to
 * the dashboard. For a signed-out user, the favourites tile goes through a login screen with
 * request code 7892, and onActivityResult continues on to the favourites list when that returns.
 */
package com.brimefen.mystuff;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumSlideActivity;
import com.ixrelor.utility.FontCache;
import com.brimefen.CityGuide;
import com.brimefen.My_Add_Place;
import com.brimefen.R;
import com.brimefen.favorites.Favorite;
import com.evvira.Me.MeFavouriteList;
import com.evvira.Me.MeGalleryList;
import com.evvira.Me.MeRatingList;
import com.evvira.Me.MeSharePage;
import com.evvira.cache.CityDatabase;
import com.evvira.dashboard.DashboardActivity;

import java.util.ArrayList;
import java.util.List;

public class MyStuff extends DivumSlideActivity {
    private List favouriteItems = new ArrayList();

    /**
     * Handed to the favourites screen through Global.locationState; it carries the user id set in
     * onCreate.
     */
    AttractionItem sharedState = new AttractionItem();

    String userId;

    public static int pendingStep = 0;

    /**
     * Created in onCreate. PromoCodeTask stores accepted promo codes through it, so it must exist
     * before any promo request runs.
     */
    CityDatabase dataHelper;

    @Override
    public void onBackPressed() {
        // Back always goes to the city guide. CLEAR_TOP removes any activities above an existing
        // city guide instance, then this screen is finished.
        Intent intent = new Intent(this, CityGuide.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("cnxmnmnmcn + " + requestCode + " ; " + resultCode);
        // 7892 is the request code the favourites listener uses for login. Any result code other
        // than 1021 continues to the favourites list with Check=1. Unlike the direct path, no
        // "from" extra is added here.
        if (requestCode == 7892) {
            if (resultCode != 1021) {
                logTrackEvent("MyStuff_Favourites", "Clicked", "");
                Global.locationState = this.sharedState;
                Intent i = new Intent(getApplicationContext(),
                        MeFavouriteList.class);
                Bundle bundle = new Bundle();
                i.putExtra("fromLocation", false);
                bundle.putInt("Check", 1);
                i.putExtras(bundle);
                startActivity(i);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.landingpage_mystuff);

        // Header
        TextView txtHeader = (TextView) findViewById(R.id.header_title);
        txtHeader.setTypeface(FontCache.getInstance().getMediumTypeface(this));

        ((TextView) findViewById(R.id.fav_lable)).setTypeface(FontCache
                .getInstance().getRegularTypeface(this));

        ((TextView) findViewById(R.id.my_places_lable)).setTypeface(FontCache
                .getInstance().getRegularTypeface(this));

        ((TextView) findViewById(R.id.mycitywayapps_lable))
                .setTypeface(FontCache.getInstance()
                        .getRegularTypeface(this));

        ((TextView) findViewById(R.id.feedback_lable)).setTypeface(FontCache
                .getInstance().getRegularTypeface(this));

        ((TextView) findViewById(R.id.list_lable)).setTypeface(FontCache
                .getInstance().getRegularTypeface(this));

        // prefs is assigned here and later read by returnToDashboard and
        // PromoCodeSuccessClickListener, so both of those depend on onCreate having run.
        prefs = getSharedPreferences("MCW", MODE_PRIVATE);
        // An empty string means no user is stored. The favourites listener re-reads this
        // preference itself on each click.
        userId = prefs.getString("userid", "");
        sharedState.setUserId(userId);
        dataHelper = new CityDatabase(this);

        findViewById(R.id.favourites).setOnClickListener(
                new MyStuffFavouritesClickListener(this));

        findViewById(R.id.myplaces)
                .setOnClickListener(
                        new MyStuffMyPlacesClickListener(this));
        findViewById(R.id.lists).setOnClickListener(new MyStuffListsClickListener(this));

        findViewById(R.id.feedback).setOnClickListener(
                new MyStuffFeedbackClickListener(this));

        findViewById(R.id.apps).setOnClickListener(new MyStuffAppsClickListener(this));
        // One shared listener type opens each of these five screens, given the target class.
        findViewById(R.id.gallery).setOnClickListener(new MyStuffOpenClickListener(this, MeGalleryList.class));
        findViewById(R.id.ratings).setOnClickListener(new MyStuffOpenClickListener(this, MeRatingList.class));
        findViewById(R.id.share).setOnClickListener(new MyStuffOpenClickListener(this, MeSharePage.class));
        findViewById(R.id.add_place).setOnClickListener(new MyStuffOpenClickListener(this, My_Add_Place.class));
        findViewById(R.id.saved_favourites).setOnClickListener(new MyStuffOpenClickListener(this, Favorite.class));

        findViewById(R.id.btn_back).setOnClickListener(new MyStuffSlideMenuClickListener(this));


        RelativeLayout btnLoacation = (RelativeLayout) findViewById(R.id.menu_location);

        btnLoacation.setOnClickListener(new MyStuffLocationClickListener(this));

        LinearLayout btnPromo = (LinearLayout) findViewById(R.id.menu_promo);

        btnPromo.setOnClickListener(new MyStuffPromoClickListener(this));


        findViewById(R.id.menu_mystuff).setOnClickListener(new MyStuffMenuClickListener(this));
        // The My Stuff entry is highlighted to mark the current screen in the slide menu.
        findViewById(R.id.menu_mystuff).setBackgroundResource(R.drawable.slide_menu_sel);
        findViewById(R.id.menu_cityguide).setOnClickListener(new MyStuffCityGuideClickListener(this));
        findViewById(R.id.menu_search).setOnClickListener(new MyStuffCitySearchClickListener(this));

    }

    final void showPromoDialog() {
        // Builds the promo prompt. The EditText is handed to the Ok listener, which reads it only
        // when Ok is pressed; Cancel only closes the dialog.
        AlertDialog.Builder alert = new AlertDialog.Builder(MyStuff.this);

        alert.setTitle("Enter Promo Code");
        alert.setMessage("Your Promo Code will activate special channels in the app.");

        // Set an EditText view to get user input
        final EditText input = new EditText(MyStuff.this);
        alert.setView(input);
        alert.setPositiveButton("Ok", new PromoCodeDialogOkListener(this, input));

        alert.setNegativeButton("Cancel",
                new PromoCodeDialogCancelListener(this));
        alert.show();

    }

    void returnToDashboard(int step) {
        // Clears the firstime flag with apply, which saves asynchronously. It then opens the
        // dashboard without animation and finishes this screen.
        prefs.edit().putBoolean("firstime", false).apply();

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.setClass(getApplicationContext(), DashboardActivity.class);
        this.startActivity(intent);
        finish();
    }

    @Override
    public void onNetworkAvailable() {
        super.onNetworkAvailable();
    }

}
