package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestCase;

/** Route alerts: a line's button opens its alert feed, read as RSS from the stand-in. */
public class Public_Transit_RouteTest extends AppTestCase {

    @Test
    public void lineButtonShowsTheLinesAlerts() {
        Public_Transit_Route routes = Robolectric.buildActivity(Public_Transit_Route.class,
                new Intent(RuntimeEnvironment.getApplication(), Public_Transit_Route.class)).setup().get();
        routes.findViewById(R.id.subway_alertc).performClick();
        Public_Transit_Route_Details details = next(routes, Public_Transit_Route_Details.class);
        assertEquals("A C E", ((TextView) details.findViewById(R.id.txtTitle)).getText().toString());
        ListView list = (ListView) details.findViewById(R.id.mylist);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txt_description);
        assertTrue(row.getText().toString().contains("trains do not run this weekend"));
    }
}
