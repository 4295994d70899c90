/*
 * Handles the bookmark button. With a signed-in user it starts ListActionTask against the bookmark
 * endpoint. Otherwise it opens LoginPage for a result under listDetails.requestBookmark.
 */
package com.meldeno.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.LoginPage;

class BookmarkClickListener implements View.OnClickListener {

    final List_details listDetails;

    BookmarkClickListener(List_details listDetails) {
        this.listDetails = listDetails;
    }

    @Override
    public void onClick(View view) {
        // The flag is set before the branch, so it is 1 on both the request path and the login
        // path.
        listDetails.bookmarkFlag = 1;
        // A null, empty or whitespace-only user id counts as not signed in.
        if (listDetails.userId != null && listDetails.userId.trim().length() > 0) {

            new ListActionTask(listDetails).execute(new String[]{"http://api.example/lists_new/trip_bookmark/addBookmarkJSON.php"});
        } else {
            Intent loginPage = new Intent(listDetails, LoginPage.class);
            Bundle data = new Bundle();
            data.putBoolean("waitingForResult", true);
            loginPage.putExtras(data);
            listDetails.startActivityForResult(loginPage, listDetails.requestBookmark);
        }
    }
}
