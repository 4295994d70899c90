/*
 * Opens Read_Review, passing this activity's id_of_selected_record extra on under the key
 * Mcw_Master_Id.
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;

class ReadReviewButtonListener implements View.OnClickListener {
    final Info info;

    ReadReviewButtonListener(Info info) {
        this.info = info;
    }

    public void onClick(View v) {
        Intent intent = new Intent(info, Read_Review.class);
        intent.putExtra("Mcw_Master_Id", info.getIntent().getStringExtra("id_of_selected_record"));
        info.startActivity(intent);
    }
}
