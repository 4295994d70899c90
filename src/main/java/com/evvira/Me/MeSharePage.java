/*
 * Share screen that shows a fixed introduction text and wires the Facebook, Twitter and Evernote
 * rows and the back button to their listeners. The page also holds the Facebook session, the
 * permission list and the sign-in values. FacebookClickListener and FacebookLoginListener fill
 * these in while the user signs in.
 */
package com.evvira.Me;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.utility.DivumActivity;
import com.brimefen.R;

public class MeSharePage extends DivumActivity {

	/*...................................................object creations....................................*/
	com.social.FacebookSession facebookSession;
	/*....................................................variable declaration..........................*/
	
	String facebookUrl = "";
	/**
	 * These profile fields start empty and are shared with the listeners that hold this page.
	 */
	String fbId = "";
	String firstName = "";
	String lastName = "";
	String email = "";
	String gender = "";
	String deviceType = "";
	String birthday = "";
	String userCity = "";
	String profilePicture = "";
	/**
	 * Filled from the session by FacebookLoginListener once authorization completes.
	 */
	String accessToken="";
	String password = "";
	
	String TAG = "MeSharePage";
	/**
	 * Set by FacebookClickListener just before it calls authorize.
	 */
	String[] permissions;
	
	/**
	 * A base address that ends in "?", so query parameters can be appended directly.
	 */
	String signupUrl = "http://www.metrohub.example/lists_new/signup.php?";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_section_share);
		
		getSupportActionBar().hide();
		
		((Button) findViewById(R.id.btn_back)).setOnClickListener(new ShareBackListener(this));
		
		((TextView) findViewById(R.id.txt_staticText)).setText("Placely brings your urban world together by allowing you " +
				"to connect a bunch of social accounts. It makes it more fun, more " +
				"personal, and gives you access to more funtions then you ever imagined.\n\n" +
				" We don't store or share your personal information with " +
				"anyone without your personal. You can opt-out at anytime. But why would you?");
		
	
			((RelativeLayout) findViewById(R.id.rel_facecbookclick)).setOnClickListener(new FacebookClickListener(this));
			((RelativeLayout) findViewById(R.id.rel_twitterclick)).setOnClickListener(new TwitterClickListener(this));
			((RelativeLayout) findViewById(R.id.rel_evernoteclick)).setOnClickListener(new EvernoteClickListener(this));

	}

	
	
}
