/*
 * Handles the choice made in Editprofile's photo-source dialog (id 1). Item 0 starts
 * GalleryPickTask to open the image picker. Any other item creates a MediaStore image entry and
 * starts the camera for result under Editprofile.photoRequestCode, with that entry as the output.
 * The new entry's URI is stored on Editprofile as capturedImageUri and imageUri, and on
 * mediaHelper.
 */
package com.meldeno.list;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

 class PhotoSourceDialogListener implements DialogInterface.OnClickListener {
	final Editprofile editProfile;

	PhotoSourceDialogListener(Editprofile editProfile) {
		this.editProfile = editProfile;
	}

     public void onClick(DialogInterface dialog, int which) {
         // Only index 0 picks the gallery; every other index takes the camera branch.
         if(which==0)
          {
        	 // Removing the dialog, rather than dismissing it, makes showDialog(1) rebuild it the
        	 // next time it is opened.
        	 editProfile.removeDialog(1);
        	 new GalleryPickTask(editProfile).execute();
         }

          else
         {
        	 editProfile.removeDialog(1);
        	 try {
                   // The title carries the time stamp from createTimeStamp inside a fixed prefix
                   // and the .jpg suffix.
                   String title = "android-usa" + editProfile.createTimeStamp() + ".jpg";
                   ContentValues values = new ContentValues();
                   values.put("title", title);
                   values.put("mime_type", "image/jpeg");
                   try {
                       // insert registers an empty image row and returns its content URI, which
                       // the camera is asked to write the JPEG into.
                       editProfile.capturedImageUri = editProfile.getContentResolver().insert(
                               MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                       editProfile.imageUri = editProfile.capturedImageUri;
                       editProfile.mediaHelper.setPhotoUri(editProfile.capturedImageUri);
                       DebugLog.log("-----------mCapturedImageURI---------- in side try block", "s",
                               "" + editProfile.mediaHelper.getPhotoUri());
                   }
                   catch(Exception e)
                   {
                       // Failure to create the media entry still lets the camera start.
                   }
                   Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                   // If the insert threw, capturedImageUri keeps its earlier value, and that value
                   // is what the camera receives as its output.
                   intent.putExtra("output", editProfile.capturedImageUri);
                   DebugLog.log("-----------mCapturedImageURI---------- in side intent", "s",
                           "" + editProfile.mediaHelper.getPhotoUri());
                   editProfile.startActivityForResult(intent, editProfile.photoRequestCode);
                 }
               catch(Exception e)
               {

               }
         }

     }

}
