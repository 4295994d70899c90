/*
 * Shows the email sign-up form and lets the user attach a profile photo. launchPhotoUploader
 * starts S3UploaderActivity with request code 321. When that activity returns, onActivityResult
 * builds a photo URL from the file name it sends back and shows the photo. The form's buttons and
 * links each get a listener object that receives this activity.
 */
package com.brimefen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amazonaws.s3uploader.S3UploaderActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;

public class EmailSignUp extends DivumActivity {

  final String signUpTag = "SignUp";
  SharedPreferences preferences2;
  EditText firstNameField, emailField, passwordField;
  private String fileName = "";
  String photoUrl = "", firstName, email, password;

  /**
   * Uses the application context, so the toast does not depend on this activity staying alive.
   */
  protected void showToast2(String msg) {
    Toast.makeText(this.getApplication(), msg, Toast.LENGTH_SHORT).show();
  }

  protected void launchPhotoUploader() {
    Intent intentFileUploader = new Intent();
    intentFileUploader.setClass(this.getApplicationContext(),S3UploaderActivity.class);
    startActivityForResult(intentFileUploader, 321);
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent obj) {
    // Both codes must be 321. The uploader has to return that value as its result code; the
    // standard RESULT_OK is ignored here.
    if (requestCode == 321 && resultCode == 321) {
      try {
        // If no intent comes back, obj is null and this throws. The exception is printed and
        // photoUrl keeps its earlier value.
        fileName = obj.getStringExtra("fileName");
        System.out.println("fileName->" + fileName);
        ImageView photoView = (ImageView) findViewById(R.id.profile_ic_camera);
        photoUrl = "http://photos.example/uploads/"+ fileName;

        // The URL is stored as the view's tag just before the image loader is asked to load into
        // that view.
        photoView.setTag(photoUrl);
        ImageLoader.getInstance().displayImage(photoUrl, photoView,MainApp.thumbOptions);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }


	@Override
	protected void onCreate(Bundle arg0) {

		super.onCreate(arg0);
		getSupportActionBar().hide();
		setContentView(R.layout.signup);
		TextView signUpText = (TextView) findViewById(R.id.signup_text);
		signUpText.setTypeface(FontCache.getInstance()
				.getMediumTypeface(this));
		// Opens the private preferences file "MCW".
		preferences2 = getSharedPreferences("MCW", MODE_PRIVATE);
		firstNameField = (EditText) findViewById(R.id.edit_signupFirstName);
		emailField = (EditText) findViewById(R.id.edit_signupEmail);
		passwordField = (EditText) findViewById(R.id.edit_signupPassword);
		((RelativeLayout) findViewById(R.id.signup_photoLay))
				.setOnClickListener(new SignUpInfoClickListener(this));
		((Button) findViewById(R.id.btn_signup_back))
				.setOnClickListener(new EmailSignUpCloseListener(this));
		((TextView) findViewById(R.id.privacy))
				.setOnClickListener(new PrivacyPolicyClickListener(this));
		((TextView) findViewById(R.id.terms))
				.setOnClickListener(new TermsOfServiceClickListener(this));
		((Button) findViewById(R.id.btn_signupDone))
				.setOnClickListener(new EmailSignUpSubmitListener(this));

	}
}
