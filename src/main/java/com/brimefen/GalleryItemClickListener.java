/*
 * Starts the slideshow at the tapped gallery position, handing over the page's photo URLs and
 * descriptions as two parallel lists in a Bundle.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelor.nonui.AttractionItem;

import java.util.ArrayList;
import java.util.List;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final DetailsPage1 page;

    GalleryItemClickListener(final DetailsPage1 detailsPage){
        page = detailsPage;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {

        Intent i=new Intent();

        ArrayList<String> urls=new ArrayList<String>();
        ArrayList<String> caption=new ArrayList<String>();

        // Both lists are filled in the same loop over page.photoUrls, so the same index in "url"
        // and "desc" always refers to one photo.
        for(AttractionItem ai:(List<AttractionItem>) page.photoUrls){
            urls.add(ai.getUrl());
            caption.add(ai.getDescription());
        }

        Bundle b=new Bundle();
        b.putStringArrayList("url",urls);
        b.putStringArrayList("desc",caption);
        // The adapter position is passed unchanged as the slideshow's starting index.
        b.putInt("position", position);
        i.putExtras(b);

        i.setClass(page.getApplication(), SlideShowActivity.class);

        page.startActivity(i);
    }
}
