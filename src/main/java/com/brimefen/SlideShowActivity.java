/*
 * Full-screen photo gallery that pages through image URLs passed in the intent. onCreate reads the
 * "url" and "desc" lists and the starting "position", wires the arrow views and a gesture-based
 * touch listener, then posts advanceRunnable to the main-thread handler. loadCurrentImage shows
 * imageUrls at currentIndex through the shared ImageLoader and re-attaches the touch and arrow
 * listeners. slideShowRunning and slideShowPaused are static, so their values outlive a single
 * activity instance.
 */
package com.brimefen;

import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

public class SlideShowActivity extends DivumActivity {
	static Boolean slideShowRunning = false;
	static Boolean slideShowPaused = false;
	final String logTag = "SlideShowActivity";

	ImageView slideImage;
	ImageView rightButton;
	ImageView leftButton;
	ProgressBar progressBar;
	GestureDetector gestureDetector;
	View.OnTouchListener touchListener;
	Timer slideTimer;
	SlideShowTimerTask slideTask;



	boolean finishing = false;
	int currentIndex = 0;
	int slideCount = 0;
	ArrayList<String> imageUrls = new ArrayList<String>();
	ArrayList<String> imageDescriptions = new ArrayList<String>();



	final Handler handler = new Handler();
	final Runnable advanceRunnable = new SlideAdvanceRunnable(this);

	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
	}

	private View.OnClickListener previousClickListener = new PreviousSlideClickListener(this);

	private View.OnClickListener nextClickListener = new NextSlideClickListener(this);

	/**
	 * A second main-thread handler, separate from handler, which runs the advance step.
	 */
	final Handler uiHandler = new Handler();
	final Runnable hideRunnable = new SlideShowToggleRunnable(this);

	public void loadCurrentImage() {
		try {
			slideImage = (ImageView) findViewById(R.id.cg_ImageSwitcher);
			// Both the image and the progress bar are tagged with the URL of the slide being
			// loaded.
			slideImage.setTag(imageUrls.get(currentIndex));
			progressBar.setTag(imageUrls.get(currentIndex));
			ImageLoader.getInstance().displayImage(
					imageUrls.get(currentIndex), slideImage,
					MainApp.thumbOptions);
			slideImage.setOnTouchListener(touchListener);
			leftButton.setOnClickListener(previousClickListener);
			rightButton.setOnClickListener(nextClickListener);
		} catch (Exception e) {
			// Any failure, such as an index outside imageUrls, is logged and treated as lost
			// connectivity: a toast is shown and the gallery closes.
			Logger.debug(logTag, e + "");
			Toast.makeText(this, "Please connect to the Internet to continue", Toast.LENGTH_LONG).show();
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		if (paramInt == KeyEvent.KEYCODE_BACK) {
			// Back requests a garbage collection and finishes, then still passes the key to the
			// default handling.
			System.gc();
			finish();
		}
		return super.onKeyDown(paramInt, paramKeyEvent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_gallery);
		getSupportActionBar().hide();
		Bundle extras = getIntent().getExtras();
		imageUrls = extras.getStringArrayList("url");
		imageDescriptions = extras.getStringArrayList("desc");
		// Bundle.getInt gives 0 when no position was passed, so the gallery starts at the first
		// image.
		currentIndex = extras.getInt("position");
		for (Iterator iterator = imageUrls.iterator(); iterator.hasNext();) {
			String url = (String) iterator.next();
			Logger.info(logTag," "+url);

		}

		// slideCount is set once here; this class never changes imageUrls afterwards.
		slideCount = imageUrls.size();

		rightButton = (ImageView) findViewById(R.id.img_photoGallery_right);
		leftButton = (ImageView) findViewById(R.id.img_photoGallery_left);
		progressBar = (ProgressBar)findViewById(R.id.photo_gallery_progress);

		gestureDetector = new GestureDetector(new SlideShowGestureListener(this));
		touchListener = new SlideTouchListener(this); 

		// Posting rather than calling directly defers the first advance step until onCreate has
		// returned.
		handler.post(advanceRunnable);


	}
}
