/*
 * Holds the contact and location details of one entry as strings. Every field starts as an empty
 * string, so a getter returns "" until its setter is called, and returns null only if the setter
 * was given null.
 */
package com.ixrelor.nonui;

public class StringBundle {
	/**
	 * Label, imageUrl, fax, code and category have no getter or setter in this class.
	 */
	private String label ="";
	private String email ="";
	private String imageUrl ="";
	private String date = "";
	private String name = "";
	private String fax = "";

	
	private String city = "";
	private String state = "";
	private String code = "";
	private String category = "";
	private String type = "";
	private String country = "";
	private String address = "";
	private String website = "";
	private String zip = "";
	private String phone = "";
	
	


	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getType() {
		return type;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCity() {
		return city;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getState() {
		return state;
	}

	public void setCity(String city) {
		this.city = city;
	}

	
	
	public String getZip() {
		return zip;
	}

	public void setState(String state) {
		this.state = state;
	}
	

	public String getCountry() {
		return country;
	}
	public void setWebsite(String website) {
		this.website = website;
	}
	
	
	public void setZip(String zip) {
		this.zip = zip;
	}

	public void setCountry(String country) {
		this.country = country;
	}
}
