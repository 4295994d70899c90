package com.brimefen.tourism;

import java.util.ArrayList;

class PackageDetailState{
	ArrayList tours = new ArrayList();
	int selectedTab;
	String city;
	
	PackageDetailState(ArrayList tours,int selectedTab,String city){
		this.tours = tours;
		this.selectedTab = selectedTab;
		this.city = city;	
	}
}
