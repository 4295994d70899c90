/*
 * Callback interface reporting the two indices of a swap.
 */
package com.ixrelor.view;

public interface OnItemSwappedListener {
	public void onItemSwapped(int indexOld, int indexNew);
}
