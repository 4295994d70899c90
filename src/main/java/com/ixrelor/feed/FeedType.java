/*
 * Feed kinds FeedFactory switches on; only XML_ROUTE_DETAILS is defined.
 */
package com.ixrelor.feed;

public enum FeedType {
    XML_ROUTE_DETAILS
}
