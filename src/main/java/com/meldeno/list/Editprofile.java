/*
 * Shows a profile form, loads the profile from a web service, and lets the user replace the
 * profile photo. onCreate binds the fields and buttons and starts LoadProfileTask. When a picture
 * comes back from the gallery or the camera, onActivityResult resolves its file path.
 * loadScaledBitmap then decodes a reduced copy into scaledBitmap for the button preview, and
 * saveScaledPhoto writes a 350x350 JPEG to the static outputFile, which is handed to
 * UploadPhotoTask while uploadDialog is shown. scaledBitmap and outputFile are shared across these
 * steps, so a bitmap must be loaded and outputFile assigned before saveScaledPhoto runs.
 */
package com.meldeno.list;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.ListingState;
import com.brimefen.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class Editprofile extends DivumActivity
{
	EditText firstNameField;
	EditText lastNameField;
	EditText userIdField;
	EditText passwordField;
	EditText confirmPasswordField;
	
	String profilePictureUrl;
	String enteredFirstName;
	String enteredLastName;
	String enteredEmail;
	String password;
	String confirmPassword;
	String email;
	
	String lastName;
	String city;
	String accessToken;
	String firstName;
	String userId;
	Bitmap scaledBitmap;
	SharedPreferences prefs;
	AsyncTask profileTask;
	AsyncTask uploadTask;
	/**
	 * Static, so the last written JPEG path is kept across instances. It is set to null whenever
	 * scaling or saving fails, and a null value makes onActivityResult skip the upload.
	 */
	static File outputFile = null;
	static File tempDir = null;
	ImageButton photoButton;
	Uri imageUri;
	String uploadedPhotoName = "";
	Uri capturedImageUri;
	ProgressDialog uploadDialog;
	/**
	 * Request code for a full camera capture. It is a compile-time constant, which lets it serve
	 * as a switch case label in onActivityResult.
	 */
	final int photoRequestCode = 3;
	ProgressDialog loadingDialog;
	/**
	 * Supplies the URI of the camera capture that is handled under photoRequestCode.
	 */
	ListingState mediaHelper = new ListingState();
	
	public static boolean isSdCardMounted()
	{
		// True only when external storage is mounted for read and write. It is checked before any
		// upload starts.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * Builds a file name stem from the day, the month (Calendar months start at 0, hence the +1),
	 * the last two digits of the year, the 12-hour hour, the minute and the second, all unpadded.
	 * For example, day 12, month index 0, hour 3, minute 4 and second 5 give "121", then the year
	 * digits, then "345".
	 */
	final String createTimeStamp() 
	{
		Calendar photoCal = Calendar.getInstance();
		return photoCal.get(Calendar.DAY_OF_MONTH)+""+
								(photoCal.get(Calendar.MONTH)+1)+""+
								String.valueOf(photoCal.get(Calendar.YEAR)).substring(2)+
								photoCal.get(Calendar.HOUR)+""+
								photoCal.get(Calendar.MINUTE)+""+
								photoCal.get(Calendar.SECOND);
	}
	
	/**
	 * Decodes the file at inputPath into scaledBitmap at reduced resolution. scaledBitmap is null
	 * if the file cannot be decoded, and both callers test for that before using it.
	 */
	public void loadScaledBitmap(String inputPath)
	{
		BitmapFactory.Options optionsFirst = new BitmapFactory.Options();
		// This first pass reads only the image dimensions into optionsFirst, without allocating
		// pixels.
		optionsFirst.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(inputPath, optionsFirst);
		int width = optionsFirst.outWidth;
		int height = optionsFirst.outHeight;
		int inSampleSize = 1;
		while(width >= 350 || height >= 350)
		{
			width /= 2;
			height /= 2;
			inSampleSize *= 2;
		}
		BitmapFactory.Options optionsFinal = new BitmapFactory.Options();
		// The decode that actually produces the bitmap uses a fixed sample size of 5.
		optionsFinal.inSampleSize = 5;
		
		scaledBitmap = BitmapFactory.decodeFile(inputPath, optionsFinal);
	}
	
	/**
	 * Requires scaledBitmap to be non-null and outputFile to be set. Any failure, including I/O on
	 * outputFile, is rethrown so that the caller can clear outputFile and skip the upload.
	 */
	public void saveScaledPhoto(String sourceImagePath) throws Exception
	{
		try
		{
			
			ExifInterface oldExif = new ExifInterface(sourceImagePath);
			
			int inputWidth = scaledBitmap.getWidth();
			int inputHeight = scaledBitmap.getHeight();
			int requestedSize = 350;
			
			// Each axis is scaled on its own, so the result is about 350x350 whatever the input
			// shape, and the aspect ratio is not kept. For example, a 700x500 bitmap gets factors
			// 0.5 and 0.7.
			float scaleWidth = ((float)requestedSize) / inputWidth;
			float scaleHeight = ((float)requestedSize) / inputHeight;
			
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			if(oldExif!=null)
			{
			if(oldExif.getAttribute(ExifInterface.TAG_ORIENTATION)!=null)
			{
				String oldOrientation = String.valueOf (oldExif.getAttributeInt (ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)); 
				// EXIF orientation 6 means the stored image must be turned 90 degrees to display
				// upright. The pixels are rotated here, which is why the copy's tag is reset to
				// normal further down.
				if("6".equals(oldOrientation))
				{
					matrix.postRotate(90);	
				}
			}
			}
			
			// "RECREATE" THE NEW BITMAP
			Bitmap resizedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, inputWidth, inputHeight, matrix, false);
			// Writes to the static outputFile, which onActivityResult assigns just before calling
			// this method.
			FileOutputStream outFile = new FileOutputStream(outputFile);
			resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outFile);
			
			// Reopens the written JPEG so that selected EXIF tags can be copied from the source.
			// Each tag is copied only when present, and some groups of tags are gated by SDK
			// level.
			ExifInterface newExif = new ExifInterface(outputFile.getAbsolutePath());
			
			if(Build.VERSION.SDK_INT>=11)
			{
				if(oldExif.getAttribute(ExifInterface.TAG_F_NUMBER)!=null)
					newExif.setAttribute(ExifInterface.TAG_F_NUMBER, oldExif.getAttribute(ExifInterface.TAG_F_NUMBER));
				if(oldExif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME)!=null)
					newExif.setAttribute(ExifInterface.TAG_EXPOSURE_TIME, oldExif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME));
				if(oldExif.getAttribute(ExifInterface.TAG_ISO)!=null)
					newExif.setAttribute(ExifInterface.TAG_ISO, oldExif.getAttribute(ExifInterface.TAG_ISO));	
			}
			
			if(Build.VERSION.SDK_INT>=9)
			{
				if(oldExif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE)!=null)
					newExif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, oldExif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE));
				if(oldExif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF)!=null)
					newExif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, oldExif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF));	
			}
			
			if(Build.VERSION.SDK_INT>=8)
			{
				if(oldExif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH)!=null)
					newExif.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, oldExif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH));	
				if(oldExif.getAttribute(ExifInterface.TAG_GPS_DATESTAMP)!=null)
					newExif.setAttribute(ExifInterface.TAG_GPS_DATESTAMP, oldExif.getAttribute(ExifInterface.TAG_GPS_DATESTAMP));
				if(oldExif.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD)!=null)
					newExif.setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD, oldExif.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD));
				if(oldExif.getAttribute(ExifInterface.TAG_GPS_TIMESTAMP)!=null)
					newExif.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, oldExif.getAttribute(ExifInterface.TAG_GPS_TIMESTAMP));	
			}
			
			if(oldExif.getAttribute(ExifInterface.TAG_DATETIME)!=null)
				newExif.setAttribute(ExifInterface.TAG_DATETIME, oldExif.getAttribute(ExifInterface.TAG_DATETIME));
			if(oldExif.getAttribute(ExifInterface.TAG_FLASH)!=null)
				newExif.setAttribute(ExifInterface.TAG_FLASH, oldExif.getAttribute(ExifInterface.TAG_FLASH));
			if(oldExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE)!=null)
				newExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, oldExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
			if(oldExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF)!=null)
				newExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, oldExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
			if(oldExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)!=null)
				newExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, oldExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
			if(oldExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF)!=null)
				newExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, oldExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
			if(oldExif.getAttribute(ExifInterface.TAG_MAKE)!=null)
				newExif.setAttribute(ExifInterface.TAG_MAKE, oldExif.getAttribute(ExifInterface.TAG_MAKE));
			if(oldExif.getAttribute(ExifInterface.TAG_MODEL)!=null)
				newExif.setAttribute(ExifInterface.TAG_MODEL, oldExif.getAttribute(ExifInterface.TAG_MODEL));
			if(oldExif.getAttribute(ExifInterface.TAG_ORIENTATION)!=null)
			{
				String oldOrientation = String.valueOf (oldExif.getAttributeInt (ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)); 
				// The pixels were already rotated for orientation 6, so the copy is marked normal
				// to keep viewers from rotating it a second time. Any other orientation value is
				// copied unchanged.
				if("6".equals(oldOrientation))
				{
					newExif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));	
				}
				else
					newExif.setAttribute(ExifInterface.TAG_ORIENTATION, oldExif.getAttribute(ExifInterface.TAG_ORIENTATION));
			}
			if(oldExif.getAttribute(ExifInterface.TAG_WHITE_BALANCE)!=null)
				newExif.setAttribute(ExifInterface.TAG_WHITE_BALANCE, oldExif.getAttribute(ExifInterface.TAG_WHITE_BALANCE));
			
			// None of the copied tags reach the file until saveAttributes runs.
			newExif.saveAttributes();
		}
		catch(Exception exc)
		{
			throw exc;
		}
	}
	
	/**
	 * Handles three request codes: 1 is an image picked from the gallery, 2 is a camera thumbnail
	 * returned in the intent extras, and photoRequestCode is a full camera capture located through
	 * mediaHelper. Code 1 and photoRequestCode share one pipeline: show uploadDialog, resolve the
	 * file path, rebuild scaledBitmap, save the scaled JPEG and start UploadPhotoTask.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode)
		{
		case 1:
		{
			if(resultCode==RESULT_OK)
			{
				Uri photoUri = data.getData();
				if(photoUri!=null)
				{
					try
					{
						// Dismisses any dialog left over from an earlier pick before a new one is
						// shown.
						if(uploadDialog!=null)
						{
							uploadDialog.dismiss();
							uploadDialog = null;
						}
						uploadDialog = new ProgressDialog(this);
						uploadDialog.setMessage("Uploading...");
						uploadDialog.show();
						// Resolves the content URI to a filesystem path through the MediaStore
						// DATA column, because loadScaledBitmap and ExifInterface both take a
						// path.
						String [] projection= { MediaStore.Images.Media.DATA };
						Cursor thisCursor =  getContentResolver().query(photoUri, projection, null, null, null);
						thisCursor.moveToFirst();
						String filePath = thisCursor.getString(thisCursor.getColumnIndex(projection[0]));
						thisCursor.close();
						// Recycles the previous preview bitmap to free its pixels before a new one
						// is decoded. The button image is cleared first so that it never draws a
						// recycled bitmap.
						if(scaledBitmap!=null)
						{
							scaledBitmap.recycle();
							scaledBitmap = null;
							photoButton.setImageBitmap(null);
							photoButton = null;
						}
						photoButton = (ImageButton)findViewById(R.id.addphoto);
						loadScaledBitmap(filePath);
						if(scaledBitmap!=null)
						{
							photoButton.setImageBitmap(scaledBitmap);
							photoButton.setVisibility(View.VISIBLE);
							// Gallery picks are written under a clingle-temp folder on external
							// storage, and tempDir records that folder. outputFile is named from
							// createTimeStamp before saveScaledPhoto writes to it.
							File outputDirectory = new File(Environment.getExternalStorageDirectory()+"/clingle-temp/");
							tempDir = outputDirectory;
							outputDirectory.mkdirs();
							outputFile = new File(outputDirectory, createTimeStamp()+".jpg");
							try
							{
								saveScaledPhoto(filePath);
							}
							catch(Exception exc)
							{
								exc.printStackTrace();
								outputFile = null;
								Toast.makeText(getApplicationContext(), "Cannot upload image", Toast.LENGTH_SHORT).show();
							}
						}
					}
					catch(Exception exc)
					{
						// A failure in the lookup or the decode clears outputFile, so the block
						// below dismisses the dialog instead of uploading.
						exc.printStackTrace();
						outputFile = null;
						Toast.makeText(getApplicationContext(), "Cannot upload image", Toast.LENGTH_SHORT).show();
					}
					// A non-null outputFile means the scaled JPEG was written. The upload also
					// needs external storage to be mounted, and each failure path in this block
					// dismisses uploadDialog.
					if(outputFile!=null)
					{
						if(isSdCardMounted())
						{
							try
							{
								uploadTask = new UploadPhotoTask(this).execute(outputFile);
							}
							catch(Exception exc)
							{
								exc.printStackTrace();
								if(uploadDialog!=null)
									uploadDialog.dismiss();
								Toast.makeText(getApplicationContext(), "Cannot upload image", Toast.LENGTH_SHORT).show();
							}
						}
						else
						{
							Toast.makeText(getApplicationContext(), "No SD Card", Toast.LENGTH_SHORT).show();
							if(uploadDialog!=null)
								uploadDialog.dismiss();
						}
					}
					else
					{
						if(uploadDialog!=null)
						{
							uploadDialog.dismiss();
						}
					}
				}
			}
			
		}
		break;
		case 2:
		{
			if(resultCode==RESULT_OK)
			{
				// The camera returns only a small thumbnail in the "data" extra. It is shown on
				// the button but is neither saved nor uploaded.
				Bitmap photo = (Bitmap)data.getExtras().get("data");
				photoButton.setImageBitmap(photo);
				photoButton.setVisibility(View.VISIBLE);
				
			}
				
		}
		break;
		case photoRequestCode :
		{
			if(resultCode == RESULT_OK)
			{
				uploadDialog = new ProgressDialog(this);
				uploadDialog.setMessage("Uploading...");		
				// Unlike the gallery path, this dialog cannot be cancelled by the user while the
				// capture is processed.
				uploadDialog.setCancelable(false);
				uploadDialog.show();
				
				String [] projection= { MediaStore.Images.Media.DATA };
				
				DebugLog.log("projection", "s", projection[0] + "m captured uri " + mediaHelper.getPhotoUri());
				
				// Looks up the capture's file path through the URI held by mediaHelper.
				// managedQuery ties the cursor to the activity's lifecycle.
				Cursor thisCursor = managedQuery(mediaHelper.getPhotoUri(), projection, null, null, null);
				int columnIndex = thisCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				thisCursor.moveToFirst();
				String filePath = thisCursor.getString(columnIndex);
				if(scaledBitmap!=null)
				{
					scaledBitmap.recycle();
					scaledBitmap = null;
					photoButton.setImageBitmap(null);
				}
				photoButton = (ImageButton)findViewById(R.id.addphoto);
				loadScaledBitmap(filePath);
				if(scaledBitmap!=null)
				{
					photoButton.setImageBitmap(scaledBitmap);
					photoButton.setVisibility(View.VISIBLE);
					// Camera captures are written under a usa-temp folder rather than
					// clingle-temp.
					File outputDirectory = new File(Environment.getExternalStorageDirectory()+"/usa-temp/");
					tempDir = outputDirectory;
					outputDirectory.mkdirs();
					outputFile = new File(outputDirectory, createTimeStamp()+".jpg");
					try
					{
						saveScaledPhoto(filePath);	
					}
					catch(Exception exc)
					{
						// Clearing outputFile here sends control to the else branch below, which
						// hides the button and dismisses the dialog.
						outputFile=null;
						exc.printStackTrace();
					}
					
				}
				if(outputFile!=null)
				{
					if(isSdCardMounted())
					{
						try
						{
							uploadTask = new UploadPhotoTask(this).execute(outputFile);
						}
						catch(Exception exc)
						{
							exc.printStackTrace();
							if(uploadDialog!=null)
								uploadDialog.dismiss();
							Toast.makeText(getApplicationContext(), "Cannot Upload Image", Toast.LENGTH_SHORT).show();
						}
					}
					else
					{
						Toast.makeText(getApplicationContext(), "No SD Card", Toast.LENGTH_SHORT).show();
						if(uploadDialog!=null)
							uploadDialog.dismiss();
					}
					
				}
				else
				{
					// Hides the photo button when nothing was saved for upload.
					photoButton.setVisibility(View.GONE);
					if(uploadDialog!=null)
						uploadDialog.dismiss();
				}
			}
		}
		break;
		}
	}
	
	/**
	 * Reads the stored user id and token, binds the form fields, and starts LoadProfileTask with a
	 * profile URL for the current city and page 1. It then attaches the listeners for logout,
	 * photo choice and update.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_profile);
		this.getSupportActionBar().hide();
		prefs = getSharedPreferences("twitprefsbangaluru", MODE_PRIVATE);
		userId = preferences.getString("userid", "");
		accessToken = preferences.getString("token", "");
		city = Global.cityName;
		firstNameField = (EditText)findViewById(R.id.fname);
		lastNameField = (EditText)findViewById(R.id.lname);
		userIdField = (EditText)findViewById(R.id.userid);
		passwordField = (EditText)findViewById(R.id.password);
		confirmPasswordField = (EditText)findViewById(R.id.confirmpassword);
		photoButton = (ImageButton)findViewById(R.id.addphoto);
		// Sends the city, user id, access token and saved device id as query parameters.
		String url="http://service.example/lists_new/servicecall_profile_show.php?city="+city+""+
				"&Userid="+userId+""+
				"&AccessToken="+accessToken+""+
				"&device_id="+getSavedDeviceId()+""+
				"&app_name=SampleApp-USA&app_version=V3"+
				"&page=1";
		// the access token is masked before logging
		DebugLog.log("get profile url-------", "s",url.replace("&AccessToken="+accessToken, "&AccessToken=***"));
		
		new LoadProfileTask(this).execute(new String[]{url});
		DebugLog.log("fname+lname------", "s",firstName+lastName);
		
		findViewById(R.id.logout).setOnClickListener(new LogoutClickListener(this));
		photoButton.setOnClickListener(new SdCardPhotoClickListener(this));
		findViewById(R.id.update).setOnClickListener(new SaveProfileClickListener(this));
	}
	
	/**
	 * Items 0 and 1 are the choices offered by the dialog from onCreateDialog. The tapped index is
	 * passed to PhotoSourceDialogListener.
	 */
	String[] chooserItems = new String[]{"From Library", "Take Photo"};
	
	/**
	 * Builds the picture-source chooser for dialog id 1, and any other id yields null. The -1
	 * passed to setSingleChoiceItems means no item starts checked.
	 */
	@Override
    protected Dialog onCreateDialog(int id) 
	{ 
        Dialog dialog = null;
          switch(id) 
          { 
              case 1: 
                  dialog = new AlertDialog.Builder(Editprofile.this)
                          .setIcon(android.R.drawable.ic_dialog_info) 
                          .setTitle("Add Picture")
                          .setSingleChoiceItems(chooserItems, -1, 
                                  new PhotoSourceDialogListener(this)) 
                          .create();
             break; 
          } 
          return dialog;
      }
}
