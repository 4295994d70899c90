/*
 * Builds list rows for B2bFacebookChannel posts from AttractionItem objects filled by
 * FacebookChannelTask. Each getView call inflates a new row, binds its text, counts and two
 * images, stores a FacebookViewHolder as the row tag, and attaches a FacebookItemClickListener.
 * The activity and items fields stay package-visible because that listener reads them to open the
 * post link.
 */
package com.evvira.dashboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.utility.FontCache;
import com.brimefen.MainApp;
import com.brimefen.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FacebookChannelAdapter extends BaseAdapter {
  Activity activity;
  List<AttractionItem> items;
  String adapterTag = "adapterAddmore";
  Typeface typeface;
  /**
   * This is the list size at construction; later changes to the list do not change getCount.
   */
  int count = 0;
  private static LayoutInflater inflater = null;


  public FacebookChannelAdapter(Activity context, List list) {
    items = list;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    FontCache fontCache = FontCache.getInstance();
    typeface = fontCache.getRegularTypeface(context);
    count = list.size();
    activity = context;

  }

  public int getCount() {
    return count;
  }

  public Object getItem(int position) {
    return position;
  }

  public long getItemId(int position) {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    View vi = inflater.inflate(R.layout.listing_b2b_fb_channel, null);
    FacebookViewHolder holder = new FacebookViewHolder(this);

    holder.title = (TextView) vi.findViewById(R.id.title);
    holder.title.setTypeface(typeface);

    holder.likes = (TextView) vi.findViewById(R.id.fb_likes);
    holder.likes.setTypeface(typeface);
    holder.comments = (TextView) vi.findViewById(R.id.fb_comments);
    holder.comments.setTypeface(typeface);
    // The counts are the raw strings from the feed, so "12" is shown as "12 likes".
    holder.likes.setText(items.get(position).getLikes() + " likes");
    holder.comments.setText(items.get(position).getComments() + " comments");


    holder.author = (TextView) vi.findViewById(R.id.title_author);
    holder.author.setTypeface(typeface);

    holder.source = (TextView) vi.findViewById(R.id.article_source);
    holder.source.setTypeface(typeface);

    holder.message = (TextView) vi.findViewById(R.id.tweet_message);
    holder.message.setTypeface(typeface);

    holder.channelImage = (ImageView) vi.findViewById(R.id.img_channel);
    holder.tweetImage = (ImageView) vi.findViewById(R.id.tweet_pic);
    vi.setTag(holder);


    // The channel image is shown only when its URL is longer than one character. Each row is
    // inflated fresh, so a hidden image never carries over to another position.
    if (items.get(position).getChannelImage().length() > 1) {
      holder.channelImage.setTag(items.get(position).getChannelImage());
      ImageLoader.getInstance().displayImage(items.get(position).getChannelImage(), holder.channelImage, MainApp.thumbOptions);
    } else {
      holder.channelImage.setVisibility(View.GONE);
    }


    // The tag is set to the URL before the image loader is asked to fill the view.
    holder.tweetImage.setTag(items.get(position).getImageUrl());
    ImageLoader.getInstance().displayImage(items.get(position).getImageUrl(), holder.tweetImage, MainApp.thumbOptions);
    // String concatenation renders a null field as the text "null".
    holder.title.setText("" + items.get(position).getHeading());
    holder.author.setText("" + items.get(position).getAuthor());
    holder.source.setText("" + items.get(position).getInfo());
    // The message view shows getDate, which FacebookChannelTask fills from facebook_message.
    holder.message.setText("" + items.get(position).getDate());
    // Each listener is bound to this row's position, so a tap opens that row's link.
    vi.setOnClickListener(new FacebookItemClickListener(this, position));
    return vi;
  }


}
