package com.ixrelor.nonui;

import com.ixrelor.utility.Logger;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL with a GET and parses the answer as a JSON object; any failure (no network, an
 * error status, a body that is not a JSON object) gives null.
 */
public class JsonFetcher {

	final String url;

	public JsonFetcher(String url) {
		this.url = url;
	}

	public JSONObject fetch() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(escapeIllegal(url)).openConnection();
			// Waits up to 15 s to connect and 30 s between reads. A timeout lands in the catch and
			// gives null.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			// Statuses of 400 and up return here, before any of the body is read.
			if (connection.getResponseCode() >= 400) {
				Logger.error("JsonFetcher", url + " -> " + connection.getResponseCode());
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// Reads 8 KB at a time until the end of the stream. The body is decoded only once it
			// is complete, so a multi-byte character split across two reads stays intact.
			for (int n; (n = in.read(buffer)) != -1; ) {
				body.write(buffer, 0, n);
			}
			in.close();
			return new JSONObject(body.toString("UTF-8"));
		} catch (Exception e) {
			Logger.error("JsonFetcher", url, e);
			return null;
		}
	}

	/**
	 * The address with the characters a request line cannot carry (spaces, quotes, braces...)
	 * percent-encoded, as Android's HTTP stack sends them; "%" escapes already there stay.
	 */
	public static String escapeIllegal(String address) {
		StringBuilder out = new StringBuilder();
		// Works on UTF-8 bytes, so a non-ASCII character becomes one escape per byte, e.g. "é" ->
		// %C3%A9.
		for (byte b : address.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
			int c = b & 0xff;
			// Escapes control bytes, space, DEL, every byte of 128 and up, and the listed
			// characters, so a space becomes %20. '%' is not listed, so existing escapes pass
			// through unchanged.
			if (c <= ' ' || c >= 127 || "\"<>\\^`{|}".indexOf(c) >= 0) {
				out.append(String.format("%%%02X", c));
			} else {
				out.append((char) c);
			}
		}
		return out.toString();
	}

	/**
	 * This and the three methods below are the same call as fetch.
	 */
	public JSONObject fetchJson() {
		return fetch();
	}

	public JSONObject getJson() {
		return fetch();
	}

	public JSONObject getJsonObject() {
		return fetch();
	}

	public JSONObject getJSON() {
		return fetch();
	}
}
