/*
 * Handles any button of the access code dialog on a SearchListingPage, since whichButton is not
 * checked. Text with a non-blank character starts a PromoMessageTask with the untrimmed text,
 * while blank text shows a toast.
 */
package com.brimefen;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class SearchDialogListener implements  android.content.DialogInterface.OnClickListener{
    final SearchListingPage page;
    final EditText input;
    SearchDialogListener(SearchListingPage page, EditText input){
        this.page =  page;
        this.input =  input;
    }
    public void onClick (DialogInterface dialog, int whichButton) {

        String inputText = input.getText().toString();

        if(inputText.trim().length()>0) {

            new PromoMessageTask(page,inputText).execute(new Void[0]);
        }else{
            Toast.makeText(page.getApplication(),"Please enter your access code",Toast.LENGTH_SHORT).show();
        }

    }

}
