/*
 * Handler that, on each message, advances every image view in the progress bar to its next
 * drawable. It loads the drawable by name from the app package.
 */
package com.ixrelor.view;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.util.ArrayList;

class ImageCycleHandler extends Handler {
	final McwProgressBar progressBar;

	ImageCycleHandler(final McwProgressBar progressBar){
		super();
		this.progressBar = progressBar;
	}
	
	@Override
	public void handleMessage(Message msg) {
		for (final ImageView iv : progressBar.imageViews) {
			// The tag must hold a numeric 1-based index into drawableNames.
			final int curtag = Integer.parseInt(iv.getTag().toString());
			// With 3 names, a tag of 3 wraps to 1 and a tag of 2 becomes 3.
			final int nexttag = curtag < progressBar.drawableNames.size() ? curtag + 1 : 1;
			iv.setTag("" + nexttag);
			final Resources res = progressBar.getResources();
			iv.setImageResource(res.getIdentifier(progressBar.drawableNames.get
					(nexttag - 1), "drawable", progressBar.getContext().getPackageName()));
		}
		super.handleMessage(msg);
    }
}
