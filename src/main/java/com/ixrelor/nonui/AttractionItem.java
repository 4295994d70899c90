/*
 * A plain data holder with no logic: every method only reads or writes one field. Many methods
 * with different names share one field, so a value written through one name comes back through all
 * the others. Unset String and list fields are null, and sortOrder, categoryPosition, selected and
 * ticketing start at 0 or false, unlike the empty-string defaults of AddMoreItem. Callers also use
 * fields as general carriers: ShowTimesTask keeps a raw date in title and a display label in
 * phone, and PhotoDetailsAdapter reads title and phone as image URLs.
 */
package com.ixrelor.nonui;

import java.util.ArrayList;
import java.util.List;

public class AttractionItem 
{
	/**
	 * Shared by setTitle, getTitle, setMovieName, getMovieName and setTemperature. ShowTimesTask
	 * stores the raw yyyy-MM-dd date here, and PhotoDetailsAdapter loads it as the gallery image
	 * URL.
	 */
	private String title;
	private String certificate;
	/**
	 * Written only by setPhone and read by getPhone and getValue. ListingContext shows it after a
	 * "Phone:" prefix, and PhotoDetailsAdapter loads it as a logo URL.
	 */
	private String phone;
	/**
	 * Coordinates are kept as unparsed Strings. branchLatitude and branchLongitude are separate
	 * fields that these accessors do not touch.
	 */
	private String latitude;
	private String longitude;
	/**
	 * Written by setAddress, setStreet and setVenueAddress, and read by getAddress, getStreet and
	 * getUserProfileImage, so on one item only the last of those writes survives.
	 */
	private String address;
	private String runtime;
	/**
	 * Written by setDescription and setReview and read by getDescription.
	 */
	private String description;
	/**
	 * Read by both getRating and getMheValue.
	 */
	private String rating;
	private String displayDate;
	/**
	 * Shared by setDate, setCurrentDate and setReviewDate, and read by getDate and getCurrentDate.
	 * It is separate from displayDate, releaseDate and endDate.
	 */
	private String date;
	/**
	 * Written by setWebsite, setUrl and setReviewText, and read by getWebsite, getUrl and
	 * getDetails. ListingContext shows its web button only when this value is non-null and not
	 * blank.
	 */
	private String website;
	/**
	 * Only setState writes it, and getState, getRegion and getListSourceUserImage all read it.
	 */
	private String state;
	/**
	 * Separate from zipCode: setZip and getZip touch only this field, while setZipCode and
	 * setZipcode write zipCode.
	 */
	private String zip;
	/**
	 * Separate from countryName, countryCode and countryIsoCode, which have their own setters.
	 */
	private String country;
	/**
	 * Written by setCity, setCityName and setHeader, and read by getCity, getCityName,
	 * getListImage, getLocality and getRank.
	 */
	private String city;
	private String studio;
	private String trailerUrl;
	private String trailerLink;
	private String format;
	private String bookingUrl;
	private String synopsis;
	/**
	 * Backs isSelected. CategoryAdapter uses it as the initial checked state of each row's check
	 * box, and it starts false.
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
	 * Only a stored value: AttractionItem does not implement Comparable, so unlike AddMoreItem,
	 * sorting by this field is up to the caller.
	 */
	private int sortOrder;
	/**
	 * Raw show times, read by getTimeList and getOptions. ShowTimesTask fills it with one date's
	 * times exactly as the feed gives them, and NeighbourhoodItemClickListener copies the chosen
	 * entry into selectedTime.
	 */
	private ArrayList timeList;
	/**
	 * Read by getDisplayTimeList and getOptionLabels. ShowTimesTask keeps it index-aligned with
	 * timeList, one AM or PM label per raw time, so one index picks both.
	 */
	private ArrayList displayTimeList;

