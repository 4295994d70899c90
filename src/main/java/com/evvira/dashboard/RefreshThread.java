/*
 * Posts the holder's rotationTask to its handler every five seconds from a background thread.
 */
package com.evvira.dashboard;

import com.ixrelor.utility.Logger;

class RefreshThread extends Thread
{
	final WidgetLoadTask holder;

	RefreshThread(WidgetLoadTask holder)
	{
		this.holder = holder;
	}

	public void run()
	{
		for (int i = 0; i < holder.activity.visibleCount; i++)
		{
			holder.handler.post(holder.rotationTask);

			try
			{
				Thread.sleep(5000);
			}
			catch (InterruptedException e)
			{}

			// Resetting i at the last index keeps the loop running while visibleCount is 2 or
			// more; with a count of 1 the body runs once.
			if (i == holder.activity.visibleCount - 1)
			{
				i = 0;
			}
		}

		try
		{
			Logger.log(holder.activity.logTag, "----- Stoping thread-----");
			Thread.interrupted();
		}
		catch (Exception ex)
		{}
	}
}
