/*
 * Shows details for one movie. The rating, name, description, poster URL and trailer URL arrive as
 * intent extras and are kept in fields, and the text views and poster are then filled from those
 * fields. Four click listeners each receive this activity: the left panel, the right panel, the
 * back image and the poster, which goes to TrailerPlayListener.
 */
package com.evvira.dashboard;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixrelor.utility.DivumActivity;
import com.brimefen.MainApp;
import com.brimefen.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MovieDetails extends DivumActivity  {
	
	VideoView videoView;
	TextView ratingText, nameText, descText;
	ImageView movieImage,backButton;
	RelativeLayout leftButton, rightButton, imageContainer;
	String tag = "MovieDetails";
	
	/**
	 * These start empty, but onCreate overwrites each one from the extras, so any extra that is
	 * missing leaves its field null.
	 */
	String rating = "", name = "", description = "", photoUrl = "", trailerUrl = "";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard_movie_details);
		
		getSupportActionBar().hide();
		
		videoView = (VideoView) findViewById(R.id.videoPlayer);
		
		Bundle b = getIntent().getExtras();
		rating = b.getString("rating");
		name = b.getString("name");
		description = b.getString("desc");
		photoUrl = b.getString("photo");
		trailerUrl = b.getString("trailer");
		
		ratingText = (TextView) findViewById(R.id.txt_rating);
		nameText = (TextView) findViewById(R.id.txt_name);
		descText = (TextView) findViewById(R.id.txt_desc);
		movieImage = (ImageView) findViewById(R.id.img_movie);
		leftButton = (RelativeLayout) findViewById(R.id.rel_btn_left);
		rightButton = (RelativeLayout) findViewById(R.id.rel_btn_right);
		backButton = (ImageView) findViewById(R.id.btn_back);
		imageContainer = (RelativeLayout) findViewById(R.id.rel_img);
		
		leftButton.setOnClickListener(new MovieListingClickListener(MovieDetails.this));
		rightButton.setOnClickListener(new MovieDetailsRightClickListener(MovieDetails.this));
		backButton.setOnClickListener(new MovieDetailsCloseListener(MovieDetails.this));
		movieImage.setOnClickListener(new TrailerPlayListener(MovieDetails.this));
		
		// Any exception while filling the views is swallowed, so a failure part way through leaves
		// the later views blank instead of closing the screen.
		try{
			nameText.setText(name);
			ratingText.setText(rating);
			descText.setText(description);
			movieImage.setTag(photoUrl);
			ImageLoader.getInstance().displayImage(photoUrl, movieImage, MainApp.thumbOptions);
		}catch(Exception e){}
	}
}
