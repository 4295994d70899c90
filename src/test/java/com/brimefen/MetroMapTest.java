/*
 * Tests the metro map screen in two ways. The first starts MetroMap directly with category extras,
 * checks the URL its web view loads and that the back button finishes it. The second reaches the
 * map from a city guide cell through CityGuideTest's helpers. It then downloads the URL the web
 * view loaded and checks the page's heading, so it depends on that address being reachable while
 * the test runs.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import testing.AppTestCase;

/** The metro map, with the extras of the city guide's Metro Map tile: the map's PDF in a web view. */
public class MetroMapTest extends AppTestCase {

    @Test
    public void showsTheMetroMapAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MetroMap.class);
        Bundle extras = new Bundle();
        extras.putInt("categoryType", 5);
        // The category and subcategory IDs are left empty; only the type and text identify the
        // tile here.
        extras.putString("categoryID", "");
        extras.putString("subCategoryID", "");
        extras.putString("categoryText", "Metro Map");
        intent.putExtras(extras);
        MetroMap map = Robolectric.buildActivity(MetroMap.class, intent).setup().get();
        WebView web = (WebView) map.findViewById(R.id.webView_web);
        // The PDF is not loaded directly but wrapped in an embedded document viewer's URL, since a
        // web view cannot display a PDF itself.
        assertEquals("https://docs.google.com/gview?embedded=true&url=http://transit.example/transit_maps/delhi/delhi-metro-map.pdf",
                shadowOf(web).getLastLoadedUrl());
        map.findViewById(R.id.btnBack).performClick();
        assertTrue(map.isFinishing());
    }

    @Test
    public void metroMapCellShowsThePageOfTheMap() throws Exception {
        // The city is chosen first so that the cell opened next belongs to Delhi's guide.
        CityGuideTest.pick("NewDelhi", "DEL");
        DivumWebView page = CityGuideTest.open(4, 3, DivumWebView.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webView_web)).getLastLoadedUrl();
        // the page that the web view loads from there
        String shown = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // Passing the page as the message puts its whole text in the failure output.
        assertTrue(shown, shown.contains("<h1>Delhi Metro Map</h1>"));
    }
}
