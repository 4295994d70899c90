/*
 * Runs the Facebook sign-up screen and handles the profile photo picked or captured for it.
 * onCreate builds the form, wires the privacy, terms and photo listeners, and starts Facebook
 * authorization when the session is not valid. onActivityResult turns each returned image into a
 * downsampled bitmap, shows it, JPEG-encodes it and hands the bytes to PhotoUploadTask. An
 * uploader screen can return a stored file name instead. uploadPhoto posts the bytes as a
 * multipart form and records the server's file name, so fileName, uploadedFileName and imageUri
 * are state shared between these steps.
 */
package com.brimefen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amazonaws.s3uploader.S3UploaderActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.Logger;
import com.social.AsyncRequestRunner;
import com.social.FacebookSession;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class FBSignUp extends DivumActivity{
	FacebookSession facebook;
	final String logTag = "SignUp";
	/**
	 * Ends in a query separator, so request parameters can be appended directly.
	 */
	String signupUrl = "http://app-server.example/lists_new/signup.php?";
	String profileUrl="";
	SharedPreferences preferences3;
	private Uri imageUri;	
	
	String firstName;
	String email;
	String facebookId ="";
	String facebookToken="";
	String city="";
	String facebookFirstName="";
	String facebookLastName="";
	String facebookEmail="";
	String facebookGender="";
	String password;		
	String gender ="";
	String birthday="";
	String accessToken="";
	String profilePictureUrl ="";
		
	EditText firstNameInput;
	EditText emailInput;
	EditText passwordInput;
	
	
	private String[] permissions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState) ;
	    setContentView(R.layout.signup);
	    getSupportActionBar().hide();
		// The "MCW" preferences file, opened privately.
		preferences3 = getSharedPreferences("MCW", MODE_PRIVATE);
		firstNameInput = (EditText)findViewById(R.id.edit_signupFirstName);
		emailInput = (EditText)findViewById(R.id.edit_signupEmail);
		passwordInput = (EditText)findViewById(R.id.edit_signupPassword);
		
		
		((TextView)this.findViewById(R.id.privacy)).setOnClickListener(new  PrivacyPolicyClickListener2(this));
		
		
				((TextView)this.findViewById(R.id.terms)).setOnClickListener(new  TermsClickListener(this));
			
		((RelativeLayout)findViewById(R.id.signup_photoLay)).setOnClickListener(new FbSignUpRetryClickListener(this));
		facebook = new FacebookSession("YOUR_FACEBOOK_APP_ID");
		new AsyncRequestRunner(facebook);
		// Requested scopes for the authorize call below; email lets the profile email be read.
		permissions =  new String[] {"offline_access", "video_upload","publish_stream", "user_photos","email"};
			
			
			// Authorization only starts without a valid session, and FbSignUpLoginListener
			// receives its outcome.
			if (!facebook.isSessionValid()) {
				facebook.authorize(this, permissions, new FbSignUpLoginListener(this));
			}
		
	}
	
	/**
	 * Reads the whole body line by line, adding the platform line separator after each line, so
	 * the text keeps a trailing separator. Any exception yields the literal "CONNECTION_ERROR"
	 * instead of a body, so callers must check for that value.
	 */
	static String downloadText(String URL)
	{
	    InputStream in = null;
	    HttpClient client = new DefaultHttpClient();
	    try {
	    URL url = new URL(URL);
	    URLConnection urlConn = url.openConnection();
	    urlConn.connect();
	    in = urlConn.getInputStream();  
	    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
	    StringBuffer sb = new StringBuffer();
	    String line = null;  
	    String newLine = System.getProperty("line.separator");
	    while ((line = reader.readLine()) != null)
	        sb.append(line+newLine);
	    reader.close();
	    return sb.toString();
	    } catch (Exception e) {
	        e.printStackTrace();
	        client.getConnectionManager().shutdown();  
	        return "CONNECTION_ERROR";
	    }
	}
	
	
	/**
	 * fileName holds the last path segment of the chosen image, or the name sent back by the
	 * uploader screen. uploadedFileName holds the server's name after uploadPhoto, or a full image
	 * URL after an uploader result.
	 */
	String fileName="";
	String uploadedFileName="";
	
	/**
	 * Asks the media store for the DATA column of the first row. The result is null when the query
	 * returns no cursor, and the caller then falls back to the URI path.
	 */
	public String getRealPathFromUri(Uri contentUri) {
	    String[] proj = { MediaStore.Images.Media.DATA };
	    Cursor cursor = managedQuery(contentUri, proj, null, null, null);
	    if(cursor != null){
	    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	    cursor.moveToFirst();
	    return cursor.getString(column_index);
	    }
	    else return null;
	}
	/**
	 * The part is named uploadFile, with a file name built as deviceId, underscore, postfix and
	 * ".jpg". Success requires response.status.success to equal "Y", and only then is
	 * uploadedFileName overwritten with status.filename. A missing response key, a non-"Y" flag
	 * and any exception all return the same failure text.
	 */
	public String uploadPhoto(byte[] thumbnail,String postfix)
	{
		String result="";
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost("http://app-server.example/lists_new/uploadfiles.php?format=json");
			ByteArrayBody bamEntity = new ByteArrayBody(thumbnail, deviceId+"_"+postfix+".jpg");
			MultipartEntity mpEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			mpEntity.addPart("uploadFile", bamEntity);
			httppost.setEntity(mpEntity);
			HttpResponse response = httpclient.execute(httppost);
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));

			StringBuilder builder = new StringBuilder();
			for (String line = null; (line = reader.readLine()) != null;) {
			    builder.append(line);
			}
			Logger.log(logTag,"Response: "+builder);
			
			JSONObject resp = new JSONObject(builder.toString());
			if(resp!=null && resp.has("response"))
			{
				boolean success =  resp.getJSONObject("response").getJSONObject("status").getString("success").equals("Y");
				if(success)
				{
					uploadedFileName = resp.getJSONObject("response").getJSONObject("status").getString("filename");
					result="Upload successful.";
				}
				else
				{
					result="Photo upload failed";
				}
			}
			else
			{
				result="Photo upload failed";
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			result="Photo upload failed";
		}
		return result;
	}
	
	/**
	 * Uses the application context, so the toast does not depend on this activity's window.
	 */
	protected void showToast3(String message) {
		  Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT) .show();
		 }
	
	
	
	/**
	 * Request code 321 is the one onActivityResult matches for the uploader result.
	 */
	protected void startS3Upload()
	{
		Intent intent=new Intent();
		intent.setClass(getApplicationContext(),S3UploaderActivity.class);
		startActivityForResult(intent,321);
	}
	
	
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       Bitmap bm = null;
       // The uploader reports success with result code 321 rather than RESULT_OK, so both codes
       // must match.
       if(requestCode==321 && resultCode==321)
           {
        	   fileName=data.getStringExtra("fileName");
        	   System.out.println("fileName->"+fileName);
        	   ImageView imageView = (ImageView)findViewById(R.id.profile_ic_camera);
        	   // The view's tag carries the full image URL, so code reading the view can recover
        	   // what was uploaded.
        	   uploadedFileName="http://app-images.example/AppImages_India/"+fileName;
        	   imageView.setTag(uploadedFileName);
               ImageLoader.getInstance().displayImage(uploadedFileName, imageView,MainApp.thumbOptions);
           }
           // Code 2 is a picked image whose URI comes back in the intent.
           if(requestCode == 2 && resultCode == Activity.RESULT_OK){ 
             imageUri = data.getData();
             String imginput = null;
             imginput = getRealPathFromUri(imageUri);
             fileName=imageUri.getLastPathSegment().toString();
             // Falls back to the URI's own path when the media store gives no file path.
             if(imginput==null)
            	 imginput = imageUri.getPath();
            BitmapFactory.Options o = new BitmapFactory.Options();
  	         // Reads only the dimensions into o, without allocating pixels.
  	         o.inJustDecodeBounds = true;
 
	      try {
			BitmapFactory.decodeStream(new FileInputStream(new File(imginput)),null,o);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
	      
	    //The new size we want to scale to
	    final int REQUIRED_SIZE=100;
	    
	    //Find the correct scale value. It should be the power of 2.
	    int width_tmp=o.outWidth, height_tmp=o.outHeight;
	    int scale=1;
	    // Halves both sides while each half stays at least 100. For 1600x1200 it stops at 200x150
	    // with scale 8, because the next halving gives a height of 75. If no bounds were read, the
	    // sides are not positive, the test fails at once and scale stays 1.
	    while(true){
	        if(width_tmp/2<REQUIRED_SIZE || height_tmp/2<REQUIRED_SIZE){
	            break;
	        }
	        width_tmp/=2;
	        height_tmp/=2;
	        scale*=2;
	    }
	    //Decode with inSampleSize
	    BitmapFactory.Options o2 = new BitmapFactory.Options();
	    // Decodes every scale-th pixel, so memory drops by about scale squared.
	    o2.inSampleSize=scale;
            if(imginput!=null)
             bm = BitmapFactory.decodeFile(imginput,o2);
           }
           else if(requestCode == 1 && resultCode == Activity.RESULT_OK)
           {
        	 // Code 1 takes its path from the imageUri field, so that field must already point at
        	 // the image file before this result arrives; no media-store lookup is made.
        	 String imginput = imageUri.getPath();
               fileName=imageUri.getLastPathSegment().toString();
            BitmapFactory.Options o = new BitmapFactory.Options();
  	         o.inJustDecodeBounds = true;
 
	      try {
			BitmapFactory.decodeStream(new FileInputStream(new File(imginput)),null,o);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
	      
	    //The new size we want to scale to
	    final int REQUIRED_SIZE=100;
	    
	    //Find the correct scale value. It should be the power of 2.
	    int width_tmp=o.outWidth, height_tmp=o.outHeight;
	    int scale=1;
	    while(true){
	        if(width_tmp/2<REQUIRED_SIZE || height_tmp/2<REQUIRED_SIZE){
	            break;
	        }
	        width_tmp/=2;
	        height_tmp/=2;
	        scale*=2;
	    }
	    //Decode with inSampleSize
	    BitmapFactory.Options o2 = new BitmapFactory.Options();
	    o2.inSampleSize=scale;
	             bm=BitmapFactory.decodeFile(imginput,o2);
	           } 
           try {
        	   // bm stays null when neither image branch decoded a bitmap.
        	   if(bm==null)
        	    {
        		   Toast.makeText(getApplication(),
        	    			"Cant able to upload image.", Toast.LENGTH_SHORT).show();
        	    }
        	   else
        	   {
        		   ByteArrayOutputStream bos = new ByteArrayOutputStream();
                   // Quality 75 JPEG bytes held in memory; the preview shows the bitmap itself,
                   // and the bytes are what gets uploaded.
                   bm.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                  ImageView imageView = (ImageView)findViewById(R.id.profile_ic_camera);
                  imageView.setImageBitmap(bm);
                   byte[] byte_arr = bos.toByteArray();
                   ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                   // Uploads only if the mobile or the Wi-Fi network exists and is connected;
                   // otherwise the user is alerted and nothing is sent.
                   if(cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)!=null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected() || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)!=null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected() ) // mobile or wifi connected
                   {
                   new PhotoUploadTask(this).execute(byte_arr);
                   } 
                   else
           			{
           				showAlert("Please connect to Internet");
           			}
        	   }
           } catch (Exception e) {
               // Any failure while encoding or starting the upload is only printed.
               e.printStackTrace();
           }
    }
	
}
