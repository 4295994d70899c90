/*
 * Starts Facebook sign-in from the share page: it creates a new session on each click, stores the
 * requested permission list on the page, and asks the session to authorize.
 */
package com.evvira.Me;

import android.view.View;

class FacebookClickListener
  implements View.OnClickListener
{
  final MeSharePage page;

  FacebookClickListener(MeSharePage page)
  {
    this.page = page;
  }

  @Override
  public void onClick(View view)
  {
	  page.facebookSession = new com.social.FacebookSession("YOUR_FACEBOOK_APP_ID");
	  new com.social.AsyncRequestRunner(this.page.facebookSession);
    String[] permissionList = { "offline_access", "video_upload", "publish_stream", "user_photos", "email" };
    this.page.permissions = permissionList;
    // Authorization is skipped when the session is already valid; otherwise the result is
    // delivered to a FacebookLoginListener for the same page.
    if (!page.facebookSession.isSessionValid())
      page.facebookSession.authorize(this.page, this.page.permissions, new FacebookLoginListener(this.page));
  }
}
