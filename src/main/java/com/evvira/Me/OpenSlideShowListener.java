/*
 * Opens the slideshow when a grid picture is tapped. It passes the gallery's picture URL and
 * description lists and the tapped position in a Bundle, and starts SlideShowActivity for a result
 * with request code 100.
 */
package com.evvira.Me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brimefen.SlideShowActivity;

class OpenSlideShowListener implements AdapterView.OnItemClickListener {
    final LoadPicturesTask task;

    OpenSlideShowListener(LoadPicturesTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        Intent i = new Intent(task.gallery, SlideShowActivity.class);
        Bundle b = new Bundle();
        b.putStringArrayList("url", task.gallery.pictureList);
        b.putStringArrayList("desc", task.gallery.pictureDetails);
        // The position matches the lists because the grid adapter is built over items, which are
        // filled alongside them.
        b.putInt("position", position);
        i.putExtras(b);
        task.gallery.startActivityForResult(i, 100);
    }
}
