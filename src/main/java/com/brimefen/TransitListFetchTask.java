/*
 * POSTs the transit JSON to list.requestUrl, with the current page number, off the main thread,
 * then hands the parsed response to list.parseStops. On the main thread it hides the progress
 * indicator and the footer and rebinds list.listView to list.stopList near the last selected row.
 * Each run requests whatever page list.pageNumber holds at that moment.
 */
package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.PublicListingAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class TransitListFetchTask extends AsyncTask<Void, Void, Void> {
  final publicTransitList list;

  TransitListFetchTask(publicTransitList list) {
    this.list = list;
  }

  protected Void requestTransits(Void... params) {

    try {
      // defaultHttpClient
      HttpClient httpClient = new DefaultHttpClient();
      // requestUrl must already carry a query string; for example, a URL ending in "?format=json"
      // with page 2 becomes "...?format=json&page=2".
      HttpPost httpPost =
          new HttpPost(list.requestUrl + "&page=" + list.pageNumber);

      List<NameValuePair> nameValuePairs =
          new ArrayList<NameValuePair>(2);
      // The whole JSON goes as one form field, json_input, which UrlEncodedFormEntity escapes in
      // the request body.
      nameValuePairs.add(new BasicNameValuePair("json_input",
          list.transitJson));

      // Url Encoding the POST parameters
      httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

      // Making HTTP Request
      HttpResponse response = httpClient.execute(httpPost);

      HttpEntity entity = response.getEntity();
      String body = "";
      // A response with no entity leaves body empty, and new JSONObject("") then throws a
      // JSONException that is caught below, so parseStops is not reached.
      if (entity != null) {
        body = list.fetchBody(response, entity);
      }


      JSONObject obj = new JSONObject(body);

      System.out.println("obj   " + obj);

      list.parseStops(obj);

    }
    catch (ClientProtocolException e) {
      e.printStackTrace();
    }
    catch (IOException e) {
      e.printStackTrace();
    }
    catch (JSONException e) {
      // Only these three checked exceptions are caught, and the UI step still runs afterwards,
      // showing whatever stopList holds.
      e.printStackTrace();
    }

    return null;
  }
  
  protected void showTransits(Void result){
    try {
      list.hideProgress();
      list.listView.removeFooterView(list.footerView);
    } catch (Exception e) { 
    }
    // Show data
    PublicListingAdapter adapter = new PublicListingAdapter(
        list, list,
        list.stopList, list.themeColor);
    list.listView.setAdapter(adapter);
    list.listView.setSelection(list.selectedIndex - 1);
    super.onPostExecute(result);
  }

  @Override
  protected Void doInBackground(Void... params) {
    return requestTransits(params);
  }
  
  @Override
  protected void onPostExecute(Void result) {
    showTransits(result);
  }
}
