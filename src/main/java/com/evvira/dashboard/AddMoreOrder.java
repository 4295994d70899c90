/*
 * Lets the user reorder or remove widgets in a drag-sort list. onCreate builds the shared
 * widgetUrl query and calls checkInternet(). onInternetConnected wires the list's drop and remove
 * listeners and the save and cancel buttons, then runs a LoadWidgetOrderTask. Item moves and
 * removals go to WidgetMoveListener and WidgetRemoveListener, each constructed with this activity.
 */
package com.evvira.dashboard;

import android.os.Bundle;
import android.widget.Button;

import com.ixrelor.utility.DivumActivity;
import com.ixrelor.nonui.Global;
import com.ixrelor.view.DragSortListView;
import com.ixrelor.view.OnItemMovedListener;
import com.ixrelor.view.OnItemRemovedListener;
import com.brimefen.R;

import java.util.ArrayList;

import org.json.JSONArray;

public class AddMoreOrder extends DivumActivity {

	DragSortListView dragListView;
	Button doneButton;
	WidgetListAdapter listAdapter;
	JSONArray itemsJson;
	ArrayList items = new ArrayList();
	LoadWidgetOrderTask loadTask;
	String widgetUrl = "";
	int count = 0;

	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_addmore_order);

		dragListView = (DragSortListView) findViewById(R.id.list_addmore);
		dragListView.setDropListener(dropListener);
        dragListView.setRemoveListener(removeListener);

		doneButton = (Button) findViewById(R.id.btnDone);
		doneButton.setOnClickListener(new SaveOrderClickListener(this));
		findViewById(R.id.btnCancel).setOnClickListener(new CloseOrderClickListener(this));

		loadTask = new LoadWidgetOrderTask(this);
		loadTask.execute();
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
		getSupportActionBar().hide();
        checkInternet();
	}
	
	/**
	 * Field initializers run during construction, before onCreate, so both listeners exist by the
	 * time onInternetConnected registers them. They receive this activity before any of its views
	 * are set up.
	 */
	private OnItemMovedListener dropListener = new WidgetMoveListener(this);
            
    private OnItemRemovedListener removeListener = new WidgetRemoveListener(this);
}
