/*
 * Callback interface reporting an item's old and new index.
 */
package com.ixrelor.view;

public interface OnItemMovedListener {
	public void onItemMoved(int indexOld, int indexNew);
}
