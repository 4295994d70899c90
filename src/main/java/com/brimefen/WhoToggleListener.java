/*
 * Toggles the page's "who" panel with the slide animation, then makes sure the photo gallery is
 * filled. It reuses photos already in page.photoUrls or starts a PhotoLoadTask to fetch them.
 */
package com.brimefen;

import android.view.View;
import android.view.animation.Animation;

import com.ixrelor.utility.Logger;

class WhoToggleListener implements View.OnClickListener {
    final DetailsPage1 page;

    WhoToggleListener(final DetailsPage1 detailsPage){
        page = detailsPage;
    }

    @Override
    public void onClick(View view) {
        page.whoShown=!page.whoShown;
        page.trackEvent("Who","Clicked","");
        Animation animation=DetailsPage1.createSlideAnimation(page.whoHideLayout, page.whoShown);
        page.whoHideLayout.setAnimation(animation);
        animation.start();
        Logger.debug("DetailsPage1","who clicked");
        page.bindPhotosButton();
        // While the list is empty, each tap starts a new fetch, for example when earlier fetches
        // returned no images.
        if(page.photoUrls.size()>0){
            page.updatePhotoGallery();
        }else{
            new PhotoLoadTask(page).execute(new Void[0]);
        }
    }
}
