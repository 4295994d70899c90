package com.brimefen;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestCase;

/**
 * The paged transit stop list, with the extras the transit openers send (no screen of the app
 * opens it): bus, PATH and subway stops nearest its fixed point first.
 */
public class TransitListingTest extends AppTestCase {

    @Test
    public void listsTheFlaggedStopsNearestFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransitListing.class);
        Bundle extras = new Bundle();
        extras.putInt("categoryType", 5);
        extras.putString("categoryID", "");
        extras.putString("subCategoryID", "");
        extras.putString("categoryText", "Public Transit");
        intent.putExtras(extras);
        TransitListing listing = Robolectric.buildActivity(TransitListing.class, intent).setup().get();
        ListView list = (ListView) listing.findViewById(R.id.list_listingPage);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("Shaw - Howard University",
                ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name)).getText().toString());
        assertEquals("Yellow Line",
                ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.address)).getText().toString());
        // the distance from the current position (Delhi) to the stop at 38.9127, -77.022
        assertEquals("12041.73 km",
                ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.dis)).getText().toString());
    }
}
