/*
 * Shows the user's friends from a web service and can post a fixed message to a friend's feed
 * through the Graph request helper. onCreate reads the stored user, token and Facebook ids. If the
 * session is invalid and no login is stored, it starts a Facebook login; otherwise it starts
 * FriendsLoadTask for page 1. showFriends displays a data list through FriendAdapter. A clickable
 * footer view is added under the list, and the session is shared with ListingState and restored
 * from SessionStorage.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.social.FbNotifier;
import com.social.SessionStorage;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.ListingState;
import com.brimefen.R;

import java.util.ArrayList;

public class FriendList extends DivumActivity
{
	ListView listView;
	ProgressDialog progressDialog;
	String userId9;
	String accessToken;
	String city;
	String facebookId;
	String facebookToken;
	
	private FriendAdapter adapter = null;;
    private Handler handler;
	LayoutInflater inflater = null;
	com.social.FacebookSession facebookSession;
	com.social.GraphRequestRunner graphHelper;
	View footerView;
	ArrayList items = new ArrayList();
    SharedPreferences prefs;
    /**
     * Page counter that starts at 1, matching the page requested by the initial URL.
     */
    int page = 1;
    

    /**
     * Opens the same preferences file that onCreate uses and lets DebugLog decide whether it holds
     * a login.
     */
    private boolean hasStoredLogin()
    {
        SharedPreferences prefs = getSharedPreferences("twitprefsbangaluru", MODE_PRIVATE);
        return DebugLog.hasStoredLogin(prefs);
    }

	
	public void showFriends(ArrayList data)
	{
		adapter = new FriendAdapter(this, this, data);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Posts a fixed message to friendId's feed, or to the current user's own feed ("me") when
	 * friendId is null. FeedPostCallback receives the result.
	 */
	public void postToWall(String friendId)
	{
    	DebugLog.log("on invite post wall function click", "s", friendId);
    	
        Bundle params = new Bundle();
        params.putString("message", "https://play.google.com/store/apps/details?id=com.meldeno&hl=en");
        params.putString("caption", "{*actor*} just posted a  message.");
        params.putString("description", "A secret message is waiting for you.  Click the link to decode it.");
        params.putString("name", "https://play.google.com/store/apps/details?id=com.meldeno&hl=en");
    	String profileId;
    	if(friendId == null)
    		profileId = "me";
    	else
    		profileId = friendId;
        // post on user's wall.
        graphHelper.request(profileId + "/feed", params, new FeedPostCallback(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.getSupportActionBar().hide();
		setContentView(R.layout.facebook_friend_list);
		
		prefs = getSharedPreferences("twitprefsbangaluru", MODE_PRIVATE);
    	userId9 = preferences.getString("userid", "");
    	accessToken = preferences.getString("token", "");
    	city = Global.cityName;
		facebookId = prefs.getString("facebook_my_id", "");
		facebookToken = prefs.getString("facebook_access_token", "");
    	
		listView = (ListView)findViewById(R.id.list);
		String url;
		
		facebookSession = new com.social.FacebookSession("YOUR_FACEBOOK_APP_ID");
		graphHelper = new com.social.GraphRequestRunner(facebookSession);
		// A login is requested only when the session is invalid and no stored login exists.
		// Otherwise the friends list loads at once with the stored ids.
		if (!facebookSession.isValid() && !hasStoredLogin()) 
		{
	        handler = new Handler();
	        // LoginCallback receives the result of the authorization request for the
	        // publish_checkins permission.
	        facebookSession.authorize(this, new String[] { "publish_checkins" }, -1, new LoginCallback(this));
        } 
		else
		{
			url="http://service.example/lists_new/getFriendsListsAll.php?city="+city+""+
					"&Userid="+userId9+""+
					"&AccessToken="+accessToken+""+
					"&device_id="+getSavedDeviceId()+""+
					"&app_name=SampleApp-USA&app_version=V3"+
					"&fb_id="+userId9+""+
					"&facebook_id="+facebookId+""+
					"&facebook_token="+facebookToken+""+
					"&page=1";
			new FriendsLoadTask(this).execute(new String[]{url});
		}
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		footerView =  inflater.inflate(R.layout.list_footer, null);
		listView.addFooterView(footerView);
		footerView.setOnClickListener(new FooterClickListener(this));
		
		ListingState listingState = new ListingState();
		// If ListingState holds no session yet, this one is stored there. Otherwise the stored
		// session replaces facebookSession for the restore and listener steps below.
		if(listingState.getSession()==null)
		{
			listingState.setSession(facebookSession);
		}
		else
		{
			facebookSession = listingState.getSession();	
		}
		findViewById(R.id.home).setOnClickListener(new HomeClickListener(this));
		SessionStorage.restoreSession(facebookSession, this);
		FbNotifier.addListener(new SessionCallback(this));
	}
	
	
}
