/*
 * Login result listener whose four a overloads each call FbNotifier.a: cancellation passes "Action
 * Canceled", success passes nothing, and each error type passes its message.
 */
package com.meldeno.list;

import android.os.Bundle;

final class LoginCallback
    implements com.a.i
{

    final FriendList friendList;

    LoginCallback(FriendList l)
    {
    	super();
        friendList = l;
    }

    @Override
    public void a()
    {
        com.social.FbNotifier.a("Action Canceled");
    }

    @Override
    public void a(Bundle values)
    {
        com.social.FbNotifier.a();
    }

    @Override
    public void a(com.a.f e)
    {
        com.social.FbNotifier.a(e.getMessage());
    }

    @Override
    public void a(com.a.j error)
    {
        com.social.FbNotifier.a(error.getMessage());
    }
}
