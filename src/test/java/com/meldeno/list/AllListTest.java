/*
 * Tests the My Stuff lists screens and provides helpers that AddCommentForListTest and
 * DetailMeListTest reuse. signIn writes the user id, token and city into the MCW preferences, and
 * each test calls it before open. open goes through MyStuff's lists button and waits for more than
 * one item. An empty user id lists the city's published lists under ALL LISTS. User 104 can create
 * a list, after which AllList reopens as MY LISTS.
 */
package com.meldeno.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.R;
import com.brimefen.mystuff.MyStuff;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestCase;

public class AllListTest extends AppTestCase {

	/** The user of the stand-in's lists, signed in, in New Delhi. */
	static void signIn(String user) {
		// The token is tok followed by the user id, such as tok104; an empty id gives just tok.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("userid", user)
				.putString("token", "tok" + user).putString("city_name", "NewDelhi").commit();
	}

	static AllList open() {
		MyStuff stuff = Robolectric.buildActivity(MyStuff.class).setup().get();
		stuff.findViewById(R.id.lists).performClick();
		AllList all = next(stuff, AllList.class);
		// Requires at least two items, so this helper does not suit a list that holds only one.
		waitUntil(() -> all.listView.getAdapter() != null && all.items.size() > 1);
		return all;
	}


	/** Opens the list of that name from the shown rows. */
	static List_details details(AllList all, String name) {
		// Scans by index up to items.size(), reading each row through its adapter view, and clicks
		// the first row whose name matches.
		for (int i = 0; i < all.items.size(); i++) {
			if (text(all.listView, i, R.id.list_name).equals(name)) {
				all.listView.getAdapter().getView(i, null, all.listView).performClick();
				List_details details = next(all, List_details.class);
				// Waits for the details to show the same name, so the caller gets a screen whose
				// data has loaded.
				waitUntil(() -> name.equals(details.listNameView.getText().toString()));
				return details;
			}
		}
		// Reached only when no row has the name, which fails the test with that name.
		throw new AssertionError(name + " not listed");
	}

	@Test
	public void myStuffListsShowsThePublishedListsOfTheCityNewestFirst() {
		// An empty user id; the test expects the city's published lists under ALL LISTS.
		signIn("");
		AllList all = open();
		assertEquals("ALL LISTS", ((TextView) all.findViewById(R.id.listheader)).getText().toString());
		assertEquals(5, all.items.size());
		assertTrue(rowShown(all.listView));
		assertEquals("Best Chaat in Old Delhi", text(all.listView, 1, R.id.list_name));
		assertEquals("Neha Kapoor", text(all.listView, 2, R.id.createby));
	}

	@Test
	public void filterPicksACategory() {
		signIn("");
		AllList all = open();
		all.findViewById(R.id.filter).performClick();
		FilterCategories filter = next(all, FilterCategories.class);
		// Needs more than eight categories, because row 8 is read next.
		waitUntil(() -> filter.getListView().getAdapter() != null && filter.getListView().getAdapter().getCount() > 8);
		View street = filter.getListView().getAdapter().getView(8, null, filter.getListView());
		assertEquals("Street Eats", ((TextView) street.findViewById(R.id.category_name)).getText().toString());
		street.performClick();
		Intent result = shadowOf(filter).getResultIntent();
		assertEquals("street_eats", result.getStringExtra("category"));
		// Hands the filter's result back to AllList by hand, using the intent it was started with.
		shadowOf(all).receiveResult(shadowOf(all).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
		waitUntil(() -> all.items.size() == 1);
		assertEquals("Best Chaat in Old Delhi", text(all.listView, 0, R.id.list_name));
	}

	@Test
	public void createsAListAndShowsItAmongMyLists() {
		signIn("104");
		AllList all = open();
		all.findViewById(R.id.add).performClick();
		CreateNewList create = next(all, CreateNewList.class);
		android.widget.TableLayout categories = create.findViewById(R.id.TableLayout01);
		// Ten category rows. Tapping one both picks the category and submits, so the first tap,
		// made without a name, is refused.
		waitUntil(() -> categories.getChildCount() == 10);
		categories.getChildAt(0).performClick();
		assertEquals("Please enter a List name", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		create.listNameField.setText("Biryani Runs");
		create.descriptionField.setText("Dum and more");
		categories.getChildAt(0).performClick();
		AllList mine = next(create, AllList.class);
		assertEquals("MY LISTS", ((TextView) mine.findViewById(R.id.listheader)).getText().toString());
		// Two lists for user 104: the new one first, then the one already there.
		waitUntil(() -> mine.listView.getAdapter() != null && mine.items.size() == 2);
		assertEquals("Biryani Runs", text(mine.listView, 0, R.id.list_name));
		assertEquals("Art on a Sunday", text(mine.listView, 1, R.id.list_name));
	}
}
