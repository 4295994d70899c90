package com.brimefen;

import android.view.View;

// "Reset" button on ListingPage1 refine panel: resets the radio/check options,
// clears the neighbourhood selections and refreshes the neighbourhood adapter.
class NeighbourhoodResetListener implements View.OnClickListener {
    final ListingPage1 page;
    final View anchorView;

    NeighbourhoodResetListener(ListingPage1 page, View anchorView) {
        this.page = page;
        this.anchorView = anchorView;
    }

    @Override
    public void onClick(View v) {
        // Radio one is the default. The second radio and the open check are cleared.
        page.radioOne.setChecked(true);
        page.radioTwo.setChecked(false);
        page.refineCheck.setChecked(false);

        page.recycleViews(anchorView);

        // Only neighbourhood selections are reset; price and other selections keep their state.
        // The refresh is skipped when the adapter is null.
        if (page.neighbourhoods != null) {
            for (int i = 0; i < page.neighbourhoods.size(); i++) {
                page.neighbourhoods.get(i).setSelected(false);
            }
            if (page.neighbourhoodAdapter != null) {
                page.neighbourhoodAdapter.refresh();
            }
        }
    }
}
