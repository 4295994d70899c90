/*
 * Load-more footer handler that rebuilds the friends-lists request URL from FriendList's current
 * fields and runs a FriendsLoadTask with it.
 */
package com.meldeno.list;

import android.view.View;

class FooterClickListener implements View.OnClickListener
{
    final FriendList friendList;

    FooterClickListener(FriendList l)
    {
        friendList = l;
       
    }

    @Override
    public void onClick(View v)
    {
        // The page parameter comes from friendList.page, which FriendsLoadTask increments after
        // each page that is not the last, so repeated taps move forward one page at a time.
        String url = (new StringBuilder("http://app-server.example/lists_new/getFriendsListsAll.php?city=")).append(friendList.city).append("&Userid=").append(friendList.userId).append("&AccessToken=").append(friendList.accessToken).append("&device_id=").append(friendList.getSavedDeviceId()).append("&app_name=MetroApp-USA&app_version=V3&fb_id=").append(friendList.userId).append("&facebook_id=").append(friendList.facebookId).append("&facebook_token=").append(friendList.facebookToken).append("&page=").append(friendList.page).toString();
        (new FriendsLoadTask(friendList)).execute(new String[] {
            url
        });
    }
}
