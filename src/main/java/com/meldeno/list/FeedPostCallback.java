/*
 * Response callback for a wall post that logs the raw reply and tries to read its message field.
 */
package com.meldeno.list;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedPostCallback extends com.a.e
{
    final FriendList friendList;

    public FeedPostCallback(FriendList l)
    {
        friendList = l;
       
    }

    @Override
	public void a(String response, Object state)
    {
        Log.d("Facebook-Example", (new StringBuilder("Got response: ")).append(response).toString());
        // Stays "<empty>" when either caught exception is thrown; any other exception type is not
        // caught here.
        String message = "<empty>";
        try
        {
            JSONObject json = com.a.q.c(response);
            message = json.getString("message");
        }
        catch(JSONException e)
        {
            Log.w("Facebook-Example", "JSON Error in response");
        }
        catch(com.a.j e)
        {
            Log.w("Facebook-Example", (new StringBuilder("Facebook Error: ")).append(e.getMessage()).toString());
        }
        final String title = (new StringBuilder("Your Wall Post: ")).append(message).toString();
        
    }
}
