// Stand-in server: the addresses of listings, search and refine.
package stubserver;

import static stubserver.StubServer.copy;
import static stubserver.StubServer.data;
import static stubserver.StubServer.distanceKm;
import static stubserver.StubServer.error;
import static stubserver.StubServer.on;
import static stubserver.StubServer.slice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import stubserver.StubServer.Request;

class ListingRoutes {

	static void register() {
		on("/venue/get_venue_listing.php", ListingRoutes::listing);
		on("/venue/get_cusines_types.php", r -> records(all("cuisines")));
		on("/venue/get_refine_categories.php", ListingRoutes::refineCategories);
		on("/sphinx_api/sphinx_auto_suggest.php", ListingRoutes::suggest);
		on("/venue/overall_search_sphinx.php", ListingRoutes::search);
		on("venues.example/*", ListingRoutes::searchByName);
		on("/deals/get_generic_list_deals.php", r -> deals(r, false));
		on("/deals/get_generic_refine_deals.php", r -> deals(r, true));
		on("/deals/get_generic_deals_detail.php", ListingRoutes::dealDetail);
	}

	static JsonArray all(String key) {
		return data("listings").getAsJsonArray(key);
	}

	static String s(JsonObject o, String key) {
		return o.has(key) ? o.get(key).getAsString() : "";
	}

	static double km(Request r, JsonObject o) {
		return distanceKm(r.doubleParam("latitude", 0), r.doubleParam("longitude", 0),
				Double.parseDouble(s(o, o.has("Latitude") ? "Latitude" : "latitude")),
				Double.parseDouble(s(o, o.has("Longitude") ? "Longitude" : "longitude")));
	}

	/** The city of the city list nearest to a point: the city that a venue or a sent point is in. */
	static String cityAt(double latitude, double longitude) {
		String city = "";
		double nearest = Double.MAX_VALUE;
		for (JsonElement e : data("account").getAsJsonArray("cities")) {
			JsonObject c = e.getAsJsonObject();
			double km = distanceKm(latitude, longitude, Double.parseDouble(s(c, "latitude")), Double.parseDouble(s(c, "longitude")));
			if (km < nearest) {
				nearest = km;
				city = s(c, "city");
			}
		}
		return city;
	}

	static String city(JsonObject v) {
		return cityAt(Double.parseDouble(s(v, "Latitude")), Double.parseDouble(s(v, "Longitude")));
	}

	/** Whether the venue is in the sent city (a city name with its spaces taken out; empty: any city). */
	static boolean inCity(JsonObject v, String city) {
		return city.isEmpty() || city(v).replace(" ", "").equalsIgnoreCase(city);
	}

	static boolean hasOrigin(Request r) {
		return !Double.isNaN(r.doubleParam("latitude", Double.NaN)) && !Double.isNaN(r.doubleParam("longitude", Double.NaN));
	}

	/** {"content": {"total_records": n}, "item": [...]}, the answer form of the venue lists. */
	static JsonObject records(JsonArray items) {
		JsonObject content = new JsonObject();
		content.addProperty("total_records", "" + items.size());
		JsonObject answer = new JsonObject();
		answer.add("content", content);
		answer.add("item", items);
		return answer;
	}

	static String categoryName(String id) {
		for (JsonElement e : all("categories")) {
			if (s(e.getAsJsonObject(), "category_id").equals(id)) {
				return s(e.getAsJsonObject(), "category_name");
			}
		}
		return "";
	}

	static JsonArray subcategories(String categoryId) {
		for (JsonElement e : all("categories")) {
			if (s(e.getAsJsonObject(), "category_id").equals(categoryId)) {
				return e.getAsJsonObject().getAsJsonArray("subcategories").deepCopy();
			}
		}
		return new JsonArray();
	}

	/** The words a venue is found by: name, address, cuisine, category and sub-category. */
	static String words(JsonObject v) {
		StringBuilder text = new StringBuilder(s(v, "Name") + " " + s(v, "Address") + " " + categoryName(s(v, "category_id")));
		for (JsonElement c : all("cuisines")) {
			if (s(c.getAsJsonObject(), "cuisine_id").equals(s(v, "cuisine_id"))) {
				text.append(" ").append(s(c.getAsJsonObject(), "cuisine_name"));
			}
		}
		for (JsonElement sub : subcategories(s(v, "category_id"))) {
			if (s(sub.getAsJsonObject(), "subCategory_Id").equals(s(v, "sub_category_id"))) {
				text.append(" ").append(s(sub.getAsJsonObject(), "subCategoryName"));
			}
		}
		return text.toString().toLowerCase();
	}