	private String actualCityName;
	/**
	 * Written by setAddedText and read back only through getDateAdded.
	 */
	private String addedText;
	private String addressArea;
	private String addressCity;
	private String addressLine;
	private String applet;
	private String author;
	/**
	 * avatarUrl1 to avatarUrl6 are written by setProfilePicture0 to setProfilePicture5, so each
	 * setter's number is one less than its getter's: setProfilePicture0 feeds getAvatarUrl1.
	 */
	private String avatarUrl1;
	private String avatarUrl2;
	private String avatarUrl3;
	private String avatarUrl4;
	private String avatarUrl5;
	private String avatarUrl6;
	private String body;
	private String bookmarkFlag;
	private String branchId;
	private String branchLatitude;
	private String branchLongitude;
	private String branchMerchantId;
	private String branchName;
	private String category;
	/**
	 * Written by setCategoryId and read by both getCategoryId and getCategoryType.
	 */
	private String categoryId;
	/**
	 * Written by setCategoryName and read back only through getColor.
	 */
	private String categoryName;
	private int categoryPosition;
	private String comments;
	private String countryCode;
	private String countryIsoCode;
	private String countryName;
	private String created;
	private String dealId;
	private String deleteFlag;
	/**
	 * The most widely shared field. setDetail, setStartDate, setUserName and setWeatherMessage all
	 * overwrite it, and getDetail, getStartDate, getStartDateTime and getUsername all read it, so
	 * on one item only the last of these writes survives.
	 */
	private String detail;
	private String dewPoint;
	private String dieselPrice;
	private String discount;
	private String discountMoney;
	/**
	 * Written by setDiscountPercent and read by getPercent. discount and discountMoney are
	 * separate fields.
	 */
	private String discountPercent;
	/**
	 * Written by setDistance, setHighTemp and setSecondary, and read by getDistance,
	 * getTemperature and getHighTemp. setTemperature writes title, not this field.
	 */
	private String distance;
	private String distanceText;
	private String email;
	/**
	 * Written by setEndDate and setStopTime, and read by getEndDate and getStopDateTime.
	 * endDateEpoch is kept separately.
	 */
	private String endDate;
	private String endDateEpoch;
	private String eventDistance;
	private String eventId;
	private String eventName;
	private String featuredFlag;
	private String feedSource;
	/**
	 * Written by setFuelType and read by getPriceLabel.
	 */
	private String fuelType;
	/**
	 * Written by setHouseId and setKey, and read by getHouseId and getKey.
	 */
	private String houseId;
	private String humidity;
	/**
	 * Written by setId, setHeading and setLocationId, and read by getId, getHeading and
	 * getMovieId.
	 */
	private String id;
	/**
	 * Written by setImage and read by getChannelImage.
	 */
	private String image;
	private String imageCode;
	private String imagePath;
	/**
	 * Written by setImageUrl and setMediumImageUrl, and read by getImageUrl, getBigImageUrl and
	 * getIconUrl. The mediumImage field is separate and only setMediumImage writes it.
	 */
	private String imageUrl;
	/**
	 * imageUrl1 to imageUrl6 are written by setThumbnail1 to setThumbnail6, with matching numbers.
	 */
	private String imageUrl1;
	/**
	 * Also written by setWindDirection and read by getWindDirection, so a second thumbnail and a
	 * wind direction on one item overwrite each other.
	 */
	private String imageUrl2;
	private String imageUrl3;
	private String imageUrl4;
	private String imageUrl5;
	private String imageUrl6;
	/**
	 * Written by setInfo and setStartTime and read by getInfo.
	 */
	private String info;
	private String insertDateTime;
	private String iso8601;
	private String lastUpdateTime;
	private String likes;
	private String link;
	private String link50;
	private String link90;
	private String listDescription;
	/**
	 * Filled only by setMasterId and read by getListId.
	 */
	private String listId;
	/**
	 * Written by setLocation and read by getWhere.
	 */
	private String location;
	/**
	 * Written by setLogoUrl, setBrandLogo and setThumbnailUrl, and read by getLogoUrl and
	 * getOfferImageUrl.
	 */
	private String logoUrl;
	private String markerLabel;
	private String mcwMasterId;
	private String mediumImage;
	private String merchantAddress;
	private String merchantId;
	/**
	 * The setter is spelled setMidgradePrice and the getter getMidGradePrice. Both use this one
	 * field.
	 */
	private String midGradePrice;
	private String month;
	/**
	 * Written by setName, setDisplayText, setMerchantName, setCameraName, setTransitName and
	 * setUserProfilePic, and read by getName, getLabel, getDisplayText, getTransitName and
	 * getUserProfileName. CategoryAdapter shows it as each check box's text.
	 */
	private String name;
	private String ownerId;
	/**
	 * Separate from phone, so getPhone and getPhoneNumber read different fields.
	 */
	private String phoneNumber;
	private String photoId;
	private String pictureUrl;
	private String postalCode;
	private String premiumPrice;
	private String price;
	private String publicFlag;
	private String ratingRuntime;
	private String selectedWeatherType;
	/**
	 * Raw List types hold elements of any type, so a reader must cast each element itself.
	 */
	private List showTimeLabels;
	private List showTimes;
	private String smallImage;
	private String sold;
	/**
	 * Written by setSource and read by getSource and getListTitle.
	 */
	private String source;
	private String startDateEpoch;
	/**
	 * Written by setStashed, setLowTemp and setValue, and read by getStashed and getLowTemp.
	 */
	private String stashed;
	private String stateIsoCode;
	private String tableName;
	private String telephone;
	private String tempdis;
	private String terms;
	/**
	 * Written by setText and read by getText and getEventTime.
	 */
	private String text;
	private String ticketUrl;
	/**
	 * One boolean behind isTicketing, isBookable and isEnabled, written by setTicketing and
	 * setEnabled. It starts false.
	 */
	private boolean ticketing;
	private String time;
	/**
	 * Written by setTimeAgo and setPrecipPercent, and read by getTimeAgo and getPrecipPercent.
	 */
	private String timeAgo;
	/**
	 * The only list declared with an element type. It is written by setTimeLabels and read by
	 * getChoices.
	 */
	private ArrayList<String> timeLabels;
	private String tippedAtDate;
	private String tippedAtDateEpoch;
	private String tippingPoint;
	private String transitFlag;
	private String type;
	/**
	 * Written by setUnleadPrice and read by getRegularPrice.
	 */
	private String unleadPrice;
	private String userCity;
	private String userId;
	private String uv;
	private String uvIndex;
	private String venueId;
	private String visibility;
	private String windSpeed;
	/**
	 * Written by both setZipCode and setZipcode, which differ only in letter case.
	 */
	private String zipCode;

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

