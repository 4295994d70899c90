/*
 * List adapter that shows friends as rows with a picture, a name and an invite button, each row
 * backed by a HashMap from the list it was given. The constructor puts a LayoutInflater on
 * FriendList. getView uses that inflater to inflate row_for_friends and caches the views in a
 * FriendViewHolder tag for recycled rows. Pictures load through the shared ImageLoader with
 * MainApp.thumbOptions.
 */
package com.meldeno.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

class FriendAdapter extends BaseAdapter {

	ArrayList items;
	Context context;
	final FriendList friendList;

	public FriendAdapter(FriendList l, Context context, ArrayList items) {
		super();
		friendList = l;
		this.items = items;
		this.context = context;
		friendList.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return items.size();

	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public boolean isEnabled(int pos) {
		return true;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {

		FriendViewHolder holder = null;
		if (convertView == null) {
			convertView = friendList.inflater.inflate(
					R.layout.row_for_friends, null);
			holder = new FriendViewHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.img);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.inviteButton = (Button) convertView
					.findViewById(R.id.invite);

			convertView.setTag(holder);

		} else {
			holder = (FriendViewHolder) convertView.getTag();
		}
		// The picture URL is also set as the view tag on every bind, so a recycled row carries its
		// current URL.
		holder.image.setTag(((HashMap) items.get(pos))
				.get("picture"));
		ImageLoader.getInstance().displayImage(
				(String) (((HashMap) items.get(pos)).get("picture")),
				holder.image, MainApp.thumbOptions);
		holder.name.setText((CharSequence) (((HashMap) items.get(pos))
				.get("name")));
		// A new listener replaces the old one on each bind, so a tap on a recycled row acts on
		// that row's current position.
		holder.inviteButton.setOnClickListener(new InviteClickListener(this,
				pos, items));

		return convertView;

	}

}
