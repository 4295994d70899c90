/*
 * Finishes the ReviewListPage it was built with whenever the bound view is clicked.
 */
package com.brimefen;

import android.view.View;

class ReviewListCloseListener implements View.OnClickListener{
    final ReviewListPage page;
    ReviewListCloseListener(ReviewListPage page){
        this.page =  page;
    }

    public void onClick(View view){
        page.finish();
    }
}
