/*
 * A click listener that ignores every click. It keeps a List_details reference that onClick never
 * reads.
 */
package com.meldeno.list;

import android.view.View;

class ListDetailsNoOpClickListener implements View.OnClickListener {

    final List_details listDetails;

    ListDetailsNoOpClickListener(List_details listDetails) {
        this.listDetails = listDetails;
    }

    @Override
    public void onClick(View v) {
        // Intentionally does nothing.
    }
}
