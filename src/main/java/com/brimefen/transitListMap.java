/*
 * Activity that lists transit maps for the current city, themed by the category type passed in.
 * For NewYork it shows a fixed list of seven names right away. For other cities it shows a
 * progress indicator and lets MapListTask fill mapNames and mapLinks from mapListUrl and bind
 * them. A row tap opens the map through MapItemClickListener.
 */
package com.brimefen;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.SimpleListAdapter;
import com.ixrelor.utility.DivumActivity;

import java.util.ArrayList;
import java.util.List;

public class transitListMap extends DivumActivity {

  ListView    listView;

  String      categoryId  = "", subCategoryId = "", categoryText = "";

  int         categoryType = 1;

  String      mapListUrl  = "";

  /**
   * The two lists are kept in step by index: row i shows mapNames[i] and, outside NewYork, opens
   * mapLinks[i].
   */
  List<String> mapNames    = new ArrayList<String>(),
      mapLinks    = new ArrayList<String>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getSupportActionBar().hide();
    // The intent must carry extras, or the getInt call below fails; a missing categoryType key
    // gives 0.
    Bundle bundle = getIntent().getExtras();
    categoryType = bundle.getInt("categoryType");
    categoryId = bundle.getString("categoryID");
    subCategoryId = bundle.getString("subCategoryID");
    categoryText = bundle.getString("categoryText");

    setContentView(R.layout.public_transitmap_list);

    mapListUrl =
        "http://api.example/transit/servicecall_maplist.php?"
            + "&format=json"
            + "&device_id=" + deviceId 
            + "&app_name=" + Global.appName
            + "&app_version=" + Global.appVersion + "&DeviceType="
            + Global.deviceModel + "&city_name="
            + Global.cityName
            + "&api_key=YOUR_API_KEY";

    listView = (ListView)findViewById(R.id.mylist);

    setThemeColor(categoryType);

    RelativeLayout layoutTop =
        (RelativeLayout)findViewById(R.id.laypublic);
    layoutTop.setBackgroundColor(Color.parseColor(themeColor));

    listView.setOnItemClickListener(new MapItemClickListener(this));
    Button btnClose = (Button)findViewById(R.id.btnBack);
    btnClose.setOnClickListener(new MapBackClickListener(this));

    if (Global.cityName
        .equalsIgnoreCase("NewYork")) {
      // Order matters here, because MapItemClickListener looks up Global.subwayMapUrls by this
      // same row index.
      mapNames.clear();
      mapNames
          .add("Manhattan Bus Map");
      mapNames
          .add("Manhattan Subway Map");
      mapNames.add("Brooklyn Bus Map");
      mapNames.add("Bronx Bus Map");
      mapNames.add("Queens Bus Map");
      mapNames
          .add("Long Island Bus Map");
      mapNames
          .add("Staten Island Bus Map");

      // Show data
      SimpleListAdapter adapter = new SimpleListAdapter(
          this, mapNames);
      listView.setAdapter(adapter);
    }
    else {
      // The progress indicator stays up until MapListTask hides it after its fetch.
      showProgress("Loading");
      MapListTask task = new MapListTask(this);
      task.execute();
    }

  }

}
