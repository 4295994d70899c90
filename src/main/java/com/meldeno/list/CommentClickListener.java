/*
 * Posts a comment on the current list when the comment field holds more than one non-blank
 * character. It builds an add-comment URL from the app's stored address as the trip id, the user
 * id, the encoded text and the access token, then starts AddCommentTask and keeps it in
 * activity.task; shorter input only shows a toast.
 */
package com.meldeno.list;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.brimefen.MainApp;

class CommentClickListener implements View.OnClickListener {
    final AddCommentForList activity;
    CommentClickListener(AddCommentForList realactivity) {
        activity = realactivity;
    }
    public void onClick(View v) {
			
			// The trimmed length must exceed 1, so a single character such as "a" is rejected
			// along with empty input.
			if(activity.comment.getText().toString() !=null && activity.comment.getText().toString().trim().length()> 1){
			String url = "http://lists.example/lists_new/addtripcomment.php?trip_id=" + ((MainApp)activity.getApplicationContext()).getAddress()+"&fb_id="+activity.userId+"&comments="+Uri.encode(activity.comment.getText().toString())+"&Userid="+activity.userId+"&AccessToken="+activity.token;
			// the access token is masked before logging
			DebugLog.log("add comments url---", "s", url.replaceAll("AccessToken=[^&]*", "AccessToken=***"));
			activity.task = new AddCommentTask(activity).execute(new String[] { url });
			}else{
			Toast.makeText(activity.getApplicationContext(), "Please enter comments", Toast.LENGTH_SHORT).show();						
		}
	 }
    
}
