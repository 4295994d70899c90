package com.ixrelor.nonui;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Posts form fields to a URL and reads the answer as a JSON object.
 */
public class HttpPoster {
	final String url;
	final List<NameValuePair> params;

	public HttpPoster(String url, List<NameValuePair> params) {
		this.url = url;
		this.params = params;
	}

	/** The answer; a network failure or a body that is not a JSON object throws. */
	public JSONObject post() throws Exception {
		HttpPost post = new HttpPost(url);
		post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		String body = EntityUtils.toString(new DefaultHttpClient().execute(post).getEntity(), "UTF-8");
		return new JSONObject(body);
	}
}
