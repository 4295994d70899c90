/*
 * Callback interface reporting the index of a removed item.
 */
package com.ixrelor.view;

public interface OnItemRemovedListener {
	public void onItemRemoved(int index);
}
