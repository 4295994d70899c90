/*
 * Receives the result of the Facebook authorization started by FacebookClickListener and carries
 * sign-in forward on the share page. The Bundle callback shows a progress message, stores the
 * session's value in the page's accessToken, builds the Graph "me" URL from it, and starts an
 * FbRegisterTask with this listener so the task can reach the page. The other callbacks pass a
 * cancel notice or the error message to FbNotifier. fetchText is a helper that reads a whole URL
 * response as text.
 */
package com.evvira.Me;

import android.os.Bundle;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

final class FacebookLoginListener  implements com.a.i
{
  final MeSharePage page;

  FacebookLoginListener(MeSharePage page)
  {
    this.page = page;
  }

  /**
   * Reads the response line by line and rejoins the lines with the platform line separator, so the
   * returned text ends with one separator; any exception makes it return the literal
   * "CONNECTION_ERROR" instead.
   */
  String fetchText(String address)
  {
    HttpClient client = new DefaultHttpClient();
    String result;
    try
    {
      URLConnection connection = new URL(address).openConnection();
      connection.connect();
      InputStream inputStream = connection.getInputStream();
      BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
      StringBuffer buffer = new StringBuffer("");
      String lineSeparator = System.getProperty("line.separator");
      while (true)
      {
        String line = reader.readLine();
        if (line == null)
          break;
        buffer.append(line + lineSeparator);
      }
      reader.close();
      return buffer.toString();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      client.getConnectionManager().shutdown();
      result = "CONNECTION_ERROR";
    }
    return result;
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
    // The progress message is shown before the token is read and the registration task is started,
    // so it covers the whole network step.
    this.page.showProgress("Loading...");
    this.page.accessToken = this.page.facebookSession.b();
    // The token goes straight into the query string; FbRegisterTask is expected to read this URL
    // from the page.
    this.page.facebookUrl = ("https://graph.facebook.com/me?access_token=" + this.page.accessToken);
    new FbRegisterTask(this).execute(new Void[0]);
  }

  @Override
  public void a(com.a.f error)
  {
    com.social.FbNotifier.a(error.getMessage());
  }

  @Override
  public void a(com.a.j error)
  {
    com.social.FbNotifier.a(error.getMessage());
  }
}
