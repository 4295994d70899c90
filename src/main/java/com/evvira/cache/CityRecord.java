package com.evvira.cache;

/**
 * One city as CityDatabase stores it: row id, name, coordinates, abbreviation and the server's
 * city id. A recently selected city is kept by its name alone.
 */
public class CityRecord {

    private int id;
    private String cityName;
    /**
     * Coordinates are kept as strings, just as given.
     */
    private String latitude;
    private String longitude;
    private String abbreviation;
    private String cityId;

    public CityRecord(int id, String cityName, String latitude, String longitude, String abbreviation, String cityId) {
        // Chains to the five-argument form, then adds the stored row id.
        this(cityName, latitude, longitude, abbreviation, cityId);
        this.id = id;
    }

    /**
     * Without an id, id stays 0.
     */
    public CityRecord(String cityName, String latitude, String longitude, String abbreviation, String cityId) {
        this.cityName = cityName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.abbreviation = abbreviation;
        this.cityId = cityId;
    }

    /**
     * Name only, for a recently selected city; every other field stays null.
     */
    public CityRecord(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getCityId() {
        return cityId;
    }
}
