package com.brimefen.addplaces;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeocodeParser {

	/**
	 * An entry that fails to read is skipped, so the list can be shorter than the array.
	 */
	private List parseResults(JSONArray array) {
		// Parse each entry of the "results" array
		int length = array.length();
		List list = new ArrayList();

		for (int i = 0; i < length; i++) {

			try {
				list.add(parseResult((JSONObject) array.get(i)));
			} catch (JSONException jse) {
				jse.printStackTrace();
			}
		}
		return list;
	}


	/**
	 * returns a single result from the geocode data
	 * 
	 */
	private HashMap parseResult(JSONObject object) {
		// A parse error returns an empty or partial map. Callers then get null when they read
		// "lat" or "lng".
		HashMap map = new HashMap();
		String address = null;
		String latitude = "-NA-";
		String longitude = "-NA-";

		try {
			// A null formatted_address becomes "-NA-". A missing key throws and stops the parse
			// before anything is stored.
			address = object.isNull("formatted_address") ? "-NA-" : object.getString("formatted_address");

			latitude = object.getJSONObject("geometry").getJSONObject("location").getString("lat");

			longitude = object.getJSONObject("geometry").getJSONObject("location").getString("lng");

			map.put("formatted_address", address);
			map.put("lat", latitude);
			map.put("lng", longitude);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return map;
	}

	/**
	 * Parses the response and returns a list of HashMaps. Each HashMap
	 * contains the formatted address, latitude and longitude of a single result.
	 * 
	 */
	public List parseResponse(JSONObject response) {
		JSONArray results = null;
		try {
			// If "results" is missing, results stays null and parseResults throws a
			// NullPointerException.
			results = response.getJSONArray("results");


		} catch (JSONException e) {
			e.printStackTrace();
		}

		return parseResults(results);

	}

}
