/*
 * Keys for the trackers that StopNameList caches; getTracker builds a tracker only for
 * APP_TRACKER_MCW.
 */
package com.brimefen.transit;

public enum TrackerKey {
    APP_TRACKER, APP_TRACKER_MCW
};
