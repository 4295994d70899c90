package com.brimefen;

import android.view.View;

import com.ixrelor.nonui.Global;

/**
 * Steps back a page. The subtraction is 2, so page points one past the page on
 * screen; from 3 it becomes 1.
 */
class PreviousPageClickListener implements View.OnClickListener{
    final SearchByName page;
    PreviousPageClickListener(SearchByName page){
        this.page =  page;
    }
    public void onClick (View v) {

        page.lastKeyword = page.searchField.getText().toString().trim();

        page.page = page.page-2;

        System.out.println("The page value is"+page.page);

        page.keyword = "http://venues.example/"+page.lastKeyword+"&latitude="+Global.latitude+
                "&longitude="+Global.longitude+"&count=15&radius=&format=json&page="+page.page;


        new SearchVenuesTask(page).execute(new String[]{page.keyword});

        // On page 1 there is no earlier page, so the previous button is hidden.
        if(page.page==1){

            page.searchButton.setVisibility(View.INVISIBLE);
        }
    }
}
