/*
 * Covers reading reviews, writing one and the review form's checks. Before each test the
 * phone-state permission is granted and a user id and token are stored, which is how the pages
 * find a logged-in user. Posting a review finishes the writing page with RESULT_OK. Passing that
 * result back to the reading page makes it reload, with the new review first.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import testing.AppTestCase;

/** Reading a venue's reviews, writing one, and the review form's rules. */
public class ReviewsTest extends AppTestCase {

	@Before
	public void logIn() {
		// Granted up front so that page code that reads phone state does not fail for lack of
		// permission.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// A stored user id and token are what count as logged in here.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit()
				.putString("userid", "101").putString("token", "t101").commit();
	}

	/** As Info's "Read Reviews" row opens it: the record id goes on as Mcw_Master_Id. */
	static Read_Review openReviews(String venueId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Read_Review.class);
		intent.putExtra("Mcw_Master_Id", venueId);
		return Robolectric.buildActivity(Read_Review.class, intent).setup().get();
	}

	static String reviewText(ListAdapter adapter, int row) {
		// The adapter's items are raw HashMaps, and the review's text sits under the "reviewText"
		// key.
		return (String) ((HashMap) adapter.getItem(row)).get("reviewText");
	}

	@Test
	public void readsReviewsAndPostsOne() {
		Read_Review reviews = openReviews("1002");
		ListView list = reviews.findViewById(R.id.listview);
		// Both reviews must be loaded before their order is checked.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertTrue(rowShown(list));
		assertEquals("Dal Bukhara lives up to the name.", reviewText(list.getAdapter(), 0));
		assertEquals("Pricey, book ahead.", reviewText(list.getAdapter(), 1));

		reviews.findViewById(R.id.add_review).performClick();
		Nah_ReviewPage write = next(reviews, Nah_ReviewPage.class);
		((EditText) write.findViewById(R.id.editNAH)).setText("Go early for the dal.");
		write.findViewById(R.id.btnSubmit).performClick();
		waitUntil(write::isFinishing);
		assertEquals("Posted successfully.", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());

		// Returns RESULT_OK to the reading page together with the intent it started the writing
		// page with, as the system would when the writing page closes; the page then reloads.
		shadowOf(reviews).receiveResult(shadowOf(reviews).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		waitUntil(() -> list.getAdapter().getCount() == 3);
		assertEquals("Go early for the dal.", reviewText(list.getAdapter(), 0));
		// signed by the writer's first name
		assertEquals("Asha", text(list, 0, R.id.name));
	}

	@Test
	public void tipsListShowsTheSourcesTips() {
		// As a tips row of the details' "why" section opens it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewListPage.class);
		// The type extra selects the tips list rather than reviews.
		intent.putExtra("type", "mcw_tips");
		intent.putExtra("Mcw_Master_Id", "1001");
		intent.putExtra("title", "MCW TIPS");
		ReviewListPage tips = Robolectric.buildActivity(ReviewListPage.class, intent).setup().get();
		assertEquals("MCW TIPS", ((TextView) tips.findViewById(R.id.txt_review_title)).getText().toString());
		ListView list = tips.findViewById(R.id.list_reviewList);
		waitUntil(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Ask for the Kerala sampler.", ((TextView) first.findViewById(R.id.txt_review_details)).getText().toString());
		tips.findViewById(R.id.btn_back).performClick();
		assertTrue(tips.isFinishing());
	}

	@Test
	public void reviewFormRules() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Nah_ReviewPage.class);
		intent.putExtra("nah", false);
		intent.putExtra("Mcw_Master_Id", "1003");
		Nah_ReviewPage write = Robolectric.buildActivity(Nah_ReviewPage.class, intent).setup().get();
		((EditText) write.findViewById(R.id.editNAH)).setText(" ");
		write.findViewById(R.id.btnSubmit).performClick();
		assertEquals("Please enter valid message", ShadowToast.getTextOfLatestToast());

		// Logged out: the stand-in refuses the post and the page stays open.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("userid", "").commit();
		// The page has already read the preferences, so it must reread them for the emptied user
		// id to take effect.
		write.loadPreferences();
		((EditText) write.findViewById(R.id.editNAH)).setText("Worth the wait.");
		write.findViewById(R.id.btnSubmit).performClick();
		waitUntil(() -> "Posting failed.".equals(ShadowToast.getTextOfLatestToast()));
		// A failed post leaves the page open, so the text is not lost.
		assertTrue(!write.isFinishing());
	}
}
