/*
 * SQLite store for a list of cities, the cities the user has picked, and promo entries, each kept
 * in its own table of one database. onCreate builds all three tables when the database file is
 * first made. Most methods open the database, run one statement and close it again, so callers
 * hold no connection between calls. Both list readers reverse the cursor's row order before
 * returning.
 */
package com.evvira.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixrelor.nonui.StringBundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityDatabase extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "_recently_used_cities";

    // Table names
    public static final String TABLE_CITIES = "_cities";
    /**
     * Promo rows are keyed by a unique access code.
     */
    public static final String TABLE_PROMOS = "_promos";
    public static final String TABLE_SELECTED_CITY = "selected_cities";

    // Column names
    public static final String KEY_ID = "id";
    /**
     * City names are UNIQUE in both the cities and the selected-cities tables.
     */
    public static final String KEY_NAME = "city_name";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_ABBREVIATION = "abbreviation";
    public static final String KEY_CITYID = "cityId";

    public static final String KEY_PROMO_ACCESS_CODE = "access_code";
    public static final String KEY_PROMO_COMMUNITY_KEY = "community_key";
    public static final String KEY_PROMO_COMMUNITY_NAME = "community_name";
    public static final String KEY_PROMO_PARTNER_NAME = "partner_name";
    public static final String KEY_PROMO_COMMUNITY_LOGO = "community_logo";
    public static final String KEY_PROMO_BANNER = "banner";


    public CityDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Counting stored selections of a city
    public int countSelectedCity(String cityName) {

        // Because city_name is UNIQUE in selected_cities, this count is 0 or 1 for any name.
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(TABLE_SELECTED_CITY, new String[]{KEY_ID,
                        KEY_NAME}, KEY_NAME + "=?",
                new String[]{cityName}, null, null, null, null);

        int totalSize = cursor.getCount();
        cursor.close();
        db.close();

        return totalSize;
    }

    // Getting single city
    public CityRecord getCityByCityId(int cityId) {

        // cityId is stored as TEXT, so the int is compared as a string, e.g. 42 matches "42".
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_CITIES, new String[]{KEY_ID,
                        KEY_NAME, KEY_LATITUDE, KEY_LONGITUDE, KEY_ABBREVIATION, KEY_CITYID}, KEY_CITYID + "=?",
                new String[]{String.valueOf(cityId)}, null, null, null, null);

        // If several rows share the cityId, only the first is turned into a record; no match
        // returns null.
        if (cursor != null)
            cursor.moveToFirst();

        CityRecord city = null;

        if (cursor.getCount() > 0) {
            // Column 0 is the integer primary key, read back as a string and parsed to an int.
            city = new CityRecord(Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5));
        }

        cursor.close();
        db.close();

        return city;
    }

    /**
     * Empties the cities table by dropping and rebuilding it and leaves the other two tables
     * untouched; this connection is left open.
     */
    public void recreateCitiesTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CITIES);
        createCitiesTable(db);
    }

    /**
     * Uses the same schema as onCreate, and the two must stay in step.
     */
    public void createCitiesTable(SQLiteDatabase db) {
        String CREATE_CITIES_TABLE = "CREATE TABLE " + TABLE_CITIES + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT UNIQUE," + KEY_LATITUDE + " TEXT," + KEY_LONGITUDE + " TEXT," + KEY_ABBREVIATION + " TEXT," + KEY_CITYID + " TEXT"
                + ")";
        db.execSQL(CREATE_CITIES_TABLE);
    }

    /**
     * id is not set, so SQLite assigns the row id; a repeated city name breaks the UNIQUE rule,
     * and insert returns -1 without adding a row.
     */
    public void insertCity(CityRecord city) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_NAME, city.getCityName());
        values.put(KEY_LATITUDE, city.getLatitude());
        values.put(KEY_LONGITUDE, city.getLongitude());
        values.put(KEY_ABBREVIATION, city.getAbbreviation());
        values.put(KEY_CITYID, city.getCityId());

        // Inserting Row
        db.insert(TABLE_CITIES, null, values);

        db.close(); // Closing database connection
    }

    /**
     * Values are matched to columns by name, so banner coming before communityLogo in the
     * parameters does not matter; a repeated access code is rejected like a duplicate city.
     */
    public void insertPromo(String accessCode, String communityKey, String communityName, String partnerName, String banner, String communityLogo) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_PROMO_ACCESS_CODE, accessCode);
        values.put(KEY_PROMO_COMMUNITY_KEY, communityKey);
        values.put(KEY_PROMO_COMMUNITY_NAME, communityName);
        values.put(KEY_PROMO_PARTNER_NAME, partnerName);
        values.put(KEY_PROMO_COMMUNITY_LOGO, communityLogo);
        values.put(KEY_PROMO_BANNER, banner);

        // Inserting Row
        db.insert(TABLE_PROMOS, null, values);

        db.close(); // Closing database connection
    }


    /**
     * SELECT * returns columns in table order, which are mapped by position: 1 name→date, 2
     * latitude→city, 3 longitude→state, 4 abbreviation→phone, 5 cityId→name.
     */
    public List getAllCities() {
        List cities = new ArrayList();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CITIES;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                StringBundle city = new StringBundle();
                city.setDate(cursor.getString(1));
                city.setCity(cursor.getString(2));
                city.setState(cursor.getString(3));
                city.setPhone(cursor.getString(4));
                city.setName(cursor.getString(5));

                cities.add(city);
            } while (cursor.moveToNext());
        }

        cursor.close();

        db.close();

        // Reverses the order rows were read, e.g. A, B, C comes back as C, B, A.
        Collections.reverse(cities);

        // return city list
        return cities;
    }

    /**
     * Stores only the name; a name already picked is rejected by the UNIQUE column.
     */
    public void addSelectedCity(CityRecord city) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAME, city.getCityName()); // City Name

        // Inserting Row
        db.insert(TABLE_SELECTED_CITY, null, values);
        db.close(); // Closing database connection
    }

    public List getSelectedCities() {
        List cities = new ArrayList();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_SELECTED_CITY;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                StringBundle s = new StringBundle();
                // Only the city name in column 1 is kept, placed in the date field.
                s.setDate(cursor.getString(1));
                cities.add(s);
            } while (cursor.moveToNext());
        }

        cursor.close();

        db.close();

        Collections.reverse(cities);

        // return city list
        return cities;
    }

    /**
     * Runs once, when the database file does not yet exist.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_CITIES_TABLE = "CREATE TABLE " + TABLE_CITIES + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT UNIQUE," + KEY_LATITUDE + " TEXT," + KEY_LONGITUDE + " TEXT," + KEY_ABBREVIATION + " TEXT," + KEY_CITYID + " TEXT"
                + ")";
        db.execSQL(CREATE_CITIES_TABLE);

        // Selected cities hold only an id and a name.
        String CREATE_SELECTED_CITY = "CREATE TABLE " + TABLE_SELECTED_CITY + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT UNIQUE"
                + ")";
        db.execSQL(CREATE_SELECTED_CITY);

        String CREATE_PROMO_TABLE = "CREATE TABLE " + TABLE_PROMOS + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_PROMO_ACCESS_CODE + " TEXT UNIQUE," + KEY_PROMO_COMMUNITY_KEY +
                " TEXT," + KEY_PROMO_COMMUNITY_NAME + " TEXT," + KEY_PROMO_PARTNER_NAME + " TEXT," +
                KEY_PROMO_COMMUNITY_LOGO + " TEXT," + KEY_PROMO_BANNER + " TEXT" + ")";
        db.execSQL(CREATE_PROMO_TABLE);

    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CITIES);

        // Create tables again
        onCreate(db);
    }

}
