/*
 * Fetches user reviews for the Info screen from the URL given as the first execute argument, then
 * shows the review entry with its count. fetchReviews fills the reviews field on the worker
 * thread. showReviews then reads that field on the UI thread, after swapping the progress view for
 * the content.
 */
package com.brimefen;

import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONArray;
import org.json.JSONObject;

class ReviewsLoadTask extends AsyncTask<String, Void, Boolean> {
	
	final Info activity;
	JSONArray reviews;

	ReviewsLoadTask(Info activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
	}

	protected Boolean fetchReviews(String... args) {
		try {
			JsonFetcher fetcher = new JsonFetcher(args[0]);
			JSONObject json = fetcher.fetch();
			// Any failure, including a missing key on this path, is printed and leaves reviews
			// null; the method still returns true.
			reviews = json.getJSONObject("content").getJSONObject("item")
					.getJSONArray("userReview");
		} catch (Exception x) {
			x.printStackTrace();
		}
		return true;
	}

	protected void showReviews(Boolean result) {
		activity.progressView.setVisibility(View.GONE);
		activity.contentView.setVisibility(View.VISIBLE);

		RelativeLayout yelpLayout = (RelativeLayout) activity
				.findViewById(R.id.yelp_id);

		// A null array and an empty one both hide the layout; three reviews would show "Read
		// Reviews (3)".
		if (reviews == null || reviews.length() <= 0) {
			yelpLayout.setVisibility(View.GONE);
		} else {
			yelpLayout.setVisibility(View.VISIBLE);
			yelpLayout.setOnClickListener(new ReadReviewButtonListener(activity));
			TextView countLabel = (TextView) activity
					.findViewById(R.id.count_readreviewtext);
			countLabel.setText("Read Reviews (" + reviews.length() + ")");

		}

	}

	@Override
	protected Boolean doInBackground(String... args) {
		return fetchReviews(args);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showReviews(result);
	}

}
