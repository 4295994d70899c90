/*
 * Mutable record of one venue's details with getters and setters. Most text fields start as empty
 * strings so that display code can show them without null checks. The id, email and sourceId
 * fields start as null. A venue can also hold other venues as sub-venues. VenueListAdapter reads
 * the name, address, distance and offer flag of each venue.
 */
package com.ixrelor.nonui;

import java.util.ArrayList;
import java.util.List;

public class Venue{
	private String id;
	private String name="";
	private String type="";
	private String city="";
	private String state="";
	private String address="";
	private String email;
	private String phone="";
	private String zip="";
	private String imageUrl="";
	private String website="";
	private String description="";
	private String hours="";
	/**
	 * Kept as text. VenueListAdapter.formatDistance expects a decimal string such as "3.14159" and
	 * shows other values as they are.
	 */
	private String distance="";
	/**
	 * addSubVenue appends without checking for null or duplicates. getSubVenues returns this same
	 * list, so a caller's changes to it change the venue.
	 */
	private List subVenues=new ArrayList();
	private boolean selected;
	private String sourceId;
	/**
	 * Read through hasOffer(). When it is true, VenueListAdapter makes the row's offer icon
	 * visible.
	 */
	private boolean hasOffer;
	
	public Venue() {
	}
	public String getId() {
		return id;
	}
	public void addSubVenue(Venue subVenue){
		subVenues.add(subVenue);
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public String getSourceId() {
		return sourceId;
	}
	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}
	public void setHasOffer(boolean hasOffer) {
		this.hasOffer = hasOffer;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getZip() {
		return zip;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getHours() {
		return hours;
	}
	public void setWebsite(String website) {
		this.website = website;
	}
	public String getDistance() {
		return distance;
	}
	public void setHours(String hours) {
		this.hours = hours;
	}
	public List getSubVenues() {
		return subVenues;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setDescription(String description) {
		
		this.description = description;
	}
	public boolean hasOffer() {
		return hasOffer;
	}
	public String getDescription() {
		return description;
	}
	
}
