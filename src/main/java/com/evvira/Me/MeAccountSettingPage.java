/*
 * Account settings screen: it loads the profile with LoadProfileTask on create and wires back,
 * logout, avatar upload, save and change-password actions to their listeners. changePassword
 * checks the three password fields, builds a request URL in the shared url field, and starts
 * UpdateProfileTask on this page. onActivityResult picks up an uploaded file name and shows the
 * new avatar from the media server.
 */
package com.evvira.Me;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.MainApp;
import com.brimefen.R;

public class MeAccountSettingPage extends DivumActivity{
	
	/*..........................declaration of ui components.............................*/
	EditText nameEdit ;
	/**
	 * The edit fields and avatar view are bound in onCreate; listeners and tasks created with this
	 * page reach them through these fields.
	 */
	EditText aboutEdit ;
	EditText hometownEdit ;
	ImageView avatarView;
	private Button changeAvatarButton;
	PopupWindow popupWindow;
	LayoutInflater inflater;
	/* .................................object creation of classes..................................*/
	
	SharedPreferences preferences5;
	/*...............................................variable declaration......................................*/
	String url = "";
	/**
	 * changePassword reads these three values; while any is empty it only shows a prompt and sends
	 * nothing.
	 */
	String oldPassword                     = "";
	String newPassword                      ="";
	String confirmPassword                    ="";
	
	 /**
	  * Profile values start empty, so nothing here is null before the profile loads.
	  */
	 String profileName ="";
	 String profileAbout ="";
	 String profileHometown ="";
     String profileEmail ="";
     String profilePicture ="";
     /**
      * Set only when a request-1001 result carries data; stays null otherwise.
      */
     String avatarUrl;
     String userArray, message;
	
	/*.............................................handles change password............................................*/
	final void changePassword()
	{
		// All three entries must be non-empty before the match check is made.
		if (oldPassword.length() > 0 && newPassword.length() > 0 && confirmPassword.length()> 0) {
			// The new password must equal the confirmation exactly; if it doesn't, the user sees
			// an error toast and nothing is sent.
			if(newPassword.equals(confirmPassword))
			{
					// Both passwords are URL-encoded so characters such as & or spaces can't break
					// the query. The URL is stored in the url field before UpdateProfileTask is
					// started with this page.
					url = "http://prod.india.placely.example/lists/user_change_password.php?user_id="+userId+"&old_password="+Uri.encode(oldPassword)+"&new_password="+Uri.encode(newPassword)+"&format=json" +
							"&AccessToken="+token+"&api_key=YOUR_API_KEY";
					new UpdateProfileTask(this)
					.execute(new Void[0]);
			}
			else{
				Toast.makeText(getApplication(),
						"password invaild.",
						Toast.LENGTH_SHORT).show();
			}

		} else {
			Toast.makeText(getApplication(),
					"please enter vaild information.",
					Toast.LENGTH_SHORT).show();
		}
	}
	
	/*...................................................shows the uploaded profile picture....................................*/
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request code 1001 carries the uploaded file name in the "fileName" extra; other codes
		// are ignored.
		case 1001:
			if( data != null){
			// The file name is appended to the media base path; a missing extra yields the text
			// "null" here, not a null URL.
			avatarUrl ="http://media.placely.example/Placely_India/"+data.getStringExtra("fileName");
			if(avatarUrl != null && avatarUrl.length() > 0){
				ImageLoader.getInstance().displayImage(avatarUrl,avatarView, MainApp.thumbOptions);
			}
			}
		break;

		default:
			break;
		}
	}
	
	
	
	/*.............................................OnCreate Method........................................................*/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_section_account_setting);
		
		getSupportActionBar().hide();
		// Kept in a field for code that builds popups from this page.
		inflater = (LayoutInflater) this.getSystemService("layout_inflater");
		nameEdit = (EditText) findViewById(R.id.txt_userName_edit);
		nameEdit.setHint("Name");
		aboutEdit = (EditText) findViewById(R.id.txt_initial_edit);
		aboutEdit.setHint("About you...");
		hometownEdit = (EditText) findViewById(R.id.map_edit);
		hometownEdit.setHint("Hometown");
		avatarView = (ImageView) findViewById(R.id.avatar);
		changeAvatarButton = (Button) findViewById(R.id.changeAvatar);
		preferences5 = getSharedPreferences("MCW", Context.MODE_PRIVATE);
		// The profile load starts before the button listeners are wired, so the fields may fill in
		// while the user is already on the screen.
		new LoadProfileTask(this).execute(new Void[0]);
		((Button) findViewById(R.id.btn_back)).setOnClickListener(new AccountBackClickListener(this));
		((Button) findViewById(R.id.btn_logout)).setOnClickListener(new LogoutClickListener(this));
        // The listeners take this page so they can read and update its fields and call
        // changePassword.
        changeAvatarButton.setOnClickListener(new PhotoUploadClickListener(this));
		((Button)findViewById(R.id.btn_settings)).setOnClickListener(new SaveProfileClickListener(this));
		 ((RelativeLayout) findViewById(R.id.rel_editAccount)).setOnClickListener(new ChangePasswordClickListener(this));
		}
}
