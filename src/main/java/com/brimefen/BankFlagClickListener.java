/*
 * Handles a click on the bank checkbox. It resets the page's url, closes the refine popup,
 * rebuilds radiusParam with updateRadiusParam and writes a bank flag into refineJson. The listing
 * is reloaded only when radiusParam is longer than one character.
 */
package com.brimefen;

import android.view.View;
import android.widget.CheckBox;

// Bank flag checkbox: for category type 8 with category id "17" it sets the
// bank flag in refineJson, then reloads the list.
class BankFlagClickListener implements View.OnClickListener {
    final ListingPage1 page;
    final CheckBox bankBox;

    BankFlagClickListener(ListingPage1 page, CheckBox bankBox) {
        this.page = page;
        this.bankBox = bankBox;
    }

    @Override
    public void onClick(View v) {
        page.url = "";
        try {
            page.refinePopup.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        page.refineRequested = true;
        page.updateRadiusParam();
        // refineJson is cleared first, so any category other than type 8 with id "17" reloads with
        // no refine filter.
        page.refineJson = "";

        if (page.categoryType == 8 && page.categoryId.equals("17")) {
            if (bankBox.isChecked()) {
                page.refineJson = "&bank_flag=Y";
            } else {
                page.refineJson = "&bank_flag=N";
            }
        }

        // If radiusParam has zero or one character, the bank flag just written stays in refineJson
        // but the list is not cleared or reloaded.
        if (page.radiusParam.length() > 1) {
            page.items.clear();
            page.loadListings();
        }
    }
}
