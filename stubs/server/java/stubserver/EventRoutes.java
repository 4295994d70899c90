// Stand-in server: the addresses of events and calendars.
// Data: stubs/server/data/events.json; distances from the sent latitude/longitude, the calendar's
// days from the sent date, the user's event categories as saved.
package stubserver;

import static stubserver.StubServer.copy;
import static stubserver.StubServer.data;
import static stubserver.StubServer.distanceKm;
import static stubserver.StubServer.error;
import static stubserver.StubServer.on;
import static stubserver.StubServer.slice;
import static stubserver.StubServer.stored;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

class EventRoutes {

	static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("y-M-d");

	static void register() {
		on("/events/getEventsByCategory.php", req -> listing(req, e -> true));
		on("/events/get_refine_events.php", EventRoutes::refined);
		on("/events/search_events_by_name.php", req -> {
			String key = req.param("search_key", "").toLowerCase();
			return listing(req, e -> s(e, "title").toLowerCase().contains(key));
		});
		on("/events/get_events_category.php", req -> categories(req, false));
		on("/events/get_events_category_v2.php", req -> categories(req, true));
		on("/events/save_events_category.php", EventRoutes::saveCategories);
		on("/events/dashboard_events_v2.php", EventRoutes::featured);
		on("/calendar/get_calendar_day.php", EventRoutes::calendar);
		on("/community/get_community_calendar_list.php", EventRoutes::community);
	}

	static String s(JsonObject o, String key) {
		return o.has(key) ? o.get(key).getAsString() : "";
	}

