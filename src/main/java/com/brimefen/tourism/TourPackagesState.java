/*
 * Carries TourPackages' loaded tours, city id and fromAll flag over to its replacement instance;
 * the constructor's list replaces the initial empty one.
 */
package com.brimefen.tourism;

import java.util.ArrayList;

class TourPackagesState{
	ArrayList tours = new ArrayList();
	String city;
	boolean isFromState;
	
	TourPackagesState(ArrayList list,String city,boolean isFromState){
		this.tours = list;
		this.city = city;
		this.isFromState = isFromState;
	}
}
