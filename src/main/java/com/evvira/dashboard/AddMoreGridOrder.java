/*
 * Lets the user reorder widgets in a draggable grid. onInternetConnected inflates the layout,
 * prepares the inflater and typeface, starts a LoadGridOrderTask and registers rearrange and
 * item-click listeners on the grid. createItemView builds one cell from the AddMoreItem stored at
 * a given position in items. The done button hands off to StartOrderSaveClickListener. Unlike the
 * sibling screens, onCreate here leaves the action bar visible.
 */
package com.evvira.dashboard;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixrelor.nonui.AddMoreItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;
import com.ixrelor.view.DraggableGridView;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddMoreGridOrder extends DivumActivity {
	
	DraggableGridView draggableGrid;
	Button doneButton;
	Typeface typeface;
	JSONArray itemsJson;
	List items = new ArrayList();
	LoadGridOrderTask loadTask;
	String widgetUrl = "";
	int count = 0;
	
    /**
     * Null until onInternetConnected obtains it from the system service, so createItemView must
     * not run earlier or inflate() throws a NullPointerException.
     */
    private LayoutInflater inflater = null;

	/**
	 * Every element of items read here is cast to AddMoreItem. Any failure inside the try, such as
	 * a wrong type, an out-of-range position or a null selected flag, is printed, and the view is
	 * returned with whatever text was already set.
	 */
	public View createItemView(int position) {
		View view = inflater.inflate(R.layout.listing_addmoregrid, null);

		TextView title = (TextView) view.findViewById(R.id.txt_widget);
		title.setTypeface(typeface);
		TextView subtitle = (TextView) view.findViewById(R.id.txt_widget_msg);
		subtitle.setTypeface(typeface);
		ToggleButton selectButton = (ToggleButton) view.findViewById(R.id.selected);
		try {
			title.setText(((AddMoreItem) items.get(position)).getLabel());
			subtitle.setText(((AddMoreItem) items.get(position)).getHint());
			// The match ignores case, so "Y" and "y" both count as selected in this branch and any
			// other value unchecks.
			if(((AddMoreItem) items.get(position)).getSelected().equalsIgnoreCase("Y")) {
				selectButton.setChecked(true);
			} else {
				selectButton.setChecked(false);
			}
			// the toggle ends up checked regardless of the item's flag
			selectButton.setChecked(true);
		} catch(Exception e) {
			e.printStackTrace();
		}

		return view;
	}
	
	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_addmoregrid);

		draggableGrid = (DraggableGridView) findViewById(R.id.list_addmore);

		doneButton = (Button) findViewById(R.id.btnDone);
		doneButton.setOnClickListener(new StartOrderSaveClickListener(this));

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		typeface = FontCache.getInstance().getRegularTypeface(this);

		loadTask = new LoadGridOrderTask(this);
		loadTask.execute();
		draggableGrid.setOnRearrangeListener(new OrderPageChangeListener(this));
		draggableGrid.setOnItemClickListener(new OrderItemSelectListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		widgetUrl = "https://api.backend.example/dashboard/widget_add_more_new_v2.php?format=json&api_key=API_KEY_PLACEHOLDER&user_id="
									+ userId
									+ "&fb_id=" 
									+ "&access_token=" 
									+ token
									+ "&page=1&device_id=" 
									+ deviceId
									+ "&app_name=" 
									+ Global.appName
									+ "&city=" 
									+ Global.cityName 
									+ "&city_name=" 
									+ Global.cityName 
									+ "&app_version=" 
									+ Global.appVersion
									+ "&DeviceType=" 
									+ Global.deviceModel;
		
		checkInternet();
	}
		
	
}
