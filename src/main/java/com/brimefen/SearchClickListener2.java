/*
 * Rebuilds page.keyword from the field text, the global coordinates and the current page number,
 * then starts a SearchVenuesTask with that URL.
 */
package com.brimefen;

import android.view.View;

import com.ixrelor.nonui.Global;

/**
 * Runs the search for page.page using the trimmed field text.
 */
class SearchClickListener2 implements View.OnClickListener {
    final SearchByName page;
    SearchClickListener2(SearchByName page){
        this.page =  page;
    }
    public void onClick (View v) {

        page.lastKeyword = page.searchField.getText().toString().trim();

        System.out.println("The page value is"+page.page);



        page.keyword = "http://venues.example/"+page.lastKeyword+"&latitude="+Global.latitude+
                "&longitude="+Global.longitude+"&count=15&radius=&format=json&page="+page.page;


        // Made visible here; PreviousPageClickListener hides it again once the page number reaches
        // 1.
        page.searchButton.setVisibility(View.VISIBLE);

        new SearchVenuesTask(page).execute(new String[]{page.keyword});
    }
}