	/** The refine choices the listing page sends as JSON: one set of values a kind. */
	static Map<String, Set<String>> refine(String text) {
		Map<String, Set<String>> choices = new LinkedHashMap<>();
		if (text.isEmpty()) {
			return choices;
		}
		JsonObject action = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("Actions")
				.getAsJsonArray("Action").get(0).getAsJsonObject();
		JsonObject member = action.getAsJsonArray("Members").get(0).getAsJsonObject();
		JsonElement value = member.entrySet().iterator().next().getValue();
		if (value.isJsonArray()) {
			collect(choices, "neighbourhood", value, "neighbourhood");
			return choices;
		}
		JsonObject groups = value.getAsJsonObject();
		collect(choices, "price", groups.get("priceRange"), "PriceRange");
		collect(choices, "neighbourhood", groups.get("neighbourhood"), "neighbourhood");
		collect(choices, "neighbourhood", groups.get("nh_neighbourhood"), "neighbourhood");
		collect(choices, "cuisine", groups.get("cusineType"), "cuisine_id");
		collect(choices, "sub", groups.get("nh_type"), "sub_category_id");
		return choices;
	}

	static void collect(Map<String, Set<String>> choices, String kind, JsonElement list, String key) {
		if (list == null || !list.isJsonArray()) {
			return;
		}
		for (JsonElement e : list.getAsJsonArray()) {
			String value = s(e.getAsJsonObject(), key);
			// The "All" row of a refine list means no narrowing by that kind.
			if (value.equalsIgnoreCase("all")) {
				choices.remove(kind);
				return;
			}
			choices.computeIfAbsent(kind, k -> new HashSet<>()).add(value);
		}
	}

	static boolean allowed(Map<String, Set<String>> choices, String kind, String value) {
		return !choices.containsKey(kind) || choices.get(kind).contains(value);
	}

	static boolean flagged(Request r, String param, JsonObject v, String flag) {
		if (!"Y".equals(r.param(param))) {
			return true;
		}
		for (JsonElement f : v.getAsJsonArray("flags")) {
			if (f.getAsString().equals(flag)) {
				return true;
			}
		}
		return false;
	}

