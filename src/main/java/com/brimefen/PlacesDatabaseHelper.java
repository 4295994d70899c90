/*
 * Manages a prebuilt SQLite database of places, trips, favourites, home and work spots and saved
 * locations. prepareDatabase copies the database out of a zipped raw resource when no database
 * opens at the chosen path. openDatabase then opens that same path into the db field, which every
 * query, insert, update and delete here uses, so openDatabase must run before any of them. The
 * path is a fixed folder on external storage when it is mounted on FROYO or later, and the app's
 * internal databases folder otherwise. The trip-place, favourite, home, work, my-place and
 * location lists turn rows into string maps, add a rounded distance from a given point and hand
 * the distances to ListingState.
 */
package com.brimefen;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.zip.ZipInputStream;

public class PlacesDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Internal database folder, used whenever the external-storage path is not chosen;
	 * databaseExists, extractDatabase and openDatabase all build the path from this and
	 * databaseName.
	 */
	private static String databaseDir = "/data/data/com.brimefen/databases/";
	private static String databaseName = "indiadb1";
	/**
	 * Kept to reach the raw resource that holds the zipped database.
	 */
	private final Context context;
	String[] keywords = null;
	/**
	 * Assigned only by openDatabase; every data method dereferences it, so calling one before
	 * openDatabase fails with a NullPointerException.
	 */
	SQLiteDatabase db;
	/**
	 * Shared cursor reassigned by several query methods, so it only ever holds the latest of their
	 * queries.
	 */
	Cursor cursor = null;
	/**
	 * Filled by loadTripNames with the trip names of one city, index-aligned with ids.
	 */
	public String names[];
	public Integer[] ids;

	public PlacesDatabaseHelper(Context context) {
		// Version 2 is passed to the helper, but onCreate and onUpgrade do nothing, so the schema
		// comes entirely from the extracted file.
		super(context, databaseName, null, 2);
		this.context = context;
	}

	/**
	 * Haversine distance between two points, returned as miles times 1.609, which is roughly
	 * kilometres despite the method name.
	 */
	public static float distanceMeters(float starting_latitude,
			float starting_longitude, float ending_latitude,
			float ending_longitude) {
		// Earth radius in miles; the mile result is converted at the end.
		double earthRadiusMiles = 3958.75;
		double latitudeDelta = Math.toRadians(ending_latitude
				- starting_latitude);
		double longitudeDelta = Math.toRadians(ending_longitude
				- starting_longitude);
		// Haversine term: the squared sine of half the latitude gap plus the squared sine of half
		// the longitude gap scaled by both latitudes' cosines.
		double a = Math.sin(latitudeDelta / 2) * Math.sin(latitudeDelta / 2)
				+ Math.sin(longitudeDelta / 2) * Math.sin(longitudeDelta / 2)
				* Math.cos(Math.toRadians(starting_latitude))
				* Math.cos(Math.toRadians(ending_latitude));
		// Central angle in radians. Example: points one degree of latitude apart at the same
		// longitude give a = sin²(0.0087266) ≈ 7.615e-5 and c ≈ 0.017453.
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		double distance = earthRadiusMiles * c;

		int meterConversion = 1609;

		// Miles times 1609 times 0.001. Continuing the example: 3958.75 × 0.017453 ≈ 69.09 miles,
		// and 69.09 × 1.609 ≈ 111.17.
		return (float) (distance * meterConversion * 0.001);

	}

	/**
	 * True only for the MEDIA_MOUNTED state; a read-only mount or a missing card gives false.
	 */
	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Tests for the database by opening it read-write at the same path openDatabase will use; a
	 * SQLiteException from a missing or unreadable file leaves tempDB null and the result false.
	 */
	private boolean databaseExists() {
		SQLiteDatabase tempDB = null;
		boolean isthere = false;
		try {
			String path;
			int currentapiVersion = Build.VERSION.SDK_INT;
			// The path rule here must stay identical to extractDatabase and openDatabase, or the
			// check would look at a file other than the one written or opened.
			if (isExternalStorageMounted()) {
				if (currentapiVersion >= Build.VERSION_CODES.FROYO) {
					String sdpath = Environment.getExternalStorageDirectory()
							.getAbsolutePath();
					path = sdpath + "/com/mycitywaynow/" + databaseName;
				} else {
					path = databaseDir + databaseName;
				}
			} else {
				path = databaseDir + databaseName;
			}
			Log.v("dbpath", path);
			tempDB = SQLiteDatabase.openDatabase(path, null,
					SQLiteDatabase.OPEN_READWRITE);
			Log.v("In DBHelper ", " Yes DB is present at the path");
		} catch (SQLiteException e) {
			// database doesn't exist yet.
		}

		// The probe connection is closed straight away; only whether the open succeeded matters.
		if (tempDB != null) {
			tempDB.close();
		}

		if (tempDB != null) {

			isthere = true;
		}

		return isthere;

	}

	/**
	 * Copies every entry of the zipped raw resource into the database file at the chosen path.
	 * Each entry reopens and truncates the same target file, so with several entries the last one
	 * wins.
	 */
	private void extractDatabase() throws IOException {

		InputStream raw = context.getResources().openRawResource(
				R.raw.indiadb);
		if (raw != null) {
			ZipInputStream zinStream = new ZipInputStream(
					new BufferedInputStream(raw, 8192));

			// getNextEntry positions the stream at the next entry's data, and read then returns -1
			// at that entry's end rather than at the end of the archive.
			while (zinStream.getNextEntry() != null) {

				FileOutputStream out = null;
				int currentapiVersion = Build.VERSION.SDK_INT;
				if (PlacesDatabaseHelper.isExternalStorageMounted()) {
					System.out.println("is sd : "
							+ PlacesDatabaseHelper.isExternalStorageMounted());

					if (currentapiVersion >= Build.VERSION_CODES.FROYO) {

						File sd = Environment.getExternalStorageDirectory();

						// When storage is mounted but not writable, nothing is written and the
						// failure surfaces to prepareDatabase as an IOException.
						if (sd.canWrite()) {
							File dir = new File(
									sd.getAbsolutePath()
											+ "/com/mycitywaynow");
							// Creates the target folder tree on first extraction; writing the file
							// would fail without it.
							dir.mkdirs();
							File databFileName = new File(dir, databaseName);
							System.out.println("0-1");
							out = new FileOutputStream(databFileName);
							System.out.println("0-2");
						} else {
							zinStream.close();
							throw new IOException(
									"External storage is not writable");
						}
					} else {
						System.out.println("273 -DbHelper");
						String p = databaseDir + databaseName;
						System.out.println(p);
						System.out.println("1-1");
						out = new FileOutputStream(p);
						System.out.println("1-2");
					}
				} else {
					System.out.println("not froyo");
					System.out.println("2-1");
					String p = databaseDir + databaseName;
					out = new FileOutputStream(p);
					System.out.println("2-2");
				}

				BufferedOutputStream bufOut = new BufferedOutputStream(out,
						8192);
				byte[] buffer = new byte[8192];
				int count = 0;

				// Copies the current entry in chunks of up to 8192 bytes; count is the number of
				// bytes actually read, so the final partial chunk is written exactly.
				while ((count = zinStream.read(buffer, 0, buffer.length)) != -1) {
					bufOut.write(buffer, 0, count);
				}

				// Flushing and closing per entry ensures the file is complete before the next
				// entry truncates it or the method returns.
				bufOut.flush();
				bufOut.close();

			}
			zinStream.close();
		}

	}

	/**
	 * Adds a trip for a city and returns the new row id, or -1 if the insert fails.
	 */
	public long insertTrip(String name, String citycode) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("Name", name);
		Date now = new Date();
		// CreatedDate is stored in the device locale's medium date and short time format; getTrips
		// returns this text unchanged as "date".
		DateFormat dateFormatter = DateFormat.getDateTimeInstance(
				DateFormat.MEDIUM, DateFormat.SHORT);
		String date = dateFormatter.format(now);
		initialValues.put("CreatedDate", date);
		initialValues.put("Name", name);
		initialValues.put("citycode", citycode);

		return db.insert("tableTrips", null, initialValues);
	}

	public long insertMyPlace(String name, String Latitude, String Longitude,
			String bymap, String citycode) {
		ContentValues initialValues = new ContentValues();
		System.out.println("lat+lag" + Latitude + Longitude);
		initialValues.put("Name", name);
		initialValues.put("Latitude", Latitude);
		initialValues.put("Longitude", Longitude);
		initialValues.put("ByMap", bymap);
		initialValues.put("citycode", citycode);
		return db.insert("AddMyplaces", null, initialValues);
	}

	/**
	 * Adds a place to a trip, keyed by Trip_Id plus the source table name and row id, the same
	 * triple that tripPlaceExists checks.
	 */
	public long insertTripPlace(String name, String address, String lat,
			String lng, String Id, int Trip_Id, String servercall_name,
			String serviceCallFlag, String city, String state, String zip,
			String phone, String citycode, String source) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("Trip_Id", Trip_Id);
		initialValues.put("tableName", servercall_name);
		initialValues.put("Name", name);
		initialValues.put("TableRow_Id", Id);
		initialValues.put("Address", address);
		initialValues.put("ServiceCallFlag", serviceCallFlag);
		// lat and lng must be numeric strings; a non-number throws NumberFormatException and null
		// throws NullPointerException before anything is inserted.
		initialValues.put("Longitude", Float.parseFloat(lng));
		initialValues.put("Latitude", Float.parseFloat(lat));
		initialValues.put("city", city);
		initialValues.put("state", state);
		initialValues.put("zip", zip);
		initialValues.put("phone", phone);
		initialValues.put("citycode", citycode);
		initialValues.put("source", source);
		// Unlike insertTrip, this timestamp has a fixed, locale-independent pattern.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String currentDateandTime = sdf.format(new Date());
		initialValues.put("CreatedDate", currentDateandTime);
		System.out.println("Inserted" + initialValues);
		return db.insert("tableTripPlaces", null, initialValues);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The database is extracted from the bundled archive, not created here.

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Returns one map per category of a city, with keys "Name" and "id"; an empty list means the
	 * city has no categories.
	 */
	public ArrayList getCategories(String citycode) {
		ArrayList categories = new ArrayList();
		HashMap hm = new HashMap();
		String sql = "select Category_Id,CategoryName from Master_Category_Listing where City_Id = ?";
		try {
			String sqlQuery = "select Id,Category_Id,CategoryName,City_Id,City,City_Abbreviation from Master_Category_Listing"
					+ " where City_Id= '" + citycode + "'";
			System.out.println("Select query=" + sqlQuery);
			// Runs the parameterised query bound to citycode; sqlQuery above is only printed.
			Cursor mcursor = db.rawQuery(sql, new String[] { citycode });
			mcursor.moveToFirst();

			if (mcursor.getCount() != 0) {
				do {
					String name = mcursor.getString(mcursor
							.getColumnIndex("CategoryName"));
					String Category_Id = mcursor.getString(mcursor
							.getColumnIndex("Category_Id"));

					hm.put("Name", name);
					hm.put("id", Category_Id);
					categories.add(hm);
					// A new map for each row, so the list entries don't all share one map.
					hm = new HashMap();
				} while (mcursor.moveToNext());
				mcursor.close();
			}

		} catch (SQLiteException e) {

			e.printStackTrace();
			Log.v("the cursor exception", e.toString());
			// Logged and rethrown, so callers still see the failure.
			throw e;

		}
		return categories;
	}

	/**
	 * Call once before openDatabase. If no database opens at the chosen path, it extracts the
	 * bundled copy; otherwise the existing file is left as it is.
	 */
	public void prepareDatabase() throws IOException {

		boolean isDbExists = databaseExists();
		if (isDbExists == false) {
			// Lets the helper create its internal database before the bundled file is written.
			getReadableDatabase();
			try {
				extractDatabase(); // extracting from the raw resource.
			} catch (Exception e) {
				Log.e("PlacesDatabaseHelper", "Database extraction failed", e);
				// Logged, then rethrown to the caller.
				throw e;
			}
		}
	}

	/**
	 * Returns true when at least one row with that Id was removed.
	 */
	public boolean deleteMyPlace(long rowId) {
		return db.delete("AddMyplaces", "Id=" + rowId, null) > 0;
	}

	public boolean updateMyPlace(long rowId, String name, String Latitude,
			String Longitude, String bymap) {
		ContentValues args = new ContentValues();
		args.put("Name", name);
		// Coordinates are parsed to floats here, whereas insertMyPlace stores them as the given
		// strings.
		args.put("Latitude", Float.valueOf(Latitude));
		args.put("Longitude", Float.valueOf(Longitude));
		args.put("ByMap", bymap);
		return db.update("AddMyplaces", args, "Id=" + rowId, null) > 0;

	}

	/**
	 * Rewrites every location column except Id; true when a row matched the Id.
	 */
	public boolean updateLocation(long rowId, String City, String State,
			String Latitude, String longitude, String citycode) {
		ContentValues args = new ContentValues();
		args.put("City", City);
		args.put("State", State);
		args.put("Latitude", Latitude);
		args.put("Longitude", longitude);
		args.put("citycode", citycode);
		return db.update("tableLocations", args, "Id=" + rowId, null) > 0;

	}

	/**
	 * True exactly when at least one trip place matches the table name, source row id and trip id;
	 * the nested count checks reduce to count > 0.
	 */
	public boolean tripPlaceExists(String serverRowID, String Trip_ID,
			String CallName) {
		String sqlQry = "SELECT * FROM tableTripPlaces WHERE tableName = ? AND TableRow_Id = ? AND Trip_Id = ?";
		cursor = db.rawQuery(sqlQry, new String[] { CallName, serverRowID,
				Trip_ID });
		boolean tripPlaceExists;
		if (cursor.getCount() != 0) {
			if (cursor.getCount() >= 1) {
				cursor.close();
				cursor = null;
				tripPlaceExists = true;
			} else {
				cursor.close();
				cursor = null;
				tripPlaceExists = false;
			}
		} else {
			cursor.close();
			cursor = null;
			tripPlaceExists = false;
		}
		return tripPlaceExists;
	}

	/**
	 * True when any saved place in the city has exactly this name and these coordinate strings, as
	 * bound to the query.
	 */
	public boolean myPlaceExists(String name, String latitude,
			String longitude, String citycode) {
		String[] p = new String[] { citycode, name, latitude, longitude };
		String sql = "select Id from AddMyplaces where citycode = ? and Name = ? and Latitude = ? and Longitude = ?";
		cursor = db.rawQuery(sql, p);
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Always writes Id "1", the same Id that updateHome is given to find the home row.
	 */
	public long insertHome(String name, String Latitude, String Longitude,
			String bymap, String citycode) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("Name", name);
		initialValues.put("Latitude", Latitude);
		initialValues.put("Longitude", Longitude);
		initialValues.put("ByMap", bymap);
		initialValues.put("citycode", citycode);
		initialValues.put("Id", "1");
		return db.insert("table_myhome", null, initialValues);
	}

	/**
	 * Searches each category table for names containing s and returns one list per table. Each
	 * inner list holds maps with keys pkid, name, subtitle and table.
	 */
	public ArrayList searchPlaces(String s) {
		ArrayList contentName = new ArrayList();
		ArrayList categoryRows = new ArrayList();
		HashMap hsmapCat = new HashMap();
		Cursor c = null;
		HashMap hsmapCategory = getCategoryTables();
		HashMap hsmapCategoryLables = getCategoryLabels();
		// Wraps the text in % wildcards so LIKE matches it anywhere in the name, e.g. "caf"
		// becomes "%caf%".
		String params = "%" + s + "%";
		String[] args = { params };
		System.out.println("foo params===" + s);
		// Table keys are the strings "0" up to size - 1, so getCategoryTables must use consecutive
		// string keys from "0".
		for (int i = 0; i < hsmapCategory.size(); i++) {
			try {
				String index = String.valueOf(i);

				String sql = "select Id,Name from "
						+ (String) hsmapCategory.get(index)
						+ " where Name like ? ";
				c = db.rawQuery(sql, args);
				System.out.println("foo params===" + args);
				c.moveToFirst();

				// With no matching rows, the first getString throws on the empty cursor and the
				// catch skips the table, so the outer list gets entries only for tables with
				// matches.
				do {
					String name = c.getString(c
							.getColumnIndex("Name"));
					int pkid = c.getInt(c.getColumnIndex("Id"));
					hsmapCat.put("pkid", String.valueOf(pkid));
					hsmapCat.put("name", name);
					// The subtitle is the label stored under the same index key as the table.
					hsmapCat.put("subtitle", hsmapCategoryLables.get(index));
					hsmapCat.put("table", hsmapCategory.get(index));
					categoryRows.add(hsmapCat);
					hsmapCat = new HashMap();

				} while (c.moveToNext());
				contentName.add(categoryRows);
				categoryRows = new ArrayList();

			} catch (Exception e) {
			}

			finally {
				c.close();
			}

		}
		return contentName;
	}

	/**
	 * Lists a trip's places as string maps, each with the distance from the given point; Latitude
	 * and Longitude must parse as floats.
	 */
	public ArrayList getTripPlaces(String Trip_Id, String Latitude,
			String Longitude) {
		ArrayList tripLIst = new ArrayList();
		HashMap hm = new HashMap();
		ArrayList<Double> arrDistance = new ArrayList<Double>();
		Cursor tripCursor = null;
		try {
			String[] p = new String[] { Trip_Id };
			tripCursor = db.rawQuery("select * from tableTripPlaces where Trip_Id  =?", p);
		} catch (Exception e) {
			tripCursor.close();
			throw e;
		}
		if (tripCursor != null && tripCursor.getCount() != 0) {

			tripCursor.moveToFirst();
			do {

				String Name = tripCursor.getString(tripCursor
						.getColumnIndex("Name"));
				int pkid = tripCursor.getInt(tripCursor
						.getColumnIndex("Trip_Id"));
				String tablerow_id = tripCursor
						.getString(tripCursor
								.getColumnIndex("TableRow_Id"));

				String createdate = tripCursor
						.getString(tripCursor
								.getColumnIndex("CreatedDate"));

				int Id = tripCursor.getInt(tripCursor
						.getColumnIndex("Id"));

				float lat = tripCursor.getFloat(tripCursor
						.getColumnIndex("Latitude"));
				float lng = tripCursor.getFloat(tripCursor
						.getColumnIndex("Longitude"));

				float distance = distanceMeters(Float.valueOf(Latitude),
						Float.valueOf(Longitude),lat,lng);
				// Rounds to at most two decimals without grouping, e.g. 111.1742 becomes "111.17".
				// A comma decimal separator from the locale is swapped for a dot so parseDouble
				// accepts the text.
				String showdis = new DecimalFormat("##.##").format(distance).replace(',', '.');
				hm.put("showdis", showdis);
				// Distances are collected in row order, matching the order of the returned list.
				arrDistance.add(Double.parseDouble(showdis));


				String server = tripCursor.getString(tripCursor
						.getColumnIndex("tableName"));

				String serviceCallFlag = tripCursor
						.getString(tripCursor
								.getColumnIndex("ServiceCallFlag"));

				String Address = tripCursor.getString(tripCursor
						.getColumnIndex("Address"));

				String city = tripCursor.getString(tripCursor
						.getColumnIndex("city"));
				String state = tripCursor.getString(tripCursor
						.getColumnIndex("state"));
				String zip = tripCursor.getString(tripCursor
						.getColumnIndex("zip"));
				String phone = tripCursor.getString(tripCursor
						.getColumnIndex("phone"));
				String source = tripCursor.getString(tripCursor
						.getColumnIndex("source"));

				hm.put("Name", Name);
				hm.put("tripid", String.valueOf(pkid));
				hm.put("date", createdate);
				hm.put("pkid", String.valueOf(Id));
				hm.put("server", server);
				hm.put("serviceCallFlag", serviceCallFlag);
				hm.put("Address", Address);
				hm.put("Latitude", String.valueOf(lat));
				hm.put("Longitude", String.valueOf(lng));
				// Key "Id" carries the source table's row id, while "pkid" carries this table's
				// own Id.
				hm.put("Id", String.valueOf(tablerow_id));
				hm.put("city", String.valueOf(city));
				hm.put("state", String.valueOf(state));
				hm.put("zip", String.valueOf(zip));
				hm.put("phone", String.valueOf(phone));
				hm.put("source", String.valueOf(source));
				tripLIst.add(hm);
				hm = new HashMap();
			} while (tripCursor.moveToNext());

			tripCursor.moveToFirst();

		}
		tripCursor.close();
		// Hands the distances, in list order, to a new ListingState.
		new ListingState().setRankedVenues(arrDistance);
		return tripLIst;

	}

	/**
	 * Lists a city's favourites as string maps, each with its distance from the preference
	 * coordinates. countrycode is not used by the query.
	 */
	public ArrayList getFavorites(String LatFrompref, String LngFromPref,
			String citycode, String countrycode) {
		ArrayList<Double> arrDistance = new ArrayList<Double>();
		ArrayList favLIst = new ArrayList();
		DecimalFormat decimalFormat = new DecimalFormat("##.##");
		HashMap hm = new HashMap();
		try {
			cursor = db.rawQuery("select * from tableFAV where citycode = ?",
					new String[] { citycode });
		}

		catch (Exception e) {
			cursor.close();
		}

		if (cursor != null && cursor.getCount() != 0) {

			cursor.moveToFirst();
			do {

				String Name = cursor.getString(cursor
						.getColumnIndex("Name"));
				String Address = cursor.getString(cursor
						.getColumnIndex("Address"));
				String serviceCallFlag = cursor
						.getString(cursor
								.getColumnIndex("ServiceCallFlag"));
				String website = cursor.getString(cursor
						.getColumnIndex("website"));
				String lat = cursor.getString(cursor
						.getColumnIndex("Latitude"));
				String distaceFormatted = "";
				String state = cursor.getString(cursor
						.getColumnIndex("state"));
				String lng = cursor.getString(cursor
						.getColumnIndex("Longitude"));
				String city = cursor.getString(cursor
						.getColumnIndex("city"));
				String server = cursor.getString(cursor
						.getColumnIndex("tableName"));
				String zip = cursor.getString(cursor
						.getColumnIndex("zip"));
				String tablerowid = cursor.getString(cursor
						.getColumnIndex("tablerowid"));
				String phone = cursor.getString(cursor
						.getColumnIndex("phone"));
				String source = cursor.getString(cursor
						.getColumnIndex("source"));
				int Id = cursor.getInt(cursor
						.getColumnIndex("Id"));

				hm.put("Name", Name);
				hm.put("favPkid", String.valueOf(Id));
				hm.put("Address", Address);
				hm.put("serviceCallFlag", serviceCallFlag);
				hm.put("server", server);
				// Stored coordinates are read as text and parsed, so a favourite with a
				// non-numeric coordinate throws here.
				float distance = distanceMeters(Float.valueOf(LatFrompref),
						Float.valueOf(LngFromPref),
						Float.valueOf(lat),
						Float.valueOf(lng));
				distaceFormatted = decimalFormat.format(distance).replace(',', '.');
				hm.put("distance", distaceFormatted);
				arrDistance.add(Double.parseDouble(distaceFormatted));
				hm.put("city", city);
				hm.put("zip", zip);
				hm.put("Phone", phone);

				hm.put("Latitude", lat);
				hm.put("Longitude", lng);
				// Key "Id" carries the tablerowid column, and "favPkid" carries the favourite's
				// own Id, which is what deleteFavorite takes.
				hm.put("Id", tablerowid);
				hm.put("source", source);

				favLIst.add(hm);
				hm = new HashMap();
			} while (cursor.moveToNext());

			cursor.moveToFirst();

		}
		cursor.close();

		new ListingState().setRankedVenues(arrDistance);
		cursor = null;
		return favLIst;

	}

	public boolean deleteTripPlace(long rowId) {
		return db.delete("tableTripPlaces", "Id=" + rowId, null) > 0;
	}

	public boolean updateHome(long rowId, String name, String Latitude,
			String Longitude, String bymap) {
		ContentValues args = new ContentValues();
		args.put("Name", name);
		args.put("Latitude", Float.valueOf(Latitude));
		args.put("Longitude", Float.valueOf(Longitude));
		args.put("ByMap", bymap);
		return db.update("table_myhome", args, "Id=" + rowId, null) > 0;

	}

	/**
	 * True when the city has at least one home row.
	 */
	public boolean hasHomePlaces(String citycode) {
		String sqlQry = "SELECT * FROM table_myhome WHERE citycode= ?";
		Cursor cursor = db.rawQuery(sqlQry, new String[] { citycode });
		boolean hasHome;

		if (cursor.getCount() != 0) {
			if (cursor.getCount() >= 1) {
				System.out.println("mCursor.getCount()  -- "
						+ cursor.getCount());
				cursor.close();
				hasHome = true;
			} else {
				cursor.close();
				hasHome = false;
			}
		} else {

			cursor.close();
			hasHome = false;
		}

		return hasHome;
	}

	/**
	 * Same check as hasHomePlaces, against the work table.
	 */
	public boolean hasWorkPlaces(String citycode) {
		String sqlQry = "SELECT * FROM table_mywork WHERE citycode= ?";
		Cursor cursor = db.rawQuery(sqlQry, new String[] { citycode });
		boolean hasWork;

		if (cursor.getCount() != 0) {
			if (cursor.getCount() >= 1) {
				System.out.println("mCursor.getCount()  -- "
						+ cursor.getCount());
				cursor.close();
				hasWork = true;
			} else {
				cursor.close();
				hasWork = false;
			}
		} else {

			cursor.close();
			hasWork = false;
		}

		return hasWork;
	}

	/**
	 * Lists the city's home rows with distances; coordinates go under the keys "lat" and "lag".
	 */
	public ArrayList getHomeNearby(String mlatitude, String mlongitude,
			String citycode) {
		ArrayList<Double> arrDistance = new ArrayList<Double>();
		ArrayList homeplacesarry = new ArrayList();
		DecimalFormat decimalFormat = new DecimalFormat("##.##");
		HashMap hm = new HashMap();
		Cursor homecursor = null;
		try {
			homecursor = db
					.rawQuery(
							"select * from table_myhome where citycode= ?",
							new String[] { citycode });
			homecursor.moveToFirst();
			if (homecursor != null && homecursor.getCount() != 0) {

				do {
					String Name = homecursor.getString(homecursor
							.getColumnIndex("Name"));
					String Id = homecursor.getString(homecursor
							.getColumnIndex("Id"));
					String bymap = homecursor.getString(homecursor
							.getColumnIndex("ByMap"));
					String citycode1 = homecursor.getString(homecursor
							.getColumnIndex("citycode"));
					// Coordinates are read as floats, widened to double, then narrowed back for
					// distanceMeters.
					double lng = homecursor.getFloat(homecursor
							.getColumnIndex("Longitude"));
					double lat = homecursor.getFloat(homecursor
							.getColumnIndex("Latitude"));
					float distance = distanceMeters(Float.valueOf(mlatitude),
							Float.valueOf(mlongitude), Double.valueOf(lat)
									.floatValue(), Double.valueOf(lng)
									.floatValue());
					String distaceFormatted = decimalFormat.format(distance).replace(',', '.');
					hm.put("distance", distaceFormatted);
					hm.put("byMap", bymap);
					arrDistance.add(Double.parseDouble(distaceFormatted));
					hm.put("citycode", citycode1);
					hm.put("lat", String.valueOf(lat));
					hm.put("lag", String.valueOf(lng));
					hm.put("name", Name);
					hm.put("id", Id);
					homeplacesarry.add(hm);
					hm = new HashMap();

				} while (homecursor.moveToNext());
				homecursor.close();
			}

			if (homecursor != null) {
				homecursor.close();
			}
		} catch (Exception e) {
			throw e;
		}

		// Logs each distance; no values change.
		for (int i = 0; i < arrDistance.size(); i++) {
			Log.v("distance", arrDistance.get(i).toString());

		}
		new ListingState().setRankedVenues(arrDistance);
		return homeplacesarry;

	}

	/**
	 * Same as getHomeNearby, against the work table.
	 */
	public ArrayList getWorkNearby(String mlatitude, String mlongitude,
			String citycode) {
		ArrayList<Double> arrDistance = new ArrayList<Double>();
		ArrayList workplacesarray = new ArrayList();
		DecimalFormat decimalFormat = new DecimalFormat("##.##");
		HashMap hm = new HashMap();
		Cursor workCursor = null;
		try {
			workCursor = db.rawQuery("select * from table_mywork where citycode= ?",
					new String[] { citycode });
			workCursor.moveToFirst();
			if (workCursor != null && workCursor.getCount() != 0) {

				do {

					String Name = workCursor.getString(workCursor
							.getColumnIndex("Name"));
					String Id = workCursor.getString(workCursor
							.getColumnIndex("Id"));
					String bymap = workCursor.getString(workCursor
							.getColumnIndex("ByMap"));
					String citycode1 = workCursor
							.getString(workCursor
									.getColumnIndex("citycode"));
					double lng = workCursor.getFloat(workCursor
							.getColumnIndex("Longitude"));
					double lat = workCursor.getFloat(workCursor
							.getColumnIndex("Latitude"));
					float distance = distanceMeters(
							Float.valueOf(mlatitude),
							Float.valueOf(mlongitude),
							Double.valueOf(lat).floatValue(),
							Double.valueOf(lng).floatValue());
					String distaceFormatted = decimalFormat.format(distance).replace(',', '.');
					hm.put("distance", distaceFormatted);
					hm.put("byMap", bymap);
					arrDistance.add(Double.parseDouble(distaceFormatted));
					hm.put("citycode", citycode1);
					hm.put("lat", String.valueOf(lat));
					hm.put("lag", String.valueOf(lng));
					hm.put("name", Name);
					hm.put("id", Id);
					workplacesarray.add(hm);
					hm = new HashMap();

				} while (workCursor.moveToNext());
				workCursor.close();
			}

			if (workCursor != null) {
				workCursor.close();
			}
		} catch (Exception e) {

			throw e;
		}

		for (int i = 0; i < arrDistance.size(); i++) {

			Log.v("distance", arrDistance.get(i).toString());

		}
		new ListingState().setRankedVenues(arrDistance);
		return workplacesarray;

	}

	/**
	 * Like insertHome, always writes Id "1", the Id that updateWork looks up.
	 */
	public long insertWork(String name, String Latitude, String Longitude,
			String bymap, String citycode) {
		ContentValues workvalues = new ContentValues();
		workvalues.put("Name", name);
		workvalues.put("Latitude", Latitude);
		workvalues.put("Longitude", Longitude);
		workvalues.put("ByMap", bymap);
		workvalues.put("citycode", citycode);
		workvalues.put("Id", "1");
		return db.insert("table_mywork", null, workvalues);
	}

	public boolean updateWork(long rowId, String name, String Latitude,
			String Longitude, String bymap) {
		ContentValues args = new ContentValues();
		args.put("Name", name);
		args.put("Latitude", Float.valueOf(Latitude));
		args.put("Longitude", Float.valueOf(Longitude));
		args.put("ByMap", bymap);
		return db.update("table_mywork", args, "Id=" + rowId, null) > 0;
	}

	/**
	 * Lists a city's trips as maps with keys name, tripid and date (the CreatedDate text).
	 */
	public ArrayList getTrips(String citycode) {
		ArrayList al = new ArrayList();
		HashMap hm = new HashMap();
		try {

			cursor = db.rawQuery(
					"select * from tableTrips where citycode = ?",
					new String[] { citycode });
		} catch (Exception e) {

			cursor.close();
			throw e;
		}
		if (cursor != null && cursor.getCount() != 0) {

			cursor.moveToFirst();
			do {
				String name = cursor.getString(cursor
						.getColumnIndex("Name"));
				int id = cursor.getInt(cursor
						.getColumnIndex("Id"));
				String createdate = cursor
						.getString(cursor
								.getColumnIndex("CreatedDate"));
				hm.put("name", name);
				hm.put("tripid", String.valueOf(id));
				hm.put("date", createdate);
				al.add(hm);
				hm = new HashMap();
			} while (cursor.moveToNext());

			cursor.moveToFirst();
		}

		cursor.close();
		cursor = null;
		return al;
	}

	/**
	 * Loads the names and ids of the trips of a city into {@link #names} and
	 * {@link #ids}; returns true when at least one trip was found.
	 */
	public boolean loadTripNames(String citycode) {
		int count = 0;
		try {
			cursor = db.rawQuery(
					"select Id,Name from tableTrips where citycode=?",
					new String[] { citycode });
			System.out.println("GET COUTNselect Id,Name from tableTrips where citycode='"
					+ citycode + "'");
		} catch (Exception e) {
			cursor = null;
			return false;
		}
		if (cursor == null) {
			System.out.println("111111");
		} else if (cursor.getCount() == 0) {
			cursor.close();
		} else {
			// Both arrays are sized to the row count, so index count stays in range for the whole
			// loop.
			names = new String[cursor.getCount()];
			ids = new Integer[cursor.getCount()];
			cursor.moveToFirst();
			do {
				names[count] = cursor.getString(cursor.getColumnIndex("Name"));
				ids[count] = cursor.getInt(cursor.getColumnIndex("Id"));
				count++;
			} while (cursor.moveToNext());
			cursor.close();
			cursor = null;
			return true;
		}
		return false;
	}

	/**
	 * Lists the city's saved locations with distances. An empty result returns a fresh empty list
	 * without calling setRankedVenues.
	 */
	public ArrayList getLocationsNearby(String mlatitude, String mlongitude,
			String citycode) {
		Cursor LocationCursor;
		ArrayList<Double> arrDistance = new ArrayList<Double>();
		ArrayList searchedLocationNearby = new ArrayList();
		DecimalFormat decimalFormat = new DecimalFormat("##.##");
		HashMap hm = new HashMap();
		try {
			// DISTINCT over all columns, Id included, removes only rows that are identical in
			// every column.
			LocationCursor = db
					.rawQuery(
							"select DISTINCT * from tableLocations where citycode= ?",
							new String[] { citycode });

			LocationCursor.moveToFirst();
			if (LocationCursor.getCount() == 0) {
				return (new ArrayList());
			}

			do {
				String City = LocationCursor.getString(LocationCursor
						.getColumnIndex("City"));
				String Id = LocationCursor.getString(LocationCursor
						.getColumnIndex("Id"));
				String State = LocationCursor.getString(LocationCursor
						.getColumnIndex("State"));
				String Longitude = LocationCursor
						.getString(LocationCursor
								.getColumnIndex("Longitude"));
				String Latitude = LocationCursor
						.getString(LocationCursor
								.getColumnIndex("Latitude"));
				float distance = distanceMeters(
						Float.valueOf(mlatitude),
						Float.valueOf(mlongitude),
						Float.valueOf(Latitude),
						Float.valueOf(Longitude));
				String distaceFormatted = decimalFormat.format(distance).replace(',', '.');
				hm.put("distance", distaceFormatted);
				arrDistance.add(Double.parseDouble(distaceFormatted));
				hm.put("lat", Latitude);
				hm.put("lag", Longitude);
				hm.put("city", City);
				hm.put("state", State);
				hm.put("pkid", Id);
				searchedLocationNearby.add(hm);
				hm = new HashMap();

			} while (LocationCursor.moveToNext());
			LocationCursor.close();

		} catch (Exception exception) {

		}

		new ListingState().setRankedVenues(arrDistance);
		return searchedLocationNearby;
	}

	/**
	 * Same as getHomeNearby, against the user's own saved places.
	 */
	public ArrayList getMyPlacesNearby(String mlatitude, String mlongitude,
			String citycode) {

		ArrayList<Double> arrDistance = new ArrayList<Double>();
		ArrayList MyplacesNearby = new ArrayList();
		DecimalFormat decimalFormat = new DecimalFormat("##.##");
		HashMap hm = new HashMap();
		try {
			Cursor CityCursor = db.rawQuery(
					"select * from AddMyplaces where citycode= ?",
					new String[] { citycode });
			CityCursor.moveToFirst();
			if (CityCursor != null && CityCursor.getCount() != 0) {
				do {
					String Name = CityCursor.getString(CityCursor
							.getColumnIndex("Name"));
					String Id = CityCursor.getString(CityCursor
							.getColumnIndex("Id"));
					String bymap = CityCursor.getString(CityCursor
							.getColumnIndex("ByMap"));
					String citycode1 = CityCursor.getString(CityCursor
							.getColumnIndex("citycode"));
					double lng = CityCursor.getFloat(CityCursor
							.getColumnIndex("Longitude"));
					double lat = CityCursor.getFloat(CityCursor
							.getColumnIndex("Latitude"));
					System.out.println("lat+lag+gotlat+gotlag" + mlatitude
							+ mlongitude + lat + lng);
					float distance = distanceMeters(Float.valueOf(mlatitude),
							Float.valueOf(mlongitude), Double.valueOf(lat)
									.floatValue(), Double.valueOf(lng)
									.floatValue());
					String distaceFormatted = decimalFormat.format(distance).replace(',', '.');
					hm.put("distance", distaceFormatted);
					hm.put("byMap", bymap);
					arrDistance.add(Double.parseDouble(distaceFormatted));
					hm.put("citycode", citycode1);
					hm.put("lat", String.valueOf(lat));
					hm.put("lag", String.valueOf(lng));
					hm.put("name", Name);
					hm.put("id", Id);
					MyplacesNearby.add(hm);
					hm = new HashMap();

				} while (CityCursor.moveToNext());
				CityCursor.close();
			}

			if (CityCursor != null) {
				CityCursor.close();
			}
		} catch (Exception e) {
			throw e;

		}

		for (int i = 0; i < arrDistance.size(); i++) {

			Log.v("distance", arrDistance.get(i).toString());

		}

		new ListingState().setRankedVenues(arrDistance);
		return MyplacesNearby;
	}

	/**
	 * Returns the Id of the first location whose coordinate strings and city match exactly, or -1
	 * when none does.
	 */
	public int findLocationId(String latitude, String longitude,
			String citycode) {
		String[] p = new String[] { latitude, longitude, citycode };
		int id;
		try {
			String sql = "select Id,City from tableLocations where Latitude =? AND Longitude = ? AND citycode = ?";
			cursor = db.rawQuery(sql, p);

			cursor.moveToFirst();
		} catch (Exception e) {
			cursor.close();
			throw e;
		}
		if (cursor.getCount() == 0) {
			cursor.close();
			return -1;
		} else {
			id = cursor.getInt(cursor.getColumnIndex("Id"));
			cursor.close();
			return id;
		}
	}

	public long insertLocation(String city, String state, String lat,
			String lng, String citycode) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("City", city);
		initialValues.put("State", state);
		initialValues.put("Latitude", lat);
		initialValues.put("Longitude", lng);
		initialValues.put("citycode", citycode);
		return db.insert("tableLocations", null, initialValues);
	}

	/**
	 * Labels keyed by the same string indexes as getCategoryTables; searchPlaces pairs them by
	 * key.
	 */
	public HashMap getCategoryLabels() {
		HashMap hm = new HashMap();

		hm.put("0", "Restaurants");
		hm.put("1", "Nightlife");
		hm.put("2", "Coffee");
		hm.put("3", "Bowling");
		hm.put("4", "Pharmacies");
		hm.put("5", "Meseuems");
		hm.put("6", "Library");
		hm.put("7", "Parking");
		hm.put("8", "Ice Skating");
		hm.put("9", "Golf");
		hm.put("10", "Swimming Pools");
		hm.put("11", "Zoos");
		hm.put("12", "Parks");
		hm.put("13", "WiFi");
		return hm;
	}

	/**
	 * Only key "0" is present, so searchPlaces searches a single table.
	 */
	public HashMap getCategoryTables() {
		HashMap hm = new HashMap();
		hm.put("0", "Munich_Restaurant");
		return hm;
	}

	/**
	 * Removes the trip's places only after the trip row itself was deleted; an unknown id deletes
	 * nothing and returns false.
	 */
	public boolean deleteTrip(long rowId) {
		boolean deleteTripStatus = false;
		if (db.delete("tableTrips", "Id=" + rowId, null) > 0) {
			deleteTripStatus = true;
			db.delete("tableTripPlaces", "Trip_Id=" + rowId, null);
		}
		return deleteTripStatus;

	}

	public boolean deleteFavorite(long rowId) {
		return db.delete("tableFAV", "Id=" + rowId, null) > 0;
	}

	/**
	 * Closes the directly opened connection in db as well as the one the helper manages.
	 */
	@Override
	public synchronized void close() {
		if (db != null)
			db.close();
		super.close();
	}

	/**
	 * Opens the database read-write at the same path that databaseExists probes and
	 * extractDatabase writes, and stores it in db for all later calls.
	 */
	public void openDatabase() {
		int currentapiVersion = Build.VERSION.SDK_INT;
		String path;

		if (isExternalStorageMounted()) {

			if (currentapiVersion >= Build.VERSION_CODES.FROYO) {
				String sdpath = Environment.getExternalStorageDirectory()
						.getAbsolutePath();
				path = sdpath + "/com/mycitywaynow/" + databaseName;
			} else {
				path = databaseDir + databaseName;
			}
		} else {
			path = databaseDir + databaseName;
		}
		// Throws SQLiteException if the file is absent, for example when prepareDatabase has not
		// run or its extraction failed.
		db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);

	}
}
