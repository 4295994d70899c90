package com.ixrelor.nonui;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * Posts form parameters to a URL (spaces in it sent as %20) and reads the answer as a JSON object; a
 * failed request or a body that is not a JSON object throws.
 */
public class HttpPoster {

	final String url;
	final List<NameValuePair> params;

	public HttpPoster(String url, List params) {
		this.url = url;
		this.params = params;
	}

	public JSONObject post() throws Exception {
		// Only spaces are escaped here; every other character in the URL is sent as given.
		HttpPost post = new HttpPost(url.replace(" ", "%20"));
		// The parameters are sent form-encoded as UTF-8.
		post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		// BasicResponseHandler throws on a status of 300 or more, and JSONObject throws on a body
		// that is not an object.
		return new JSONObject(new DefaultHttpClient().execute(post, new BasicResponseHandler()));
	}
}
