/*
 * Reads stored locations near the Global coordinates and city on a worker thread and stores them
 * on the activity. It then posts the activity's update runnable to the main-thread handler.
 */
package com.brimefen.settings;

import com.ixrelor.nonui.Global;

class LoadRecentLocationsThread extends Thread 
{
	final RecentLocation activity;
	LoadRecentLocationsThread(RecentLocation a)
	{
		super();
		activity=a;
	}
	@Override
	public void run() 
	{
		activity.database.openDatabase();
		activity.recentLocations=activity.database.getLocationsNearby(Global.latitude, Global.longitude, Global.cityName);
		System.out.println(activity.recentLocations.size());
		activity.database.close();
		activity.handler.post(activity.updateListRunnable);
	}
}
