/*
 * Shows the add-comment screen with its action bar hidden and copies the user id, token and
 * current city into this activity. Clicks on the post button go to a CommentClickListener built
 * around this activity.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.R;

public class AddCommentForList extends DivumActivity{

	ProgressDialog progressDialog;
	EditText comment;
	AsyncTask task;
	String userId;
	String token;
	String cityName;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getSupportActionBar().hide();
		setContentView(R.layout.add_comments);
		comment=(EditText) findViewById(R.id.comments);
		// These fields shadow the inherited ones of the same name, so super is needed to read the
		// base activity's values.
		userId=super.userId;
	    token=super.token;
	    cityName=Global.cityName;
	    findViewById(R.id.start_to_post).setOnClickListener(new CommentClickListener(this));
	    
	}
}
