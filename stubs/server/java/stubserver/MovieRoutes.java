// Stand-in server: the addresses of movies, theatres, show times.
// Data: stubs/server/data/movies.json; show days count from today, distances are miles from the
// sent latitude/longitude.
package stubserver;

import static stubserver.StubServer.data;
import static stubserver.StubServer.distanceKm;
import static stubserver.StubServer.error;
import static stubserver.StubServer.on;
import static stubserver.StubServer.slice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

import stubserver.StubServer.Request;
import stubserver.StubServer.Response;

class MovieRoutes {

	static void register() {
		on("/movies/movies_list.php", req -> listing(req, movies(req, m -> matches(m, "title", req.param("search")))));
		on("/movies/movies_top_ten_list.php", MovieRoutes::topTen);
		on("/movies/movies_refine_list.php", MovieRoutes::refinedMovies);
		on("/movies/movies_theatres_list.php", req -> theatres(req, false));
		on("/movies/movies_theatres_refine_list.php", req -> theatres(req, true));
		on("/movies/movies_refine_category_list.php", MovieRoutes::refineCategories);
		on("/movies/theatres_show_times.php", MovieRoutes::theatreMovies);
		on("/movies/movies_show_times.php", MovieRoutes::showTimes);
		on("/movies/theatres_list_for_movies.php", MovieRoutes::movieTheatres);
		on("/movies/getEvents.php", MovieRoutes::events);
		on("/movies/getSession.php", MovieRoutes::sessions);
		on("/movies/getThreaterbyMovieID.php", MovieRoutes::venueShows);
		on("/BookMyShow/getRegions.php", MovieRoutes::regions);
		on("/BookMyShow/getPriceJSON.php", MovieRoutes::prices);
		on("/go/", MovieRoutes::booking);
		on("/mini/purchase.asp", MovieRoutes::purchase);
	}

