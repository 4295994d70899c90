/*
 * Asks a server whether a venue already exists, then lets the user add it if it does not.
 * onPreExecute replaces any progress dialog on the owner with a new "Loading ..." one.
 * doInBackground fetches the first URL with Commons HttpClient and reads success_flag from the
 * JSON body. onPostExecute dismisses that shared dialog and either shows a toast or calls the
 * owner's showAddNoteDialog.
 */
package com.ixrelor.nonui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.methods.GetMethod;
import org.json.JSONObject;

class CreateVenueTask extends  AsyncTask {
  final VenueListAdapter owner;
	    
  CreateVenueTask(VenueListAdapter owner) {
 	   this.owner = owner;
       }
     

   @Override
   protected Object doInBackground(Object[] urls) {
	   return checkVenueExists((String[]) urls);
   }

   /**
    * Only urls[0] is used. Returns null on a non-200 status, a body that is not JSON, a missing
    * success_flag or any other exception.
    */
   protected String checkVenueExists(String... urls) {
	   String verdict=null;
	   try {
		   
		   HttpClient httpclient = new HttpClient();
		   // The connection timeout is given in milliseconds, so this is 20 seconds.
		   httpclient.getParams().setParameter("http.connection.timeout", 20000);
	       GetMethod httpget = new GetMethod();
	       // The caller encodes the values; only what a request line cannot carry is escaped here.
	       httpget.setURI(new URI(JsonFetcher.escapeIllegal(urls[0]), true));
	       int status = httpclient.executeMethod(httpget);
	       if(status!=HttpStatus.SC_OK){
	    	   httpget.releaseConnection();
	    	   return null;
	       }
	       JSONObject jsonObject = new JSONObject(httpget.getResponseBodyAsString());
	       httpget.releaseConnection();
	       verdict=jsonObject.getString("success_flag");
	       
		    return verdict;
	    } catch (Exception e) {
	    	return null;
	    }
		
   }
   
  
   // "Y" means the place is already there; otherwise ask for a note
   protected void showResult(String result)
   {
        if(owner.progressDialog!=null){
        	owner.progressDialog.dismiss();
       }
      // A null result or any value other than Y (case ignored) takes the else branch, so a failed
      // check still opens the note dialog.
      if(result!=null&&result.equalsIgnoreCase("Y")){
    	   Toast.makeText(owner.activity, "This Place Already Exist", Toast.LENGTH_SHORT).show();
       }else{
    	   owner.showAddNoteDialog();
       }
   }
   @Override
   protected void onPostExecute(Object result) {
       showResult((String)result);  
   }
   
   @Override
   protected void onPreExecute() {
	if (owner.progressDialog != null) {
		owner.progressDialog.dismiss();
	}
	// The old dialog is dismissed before a new one is made, so the owner keeps only one progress
	// dialog on screen.
	owner.progressDialog = null;
	owner.progressDialog = new ProgressDialog(owner.activity);
	owner.progressDialog.setMessage("Loading ...");
	owner.progressDialog.show();
   }
}
