/*
 * Callback with a single method, run when a refresh is requested.
 */
package com.ixrelor.utility;

public interface OnRefreshListener
{

    public abstract void onRefresh();
}
