/*
 * Runs the dashboard's widget setup end to end. The add-more list picks widgets, the order screen
 * arranges the chosen ones and saves them, and the dashboard reloads its cards in that order. The
 * arrange grid then shows the chosen widgets first, and its drag screen takes one off with a real
 * touch. Each screen is reached from the one before, and results are handed back with
 * receiveResult.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.brimefen.R;
import com.ixrelor.nonui.AddMoreItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestCase;

/** Choosing the dashboard's widgets and their order, in the list and in the grid. */
public class AddMoreTest extends AppTestCase {

	static String label(Object item) {
		return ((AddMoreItem) item).getLabel();
	}

	@Test
	public void chosenWidgetsAreOrderedAndSaved() {
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("DeviceID", "device-addmore").commit();
		DashboardActivity dashboard = DashboardActivityTest.open();
		dashboard.findViewById(R.id.btn_no).performClick();
		dashboard.findViewById(R.id.btn_menu).performClick();
		dashboard.findViewById(R.id.menu_add_more).performClick();
		AddMore addMore = next(dashboard, AddMore.class);
		ListView list = (ListView) addMore.findViewById(R.id.list_addmore);
		waitUntil(() -> list.getAdapter() != null);
		assertEquals(14, list.getAdapter().getCount());
		assertTrue(shown(addMore.findViewById(R.id.btnDone)));
		// The default widgets come first, in the dashboard's order.
		assertEquals("Weather", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt_widget)).getText().toString());
		// Rows 0 and 10 are tapped before Done, and the order screen then holds the ten chosen
		// items.
		list.getAdapter().getView(0, null, list).performClick();
		list.getAdapter().getView(10, null, list).performClick();
		addMore.findViewById(R.id.btnDone).performClick();

		AddMoreOrder order = next(addMore, AddMoreOrder.class);
		waitUntil(() -> order.listAdapter != null);
		assertEquals(10, order.items.size());
		assertEquals("Traffic camera", label(order.items.get(0)));
		assertEquals("Metro channel", label(order.items.get(9)));
		// Dragging the channel to the top, then saving.
		new WidgetMoveListener(order).onItemMoved(9, 0);
		// Moving index 9 to 0 puts the channel first, so after Done the dashboard's first card
		// must be widget_mcw_channel.
		order.findViewById(R.id.btnDone).performClick();
		waitUntil(order::isFinishing);
		// Back on the dashboard, the widgets load again in their new order.
		shadowOf(dashboard).receiveResult(new Intent(dashboard, AddMore.class), Activity.RESULT_OK, null);
		// receiveResult matches this intent's component to the AddMore start, so the dashboard
		// takes it as that screen's result and loads its cards again.
		waitUntil(() -> dashboard.cards.size() == 10 && dashboard.cards.get(0).getName().equals("widget_mcw_channel"));

		dashboard.findViewById(R.id.menu_arrange).performClick();
		AddMoreGrid grid = next(dashboard, AddMoreGrid.class);
		GridView cells = (GridView) grid.findViewById(R.id.list_addmore);
		waitUntil(() -> cells.getAdapter() != null);
		// The grid puts the chosen widgets first and checked, and the rest after them unchecked;
		// Weather, the list row tapped at 0, now sits at 10 unchecked.
		assertEquals("Metro channel", cells.getAdapter().getItem(0));
		assertTrue(cells.isItemChecked(0));
		assertFalse(cells.isItemChecked(10));
		assertEquals("Weather", cells.getAdapter().getItem(10));

		grid.findViewById(R.id.order).performClick();
		AddMoreGridOrder gridOrder = next(grid, AddMoreGridOrder.class);
		// Waiting for ten children means every chosen widget is laid out, so child 3 exists.
		waitUntil(() -> gridOrder.draggableGrid.getChildCount() == 10);
		// A finger tap on the trending widget's toggle takes it off; the rest are saved and the grid reloads them.
		ToggleButton toggle = (ToggleButton) gridOrder.draggableGrid.getChildAt(3).findViewById(R.id.selected);
		int[] at = new int[2], origin = new int[2];
		toggle.getLocationInWindow(at);
		gridOrder.draggableGrid.getLocationInWindow(origin);
		// The toggle's window position minus the grid's gives its offset inside the grid, and half
		// its size is added to aim at its centre. For example, a toggle at (120, 300) in a grid at
		// (0, 200), 40 wide and 20 high, gives x = 140 and y = 110.
		float x = at[0] - origin[0] + toggle.getWidth() / 2f, y = at[1] - origin[1] + toggle.getHeight() / 2f;
		// A down and an up at the same point, 10 ms apart, are sent through the grid, so the tap
		// goes through the grid's own touch handling rather than a direct click on the toggle.
		gridOrder.draggableGrid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		gridOrder.draggableGrid.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
		waitUntil(() -> !toggle.isChecked());
		assertEquals("Hidden", toggle.getText().toString());
		gridOrder.findViewById(R.id.btnDone).performClick();
		waitUntil(gridOrder::isFinishing);
		// Handing the drag screen's result to the grid makes it reload, and Trending then sits
		// unchecked at 10.
		shadowOf(grid).receiveResult(new Intent(grid, AddMoreGridOrder.class), Activity.RESULT_OK, null);
		waitUntil(() -> "Trending".equals(cells.getAdapter().getItem(10)));
		assertFalse(cells.isItemChecked(10));
		assertEquals("Attractions", cells.getAdapter().getItem(4));
	}
}
