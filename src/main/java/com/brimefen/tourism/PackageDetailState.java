/*
 * Bundles PackageDetail's loaded details, selected tab number and built itinerary HTML into one
 * object; the constructor's list replaces the initial empty one.
 */
package com.brimefen.tourism;

import java.util.ArrayList;

class PackageDetailState{
	ArrayList details = new ArrayList();
	int selectedTab;
	String itineraryHtml;
	
	PackageDetailState(ArrayList details,int selectedTab,String itineraryHtml){
		this.details = details;
		this.selectedTab = selectedTab;
		this.itineraryHtml = itineraryHtml;	
	}
}
