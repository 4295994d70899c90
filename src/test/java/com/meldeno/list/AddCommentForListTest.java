/*
 * Signs in as user 104, opens a list's details from AllList and posts a comment through
 * AddCommentForList. A blank comment is refused and the screen stays open. A real comment is sent,
 * the server stub's lists_comments store is checked for it, and reopening the details must show
 * two comment rows.
 */
package com.meldeno.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.TableLayout;

import com.brimefen.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import testing.AppTestCase;

public class AddCommentForListTest extends AppTestCase {

	@Before
	public void sdCard() {
		// Runs before each test, as the list screens reached here expect external storage to be
		// mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void commentOnAListShowsInItsDetails() {
		AllListTest.signIn("104");
		AllList all = AllListTest.open();
		List_details details = AllListTest.details(all, "A Morning of Monuments");
		details.findViewById(R.id.addcomment).performClick();
		AddCommentForList add = next(details, AddCommentForList.class);
		// The test expects whitespace alone to be refused like an empty comment.
		add.comment.setText(" ");
		add.findViewById(R.id.start_to_post).performClick();
		assertEquals("Please enter comments", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());

		add.comment.setText("Try the kachori too");
		add.findViewById(R.id.start_to_post).performClick();
		waitUntil(add::isFinishing);
		// The stored request is matched as text against the JSON key trip_comment with the typed
		// value.
		assertTrue(StubServer.stored("lists_comments").toString().contains("\"trip_comment\":\"Try the kachori too\""));
		TableLayout comments = AllListTest.details(all, "A Morning of Monuments").findViewById(R.id.TableLayout02);
		// The details are opened again so they load afresh, and two rows show once the new comment
		// is among them.
		waitUntil(() -> comments.getChildCount() == 2);
	}
}
