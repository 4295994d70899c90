/*
 * Builds list rows for channel posts held as AttractionItem objects. Each row shows a title, an
 * author line from the subtitle, a source, a message line, an optional channel image and a post
 * picture. Some fields are reused for other roles: the description carries the channel image URL
 * and the latitude carries the message text. Tapping a row opens the item's URL through
 * ChannelDetailsClickListener. The row count is fixed when the adapter is built.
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.utility.FontCache;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.List;

public class ChannelAdapter extends BaseAdapter {
    List items;
    int count = 0;
    String addMoreKey = "adapterAddmore";
    Activity activity;
    Typeface typeface;
    private static LayoutInflater inflater = null;

    public ChannelAdapter(Activity a, List d) {
        items = d;
        inflater = (LayoutInflater) a
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        typeface = FontCache.getInstance().getRegularTypeface(
                a);
        // Taken once, so getCount does not follow later changes to the list.
        count = items.size();
        activity = a;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int arg0) {
        return arg0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Each call inflates a new row, so visibility changes such as GONE below cannot carry over
        // to another position.
        vi = inflater.inflate(R.layout.listing_channel, null);
        ChannelViewHolder holder = new ChannelViewHolder(this);
        holder.title = (TextView) vi.findViewById(R.id.title);
        holder.title.setTypeface(typeface);
        holder.titleAuthor = (TextView) vi.findViewById(R.id.title_author);
        holder.titleAuthor.setTypeface(typeface);
        holder.articleSource = (TextView) vi.findViewById(R.id.article_source);
        holder.articleSource.setTypeface(typeface);
        holder.tweetMessage = (TextView) vi.findViewById(R.id.tweet_message);
        holder.tweetMessage.setTypeface(typeface);
        holder.channelImage = (ImageView) vi.findViewById(R.id.img_channel);
        holder.tweetPic = (ImageView) vi.findViewById(R.id.tweet_pic);
        vi.setTag(holder);
        // Only a description longer than one character is loaded as the channel image; an empty or
        // one-character description hides the image with GONE so it takes no space. A null
        // description would throw here.
        if (((AttractionItem) (items.get(position))).getDescription().length() > 1) {
            holder.channelImage.setTag((((AttractionItem) (items.get(position)))
                    .getDescription()));
            ImageLoader.getInstance().displayImage(
                    (((AttractionItem) (items.get(position))).getDescription()),
                    holder.channelImage, MainApp.thumbOptions);
        } else {
            holder.channelImage.setVisibility(View.GONE);
        }
        // The post picture is loaded from getImageUrl on every row, with no length check like the
        // one for the channel image.
        holder.tweetPic.setTag((((AttractionItem) (items.get(position)))
                .getImageUrl()));
        ImageLoader.getInstance().displayImage(
                (((AttractionItem) (items.get(position))).getImageUrl()),
                holder.tweetPic, MainApp.thumbOptions);

        // Prefixing "" turns a null field into the text "null" instead of passing null to setText;
        // the same applies to the three lines below.
        holder.title
                .setText(""
                        + (((AttractionItem) (items.get(position)))).getTitle()
                );
        holder.titleAuthor
                .setText(""
                        + (((AttractionItem) (items.get(position)))).getSubtitle()
                );
        holder.articleSource
                .setText(""
                        + (((AttractionItem) (items.get(position)))).getSource()
                );
        // The message text is taken from the latitude field.
        holder.tweetMessage
                .setText(""
                        + (((AttractionItem) (items.get(position)))).getLatitude());
        vi.setOnClickListener(new ChannelDetailsClickListener(this, position));
        return vi;
    }


}
