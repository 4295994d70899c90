/*
 * Receives the result bundle of a wall-post dialog for the list details screen. When a post_id
 * comes back, it shows a success toast and hands the id, with a new WallPostResponseListener, to
 * details.facebookHelper; without one, it only logs.
 */
package com.meldeno.list;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

public class FacebookDialogListener extends com.a.d {

	final List_details details;
	
	public FacebookDialogListener(List_details listDetails) {
		this.details = listDetails;
	}

	@Override
	public void a(Bundle values) {

		final String postId = values.getString("post_id");
		if (postId != null) {
			Log.d("Facebook-Example", "Dialog Success! post_id=" + postId);
			Toast.makeText(details.getApplicationContext(), "Successfully Posted on your wall", Toast.LENGTH_SHORT).show();
			details.facebookHelper.a(postId,new WallPostResponseListener(details));
		} else {
			Log.d("Facebook-Example", "No wall post made");
		}
	}

}
