/*
 * Walks the airport screens from the city guide: the city's airports, then an airport's features.
 * Food & Shopping leads on to terminals and a terminal's places, while car rental goes straight to
 * its listing details. Each level is a new activity reached through next from the one before it,
 * and loaded waits for that level's list adapter before rows are read.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTestCase;

/**
 * Airports, opened as the city guide's Airports tile opens them: the city's airports, an airport's
 * features, a feature's terminals and the places in one, or the places of a feature.
 */
public class ListingPageAirportTest extends AppTestCase {

    /** The city guide's Travel tile, then Airports. */
    static ListingPageAirport open(String city, String abbreviation) {
        // The city is stored first so the guide starts with it. 8 and 7 are the Travel tile and
        // its Airports cell in the guide's cell order.
        CityGuideTest.pick(city, abbreviation);
        return CityGuideTest.open(8, 7, ListingPageAirport.class);
    }

    static ListView loaded(android.app.Activity activity) {
        // Every airport screen uses the same list id, so one helper serves each level.
        ListView list = (ListView) activity.findViewById(R.id.list_sub_listingPage);
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }


    @Test
    public void airportFeaturesTerminalsAndPlaces() {
        ListingPageAirport airports = open("NewDelhi", "DEL");
        ListView list = loaded(airports);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Indira Gandhi International Airport", text(list, 0, R.id.txt_title));

        // The click goes through the list's item click listener, which opens the chosen airport's
        // features screen.
        shadowOf(list).performItemClick(0);
        SubListingPageAirport features = next(airports, SubListingPageAirport.class);
        // The next screen's title is the chosen row's name in upper case.
        assertEquals("INDIRA GANDHI INTERNATIONAL AIRPORT", ((TextView) features.findViewById(R.id.txtTitle)).getText().toString());
        ListView featureList = loaded(features);
        assertEquals(3, featureList.getAdapter().getCount());
        assertEquals("Food & Shopping", text(featureList, 0, R.id.txt_title));

        shadowOf(featureList).performItemClick(0);
        SubListingPageAirport terminals = next(features, SubListingPageAirport.class);
        ListView terminalList = loaded(terminals);
        assertEquals(2, terminalList.getAdapter().getCount());
        shadowOf(terminalList).performItemClick(1);
        SubListingPageAirport places = next(terminals, SubListingPageAirport.class);
        assertEquals("TERMINAL 3", ((TextView) places.findViewById(R.id.txtTitle)).getText().toString());
        ListView placeList = loaded(places);
        assertEquals(2, placeList.getAdapter().getCount());
        assertEquals("Duty Free", text(placeList, 0, R.id.txt_airport_title));

        // featureList still belongs to the features screen, so clicking its second row, car
        // rental, starts the next activity from features.
        shadowOf(featureList).performItemClick(1);
        ListingPageAirportListingDetails rentals = next(features, ListingPageAirportListingDetails.class);
        assertEquals("CAR RENTAL", ((TextView) rentals.findViewById(R.id.txtTitle)).getText().toString());
        ListView rentalList = loaded(rentals);
        assertEquals(2, rentalList.getAdapter().getCount());
        assertEquals("Hertz", text(rentalList, 1, R.id.txt_airport_title));
        assertEquals("Phone:01125655555", text(rentalList, 1, R.id.txt_airport_phone));
    }

    @Test
    public void cityWithoutAirportsSaysSo() {
        // The server has no airports for Pune, so the screen shows a 'No data found.' alert
        // instead of a list.
        ListingPageAirport airports = open("Pune", "PNQ");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("No data found.", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
    }
}
