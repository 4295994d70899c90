/*
 * Callback adapters invoke when their last row binds, passing the row count.
 */
package com.ixrelor.nonui;

public interface OnEndReachedListener{
	public void onEndReached(int totalItem);
}