	static List<JsonObject> all(String name) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : data("movies").getAsJsonArray(name)) {
			out.add(e.getAsJsonObject().deepCopy());
		}
		return out;
	}

	static String s(JsonObject o, String key) {
		return o.has(key) ? o.get(key).getAsString() : "";
	}

	static boolean matches(JsonObject o, String key, String search) {
		return search == null || search.isEmpty() || s(o, key).toLowerCase().contains(search.toLowerCase());
	}

	static boolean inCity(JsonObject movie, String city) {
		for (JsonElement c : movie.getAsJsonArray("cities")) {
			if (c.getAsString().equalsIgnoreCase(city)) {
				return true;
			}
		}
		return false;
	}

	static JsonObject find(String name, String key, String value) {
		for (JsonObject o : all(name)) {
			if (s(o, key).equals(value)) {
				return o;
			}
		}
		return null;
	}

	/** The city's movies that pass the filter; null when no city is sent. */
	static List<JsonObject> movies(Request req, Predicate<JsonObject> filter) {
		String city = req.param("city", req.param("city_name"));
		if (city == null) {
			return null;
		}
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject m : all("movies")) {
			if (inCity(m, city) && filter.test(m)) {
				m.remove("cities");
				out.add(m);
			}
		}
		return out;
	}

	/** {"total_records": n, "response": {"movies": page}}: the listing shape, paged by page/limit. */
	static Object listing(Request req, List<JsonObject> items) {
		if (items == null) {
			return error(400, "city is required");
		}
		JsonArray array = new JsonArray();
		items.forEach(array::add);
		int limit = req.intParam("limit", 15);
		JsonObject response = new JsonObject();
		response.add("movies", slice(array, (req.intParam("page", 1) - 1) * limit, limit));
		JsonObject o = new JsonObject();
		o.addProperty("total_records", "" + items.size());
		o.add("response", response);
		return o;
	}

	static Object topTen(Request req) {
		List<JsonObject> list = ranked(req);
		return listing(req, list == null ? null : list.subList(0, Math.min(10, list.size())));
	}

	/** The city's movies by rank; null when no city is sent. */
	static List<JsonObject> ranked(Request req) {
		List<JsonObject> list = movies(req, m -> true);
		if (list != null) {
			list.sort(Comparator.comparingInt(m -> m.get("rank").getAsInt()));
		}
		return list;
	}

	/** Movies of the ratings and genres sent (comma lists; empty means any). */
	static Object refinedMovies(Request req) {
		List<String> ratings = Arrays.asList(req.param("rating", "").split(","));
		List<String> genres = Arrays.asList(req.param("genres", "").split(","));
		return listing(req, movies(req, m -> (req.param("rating", "").isEmpty() || ratings.contains(s(m, "rating")))
				&& (req.param("genres", "").isEmpty() || genres.contains(s(m, "genres")))));
	}

	static double miles(Request req, JsonObject theatre) {
		return distanceKm(req.doubleParam("latitude", 0), req.doubleParam("longitude", 0),
				Double.parseDouble(s(theatre, "lat")), Double.parseDouble(s(theatre, "lon"))) * 0.621371;
	}

	/** The city's theatres nearest first, with their distance; refined: within radius_value miles. */
	static Object theatres(Request req, boolean refine) {
		String city = req.param("city");
		if (city == null || req.param("latitude", "").isEmpty()) {
			return error(400, "city and position are required");
		}
		boolean radius = refine && "Y".equals(req.param("radius_flag"));
		double max = req.doubleParam("radius_value", Double.MAX_VALUE);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject t : all("theatres")) {
			double d = miles(req, t);
			if (s(t, "city").equalsIgnoreCase(city) && matches(t, "name", req.param("search")) && (!radius || d <= max)) {
				t.addProperty("id", s(t, "house_id"));
				t.addProperty("distance", String.format(Locale.ROOT, "%.3f", d));
				out.add(t);
			}
		}
		out.sort(Comparator.comparingDouble(t -> Double.parseDouble(s(t, "distance"))));
		return listing(req, out);
	}

	static Object refineCategories(Request req) {
		List<JsonObject> list = movies(req, m -> true);
		if (list == null) {
			return error(400, "city is required");
		}
		Set<String> ratings = new LinkedHashSet<>(), genres = new LinkedHashSet<>();
		for (JsonObject m : list) {
			ratings.add(s(m, "rating"));
			genres.add(s(m, "genres"));
		}
		JsonObject response = new JsonObject();
		response.add("rating_array", named("rating", ratings));
		response.add("genres_array", named("genres", genres));
		JsonObject o = new JsonObject();
		o.add("response", response);
		return o;
	}

	static JsonArray named(String key, Set<String> values) {
		JsonArray out = new JsonArray();
		for (String v : values) {
			JsonObject o = new JsonObject();
			o.addProperty(key, v);
			out.add(o);
		}
		return out;
	}

	static String day(JsonElement offset) {
		return LocalDate.now().plusDays(offset.getAsInt()).toString();
	}

	static JsonObject movieResponse(JsonArray movies) {
		JsonObject response = new JsonObject();
		response.add("movies", movies);
		JsonObject o = new JsonObject();
		o.add("response", response);
		return o;
	}

	/** The movies a theatre shows. */
	static Object theatreMovies(Request req) {
		JsonObject theatre = find("theatres", "house_id", req.param("house_id", ""));
		if (theatre == null) {
			return error(404, "unknown house_id");
		}
		JsonArray out = new JsonArray();
		Set<String> seen = new LinkedHashSet<>();
		for (JsonObject show : all("shows")) {
			if (s(show, "house_id").equals(s(theatre, "house_id")) && seen.add(s(show, "movie_id"))) {
				JsonObject m = find("movies", "id", s(show, "movie_id"));
				JsonObject o = new JsonObject();
				o.addProperty("movie_id", s(m, "id"));
				o.addProperty("movies_name", s(m, "title"));
				o.addProperty("rating", s(m, "rating"));
				o.addProperty("runtime", s(m, "runtime") + " min");
				o.addProperty("ticketing", s(theatre, "ticketing"));
				out.add(o);
			}
		}
		return movieResponse(out);
	}

	/** The dates and times one movie shows at one theatre. */
	static Object showTimes(Request req) {
		String movie = req.param("movie_id", ""), house = req.param("house_id", "");
		if (find("movies", "id", movie) == null || find("theatres", "house_id", house) == null) {
			return error(404, "unknown movie_id or house_id");
		}
		JsonArray out = new JsonArray();
		for (JsonObject show : all("shows")) {
			if (s(show, "movie_id").equals(movie) && s(show, "house_id").equals(house)) {
				for (JsonElement d : show.getAsJsonArray("days")) {
					JsonObject date = new JsonObject();
					date.addProperty("date", day(d));
					JsonArray times = new JsonArray();
					for (JsonElement t : show.getAsJsonArray("times")) {
						JsonObject time = new JsonObject();
						time.addProperty("time", t.getAsString());
						times.add(time);
					}
					date.add("show_time", times);
					out.add(date);
				}
			}
		}
		return movieResponse(out);
	}

	/** The theatres showing a movie, nearest first. */
	static Object movieTheatres(Request req) {
		JsonObject movie = find("movies", "id", req.param("movie_id", ""));
		if (movie == null) {
			return error(404, "unknown movie_id");
		}
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject show : all("shows")) {
			JsonObject t = find("theatres", "house_id", s(show, "house_id"));
			if (s(show, "movie_id").equals(s(movie, "id")) && s(t, "city").equalsIgnoreCase(req.param("city", ""))) {
				t.addProperty("movie_id", s(movie, "id"));
				t.addProperty("movie_name", s(movie, "title"));
				t.addProperty("distance", String.format(Locale.ROOT, "%.3f", miles(req, t)));
				list.add(t);
			}
		}
		list.sort(Comparator.comparingDouble(t -> Double.parseDouble(s(t, "distance"))));
		JsonArray theatres = new JsonArray();
		list.forEach(theatres::add);
		JsonObject array = new JsonObject();
		array.add("theaters_list", theatres);
		JsonObject response = new JsonObject();
		response.add("theartes_array", array);
		JsonObject o = new JsonObject();
		o.add("response", response);
		return o;
	}

	/** The ticket feed's list shape: {"content":{"@attributes":{"total_records":n}}, outer:{inner:[...]}}. */
	static JsonObject feed(String outer, String inner, JsonArray items) {
		JsonObject attributes = new JsonObject();
		attributes.addProperty("total_records", "" + items.size());
		JsonObject content = new JsonObject();
		content.add("@attributes", attributes);
		JsonObject list = new JsonObject();
		list.add(inner, items);
		JsonObject o = new JsonObject();
		o.add("content", content);
		o.add(outer, list);
		return o;
	}

	/** The city's movies as ticket events: {"events":{"event":[...]}}. */
	static Object events(Request req) {
		List<JsonObject> list = movies(req, m -> true);
		if (list == null) {
			return error(400, "city_name is required");
		}
		JsonArray out = new JsonArray();
		for (JsonObject m : list) {
			JsonObject e = new JsonObject();
			e.addProperty("Event_strCode", s(m, "id"));
			e.addProperty("Event_strLanguage", s(m, "language"));
			e.addProperty("Event_strTitle", s(m, "title"));
			e.addProperty("Event_strSynopsis", s(m, "synopsis"));
			e.addProperty("Event_strStarring", s(m, "actors"));
			e.addProperty("Event_strDirector", s(m, "directors"));
			e.addProperty("Event_largeImage", s(m, "photo"));
			e.addProperty("Venue_strCode", "");
			e.addProperty("Event_intDuration", s(m, "runtime"));
			e.addProperty("Event_strShortCode", s(m, "rating"));
			e.addProperty("Venue_strName", "");
			out.add(e);
		}
		JsonObject events = new JsonObject();
		events.add("event", out);
		JsonObject o = new JsonObject();
		o.add("events", events);
		return o;
	}

	/** The city's shows of an event, optionally at one venue. */
	static List<JsonObject> shows(Request req) {
		List<JsonObject> out = new ArrayList<>();
		String venue = req.param("Venue_strCode", "");
		for (JsonObject show : all("shows")) {
			JsonObject t = find("theatres", "house_id", s(show, "house_id"));
			if (s(show, "movie_id").equals(req.param("Event_strCode")) && (venue.isEmpty() || venue.equals(s(t, "house_id")))
					&& s(t, "city").equalsIgnoreCase(req.param("city_name", ""))) {
				out.add(show);
			}
		}
		return out;
	}

	/** The dates an event shows: one Session per date, earliest first. */
	static Object sessions(Request req) {
		if (find("movies", "id", req.param("Event_strCode", "")) == null) {
			return error(404, "unknown Event_strCode");
		}
		List<JsonObject> list = new ArrayList<>();
		Set<String> dates = new LinkedHashSet<>();
		List<JsonObject> shows = shows(req);
		for (int offset = 0; offset < 7; offset++) {
			for (JsonObject show : shows) {
				String date = LocalDate.now().plusDays(offset).toString();
				if (show.getAsJsonArray("days").contains(new JsonPrimitive(offset)) && dates.add(date)) {
					JsonObject o = new JsonObject();
					o.addProperty("Event_strCode", s(show, "movie_id"));
					o.addProperty("PGroup_strCode", s(show, "pgroup"));
					o.addProperty("Venue_strCode", s(show, "house_id"));
					o.addProperty("Session_dtmRealShow", date);
					list.add(o);
				}
			}
		}
		JsonArray out = new JsonArray();
		list.forEach(out::add);
		return feed("Sessions", "Session", out);
	}

	/** The venues and times an event shows on Event_date: times and price groups as comma lists. */
	static Object venueShows(Request req) {
		LocalDate date;
		try {
			date = LocalDate.parse(req.param("Event_date", ""));
		} catch (Exception e) {
			return error(400, "Event_date must be yyyy-MM-dd");
		}
		JsonArray out = new JsonArray();
		for (JsonObject show : shows(req)) {
			if (show.getAsJsonArray("days").contains(new JsonPrimitive((int) (date.toEpochDay() - LocalDate.now().toEpochDay())))) {
				JsonObject t = find("theatres", "house_id", s(show, "house_id"));
				List<String> times = new ArrayList<>(), groups = new ArrayList<>();
				for (JsonElement time : show.getAsJsonArray("times")) {
					times.add(time.getAsString());
					groups.add(s(show, "pgroup"));
				}
				JsonObject o = new JsonObject();
				o.addProperty("Venue_strName", s(t, "name") + ": " + s(t, "street"));
				o.addProperty("time", String.join(",", times));
				o.addProperty("Screen_strName", s(show, "screen"));
				o.addProperty("Session_dtmRealShow", date.toString());
				o.addProperty("PGroup_strCode", String.join(",", groups));
				o.addProperty("Venue_strCode", s(t, "house_id"));
				out.add(o);
			}
		}
		return feed("ShowTimes", "ShowTime", out);
	}

	/** Regions as XML, paged by page/limit and filtered by search on the name. */
	static Object regions(Request req) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject r : all("regions")) {
			if (matches(r, "name", req.param("search"))) {
				list.add(r);
			}
		}
		int limit = req.intParam("limit", 15), from = (req.intParam("page", 1) - 1) * limit;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Regions total=\"" + list.size() + "\">");
		for (JsonObject r : list.subList(Math.min(from, list.size()), Math.min(from + limit, list.size()))) {
			xml.append("<Region><Region_strCode>").append(s(r, "code")).append("</Region_strCode><Region_strName>")
					.append(s(r, "name")).append("</Region_strName></Region>");
		}
		return new Response(200, "text/xml", xml.append("</Regions>").toString());
	}

	static JsonObject priceGroup(String venue, String group) {
		for (JsonObject p : all("prices")) {
			if (s(p, "house_id").equals(venue) && s(p, "pgroup").equals(group)) {
				return p;
			}
		}
		return null;
	}

	/** A venue's ticket prices for a price group: {"Prices":{"Price":[...]}}. */
	static Object prices(Request req) {
		JsonObject group = priceGroup(req.param("Venue_strCode", ""), req.param("PGroup_strCode", ""));
		if (group == null) {
			return error(404, "unknown Venue_strCode or PGroup_strCode");
		}
		JsonArray out = new JsonArray();
		for (JsonElement e : group.getAsJsonArray("prices")) {
			JsonObject o = new JsonObject();
			o.addProperty("Price_strDescription", e.getAsJsonArray().get(0).getAsString());
			o.addProperty("Price_curPrice", e.getAsJsonArray().get(1).getAsString());
			out.add(o);
		}
		return feed("Prices", "Price", out);
	}

	static Response page(String title, List<String> lines) {
		StringBuilder html = new StringBuilder("<html><body><h1>").append(title).append("</h1><ul>");
		lines.forEach(l -> html.append("<li>").append(l).append("</li>"));
		return new Response(200, "text/html", html.append("</ul></body></html>").toString());
	}

	static void addPrices(List<String> lines, JsonObject theatre, JsonObject show, String when) {
		JsonObject group = priceGroup(s(theatre, "house_id"), s(show, "pgroup"));
		for (JsonElement p : group.getAsJsonArray("prices")) {
			lines.add(s(theatre, "name") + ", " + s(show, "screen") + ", " + when + ": "
					+ p.getAsJsonArray().get(0).getAsString() + " Rs." + p.getAsJsonArray().get(1).getAsString());
		}
	}

	/** Booking page of an event (eid) on a day (did, yyyyMMdd) in a region (srid; with none, in every region): its shows and prices. */
	static Object booking(Request req) {
		JsonObject movie = find("movies", "id", req.param("eid", ""));
		String srid = req.param("srid", "");
		JsonObject region = find("regions", "code", srid);
		LocalDate date;
		try {
			date = LocalDate.parse(req.param("did", ""), DateTimeFormatter.BASIC_ISO_DATE);
		} catch (Exception e) {
			return error(400, "did must be yyyyMMdd");
		}
		if (movie == null || region == null && !srid.isEmpty()) {
			return error(404, "unknown eid or srid");
		}
		List<String> lines = new ArrayList<>();
		int offset = (int) (date.toEpochDay() - LocalDate.now().toEpochDay());
		for (JsonObject show : all("shows")) {
			JsonObject t = find("theatres", "house_id", s(show, "house_id"));
			if (s(show, "movie_id").equals(s(movie, "id")) && (region == null || s(t, "city").equalsIgnoreCase(s(region, "city")))
					&& show.getAsJsonArray("days").contains(new JsonPrimitive(offset))) {
				addPrices(lines, t, show, date + " " + show.getAsJsonArray("times").toString().replaceAll("[\\[\\]\"]", ""));
			}
		}
		return page("Book " + s(movie, "title") + (region == null ? "" : " in " + s(region, "name")), lines);
	}

	/** Ticket page of one show: house_id, movie_id, perfd (ddMMyyyy) and perft (HH:mm). */
	static Object purchase(Request req) {
		JsonObject theatre = find("theatres", "house_id", req.param("house_id", ""));
		JsonObject movie = find("movies", "id", req.param("movie_id", ""));
		LocalDate date;
		try {
			date = LocalDate.parse(req.param("perfd", ""), DateTimeFormatter.ofPattern("ddMMyyyy"));
		} catch (Exception e) {
			return error(400, "perfd must be ddMMyyyy");
		}
		if (theatre == null || movie == null) {
			return error(404, "unknown house_id or movie_id");
		}
		int offset = (int) (date.toEpochDay() - LocalDate.now().toEpochDay());
		String time = req.param("perft", "");
		List<String> lines = new ArrayList<>();
		for (JsonObject show : all("shows")) {
			if (s(show, "movie_id").equals(s(movie, "id")) && s(show, "house_id").equals(s(theatre, "house_id"))
					&& show.getAsJsonArray("days").contains(new JsonPrimitive(offset))
					&& show.getAsJsonArray("times").contains(new JsonPrimitive(time))) {
				addPrices(lines, theatre, show, date + " " + time);
			}
		}
		if (lines.isEmpty()) {
			return error(404, "no such show");
		}
		return page("Tickets: " + s(movie, "title"), lines);
	}
}
