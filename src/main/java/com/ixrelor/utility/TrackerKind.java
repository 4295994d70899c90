/*
 * Two tracker identifiers, sharing TrackerType's constant names but a separate type.
 */
package com.ixrelor.utility;

public enum TrackerKind{	   
	    APP_TRACKER,      
	    APP_TRACKER_MCW
	}
