/*
 * Resets the event refine form on click: the first radio is checked and the second unchecked.
 * Every item in page.categories and page.tempList is deselected, and each list's adapter is then
 * refreshed.
 */
package com.brimefen;

import android.view.View;

import com.ixrelor.nonui.AttractionItem;

class CategoryResetClickListener implements View.OnClickListener {
    final EventListingPage page;

    CategoryResetClickListener(EventListingPage paramEventListingPage) {
        page = paramEventListingPage;
    }

    public void onClick(View v) {
        page.refineRadioFirst.setChecked(true);
        page.refineRadioSecond.setChecked(false);

        // Each list and each adapter is null-checked, so a reset before the categories or dates
        // have loaded changes only the radios.
        if (page.categories != null) {
            for (int i = 0; i < page.categories.size(); i++) {
                AttractionItem ai = (AttractionItem) page.categories.get(i);
                ai.setSelected(false);
            }
            if (page.categoryAdapter != null) {
                page.categoryAdapter.refresh();
            }
        }
        if (page.tempList != null) {
            for (int i = 0; i < page.tempList.size(); i++) {
                AttractionItem ai = (AttractionItem) page.tempList.get(i);
                ai.setSelected(false);
            }
            if (page.dateAdapter != null) {
                page.dateAdapter.refresh();
            }
        }
    }
}