	/**
	 * Returns the stored list itself, so changes the caller makes show up in this item and in
	 * anyone else holding it.
	 */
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

	public String getActualCityName() {
		return actualCityName;
	}

	public void setActualCityName(String actualCityName) {
		this.actualCityName = actualCityName;
	}

	public String getDateAdded() {
		return addedText;
	}

	public void setAddedText(String addedText) {
		this.addedText = addedText;
	}

	public String getStreet() {
		return address;
	}

	public String getUserProfileImage() {
		return address;
	}

	public void setStreet(String street) {
		this.address = street;
	}

	public void setVenueAddress(String venueAddress) {
		this.address = venueAddress;
	}

	public String getAddressArea() {
		return addressArea;
	}

	public String getAddressCity() {
		return addressCity;
	}

	public String getAddressLine() {
		return addressLine;
	}

	public void setAddressLine(String addressLine) {
		this.addressLine = addressLine;
	}

	public void setAddressArea(String addressArea) {
		this.addressArea = addressArea;
	}

	public void setAddressCity(String addressCity) {
		this.addressCity = addressCity;
	}

	public void setApplet(String applet) {
		this.applet = applet;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getAvatarUrl1() {
		return avatarUrl1;
	}

	public void setProfilePicture0(String profilePicture0) {
		this.avatarUrl1 = profilePicture0;
	}

	public String getAvatarUrl2() {
		return avatarUrl2;
	}

	public void setProfilePicture1(String profilePicture1) {
		this.avatarUrl2 = profilePicture1;
	}

	public String getAvatarUrl3() {
		return avatarUrl3;
	}

	public void setProfilePicture2(String profilePicture2) {
		this.avatarUrl3 = profilePicture2;
	}

	public String getAvatarUrl4() {
		return avatarUrl4;
	}

	public void setProfilePicture3(String profilePicture3) {
		this.avatarUrl4 = profilePicture3;
	}

	public String getAvatarUrl5() {
		return avatarUrl5;
	}

	public void setProfilePicture4(String profilePicture4) {
		this.avatarUrl5 = profilePicture4;
	}

	public String getAvatarUrl6() {
		return avatarUrl6;
	}

	public void setProfilePicture5(String profilePicture5) {
		this.avatarUrl6 = profilePicture5;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getBookmarkFlag() {
		return bookmarkFlag;
	}

	public void setBookmarkFlag(String bookmarkFlag) {
		this.bookmarkFlag = bookmarkFlag;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public void setBranchLatitude(String branchLatitude) {
		this.branchLatitude = branchLatitude;
	}

	public void setBranchLongitude(String branchLongitude) {
		this.branchLongitude = branchLongitude;
	}

	public void setBranchMerchantId(String branchMerchantId) {
		this.branchMerchantId = branchMerchantId;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getCategory() {
		return category;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getCategoryType() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getColor() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public int getCategoryPosition() {
		return categoryPosition;
	}

	public void setCategoryPosition(int categoryPosition) {
		this.categoryPosition = categoryPosition;
	}

	public String getCityName() {
		return city;
	}

	public String getListImage() {
		return city;
	}

	public String getLocality() {
		return city;
	}

	public String getRank() {
		return city;
	}

	public void setCityName(String cityName) {
		this.city = cityName;
	}

	public void setHeader(String header) {
		this.city = header;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setCountryIsoCode(String countryIsoCode) {
		this.countryIsoCode = countryIsoCode;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getCurrentDate() {
		return date;
	}

	public void setCurrentDate(String currentDate) {
		this.date = currentDate;
	}

	public void setReviewDate(String reviewDate) {
		this.date = reviewDate;
	}

	public void setDealId(String dealId) {
		this.dealId = dealId;
	}

	public void setDeleteFlag(String deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	public void setReview(String review) {
		this.description = review;
	}

	public String getStartDate() {
		return detail;
	}

	public String getStartDateTime() {
		return detail;
	}

	public String getUsername() {
		return detail;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setStartDate(String startDate) {
		this.detail = startDate;
	}

	public void setUserName(String userName) {
		this.detail = userName;
	}

	public void setWeatherMessage(String weatherMessage) {
		this.detail = weatherMessage;
	}

	public void setDewPoint(String dewPoint) {
		this.dewPoint = dewPoint;
	}

	public String getDieselPrice() {
		return dieselPrice;
	}

	public void setDieselPrice(String dieselPrice) {
		this.dieselPrice = dieselPrice;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setDiscountMoney(String discountMoney) {
		this.discountMoney = discountMoney;
	}

	public void setDiscountPercent(String discountPercent) {
		this.discountPercent = discountPercent;
	}

	public ArrayList getOptionLabels() {
		return displayTimeList;
	}

	public String getDistance() {
		return distance;
	}

	public String getTemperature() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setHighTemp(String highTemp) {
		this.distance = highTemp;
	}

	public void setSecondary(String secondary) {
		this.distance = secondary;
	}

	public void setDistanceText(String distanceText) {
		this.distanceText = distanceText;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getStopDateTime() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setStopTime(String stopTime) {
		this.endDate = stopTime;
	}

	public void setEndDateEpoch(String endDateEpoch) {
		this.endDateEpoch = endDateEpoch;
	}

	public String getEventDistance() {
		return eventDistance;
	}

	public void setEventDistance(String eventDistance) {
		this.eventDistance = eventDistance;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public void setFeaturedFlag(String featuredFlag) {
		this.featuredFlag = featuredFlag;
	}

	public void setFeedSource(String feedSource) {
		this.feedSource = feedSource;
	}

	public String getPriceLabel() {
		return fuelType;
	}

	public void setFuelType(String fuelType) {
		this.fuelType = fuelType;
	}

	public String getHouseId() {
		return houseId;
	}

	public String getKey() {
		return houseId;
	}

	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}

	public void setKey(String key) {
		this.houseId = key;
	}

	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}

	public String getHeading() {
		return id;
	}

	public String getId() {
		return id;
	}

	public String getMovieId() {
		return id;
	}

	public void setHeading(String heading) {
		this.id = heading;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLocationId(String locationId) {
		this.id = locationId;
	}

	public String getChannelImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getImageCode() {
		return imageCode;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImageCode(String imageCode) {
		this.imageCode = imageCode;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getBigImageUrl() {
		return imageUrl;
	}

	public String getIconUrl() {
		return imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setMediumImageUrl(String mediumImageUrl) {
		this.imageUrl = mediumImageUrl;
	}

	public String getImageUrl1() {
		return imageUrl1;
	}

	public void setThumbnail1(String thumbnail1) {
		this.imageUrl1 = thumbnail1;
	}

	public String getImageUrl2() {
		return imageUrl2;
	}

	public void setThumbnail2(String thumbnail2) {
		this.imageUrl2 = thumbnail2;
	}

	public void setWindDirection(String windDirection) {
		this.imageUrl2 = windDirection;
	}

	public String getImageUrl3() {
		return imageUrl3;
	}

	public void setThumbnail3(String thumbnail3) {
		this.imageUrl3 = thumbnail3;
	}

	public String getImageUrl4() {
		return imageUrl4;
	}

	public void setThumbnail4(String thumbnail4) {
		this.imageUrl4 = thumbnail4;
	}

	public String getImageUrl5() {
		return imageUrl5;
	}

	public void setThumbnail5(String thumbnail5) {
		this.imageUrl5 = thumbnail5;
	}

	public String getImageUrl6() {
		return imageUrl6;
	}

	public void setThumbnail6(String thumbnail6) {
		this.imageUrl6 = thumbnail6;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setStartTime(String startTime) {
		this.info = startTime;
	}

	public void setInsertDateTime(String insertDateTime) {
		this.insertDateTime = insertDateTime;
	}

	public void setIso8601(String iso8601) {
		this.iso8601 = iso8601;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getLikes() {
		return likes;
	}

	public void setLikes(String likes) {
		this.likes = likes;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setLink50(String link50) {
		this.link50 = link50;
	}

	public void setLink90(String link90) {
		this.link90 = link90;
	}

	public String getListDescription() {
		return listDescription;
	}

	/**
	 * Stores into listDescription, which getListDescription reads. getListId reads listId instead.
	 */
	public void setListId(String listId) {
		this.listDescription = listId;
	}

	public String getListId() {
		return listId;
	}

	public void setMasterId(String masterId) {
		this.listId = masterId;
	}

	public String getWhere() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public String getOfferImageUrl() {
		return logoUrl;
	}

	public void setBrandLogo(String brandLogo) {
		this.logoUrl = brandLogo;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.logoUrl = thumbnailUrl;
	}

	public String getMarkerLabel() {
		return markerLabel;
	}

	public String getMcwMasterId() {
		return mcwMasterId;
	}

	public void setMcwMasterId(String mcwMasterId) {
		this.mcwMasterId = mcwMasterId;
	}

	public void setMediumImage(String mediumImage) {
		this.mediumImage = mediumImage;
	}

	public void setMerchantAddress(String merchantAddress) {
		this.merchantAddress = merchantAddress;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getMidGradePrice() {
		return midGradePrice;
	}

	public void setMidgradePrice(String midgradePrice) {
		this.midGradePrice = midgradePrice;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getDisplayText() {
		return name;
	}

	public String getLabel() {
		return name;
	}

	public String getName() {
		return name;
	}

	public String getTransitName() {
		return name;
	}

	public String getUserProfileName() {
		return name;
	}

	public void setCameraName(String cameraName) {
		this.name = cameraName;
	}

	public void setDisplayText(String displayText) {
		this.name = displayText;
	}

	public void setMerchantName(String merchantName) {
		this.name = merchantName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTransitName(String transitName) {
		this.name = transitName;
	}

	public void setUserProfilePic(String userProfilePic) {
		this.name = userProfilePic;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getPercent() {
		return discountPercent;
	}

	/**
	 * Reads phone, the field setPhone writes. setValue stores into stashed, so the two do not pair
	 * up.
	 */
	public String getValue() {
		return phone;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getPremiumPrice() {
		return premiumPrice;
	}

	public void setPremiumPrice(String premiumPrice) {
		this.premiumPrice = premiumPrice;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPublicFlag(String publicFlag) {
		this.publicFlag = publicFlag;
	}

	public String getMheValue() {
		return rating;
	}

	public String getRatingRuntime() {
		return ratingRuntime;
	}

	public void setRatingRuntime(String ratingRuntime) {
		this.ratingRuntime = ratingRuntime;
	}

	public void setSelectedWeatherType(String selectedWeatherType) {
		this.selectedWeatherType = selectedWeatherType;
	}

	public List getShowTimeLabels() {
		return showTimeLabels;
	}

	public void setShowTimeLabels(List showTimeLabels) {
		this.showTimeLabels = showTimeLabels;
	}

	public List getShowTimes() {
		return showTimes;
	}

	public void setShowTimes(List showTimes) {
		this.showTimes = showTimes;
	}

	public void setSmallImage(String smallImage) {
		this.smallImage = smallImage;
	}

	public void setSold(String sold) {
		this.sold = sold;
	}

	public String getListTitle() {
		return source;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setStartDateEpoch(String startDateEpoch) {
		this.startDateEpoch = startDateEpoch;
	}

	public String getStashed() {
		return stashed;
	}

	public void setLowTemp(String lowTemp) {
		this.stashed = lowTemp;
	}

	public void setStashed(String stashed) {
		this.stashed = stashed;
	}

	public void setValue(String value) {
		this.stashed = value;
	}

	public String getListSourceUserImage() {
		return state;
	}

	public String getRegion() {
		return state;
	}

	public void setStateIsoCode(String stateIsoCode) {
		this.stateIsoCode = stateIsoCode;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setTempdis(String tempdis) {
		this.tempdis = tempdis;
	}

	public String getTerms() {
		return terms;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}

	public String getEventTime() {
		return text;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public boolean isBookable() {
		return ticketing;
	}

	public boolean isEnabled() {
		return ticketing;
	}

	public boolean isTicketing() {
		return ticketing;
	}

	public void setEnabled(boolean enabled) {
		this.ticketing = enabled;
	}

	public void setTicketing(boolean ticketing) {
		this.ticketing = ticketing;
	}

	public void setTicketUrl(String ticketUrl) {
		this.ticketUrl = ticketUrl;
	}

	public String getTicketUrl() {
		return ticketUrl;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTimeAgo() {
		return timeAgo;
	}

	public void setPrecipPercent(String precipPercent) {
		this.timeAgo = precipPercent;
	}

	public void setTimeAgo(String timeAgo) {
		this.timeAgo = timeAgo;
	}

	public ArrayList<String> getChoices() {
		return timeLabels;
	}

	public void setTimeLabels(ArrayList<String> timeLabels) {
		this.timeLabels = timeLabels;
	}

	public ArrayList getOptions() {
		return timeList;
	}

	public void setTippedAtDate(String tippedAtDate) {
		this.tippedAtDate = tippedAtDate;
	}

	public void setTippedAtDateEpoch(String tippedAtDateEpoch) {
		this.tippedAtDateEpoch = tippedAtDateEpoch;
	}

	public void setTippingPoint(String tippingPoint) {
		this.tippingPoint = tippingPoint;
	}

	public String getMovieName() {
		return title;
	}

	public void setMovieName(String movieName) {
		this.title = movieName;
	}

	/**
	 * Overwrites title, the field read by getTitle and getMovieName, not the distance field that
	 * getTemperature reads.
	 */
	public void setTemperature(String temperature) {
		this.title = temperature;
	}

	public String getTransitFlag() {
		return transitFlag;
	}

	public void setTransitFlag(String transitFlag) {
		this.transitFlag = transitFlag;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRegularPrice() {
		return unleadPrice;
	}

	public void setUnleadPrice(String unleadPrice) {
		this.unleadPrice = unleadPrice;
	}

	public void setUserCity(String userCity) {
		this.userCity = userCity;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUv(String uv) {
		this.uv = uv;
	}

	public void setUvIndex(String uvIndex) {
		this.uvIndex = uvIndex;
	}

	public void setVenueId(String venueId) {
		this.venueId = venueId;
	}

	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}

	public String getDetails() {
		return website;
	}

	public String getUrl() {
		return website;
	}

	public void setReviewText(String reviewText) {
		this.website = reviewText;
	}

	public void setUrl(String url) {
		this.website = url;
	}

	public void setWindSpeed(String windSpeed) {
		this.windSpeed = windSpeed;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public void setZipcode(String zipcode) {
		this.zipCode = zipcode;
	}

	// The weather and gas screens' members, on the fields that their loaders fill.
	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * Reads distance, the same field as getDistance and getTemperature, so one item cannot hold a
	 * high temperature and a distance at once.
	 */
	public String getHighTemp() {
		return distance;
	}

	public String getLowTemp() {
		return stashed;
	}

	public String getPrecipPercent() {
		return timeAgo;
	}

	/**
	 * Reads imageUrl2, the same field as getImageUrl2 and setThumbnail2.
	 */
	public String getWindDirection() {
		return imageUrl2;
	}

	public String getWindSpeed() {
		return windSpeed;
	}

	public String getHumidity() {
		return humidity;
	}

	public String getUvIndex() {
		return uvIndex;
	}

	public String getDewPoint() {
		return dewPoint;
	}

	public String getVisibility() {
		return visibility;
	}

	public String getUv() {
		return uv;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}
}