	/** The venues of a category or sub-category in the sent city, near the sent point, refined, sorted and paged. */
	static Object listing(Request r) {
		String category = r.param("category_id", "");
		if (category.isEmpty() || category.equals("null") || !hasOrigin(r)) {
			return error(400, "category_id, latitude and longitude are needed");
		}
		String sub = r.param("sub_category_id", "");
		double radiusKm = r.doubleParam("radius", 1e9) * 1.609344;
		String keyword = r.param("search_key", "").toLowerCase();
		String city = r.param("city_name", "").replace(" ", "");
		Map<String, Set<String>> choices;
		try {
			choices = refine(r.param("refine_json", ""));
		} catch (RuntimeException e) {
			return error(400, "refine_json is not valid");
		}
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement e : all("venues")) {
			JsonObject v = e.getAsJsonObject();
			double km = km(r, v);
			if (s(v, "category_id").equals(category) && inCity(v, city)
					&& (sub.isEmpty() || sub.equals("null") || s(v, "sub_category_id").equals(sub))
					&& km <= radiusKm && words(v).contains(keyword)
					&& allowed(choices, "cuisine", s(v, "cuisine_id")) && allowed(choices, "sub", s(v, "sub_category_id"))
					&& allowed(choices, "neighbourhood", s(v, "neighbourhood")) && allowed(choices, "price", s(v, "price"))
					&& flagged(r, "open_table_flag", v, "open_table") && flagged(r, "bank_flag", v, "bank")
					&& flagged(r, "taxi_flag", v, "taxi") && flagged(r, "car_flag", v, "car")) {
				JsonObject item = new JsonObject();
				for (String key : new String[] { "Mcw_Master_Id", "Name", "Address", "Latitude", "Longitude" }) {
					item.addProperty(key, s(v, key));
				}
				item.addProperty("distance", "" + km);
				item.addProperty("rating", v.get("rating").getAsInt());
				found.add(item);
			}
		}
		boolean byRating = "Y".equals(r.param("highest_rated")) || "Y".equals(r.param("highest_flag"));
		found.sort(byRating ? Comparator.comparing((JsonObject o) -> -o.get("rating").getAsInt())
				: Comparator.comparing((JsonObject o) -> Double.parseDouble(s(o, "distance"))));
		JsonArray items = new JsonArray();
		found.forEach(items::add);
		int limit = r.intParam("limit", 10);
		JsonObject answer = records(slice(items, (r.intParam("page", 1) - 1) * limit, limit));
		answer.getAsJsonObject("content").addProperty("total_records", "" + found.size());
		return answer;
	}

	/** A category's sub-categories, the nightlife types with the neighbourhoods, or the neighbourhoods (those of the sent city's venues). */
	static Object refineCategories(Request r) {
		String category = r.param("category_id", "");
		String city = r.param("city_name", "").replace(" ", "");
		Set<String> names = new TreeSet<>();
		for (JsonElement e : all("venues")) {
			if (e.getAsJsonObject().has("neighbourhood") && inCity(e.getAsJsonObject(), city)) {
				names.add(s(e.getAsJsonObject(), "neighbourhood"));
			}
		}
		JsonArray neighbourhoods = new JsonArray();
		for (String name : names) {
			JsonObject n = new JsonObject();
			n.addProperty("Neighbourhood", name);
			n.addProperty("City_Name", r.param("city_name", ""));
			neighbourhoods.add(n);
		}
		if (!category.isEmpty()) {
			return records(subcategories(category));
		}
		if ("nightlife".equals(r.param("refine_type", ""))) {
			JsonObject answer = records(subcategories("2"));
			answer.add("neighbourhood", neighbourhoods);
			return answer;
		}
		return records(neighbourhoods);
	}

	/** Venue, cuisine and category names holding the typed text. */
	static Object suggest(Request r) {
		String typed = r.param("search_keyword", "").toLowerCase();
		if (typed.isEmpty()) {
			return error(400, "search_keyword is needed");
		}
		Set<String> names = new java.util.LinkedHashSet<>();
		for (JsonElement e : all("venues")) {
			names.add(s(e.getAsJsonObject(), "Name"));
		}
		for (JsonElement e : all("cuisines")) {
			names.add(s(e.getAsJsonObject(), "cuisine_name"));
		}
		for (JsonElement e : all("categories")) {
			names.add(s(e.getAsJsonObject(), "category_name"));
		}
		JsonArray items = new JsonArray();
		for (String name : names) {
			if (name.toLowerCase().contains(typed) && items.size() < 10) {
				JsonObject k = new JsonObject();
				k.addProperty("keyword", name);
				items.add(k);
			}
		}
		JsonObject answer = new JsonObject();
		answer.add("content", records(items).get("content"));
		answer.getAsJsonObject("content").add("item", items);
		return answer;
	}

	static List<JsonObject> matching(Request r, String keyword, boolean byName) {
		List<JsonObject> found = new ArrayList<>();
		String city = cityAt(r.doubleParam("latitude", 0), r.doubleParam("longitude", 0));
		for (JsonElement e : all("venues")) {
			JsonObject v = e.getAsJsonObject();
			if (city(v).equals(city) && (byName ? " " + s(v, "Name").toLowerCase() : words(v)).contains(byName ? " " + keyword : keyword)) {
				found.add(e.getAsJsonObject());
			}
		}
		found.sort(Comparator.comparing((JsonObject v) -> km(r, v)));
		return found;
	}

	/** Keyword search over the venues of the city that the sent point is in, nearest first, in groups by category. */
	static Object search(Request r) {
		String keyword = r.param("search_keyword", "").toLowerCase();
		if (keyword.isEmpty() || !hasOrigin(r)) {
			return error(400, "search_keyword, latitude and longitude are needed");
		}
		List<JsonObject> found = matching(r, keyword, false);
		int limit = r.intParam("limit", 20), from = (r.intParam("page", 1) - 1) * limit;
		Map<String, JsonArray> groups = new LinkedHashMap<>();
		for (JsonObject v : found.subList(Math.min(from, found.size()), Math.min(from + limit, found.size()))) {
			JsonObject item = new JsonObject();
			for (String key : new String[] { "Name", "Address", "Latitude", "Longitude" }) {
				item.addProperty(key, s(v, key));
			}
			item.addProperty("master_id", s(v, "Mcw_Master_Id"));
			groups.computeIfAbsent(s(v, "category_id"), k -> new JsonArray()).add(item);
		}
		JsonArray items = new JsonArray();
		groups.forEach((id, venues) -> {
			JsonObject group = new JsonObject();
			group.addProperty("Category_Id", id);
			group.addProperty("Category_name", categoryName(id));
			group.add("item", venues);
			items.add(group);
		});
		JsonObject content = new JsonObject();
		content.addProperty("total_records", found.size());
		content.add("item", items);
		JsonObject answer = new JsonObject();
		answer.add("content", content);
		return answer;
	}

	/**
	 * Venues with a word of their name starting with the text (the address's path), for adding to a
	 * trip, nearest first, count a page.
	 */
	static Object searchByName(Request r) {
		String keyword = r.path.substring(1).toLowerCase();
		if (keyword.isEmpty() || !hasOrigin(r)) {
			return error(400, "a word, latitude and longitude are needed");
		}
		JsonArray venues = new JsonArray();
		for (JsonObject v : matching(r, keyword, true)) {
			JsonObject item = new JsonObject();
			for (String key : new String[] { "Name", "Address", "Latitude", "Longitude" }) {
				item.addProperty(key, s(v, key));
			}
			item.addProperty("Id", s(v, "Mcw_Master_Id"));
			item.addProperty("Phone", s(v, "Phone"));
			item.addProperty("City", city(v));
			item.addProperty("source", "mcw_db");
			venues.add(item);
		}
		int count = r.intParam("count", 15);
		JsonObject response = new JsonObject();
		response.add("venue", slice(venues, (r.intParam("page", 1) - 1) * count, count));
		JsonObject answer = new JsonObject();
		answer.add("response", response);
		return answer;
	}

	/** The deals near the sent point; the refine form filters by category and radius and sorts. */
	static Object deals(Request r, boolean refine) {
		if (!hasOrigin(r)) {
			return error(400, "latitude and longitude are needed");
		}
		String category = r.param("category_value", "");
		double radiusKm = "Y".equals(r.param("distance_flag")) ? r.doubleParam("radius_range", 1e9) * 1.609344 : 1e12;
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement e : all("deals")) {
			JsonObject d = copy(e.getAsJsonObject());
			double km = km(r, d);
			boolean inCategory = category.isEmpty() || category.equals(s(d, "category_id"))
					|| (",".concat(category.toLowerCase()).concat(",")).contains("," + s(d, "category_name").toLowerCase() + ",");
			if (!refine || inCategory && km <= radiusKm) {
				d.addProperty("distance", "" + km);
				found.add(d);
			}
		}
		Comparator<JsonObject> order = Comparator.comparing((JsonObject d) -> Double.parseDouble(s(d, "distance")));
		if (refine && "Y".equals(r.param("ending_soon_flag"))) {
			order = Comparator.comparing((JsonObject d) -> s(d, "end_date"));
		} else if (refine && "Y".equals(r.param("newest_flag"))) {
			order = Comparator.comparing((JsonObject d) -> s(d, "start_date")).reversed();
		} else if (refine && "Y".equals(r.param("most_popular_flag"))) {
			order = Comparator.comparing((JsonObject d) -> -Integer.parseInt(s(d, "sold")));
		}
		found.sort(order);
		JsonArray all = new JsonArray();
		found.forEach(all::add);
		int limit = r.intParam("limit", 10), from = (r.intParam("page", 1) - 1) * limit;
		JsonObject response = new JsonObject();
		response.add("deals", slice(all, from, limit));
		JsonObject answer = new JsonObject();
		answer.addProperty("meta", "ok");
		answer.addProperty("server_current_time", "" + System.currentTimeMillis() / 1000);
		answer.addProperty("start_limit", "" + from);
		answer.addProperty("end_limit", "" + Math.min(from + limit, found.size()));
		answer.addProperty("total_records", "" + found.size());
		answer.add("response", response);
		return answer;
	}

	static Object dealDetail(Request r) {
		JsonArray deals = new JsonArray();
		for (JsonElement e : all("deals")) {
			if (s(e.getAsJsonObject(), "deal_id").equals(r.param("deal_id", ""))) {
				deals.add(copy(e.getAsJsonObject()));
			}
		}
		JsonObject response = new JsonObject();
		response.add("deals", deals);
		JsonObject answer = new JsonObject();
		answer.addProperty("total_records", "" + deals.size());
		answer.add("response", response);
		return answer;
	}
}
