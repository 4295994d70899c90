/*
 * Tests the list details screen and its owner flows, signing a user in by id through
 * AllListTest.signIn and opening a list by name through AllListTest.details. What reaches the
 * server is checked by searching the text of StubServer.stored(...) for JSON fragments, including
 * notes and descriptions with an ampersand that must arrive whole. One test shows places and
 * comments and records a vote for a user who gets no edit button; one edits a list, rejects a
 * blank name and adds searched places with notes; one publishes a list with the description the
 * dialogs ask for.
 */
package com.meldeno.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import com.brimefen.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import testing.AppTestCase;

public class List_detailsTest extends AppTestCase {

	@Before
	public void sdCard() {
		// Runs before each test, so every screen starts with external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void showsPlacesAndCommentsAndTakesAVote() {
		AllListTest.signIn("104");
		List_details details = AllListTest.details(AllListTest.open(), "Best Chaat in Old Delhi");
		TableLayout places = details.findViewById(R.id.TableLayout01);
		// findViewById returns the first match, so the name read is the first place's.
		assertEquals(3, places.getChildCount());
		assertEquals("Natraj Dahi Bhalle", ((TextView) places.findViewById(R.id.place_name_table)).getText().toString());
		TableLayout comments = details.findViewById(R.id.TableLayout02);
		// Comments load after the places, so their rows are waited for.
		waitUntil(() -> comments.getChildCount() == 2);
		assertEquals("Asha Rao:", ((TextView) comments.findViewById(R.id.posted_by)).getText().toString());
		assertEquals(View.GONE, details.findViewById(R.id.edit).getVisibility());
		assertFalse(shown(details.findViewById(R.id.publish)));
		assertTrue(shown(details.findViewById(R.id.share)));

		details.findViewById(R.id.recomented).performClick();
		// The vote button turning disabled marks the vote as done; the stored votes must then
		// carry user 104.
		waitUntil(() -> !details.findViewById(R.id.recomented).isEnabled());
		assertTrue(StubServer.stored("lists_votes").toString().contains("\"fb_id\":\"104\""));
	}

	@Test
	public void ownerEditsTheListAndSearchesPlacesToAdd() {
		AllListTest.signIn("101");
		// A first start: no city picked yet, so the app takes its default city.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().remove("city_name").commit();
		List_details details = AllListTest.details(AllListTest.open(), "Coffee Stops Around CP");
		assertEquals(View.VISIBLE, details.findViewById(R.id.edit).getVisibility());
		details.findViewById(R.id.edit).performClick();
		EditList edit = next(details, EditList.class);
		// The edit screen's table fills later; ten rows mark it as loaded.
		waitUntil(() -> ((TableLayout) edit.findViewById(R.id.TableLayout01)).getChildCount() == 10);
		assertTrue(shown(edit.findViewById(R.id.add)));
		assertEquals("Coffee Stops Around CP", edit.nameField.getText().toString());
		assertEquals("Where to sit with a laptop", edit.descriptionField.getText().toString());
		// A name of one space is rejected at once with a toast, before anything is sent.
		edit.nameField.setText(" ");
		edit.findViewById(R.id.add).performClick();
		assertEquals("Please enter a List name", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		edit.nameField.setText("Coffee Stops Near CP");
		edit.descriptionField.setText("Laptops & lattes");
		edit.findViewById(R.id.add).performClick();
		// Saving finishes the edit screen; only then are the stored edits checked.
		waitUntil(edit::isFinishing);
		assertTrue(StubServer.stored("lists_edits").toString().contains("\"trip_name\":\"Coffee Stops Near CP\""));
		assertTrue(StubServer.stored("lists_edits").toString().contains("\"trip_description\":\"Laptops & lattes\""));

		details.findViewById(R.id.addplacestrip).performClick();
		SearchAndAddListPlaces search = next(details, SearchAndAddListPlaces.class);
		search.findViewById(R.id.bybrowse_on).performClick();
		assertEquals("Dining", text(search.browseListView, 0, R.id.tone));
		search.findViewById(R.id.bysearch_on).performClick();
		EditText keyword = search.findViewById(R.id.keyword);
		keyword.setText("coffee");
		// Sends the keyboard's search action, as the search key on the keyboard would.
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitUntil(() -> search.searchListView.getAdapter() != null);
		assertTrue(search.searchListView.getAdapter().getCount() > 1);
		assertTrue(rowShown(search.searchListView));
		// Starbucks, added with a note
		search.searchListView.getAdapter().getView(0, null, search.searchListView).findViewById(R.id.addtrip).performClick();
		// Answers the note dialog that row 0's add button opened.
		answerDialog("Sofas, plugs");
		waitUntil(() -> StubServer.stored("lists_venues").toString().contains("\"Notes\":\"Sofas, plugs\""));
		// a note with an ampersand arrives whole, for the row's own place when the first row's view is reused for it
		View firstRow = search.searchListView.getAdapter().getView(0, null, search.searchListView);
		search.searchListView.getAdapter().getView(1, firstRow, search.searchListView).findViewById(R.id.addtrip).performClick();
		answerDialog("Filter & cold brew");
		waitUntil(() -> StubServer.stored("lists_venues").toString().contains("\"Notes\":\"Filter & cold brew\""));
		assertTrue(StubServer.stored("lists_venues").toString().contains("\"venue_name\":\"" + ((com.ixrelor.nonui.Venue) search.searchListView.getAdapter().getItem(1)).getName() + "\""));
	}

	@Test
	public void ownerPublishesAListWithTheDescriptionAsked() {
		AllListTest.signIn("101");
		AllList all = AllListTest.open();
		all.findViewById(R.id.me).performClick();
		// The "me" filter loads the user's own lists, which are waited for by name.
		waitUntil(() -> all.items.toString().contains("Weekend Markets"));
		List_details details = AllListTest.details(all, "Weekend Markets");
		// Opening this list shows a "Publish Now" dialog; its neutral button leads to the dialog
		// that asks for a description.
		assertEquals("Publish Now", dialogTitle());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		answerDialog("Flea finds & street food");
		// The status text turns to "Published" only after the publish request completes.
		waitUntil(() -> "Published".equals(((TextView) details.findViewById(R.id.intimation)).getText().toString()));
		assertEquals("You've just published a list!", ShadowToast.getTextOfLatestToast());
		assertTrue(StubServer.stored("lists_edits").toString().contains("\"trip_description\":\"Flea finds & street food\""));
	}
}
