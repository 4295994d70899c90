// Stand-in server: the addresses of transit, metro and airport.
package stubserver;

import static stubserver.StubServer.data;
import static stubserver.StubServer.distanceKm;
import static stubserver.StubServer.error;
import static stubserver.StubServer.on;
import static stubserver.StubServer.slice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import stubserver.StubServer.Request;

class TransitRoutes {

	static void register() {
		on("/transit/getallroutes_services.php", TransitRoutes::allRoutes);
		on("/transit/getstopsnearbylatlon.php", TransitRoutes::nearbyStops);
		on("/transit/getnextstopsinsequenceforroute.php", TransitRoutes::routeStops);
		on("/transit/getstopdetails_service_direction.php", TransitRoutes::stopRoutes);
		on("/transit/servicecall_city_transit.php", TransitRoutes::cityTransits);
		on("/transit/servicecall_list_transit.php", TransitRoutes::transitStops);
		on("/transit/servicecall_main_search.php", TransitRoutes::searchRoutes);
		on("/transit/servicecall_search_route.php", TransitRoutes::searchRouteStops);
		on("/transit/servicecall_transit_details_page.php", TransitRoutes::departures);
		on("/transit/servicecall_maplist.php", TransitRoutes::maps);
		on("/transist/transist_nyc_main.php", TransitRoutes::usStops);
		on("/venue/get_aiport_list.php", TransitRoutes::airports);
		for (String user : transit().getAsJsonObject("alerts").keySet()) {
			on("/1/statuses/user_timeline/" + user + ".rss", req -> alerts(user));
		}
	}

	static JsonObject transit() {
		return data("transit");
	}

	/** "New Delhi", "NewDelhi" and "newdelhi" name one city. */
	static boolean sameCity(String a, String b) {
		return a != null && b != null && a.replace(" ", "").equalsIgnoreCase(b.replace(" ", ""));
	}

