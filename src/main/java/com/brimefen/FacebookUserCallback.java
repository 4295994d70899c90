/*
 * The two-argument a calls checkPermissions on Info, posts an empty FacebookUserCallbackRunnable
 * to its handler, then issues an FQL query selecting uid and name for obj.h(); any exception is
 * swallowed.
 */
package com.brimefen;

import com.codecarpet.fbconnect.aa;
import com.codecarpet.fbconnect.v;
import com.codecarpet.fbconnect.y;

import java.util.Collections;

public class FacebookUserCallback extends aa {
    final Info info;

    public FacebookUserCallback(Info info) {
        this.info = info;
    }

    public void a(y who) {
    }

    public void a(y obj, Long id) {
        try {
            info.checkPermissions();
            info.handler.post(new FacebookUserCallbackRunnable(this));
            v.a(new FbMeCallback()).a("facebook.fql.query", Collections.singletonMap("query", "select uid,name from user where uid == " + obj.h()));
        } catch (Exception e) {
        }
    }
}
