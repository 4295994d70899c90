/*
 * Builds the stop details page with the extras the transit list passes, presses its alert button,
 * then a line's button on the route page. It checks that the alert page is titled with the line's
 * letters and lists two alerts from the feed. The second alert's description must mention the
 * weekend closure.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestCase;

/** Route alerts: the stop details' alert button, then a line's button opens its alert feed (RSS). */
public class Public_Transit_RouteTest extends AppTestCase {

    @Test
    public void lineButtonShowsTheLinesAlerts() {
        // A stop as the transit list hands it on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Public_Transit_Details.class);
        Bundle extras = new Bundle();
        // The stop is identified by its name and ID, with the transit type and an already
        // formatted distance string.
        extras.putInt("categoryType", 5);
        extras.putString("category_Name", "Rajiv Chowk");
        extras.putString("category_Id", "101");
        extras.putString("transist_type", "metro");
        extras.putString("distance", "0.00 km");
        intent.putExtras(extras);
        Public_Transit_Details details = Robolectric.buildActivity(Public_Transit_Details.class, intent).setup().get();
        details.findViewById(R.id.btnAlert).performClick();
        Public_Transit_Route routes = next(details, Public_Transit_Route.class);

        // This line button leads to the alerts for the A, C and E lines.
        routes.findViewById(R.id.subway_alertc).performClick();
        Public_Transit_Route_Details alerts = next(routes, Public_Transit_Route_Details.class);
        assertEquals("A C E", ((TextView) alerts.findViewById(R.id.txtTitle)).getText().toString());
        ListView list = (ListView) alerts.findViewById(R.id.mylist);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // The description is read from a freshly inflated view of row 1, the second alert.
        TextView row = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txt_description);
        assertTrue(row.getText().toString().contains("trains do not run this weekend"));
    }
}
