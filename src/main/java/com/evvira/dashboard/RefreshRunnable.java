/*
 * Runnable that calls showNextMovie on the given WidgetLoadTask, so it can be posted to a UI
 * handler.
 */
package com.evvira.dashboard;

class RefreshRunnable implements Runnable
{
	final WidgetLoadTask holder;

	RefreshRunnable(WidgetLoadTask holder)
	{
		this.holder = holder;
	}

	public void run()
	{
		holder.showNextMovie();
	}
}
