/*
 * Builds an XmlFeedParser for XML_ROUTE_DETAILS and null for any other type, using a static URL
 * that each new factory overwrites.
 */
package com.ixrelor.feed;

public class FeedFactory {
	static String baseUrl = "";

	public FeedFactory(String url) {
		baseUrl = url;
	}

	public FeedSource createParser(FeedType type) {
		FeedSource obj = null;
		switch (type) {
		case XML_ROUTE_DETAILS:
			obj = new XmlFeedParser(baseUrl);
			break;
		default:

		}
		return obj;
	}

}
