/*
 * Downloads the feed and pull-parses it into Venue objects, one per item element, storing each
 * item's description text as that venue's address. Parsing stops at the document end or at the
 * closing channel tag.
 */
package com.ixrelor.feed;

import android.util.Log;
import android.util.Xml;

import com.ixrelor.nonui.Venue;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class XmlFeedParser extends BaseFeedParser {
	public XmlFeedParser(String feedUrl) {
		super(feedUrl);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public List getItems() {
		XmlPullParser parser = Xml.newPullParser();
		int event = 0;
		List<Venue> placeList = null;
		Venue tourPlaceEntity = null;
		boolean isDone = false;
		try {
			parser.setInput(this.openStream(), null);
			event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT && !isDone) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					placeList = new ArrayList();
					break;

				case XmlPullParser.START_TAG:

					String name = parser.getName().toLowerCase();
					if (name.equalsIgnoreCase("item")) {
						tourPlaceEntity = new Venue();
					} else if (tourPlaceEntity != null
							&& name.equalsIgnoreCase("description")) {
						// nextText consumes the text and leaves the parser on the description end
						// tag, which the following next() moves past.
						String desc = parser.nextText();
						tourPlaceEntity.setAddress(desc);
					}
					break;
				case XmlPullParser.END_TAG:
					String endName = parser.getName();
					if (endName.equalsIgnoreCase("item")) {
						if (tourPlaceEntity != null) {
							placeList.add(tourPlaceEntity);
						}
					}else if(endName.equalsIgnoreCase("channel")){
						// the end of the channel ends the parsing
						isDone = true;
					}
					break;
				}
				event = parser.next();
			}
		} catch (Exception e) {
			// Exceptions are only logged, so the result may be a partial list, or null if the
			// failure came before START_DOCUMENT.
			Log.e("Catch e:PullFeedParser", e.getMessage(), e);
		}

		return placeList;
	}

}
