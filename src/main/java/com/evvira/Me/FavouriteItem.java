/*
 * Holds one favourite place parsed from the favourites response, with every value kept as text,
 * including coordinates and distance. LoadFavouritesTask fills it through the setters.
 * DistanceComparator and FavouriteActionHandler read it through the getters.
 */
package com.evvira.Me;

public class FavouriteItem {
    private String id;
    private String devicePrimaryId;
    private String mcwMasterId;
    private String mlId;
    private String name;
    private String address;
    private String city;
    private String state;
    private String zipCode;
    /**
     * Latitude and longitude stay strings, and FavouriteActionHandler copies them into preferences
     * and intent extras without parsing.
     */
    private String latitude;
    private String longitude;
    private String categoryId;

    /**
     * DistanceComparator parses this text as a float and treats null or unparseable text as equal
     * to any other value.
     */
    private String distance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMcwMasterId() {
        return mcwMasterId;
    }

    public void setDevicePrimaryId(String devicePrimaryId) {
        this.devicePrimaryId = devicePrimaryId;
    }

    public String getName() {
        return name;
    }

    public void setMcwMasterId(String mcwMasterId) {
        this.mcwMasterId = mcwMasterId;
    }

    public String getAddress() {
        return address;
    }

    public void setMlId(String mlId) {
        this.mlId = mlId;
    }

    public String getCity() {
        return city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getDistance() {
        return distance;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
