/*
 * Session listener whose a() passes the session and FriendList to SessionStorage.a and sets the
 * from-cache flag. It commits the facebook_id flag that DebugLog.hasStoredLogin reads. When the
 * session is valid, it reads id and name from the JSON returned by a("me") and keeps them on
 * FriendList and in preferences. It then runs a FriendsLoadTask for page 1. A JSON or I/O failure
 * clears the from-cache flag and finishes FriendList.
 */
package com.meldeno.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.brimefen.MainApp;

import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionCallback
    implements com.a.o
{

	final FriendList friendList;

	public SessionCallback(FriendList list) {
		super();
		friendList = list;
	}

	@Override
	public void a() 
	{
		com.social.SessionStorage.a(friendList.facebookSession, friendList);
    	((MainApp)friendList.getApplicationContext()).setFromCache(true);
		// These preferences are the ones DebugLog reads from, and the flag is committed before the
		// session is checked, so it is saved even for an invalid session.
		SharedPreferences facebookPrefs=friendList.getSharedPreferences("twitprefsbangaluru",Context.MODE_PRIVATE);
    	SharedPreferences.Editor siteprefsEditor=facebookPrefs.edit();
    	siteprefsEditor.putBoolean("facebook_id", true);
    	siteprefsEditor.commit();
    	
    	if(friendList.facebookSession.isValid())
    	{
    		try
    		{
    			
    			JSONObject jo=new JSONObject(friendList.facebookSession.a("me"));
    	    	
    			friendList.facebookId=jo.getString("id");
    			// b() supplies the token kept both on FriendList and under facebook_access_token.
    			friendList.facebookToken=friendList.facebookSession.b();
    			DebugLog.log("id and access token and anmae  --- ", "s", jo.getString("id")+jo.getString("name"));
    			siteprefsEditor.putString("facebook_my_id", jo.getString("id"));
    			siteprefsEditor.putString("facebook_access_token", friendList.facebookSession.b());
    			siteprefsEditor.putString("facebook_my_name", jo.getString("name"));
    			siteprefsEditor.commit();

    			// Hard-codes page=1; later pages come from FooterClickListener using
    			// friendList.page.
    			String friendListsUrl = "http://app-server.example/lists_new/getFriendsListsAll.php?city="+friendList.city+"&Userid="+friendList.userId+"&AccessToken="+friendList.accessToken+"&device_id="+friendList.getSavedDeviceId()+"&app_name=MetroApp-USA&app_version=V3&fb_id="+friendList.userId+"&facebook_id="+friendList.facebookId+"&facebook_token="+friendList.facebookToken+"&page=1";
				new FriendsLoadTask(friendList).execute(new String[] { friendListsUrl });
				DebugLog.log("url fb frnds","s",friendListsUrl.substring(0, friendListsUrl.indexOf("&AccessToken=")));
    			((MainApp)friendList.getApplicationContext()).setCityId(jo.getString("id"));
    			((MainApp)friendList.getApplicationContext()).setRegion(jo.getString("name"));
    		} catch (MalformedURLException e) {
    			e.printStackTrace();
    	    	((MainApp)friendList.getApplicationContext()).setFromCache(false);
    	    	friendList.finish();
    		} catch (JSONException e) {
    			e.printStackTrace();
    	    	((MainApp)friendList.getApplicationContext()).setFromCache(false);
    	    	friendList.finish();	
    		}
    		catch(IOException e)
    		{
    			e.printStackTrace();
    	    	((MainApp)friendList.getApplicationContext()).setFromCache(false);
    	    	friendList.finish();	
    		}
    	}
    	// The result is set whether or not the session was valid; after a failure, finish() has
    	// already been called.
    	Intent intent = friendList.getIntent();  
		friendList.setResult(Activity.RESULT_OK, intent);
	}

	@Override
	public void a(String s) {
	}


}
