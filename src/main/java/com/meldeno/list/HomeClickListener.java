/*
 * Click handler holding a FriendList reference; onClick has an empty body, so a tap has no effect.
 */
package com.meldeno.list;

import android.view.View;

class HomeClickListener implements View.OnClickListener
{
    final FriendList friendList;

    HomeClickListener(FriendList l)
    {
        friendList = l;
       
    }

    @Override
    public void onClick(View v)
    {
    }
}