	static List<JsonObject> events(String city) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : data("events").getAsJsonArray("events")) {
			JsonObject o = e.getAsJsonObject();
			if (city == null || city.isEmpty() || s(o, "city_name").equalsIgnoreCase(city)) {
				out.add(copy(o));
			}
		}
		out.sort((a, b) -> s(a, "start_time").compareTo(s(b, "start_time")));
		return out;
	}

	static double miles(StubServer.Request req, String lat, String lon, JsonObject e) {
		return distanceKm(req.doubleParam(lat, 0), req.doubleParam(lon, 0), Double.parseDouble(s(e, "latitude")),
				Double.parseDouble(s(e, "longitude"))) / 1.609344;
	}

	/** The events of the city that pass the filter, a page at a time, as the listing page reads them. */
	static Object listing(StubServer.Request req, Predicate<JsonObject> filter) {
		String city = req.param("city_name", req.param("location", ""));
		JsonArray all = new JsonArray();
		for (JsonObject e : events(city)) {
			if (filter.test(e)) {
				JsonObject venue = e.remove("venue").getAsJsonObject();
				JsonArray venues = new JsonArray();
				venues.add(venue);
				e.add("venue", venues);
				JsonObject image = new JsonObject();
				String url = s(e, "image");
				image.addProperty("image_url", url);
				image.addProperty("thumb_nail_url", url.replace(".jpg", "_t.jpg"));
				image.addProperty("small_image", url.replace(".jpg", "_s.jpg"));
				image.addProperty("medium_image", url.replace(".jpg", "_m.jpg"));
				JsonArray images = new JsonArray();
				images.add(image);
				e.add("images", images);
				all.add(e);
			}
		}
		int limit = req.intParam("limit", 15), page = req.intParam("page", 1);
		JsonObject attributes = new JsonObject();
		attributes.addProperty("total_records", String.valueOf(all.size()));
		attributes.addProperty("page", String.valueOf(page));
		JsonObject content = new JsonObject();
		content.add("attributes", attributes);
		content.add("item", slice(all, (page - 1) * limit, limit));
		JsonObject answer = new JsonObject();
		answer.add("content", content);
		return answer;
	}

	/** Events of the chosen categories (all when none), starting within the dates, within the miles. */
	static Object refined(StubServer.Request req) {
		List<String> ids = Arrays.asList(req.param("category_id", "").split(","));
		LocalDate from, to;
		try {
			from = LocalDate.parse(req.param("from_date", "1970-1-1"), DAY);
			to = LocalDate.parse(req.param("to_date", "9999-12-31"), DAY);
		} catch (Exception ex) {
			return error(400, "bad date");
		}
		double mile = req.doubleParam("mile", 10);
		return listing(req, e -> {
			LocalDate start = LocalDate.parse(s(e, "start_time").substring(0, 10));
			return (req.param("category_id", "").isEmpty() || ids.contains(s(e, "category_id")))
					&& !start.isBefore(from) && !start.isAfter(to) && miles(req, "latitude", "longitude", e) <= mile;
		});
	}

	static List<String> chosen(String user) {
		for (JsonElement e : stored("event_categories")) {
			if (s(e.getAsJsonObject(), "user_id").equals(user)) {
				return Arrays.asList(s(e.getAsJsonObject(), "category_ids").split(","));
			}
		}
		return new ArrayList<>();
	}

	static Object categories(StubServer.Request req, boolean withChoice) {
		List<String> mine = chosen(req.param("user_id", ""));
		JsonArray out = new JsonArray();
		for (JsonElement e : data("events").getAsJsonArray("categories")) {
			JsonObject c = copy(e.getAsJsonObject());
			if (withChoice) {
				c.addProperty("selected", mine.contains(s(c, "category_id")) ? "Y" : "N");
			}
			out.add(c);
		}
		JsonObject response = new JsonObject();
		response.add("mcw_categories", out);
		return wrap(response);
	}

	static Object saveCategories(StubServer.Request req) {
		String user = req.param("user_id", ""), ids = req.param("category_ids", "");
		JsonObject status = new JsonObject();
		if (user.isEmpty() || ids.isEmpty()) {
			status.addProperty("success", "N");
			status.addProperty("message", user.isEmpty() ? "Please login to use this feature." : "No categories chosen.");
		} else {
			JsonArray all = stored("event_categories");
			for (int i = all.size() - 1; i >= 0; i--) {
				if (s(all.get(i).getAsJsonObject(), "user_id").equals(user)) {
					all.remove(i);
				}
			}
			JsonObject choice = new JsonObject();
			choice.addProperty("user_id", user);
			choice.addProperty("category_ids", ids);
			all.add(choice);
			status.addProperty("success", "Y");
		}
		JsonObject response = new JsonObject();
		response.add("status", status);
		return wrap(response);
	}

	/** The dashboard's events: the city's, of the user's categories when saved, nearest first. */
	static Object featured(StubServer.Request req) {
		List<String> mine = chosen(req.param("user_id", ""));
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject e : events(req.param("city", ""))) {
			if (mine.isEmpty() || mine.contains(s(e, "category_id"))) {
				list.add(e);
			}
		}
		list.sort((a, b) -> Double.compare(miles(req, "latitude", "longitude", a), miles(req, "latitude", "longitude", b)));
		JsonArray out = new JsonArray();
		for (JsonObject e : list) {
			JsonObject venue = e.getAsJsonObject("venue");
			JsonObject o = new JsonObject();
			o.addProperty("event_id", s(e, "id"));
			for (String k : new String[] {"title", "start_time", "stop_time", "description", "ticket_url", "latitude", "longitude"}) {
				o.addProperty(k, s(e, k));
			}
			o.addProperty("image_url", s(e, "image"));
			o.addProperty("venue_name", s(venue, "venue_name"));
			o.addProperty("phone", s(venue, "phone"));
			o.addProperty("address_line", s(venue, "venue_address"));
			o.addProperty("address_area", s(venue, "address_area"));
			o.addProperty("address_city", s(venue, "city_name"));
			o.addProperty("distance", String.format(Locale.ROOT, "%.5f", miles(req, "latitude", "longitude", e)));
			out.add(o);
		}
		JsonObject response = new JsonObject();
		response.add("events", out);
		return wrap(response);
	}

	/** The week from cal_date: each day's weekly entry, and a yearly one where the day has it. */
	static Object calendar(StubServer.Request req) {
		LocalDate date;
		try {
			date = LocalDate.parse(req.param("cal_date", ""), DAY);
		} catch (Exception ex) {
			return error(400, "cal_date must be a date");
		}
		JsonObject response = new JsonObject();
		response.add("calender_day", week(date));
		return wrap(response);
	}

	/** The calendar's entries of the week from the date, day by day. */
	static JsonArray week(LocalDate date) {
		JsonObject events = data("events");
		JsonArray days = new JsonArray();
		for (int i = 0; i < 7; i++) {
			LocalDate day = date.plusDays(i);
			List<JsonObject> entries = new ArrayList<>();
			for (JsonElement e : events.getAsJsonArray("calendar_yearly")) {
				if (s(e.getAsJsonObject(), "month_day").equals(day.format(DateTimeFormatter.ofPattern("MM-dd")))) {
					entries.add(e.getAsJsonObject());
				}
			}
			for (JsonElement e : events.getAsJsonArray("calendar_weekly")) {
				if (s(e.getAsJsonObject(), "weekday").equals(day.getDayOfWeek().name())) {
					entries.add(e.getAsJsonObject());
				}
			}
			for (JsonObject e : entries) {
				JsonObject o = new JsonObject();
				o.addProperty("cal_month", day.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
				o.addProperty("event_startdate", day.toString());
				o.addProperty("current_date", day.toString());
				for (String k : new String[] {"event_name", "national_calender", "description", "event_link"}) {
					o.addProperty(k, s(e, k));
				}
				days.add(o);
			}
		}
		return days;
	}

	static Object community(StubServer.Request req) {
		JsonObject all = data("events").getAsJsonObject("community_calendars");
		String key = req.param("community_key", "");
		if (!all.has(key)) {
			return error(404, "no community " + key);
		}
		return wrap(copy(all.getAsJsonObject(key)));
	}

	/** The dashboard's community calendar tile: the community's events, when it keeps a calendar. */
	static JsonObject communityWidget(String key, int order) {
		JsonObject all = data("events").getAsJsonObject("community_calendars");
		if (!all.has(key)) {
			return null;
		}
		JsonArray events = new JsonArray();
		for (JsonElement day : all.getAsJsonObject(key).getAsJsonArray("events")) {
			events.addAll(day.getAsJsonObject().getAsJsonArray("events"));
		}
		JsonObject widget = new JsonObject();
		widget.addProperty("widget_name", "Community_Calendar");
		widget.addProperty("widget_order", String.valueOf(order));
		widget.addProperty("event_count_msg", events.size() + " events");
		widget.add("widget_array", events);
		return widget;
	}

	static JsonObject wrap(JsonObject response) {
		JsonObject answer = new JsonObject();
		answer.add("response", response);
		return answer;
	}
}
