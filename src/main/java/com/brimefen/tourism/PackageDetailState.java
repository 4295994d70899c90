package com.brimefen.tourism;

import java.util.ArrayList;

class PackageDetailState{
	ArrayList details = new ArrayList();
	int buttonCounter;
	String itineraryHtml;
	
	PackageDetailState(ArrayList details,int buttonCounter,String itineraryHtml){
		this.details = details;
		this.buttonCounter = buttonCounter;
		this.itineraryHtml = itineraryHtml;	
	}
}
