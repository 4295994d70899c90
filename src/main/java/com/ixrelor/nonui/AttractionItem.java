package com.ixrelor.nonui;

import java.util.ArrayList;

/**
 * Shared bean whose fields are reused for data unlike their names. The show-times code puts the
 * yyyy-MM-dd date in title and the display date in phone. The photo adapter reads image URLs from
 * title and phone, and the buy flow sends phone as house_id and title as movie_id. Check every
 * caller before renaming a field or changing what it holds.
 */
public class AttractionItem 
{
	private String title;
	private String certificate;
	private String phone;
	private String latitude;
	private String longitude;
	private String address;
	private String runtime;
	private String description;
	private String rating;
	private String displayDate;
	private String date;
	private String website;
	private String state;
	private String zip;
	private String country;
	private String city;
	private String studio;
	private String trailerUrl;
	private String trailerLink;
	private String format;
	private String bookingUrl;
	private String synopsis;
	/**
	 * Holds the checkbox state shown by CategoryAdapter.
	 */
	private boolean selected;
	private String posterUrl;
	private String duration;
	
	private String tagline;
	private String genre;
	private String releaseDate;
	private String cast;
	private String language;
	private String director;
	private String crew;
	private String reviewCount;
	private String subtitle;
	
	private String screens;
	private String bookingLink;
	private String venueName;
	private String showCount;
	private String sessions;
	private String dayLabel;
	private String screenCount;
	private String theatreName;
	
	/**
	 * Has no comparison of its own; callers must sort on it themselves.
	 */
	private int sortOrder;
	/**
	 * The raw times from the feed, e.g. "15:30". Index i must match displayTimeList entry i, e.g.
	 * "3:30 PM".
	 */
	private ArrayList timeList;
	private ArrayList displayTimeList;

	public String getLanguage() {
		return language;
	}

	public void setReviewCount(String reviewCount) {
		this.reviewCount = reviewCount;
	}

	public String getRuntime() {
		return runtime;
	}

	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}

	public String getVenueName() {
		return venueName;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getCrew() {
		return crew;
	}

	public void setRuntime(String runtime) {
		this.runtime = runtime;
	}

	public String getScreens() {
		return screens;
	}

	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}

	public String getShowCount() {
		return showCount;
	}

	public void setVenueName(String venueName) {
		this.venueName = venueName;
	}

	public String getBookingUrl() {
		return bookingUrl;
	}

	public void setCrew(String crew) {
		this.crew = crew;
	}

	public String getSessions() {
		return sessions;
	}

	public void setScreens(String screens) {
		this.screens = screens;
	}

	public String getDayLabel() {
		return dayLabel;
	}

	public void setBookingLink(String bookingLink) {
		this.bookingLink = bookingLink;
	}

	public String getScreenCount() {
		return screenCount;
	}

	public void setShowCount(String showCount) {
		this.showCount = showCount;
	}

	public String getTheatreName() {
		return theatreName;
	}

	public void setBookingUrl(String bookingUrl) {
		this.bookingUrl = bookingUrl;
	}

	public ArrayList getTimeList() {
		return timeList;
	}

	public void setSessions(String sessions) {
		this.sessions = sessions;
	}

	public ArrayList getDisplayTimeList() {
		return displayTimeList;
	}

	public void setDayLabel(String dayLabel) {
		this.dayLabel = dayLabel;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setScreenCount(String screenCount) {
		this.screenCount = screenCount;
	}

	public void setTheatreName(String theatreName) {
		this.theatreName = theatreName;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The list is stored as given, not copied, so later changes by the caller show through here.
	 */
	public void setTimeList(ArrayList timeList) {
		this.timeList = timeList;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public String getTitle() {
		return title;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setDisplayTimeList(ArrayList displayTimeList) {
		this.displayTimeList = displayTimeList;
	}

	public String getPhone() {
		return phone;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getWebsite() {
		return website;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCity() {
		return city;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getState() {
		return state;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getZip() {
		return zip;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCountry() {
		return country;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getRating() {
		return rating;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}

	public String getGenre() {
		return genre;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getDuration() {
		return duration;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
	

	public void setTrailerUrl(String trailerUrl) {
		this.trailerUrl = trailerUrl;
	}

	public String getTrailerUrl() {
		return trailerUrl;
	}

	public void setPosterUrl(String posterUrl) {
		this.posterUrl = posterUrl;
	}

	public String getPosterUrl() {
		return posterUrl;
	}

	public void setSynopsis(String synopsis) {
		this.synopsis = synopsis;
	}

	public String getSynopsis() {
		return synopsis;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public void setDisplayDate(String displayDate) {
		this.displayDate = displayDate;
	}

	public String getDisplayDate() {
		return displayDate;
	}

	public void setStudio(String studio) {
		this.studio = studio;
	}

	public String getStudio() {
		return studio;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getFormat() {
		return format;
	}

	public void setTrailerLink(String trailerLink) {
		this.trailerLink = trailerLink;
	}

	public String getCast() {
		return cast;
	}

	public void setCast(String cast) {
		this.cast = cast;
	}

	public String getDirector() {
		return director;
	}

	public void setDirector(String director) {
		this.director = director;
	}

	public String getReviewCount() {
		return reviewCount;
	}

	public void setTagline(String tagline) {
		this.tagline = tagline;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

}
