/*
 * Feeds expose their parsed entries through one raw-typed getItems list.
 */
package com.ixrelor.feed;

import java.util.List;

public interface FeedSource {
	List getItems();
}
