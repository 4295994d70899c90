/*
 * Runs a first-page venue search from the SearchByName field when an editor action arrives. The
 * soft keyboard is hidden on every action. The search starts only for a key-down event with
 * non-empty text, put raw into the URL without trimming or encoding.
 */
package com.brimefen;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelor.nonui.Global;

class SearchEditorActionListener implements TextView.OnEditorActionListener{
    final SearchByName page;
    SearchEditorActionListener(SearchByName page){
        this.page =  page;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        InputMethodManager imm = (InputMethodManager)page.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        // A null event, which the keyboard's action button can send, only hides the keyboard.
        if (event != null && event.getAction()==KeyEvent.ACTION_DOWN) {
            String searchText = v.getText().toString();
            if (searchText.length() > 0) {

                page.keyword = "http://venues.example/"+searchText+"&latitude="+Global.latitude+
                        "&longitude="+Global.longitude+"&count=15&radius=&format=json&page=1";



                new SearchVenuesTask(page).execute(new String[]{page.keyword});

            } else {
                // Empty text gets an error toast in the page language.
                if(page.language.equals("ENGLISH")){

                    Toast.makeText(page, "Error" , Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(page, "Bitte Text zu suchen" , Toast.LENGTH_SHORT).show();
                }
            }

        }
        // False leaves the action unconsumed, so default handling still runs.
        return false;
    }
}
