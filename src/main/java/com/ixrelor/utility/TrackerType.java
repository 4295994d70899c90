/*
 * Keys for DivumSlideActivity.getTracker, which only builds trackers for APP_TRACKER_MCW.
 */
package com.ixrelor.utility;

public enum TrackerType{	   
	    APP_TRACKER,      
	    APP_TRACKER_MCW
	}
