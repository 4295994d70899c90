/*
 * Binds review rows to the list of a Read_Review screen, one HashMap per review keyed userName,
 * reviewTimeFriendly, reviewText and rating_score. The constructor stores a LayoutInflater on the
 * screen, and getView uses it to inflate row_for_read_review rows. Each newly inflated row gets a
 * ReviewRowHolder with its four child views and FontCache fonts, kept as the row's tag so recycled
 * rows skip the lookups. Every bind sets the name, friendly time and text, and picks a rating
 * image from the score.
 */
package com.brimefen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelor.utility.FontCache;

import java.util.ArrayList;
import java.util.HashMap;

class ReadReviewAdapter extends BaseAdapter {
    Context context;
    ArrayList reviews;


    final Read_Review readReviewScreen;
    public ReadReviewAdapter (Read_Review readReviewScreen, Context context, ArrayList reviews) {
        super();
        this.readReviewScreen =  readReviewScreen;
        this.context = context;
        this.reviews = reviews;
        // Stored on the screen rather than here, so getView reads readReviewScreen.inflater;
        // building the adapter sets it before any row is drawn.
        readReviewScreen.inflater =  LayoutInflater.from(this.context);
    }

    public int getCount () {
        return reviews.size();
    }

    public Object getItem (int position) {
        return reviews.get(position);
    }

    public long getItemId (int position) {
        // A row's id is its position, so ids shift whenever the list changes.
        return position;
    }

    public View getView (final int position, View convertView,final  ViewGroup parent) {
        final ReviewRowHolder holder;

        // View lookups and font setup run only for a freshly inflated row; a recycled row takes
        // its holder from the tag set below.
        if (convertView == null) {
            convertView = readReviewScreen.inflater.inflate(R.layout.row_for_read_review, null);
            holder = new ReviewRowHolder(this);

            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.timeView = (TextView) convertView.findViewById(R.id.time_ago);
            holder.contentView = (TextView) convertView.findViewById(R.id.content);
            holder.ratingView = (ImageView) convertView.findViewById(R.id.rating);

            holder.nameView.setTypeface(FontCache.getInstance().getMediumTypeface(readReviewScreen));
            holder.timeView.setTypeface(FontCache.getInstance().getRegularTypeface(readReviewScreen));
            holder.contentView.setTypeface(FontCache.getInstance().getRegularTypeface(readReviewScreen));

            convertView.setTag(holder);
        } else {
            holder = (ReviewRowHolder) convertView.getTag();
        }

        holder.nameView.setText((CharSequence) ((HashMap) reviews.get(position)).get("userName"));
        holder.timeView.setText((CharSequence) ((HashMap) reviews.get(position)).get("reviewTimeFriendly"));
        holder.contentView.setText((CharSequence) ((HashMap) reviews.get(position)).get("reviewText"));

        // The score string is parsed again in each branch. Values 1 to 5 pick rating_1 to
        // rating_5, and any other whole number picks rating_0, e.g. "0" or "7". A null or
        // non-numeric score makes parseInt throw.
        if (Integer.parseInt((String) ((HashMap) reviews.get(position)).get("rating_score")) == 1) {
            holder.ratingView.setBackgroundResource(R.drawable.rating_1);
        } else if (Integer.parseInt((String) ((HashMap) reviews.get(position)).get("rating_score")) == 2) {
            holder.ratingView.setBackgroundResource(R.drawable.rating_2);
        } else if (Integer.parseInt((String) ((HashMap) reviews.get(position)).get("rating_score")) == 3) {
            holder.ratingView.setBackgroundResource(R.drawable.rating_3);
        } else if (Integer.parseInt((String) ((HashMap) reviews.get(position)).get("rating_score")) == 4) {
            holder.ratingView.setBackgroundResource(R.drawable.rating_4);
        } else if (Integer.parseInt((String) ((HashMap) reviews.get(position)).get("rating_score")) == 5) {
            holder.ratingView.setBackgroundResource(R.drawable.rating_5);
        } else {
            holder.ratingView.setBackgroundResource(R.drawable.rating_0);
        }

        return convertView;
    }


    @Override
    public boolean isEnabled (int position) {
        return true;
    }
}
