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
        com.a.n.a("Action Canceled");
    }

    @Override
    public void a(Bundle values)
    {
        com.a.n.a();
    }

    @Override
    public void a(com.a.f e)
    {
        com.a.n.a(e.getMessage());
    }

    @Override
    public void a(com.a.j error)
    {
        com.a.n.a(error.getMessage());
    }
}
