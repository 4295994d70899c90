/*
 * Names two tracker kinds, APP_TRACKER and APP_TRACKER_MCW, with no behavior attached.
 */
package com.brimefen.transit;

public enum TrackerType {
    APP_TRACKER,
    APP_TRACKER_MCW,
}
