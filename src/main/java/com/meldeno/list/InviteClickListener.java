/*
 * Invite-button handler bound to one friend row. On click it logs that row's id and passes it to
 * FriendList.postToWall through the adapter's friendList reference. position indexes the same list
 * the adapter shows.
 */
package com.meldeno.list;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class InviteClickListener implements View.OnClickListener
{
    private int position;
    private ArrayList items;
    final FriendAdapter adapter;

    InviteClickListener(FriendAdapter adapter, int pos, ArrayList items)
    {
        this.adapter = adapter;
        position = pos;
        this.items = items;
       
    }

    @Override
    public void onClick(View v)
    {
        DebugLog.log("on invite click", "s", (String)((HashMap)items.get(position)).get("id"));
        adapter.friendList.postToWall((String)((HashMap)items.get(position)).get("id"));
    }
}
