/*
 * Groups the four views of one review row so ReviewLoadTask can fill them.
 */
package com.brimefen;

import android.widget.ImageView;
import android.widget.TextView;

class ReviewViewHolder {
    final ReviewLoadTask owner;

    ReviewViewHolder(final ReviewLoadTask task){
        owner = task;
    }

    TextView details;
    TextView count;
    ImageView logo;
    ImageView userImage;

}
