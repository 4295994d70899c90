/*
 * Caches a friend row's picture, name and invite button so FriendAdapter can rebind recycled rows
 * without view lookups.
 */
package com.meldeno.list;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class FriendViewHolder {
    ImageView image;
    TextView name;
    Button inviteButton;
    final FriendAdapter adapter;

    FriendViewHolder(FriendAdapter adapter)
    {
        
        this.adapter = adapter;
    }
}
