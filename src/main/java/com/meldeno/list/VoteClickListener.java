/*
 * Handles the vote button. With a signed-in user it starts ListActionTask against the vote
 * endpoint. Otherwise it opens LoginPage for a result under listDetails.requestVote.
 */
package com.meldeno.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.LoginPage;

class VoteClickListener implements View.OnClickListener {

    final List_details listDetails;

    VoteClickListener(List_details listDetails) {
        this.listDetails = listDetails;
    }

    @Override
    public void onClick(View view) {
        // Set before the branch, so voteFlag is 1 whether the request starts now or the user is
        // sent to log in.
        listDetails.voteFlag = 1;
        DebugLog.log("list user id", "s", listDetails.userId);
        // A null, empty or whitespace-only user id counts as not signed in.
        if(listDetails.userId != null && listDetails.userId.trim().length() > 0)
        {
            new ListActionTask(listDetails).execute(new String[]{"http://api.example/lists_new/trip_votes/addVoteJSON.php"});
        }
        else
        {
            Intent loginPage = new Intent(listDetails, LoginPage.class);
            Bundle data = new Bundle();
            data.putBoolean("waitingForResult", true);
            loginPage.putExtras(data);
            listDetails.startActivityForResult(loginPage, listDetails.requestVote);
        }
    }
}
