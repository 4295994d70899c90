/*
 * Works with an existing SQLite database of trip places, opened directly instead of through the
 * base helper. openDatabase chooses the file on external storage or in the app's databases folder
 * and opens it read-write. insertTripPlace then adds rows to tableTripPlaces, and tripPlaceExists
 * looks a place up by table name, row id and trip id. onCreate and onUpgrade are empty, so the
 * table must already exist in that file, and openDatabase has to run before either query method.
 */
package com.brimefen;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

public class TripPlacesDbHelper extends SQLiteOpenHelper {

    public static ArrayList items = new ArrayList();
    public static HashMap itemMap = new HashMap();
    public static HashSet itemSet = new HashSet();
    String[] entries = null;
    /**
     * Handle set by openDatabase and used by both query methods and close; it is null until then,
     * so a query made earlier throws NullPointerException.
     */
    SQLiteDatabase database;
    private final Context context;
    private final double kmPerMile = 1.609344D;
    private int limit = 15;
    private static String dbName = "indiadb1";
    private static String dbPathPrefix = "/data/data/com.brimefen/databases/";
    
    
    private static TripPlacesDbHelper instance = null;
    /**
     * Kept as a field, but tripPlaceExists closes it and resets it to null before returning.
     */
    Cursor cursor = null;

    static {
        // Runs once when the class is loaded; if the library cannot be found, loading fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("distjni");
    }

    public TripPlacesDbHelper(Context context ) {
        // Version 2 is passed to the base helper, but the empty onCreate and onUpgrade mean it
        // never builds or migrates tables.
        super(context, dbName, null, 2);
         this.context = context;
   }

    public static boolean isSdCardMounted() {
        // True only for MEDIA_MOUNTED; storage mounted read-only reports a different state and
        // counts as not mounted.
        return Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    public long insertTripPlace(String name, String address, String latitude, String longitude,
                                String tablerow_id, String trip_id, String tableName,
                                String servicecallflag, String city, String state, String zipcode,
                                String phone, String source) {
        ContentValues contentvalues = new ContentValues();
        // trip_id, latitude and longitude are parsed here, so non-numeric text throws
        // NumberFormatException before anything is inserted; coordinates are stored as floats.
        contentvalues.put("Trip_Id", Integer.valueOf(Integer.parseInt(trip_id)));
        contentvalues.put("TableName", tableName);
        contentvalues.put("Name", name);
        contentvalues.put("TableRow_Id", tablerow_id);
        contentvalues.put("Address", address);
        contentvalues.put("ServiceCallFlag", servicecallflag);
        contentvalues.put("Longitude", Float.valueOf(Float.parseFloat(longitude)));
        contentvalues.put("Latitude", Float.valueOf(Float.parseFloat(latitude)));
        contentvalues.put("city", city);
        contentvalues.put("state", state);
        contentvalues.put("zip", zipcode);
        contentvalues.put("phone", phone);
        contentvalues.put("source", source);
        // CreatedDate is the device's local time in the form yyyy-MM-dd HH:mm:ss.
        contentvalues.put("CreatedDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // insert returns the new row id, or -1 when the row cannot be inserted.
        return database.insert("tableTripPlaces", null, contentvalues);
    }

    public boolean tripPlaceExists(String tablerow_id, String trip_id, String tableName) {
        // Values are bound to the ? placeholders in the order table name, row id, trip id, which
        // matches the array below.
        String sqlQuery = "SELECT * FROM tableTripPlaces WHERE TableName = ? AND " + "TableRow_Id = ? " + "AND Trip_Id = ?";
        cursor = database.rawQuery(sqlQuery, new String[] { String.valueOf(tableName), String.valueOf(tablerow_id), String.valueOf(trip_id) });
        // Any count of one or more gives true, so duplicate rows are not told apart.
        if (cursor.getCount() == 0) {
            cursor.close();
            cursor = null;
            return false ;
        } else {
            if (cursor.getCount() >= 1) {
                cursor.close();
                cursor = null;
               return true ;
            } else {
                cursor.close();
                cursor = null;
                return false ;
            }
        }
    }

    // Opens the copy on external storage when it is mounted, otherwise the one in the app's data folder
    public void openDatabase()
    {
    	String path = dbPathPrefix + dbName;
    // Below Froyo the data folder path is always used; from Froyo on, a mounted external card
    // takes precedence.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
    {
    	if(isSdCardMounted())
    	 	path = Environment.getExternalStorageDirectory().getAbsolutePath() +
    	 	"/com/mycitywaynow/" + dbName;
    	else
    	{
	   	 	System.out.println("321");
	   	 	path = dbPathPrefix + dbName;
    	}
   	}
    	
    // The file is opened read-write and not created, so it must already exist at the chosen
    // path.
    database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
    }


  
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
     }

    
    @Override
    public synchronized void close() {
        // The handle from openDatabase is closed first, and then the base helper closes its own.
        if (database != null) {
        	database.close();
        }

        super.close();
    }
}