	static List<JsonObject> list(String name) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : transit().getAsJsonArray(name)) {
			out.add(e.getAsJsonObject());
		}
		return out;
	}

	static String str(JsonObject o, String name) {
		return o.get(name).getAsString();
	}

	static JsonObject stop(String id) {
		for (JsonObject s : list("stops")) {
			if (str(s, "stop_id").equals(id)) {
				return s;
			}
		}
		return null;
	}

	static JsonObject transitById(String id) {
		for (JsonObject t : list("transits")) {
			if (str(t, "id").equals(id)) {
				return t;
			}
		}
		return null;
	}

	/** The routes through a stop, in data order. */
	static List<JsonObject> routesAt(String stopId) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject r : list("routes")) {
			if (r.getAsJsonArray("stops").contains(new JsonPrimitive(stopId))) {
				out.add(r);
			}
		}
		return out;
	}

	static JsonObject content(JsonArray items) {
		JsonObject content = new JsonObject();
		content.add("item", items);
		JsonObject o = new JsonObject();
		o.add("content", content);
		return o;
	}

	static JsonObject response(JsonArray items) {
		JsonObject o = new JsonObject();
		o.add("response", items);
		return o;
	}

	// AllStops: the routes of the city, by name or id.
	static Object allRoutes(Request req) {
		String city = req.param("city", ""), cityId = req.param("city_id", "");
		if (city.isEmpty() && cityId.isEmpty()) {
			return error(400, "city missing");
		}
		JsonArray items = new JsonArray();
		for (JsonObject r : list("routes")) {
			if (city.isEmpty() ? str(r, "city_id").equals(cityId) : sameCity(str(r, "city"), city)) {
				JsonObject o = new JsonObject();
				o.addProperty("route_id", str(r, "route_id"));
				o.addProperty("route_name", str(r, "route_name"));
				o.addProperty("route_color", str(r, "route_color"));
				items.add(o);
			}
		}
		return content(items);
	}

	// NearByStopList: the city's stops within the radius of lat/lon, nearest first, a page of limit.
	static Object nearbyStops(Request req) {
		double lat = req.doubleParam("lat", Double.NaN), lon = req.doubleParam("lon", Double.NaN);
		if (Double.isNaN(lat) || Double.isNaN(lon)) {
			return error(400, "lat and lon missing");
		}
		double radius = req.doubleParam("radius", transit().get("nearby_radius_km").getAsDouble());
		String city = req.param("city", "");
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject s : list("stops")) {
			double km = distanceKm(lat, lon, s.get("lat").getAsDouble(), s.get("lon").getAsDouble());
			List<String> ids = new ArrayList<>(), names = new ArrayList<>(), colors = new ArrayList<>();
			for (JsonObject r : routesAt(str(s, "stop_id"))) {
				if (city.isEmpty() || sameCity(str(r, "city"), city)) {
					ids.add(str(r, "route_id"));
					names.add(str(r, "route_name"));
					colors.add(str(r, "route_color"));
				}
			}
			if (km <= radius && !ids.isEmpty()) {
				JsonObject o = new JsonObject();
				o.addProperty("stop_id", str(s, "stop_id"));
				o.addProperty("stop_name", str(s, "stop_name"));
				o.addProperty("latitude", s.get("lat").getAsString());
				o.addProperty("longitude", s.get("lon").getAsString());
				o.addProperty("distance", String.format(Locale.ROOT, "%.3f", km));
				o.addProperty("route_id", String.join(",", ids));
				o.addProperty("route_name", String.join(",", names));
				o.addProperty("route_color", String.join(",", colors));
				found.add(o);
			}
		}
		found.sort(Comparator.comparingDouble(o -> Double.parseDouble(str(o, "distance"))));
		int limit = req.intParam("limit", 15), page = req.intParam("page", 1);
		JsonArray all = new JsonArray();
		found.forEach(all::add);
		return content(slice(all, (page - 1) * limit, limit));
	}

	// StopNameList: the route's stops in order for direction 0, reversed for direction 1.
	static Object routeStops(Request req) {
		String routeId = req.param("route_id", "");
		if (routeId.isEmpty()) {
			return error(400, "route_id missing");
		}
		int direction = req.intParam("direction_id", 0);
		JsonArray items = new JsonArray();
		for (JsonObject r : list("routes")) {
			if (str(r, "route_id").equals(routeId)) {
				List<String> ids = new ArrayList<>();
				r.getAsJsonArray("stops").forEach(e -> ids.add(e.getAsString()));
				if (direction == 1) {
					Collections.reverse(ids);
				}
				for (int i = 0; i < ids.size(); i++) {
					JsonObject s = stop(ids.get(i));
					JsonObject o = new JsonObject();
					o.addProperty("stop_id", ids.get(i));
					o.addProperty("stop_sequence", "" + (i + 1));
					o.addProperty("direction_id", "" + direction);
					o.addProperty("stop_name", str(s, "stop_name"));
					o.addProperty("stop_lat", s.get("lat").getAsString());
					o.addProperty("stop_lon", s.get("lon").getAsString());
					items.add(o);
				}
			}
		}
		return content(items);
	}

	// StopDetail: the routes that serve a stop.
	static Object stopRoutes(Request req) {
		String stopId = req.param("stop_id", "");
		if (stopId.isEmpty()) {
			return error(400, "stop_id missing");
		}
		JsonArray items = new JsonArray();
		for (JsonObject r : routesAt(stopId)) {
			JsonObject o = new JsonObject();
			o.addProperty("route_id", str(r, "route_id"));
			o.addProperty("route_name", str(r, "route_name"));
			o.addProperty("route_color", str(r, "route_color"));
			items.add(o);
		}
		return content(items);
	}

	// publicTransitList: the transit systems of the city.
	static Object cityTransits(Request req) {
		String city = req.param("city_name", "");
		if (city.isEmpty()) {
			return error(400, "city_name missing");
		}
		JsonArray items = new JsonArray();
		for (JsonObject t : list("transits")) {
			if (sameCity(str(t, "city"), city)) {
				items.add(t.deepCopy());
			}
		}
		return response(items);
	}

	/** The transit ids chosen in json_input (Actions.Action[0].Members[0].transit.transit_array), or null. */
	static Set<String> chosenTransits(Request req) {
		try {
			JsonObject member = JsonParser.parseString(req.param("json_input")).getAsJsonObject()
					.getAsJsonObject("Actions").getAsJsonArray("Action").get(0).getAsJsonObject()
					.getAsJsonArray("Members").get(0).getAsJsonObject();
			Set<String> ids = new HashSet<>();
			for (JsonElement t : member.getAsJsonObject("transit").getAsJsonArray("transit_array")) {
				ids.add(str(t.getAsJsonObject(), "id"));
			}
			return ids;
		} catch (Exception e) {
			return null;
		}
	}

	/** One row a stop and transit system: the stop and the labels and colours of its routes there. */
	static JsonArray stopRows(List<JsonObject> routes, double lat, double lon) {
		List<JsonObject> rows = new ArrayList<>();
		Set<String> seen = new HashSet<>();
		for (JsonObject r : routes) {
			for (JsonElement id : r.getAsJsonArray("stops")) {
				String key = id.getAsString() + "/" + str(r, "transit");
				if (!seen.add(key)) {
					continue;
				}
				JsonObject s = stop(id.getAsString()), t = transitById(str(r, "transit"));
				JsonArray colors = new JsonArray();
				for (JsonObject other : routes) {
					if (str(other, "transit").equals(str(r, "transit")) && other.getAsJsonArray("stops").contains(id)) {
						JsonObject c = new JsonObject();
						c.addProperty("route_color", str(other, "hex"));
						c.addProperty("route_id_txt", str(other, "route_id_txt"));
						colors.add(c);
					}
				}
				JsonObject o = new JsonObject();
				o.addProperty("stop_name", str(s, "stop_name"));
				o.addProperty("transist_name", str(t, "transit_name"));
				o.addProperty("stop_id", str(s, "stop_id"));
				o.addProperty("route_id_txt", str(r, "route_id_txt"));
				o.addProperty("route_color", str(r, "hex"));
				o.addProperty("stop_lon", s.get("lon").getAsString());
				o.addProperty("stop_lat", s.get("lat").getAsString());
				o.addProperty("transist_type", str(t, "transit_flag"));
				o.addProperty("route_image", "");
				o.addProperty("agency_logo", "");
				o.addProperty("Mcw_Master_Id", str(s, "Mcw_Master_Id"));
				o.add("color_array", colors);
				o.addProperty("distance", distanceKm(lat, lon, s.get("lat").getAsDouble(), s.get("lon").getAsDouble()));
				rows.add(o);
			}
		}
		rows.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
		JsonArray out = new JsonArray();
		for (JsonObject o : rows) {
			o.remove("distance");
			out.add(o);
		}
		return out;
	}

	/** The city's routes of the chosen transit systems. */
	static List<JsonObject> chosenRoutes(Request req, Set<String> transits) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject r : list("routes")) {
			if (transits.contains(str(r, "transit")) && sameCity(str(r, "city"), req.param("city_name", ""))) {
				out.add(r);
			}
		}
		return out;
	}

	// publicTransitList: the stops of the chosen transit systems, nearest first, 10 a page.
	static Object transitStops(Request req) {
		Set<String> transits = chosenTransits(req);
		if (transits == null) {
			return error(400, "json_input missing or not valid");
		}
		JsonArray rows = stopRows(chosenRoutes(req, transits), req.doubleParam("lat", 0), req.doubleParam("lon", 0));
		return response(slice(rows, (req.intParam("page", 1) - 1) * 10, 10));
	}

	// publicTransitList's search: the chosen systems' routes whose name or label holds the words.
	static Object searchRoutes(Request req) {
		Set<String> transits = chosenTransits(req);
		String search = req.param("search", "").trim().toLowerCase(Locale.ROOT);
		if (transits == null || search.isEmpty()) {
			return error(400, "search or json_input missing");
		}
		JsonArray items = new JsonArray();
		for (JsonObject r : chosenRoutes(req, transits)) {
			if (str(r, "route_name").toLowerCase(Locale.ROOT).contains(search)
					|| str(r, "route_id_txt").toLowerCase(Locale.ROOT).contains(search)) {
				JsonObject o = new JsonObject();
				o.addProperty("route_long_name", str(r, "route_name"));
				o.addProperty("route_id", str(r, "route_id"));
				o.addProperty("route_id_txt", str(r, "route_id_txt"));
				o.addProperty("route_color", str(r, "hex"));
				items.add(o);
			}
		}
		return response(items);
	}

	// publicTransitList's search result: the stops of one route, nearest first.
	static Object searchRouteStops(Request req) {
		Set<String> transits = chosenTransits(req);
		String routeId = req.param("search", "");
		if (transits == null || routeId.isEmpty()) {
			return error(400, "search or json_input missing");
		}
		List<JsonObject> routes = new ArrayList<>();
		for (JsonObject r : chosenRoutes(req, transits)) {
			if (str(r, "route_id").equals(routeId)) {
				routes.add(r);
			}
		}
		return response(stopRows(routes, req.doubleParam("lat", 0), req.doubleParam("lon", 0)));
	}

	// Public_Transit_Details: each route and direction at the stop, with its next three departures
	// after the time asked for (two minutes a stop from the route's first stop).
	static Object departures(Request req) {
		String stopId = req.param("stop_id", "");
		if (stopId.isEmpty() || stop(stopId) == null) {
			return error(400, "stop_id missing or unknown");
		}
		String type = req.param("transist_type", "");
		String[] time = req.param("time", "00:00:00").split(":");
		int now = Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
		JsonArray items = new JsonArray();
		for (JsonObject r : routesAt(stopId)) {
			if (!type.isEmpty() && !type.equals(str(transitById(str(r, "transit")), "transit_flag"))) {
				continue;
			}
			List<String> ids = new ArrayList<>();
			r.getAsJsonArray("stops").forEach(e -> ids.add(e.getAsString()));
			String[] first = str(r, "first_departure").split(":");
			int start = Integer.parseInt(first[0]) * 60 + Integer.parseInt(first[1]), headway = r.get("headway_min").getAsInt();
			for (int direction = 0; direction < 2; direction++) {
				int index = direction == 0 ? ids.indexOf(stopId) : ids.size() - 1 - ids.indexOf(stopId);
				int at = start + index * 2;
				while (at < now) {
					at += headway;
				}
				List<String> next = new ArrayList<>();
				for (int k = 0; k < 3; k++) {
					next.add((at + k * headway - now) + " min");
				}
				JsonObject o = new JsonObject();
				o.addProperty("direction_name", r.getAsJsonArray("directions").get(direction).getAsString());
				o.addProperty("next_time_data", String.join(",", next));
				o.addProperty("route_image", "");
				o.addProperty("route_id_txt", str(r, "route_id_txt"));
				items.add(o);
			}
		}
		return response(items);
	}

	// transitListMap: the city's transit maps.
	static Object maps(Request req) {
		String city = req.param("city_name", "");
		if (city.isEmpty()) {
			return error(400, "city_name missing");
		}
		JsonArray items = new JsonArray();
		for (JsonObject m : list("maps")) {
			if (sameCity(str(m, "city"), city)) {
				JsonObject o = new JsonObject();
				o.addProperty("Map_Name", str(m, "Map_Name"));
				o.addProperty("Map_Image_Link", str(m, "Map_Image_Link"));
				items.add(o);
			}
		}
		return response(items);
	}

	// TransitListing: stops of the kinds flagged Y, nearest to lat/lon first, 10 a page.
	static Object usStops(Request req) {
		double lat = req.doubleParam("lat", Double.NaN), lon = req.doubleParam("lon", Double.NaN);
		if (Double.isNaN(lat) || Double.isNaN(lon)) {
			return error(400, "lat and lon missing");
		}
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject s : list("us_stops")) {
			if (req.param(str(s, "flag") + "_flag", "N").equals("Y")) {
				found.add(s);
			}
		}
		found.sort(Comparator.comparingDouble(s -> distanceKm(lat, lon, Double.parseDouble(str(s, "stop_lat")), Double.parseDouble(str(s, "stop_lon")))));
		JsonArray items = new JsonArray();
		for (JsonObject s : found) {
			JsonObject o = s.deepCopy();
			o.remove("flag");
			items.add(o);
		}
		return response(slice(items, (req.intParam("page", 1) - 1) * 10, 10));
	}

	// Airports: the city's airports, an airport's features, a feature's terminals, and the places
	// of a feature (of one terminal where the feature has terminals).
	static Object airports(Request req) {
		String type = req.param("type", "");
		JsonArray items = new JsonArray();
		if (type.equals("airports")) {
			for (JsonObject a : list("airports")) {
				if (sameCity(str(a, "city"), req.param("city_name", ""))) {
					JsonObject o = new JsonObject();
					o.addProperty("airport_code", str(a, "airport_code"));
					o.addProperty("airport_name", str(a, "airport_name"));
					items.add(o);
				}
			}
			return content(items);
		}
		JsonObject airport = null;
		for (JsonObject a : list("airports")) {
			if (str(a, "airport_code").equals(req.param("airport_code", ""))) {
				airport = a;
			}
		}
		if (airport == null) {
			return error(400, "airport_code missing or unknown");
		}
		JsonObject features = airport.getAsJsonObject("features");
		JsonElement feature = features.get(req.param("airport_feature", ""));
		switch (type) {
		case "airport_detail":
			features.keySet().forEach(items::add);
			return content(items);
		case "type_terminal":
			if (feature != null && feature.isJsonObject()) {
				feature.getAsJsonObject().keySet().forEach(items::add);
			}
			return content(items);
		case "terminal_data":
			if (feature == null) {
				return content(items);
			}
			if (feature.isJsonArray()) {
				return content(feature.getAsJsonArray().deepCopy());
			}
			for (String terminal : feature.getAsJsonObject().keySet()) {
				if (req.param("terminal_name", terminal).equals(terminal)) {
					items.addAll(feature.getAsJsonObject().getAsJsonArray(terminal).deepCopy());
				}
			}
			return content(items);
		default:
			return error(400, "unknown type");
		}
	}

	// Public_Transit_Route_Details: a route's alerts as an RSS channel.
	static Object alerts(String user) {
		StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel><title>" + user + "</title>");
		for (JsonElement e : transit().getAsJsonObject("alerts").getAsJsonArray(user)) {
			rss.append("<item><title>").append(xml(str(e.getAsJsonObject(), "title")))
					.append("</title><description>").append(xml(str(e.getAsJsonObject(), "description")))
					.append("</description></item>");
		}
		return rss.append("</channel></rss>").toString();
	}

	static String xml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
