// Stand-in server: the addresses of dashboard and its widgets.
package stubserver;

import static stubserver.StubServer.copy;
import static stubserver.StubServer.data;
import static stubserver.StubServer.distanceKm;
import static stubserver.StubServer.on;
import static stubserver.StubServer.slice;
import static stubserver.StubServer.stored;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

class DashboardRoutes {

	/**
	 * Registers each address. The handlers read the dashboard data and filter it by the request's
	 * place, city, user or device. What users save (widgets, camera and fuel choices, bookmarks,
	 * stashes) goes to stored lists that later requests read through mine() and chosen().
	 */
	static void register() {
		on("/dashboard/widget_dashboard_v2.php", DashboardRoutes::dashboard);
		on("/dashboard/widget_add_more_new_v2.php", DashboardRoutes::widgetChoice);
		on("/dashboard/widget_add_more_save_v2.php", DashboardRoutes::saveWidgets);
		on("/dashboard/weather_widget.php", req -> {
			// weatherCity() picks the nearest weather city within 100 km of latitude and
			// longitude, with no city-name filter. No city in reach gives a 404.
			JsonObject city = weatherCity(req);
			if (city == null) {
				return StubServer.error(404, "No weather for this place");
			}
			JsonObject now = current(city);
			now.addProperty("city_name", s(city, "city_name"));
			return response(array(now));
		});
		on("/dashboard/weather_widget_click.php", req -> {
			JsonObject city = weatherCity(req);
			return city == null ? StubServer.error(404, "No weather for this place") : content(array(current(city)));
		});
		on("/dashboard/weather_hour_by_hour.php", req -> {
			JsonObject city = weatherCity(req);
			if (city == null) {
				return StubServer.error(404, "No weather for this place");
			}
			JsonArray hours = new JsonArray();
			// Rows are labelled from 9 AM in three-hour steps, one per entry in hours: 9 gives "9
			// AM", 12 gives "12 PM", 15 gives "3 PM".
			int hour = 9;
			for (JsonElement e : city.getAsJsonArray("hours")) {
				JsonObject h = copy(e.getAsJsonObject());
				h.addProperty("hour", (hour > 12 ? hour - 12 : hour) + (hour >= 12 ? " PM" : " AM"));
				h.addProperty("icon_name", s(h, "description").toLowerCase(Locale.ROOT));
				// The row's time is date_time's day (today when it is absent or unparsable) at
				// that hour, in M/d/yyyy h:mm a form, so 15 ends in "3:00 PM".
				h.addProperty("iso8601", date(req, "date_time").atTime(hour, 0).format(DateTimeFormatter.ofPattern("M/d/yyyy h:mm a", Locale.US)));
				hours.add(h);
				hour += 3;
			}
			JsonObject item = new JsonObject();
			item.add("hour", hours);
			return content(item);
		});
		on("/dashboard/weather_forecast_day.php", req -> {
			JsonObject city = weatherCity(req);
			if (city == null) {
				return StubServer.error(404, "No weather for this place");
			}
			JsonArray days = new JsonArray();
			LocalDate day = date(req, "date_time");
			for (JsonElement e : city.getAsJsonArray("days")) {
				JsonObject d = copy(e.getAsJsonObject());
				// Days run from date_time's day, one per entry in days. The weekday is the first
				// three letters of its upper-case English name, such as MON.
				d.addProperty("day", day.getDayOfWeek().toString().substring(0, 3));
				d.addProperty("date", day.toString());
				// The data's precip_percent is answered as precipitation_percent, and every day
				// repeats the city's single uv value.
				d.addProperty("precipitation_percent", s(d, "precip_percent"));
				d.addProperty("uv", s(city, "uv"));
				days.add(d);
				day = day.plusDays(1);
			}
			return content(days);
		});
		on("/dashboard/weather_forecast_week.php", req -> {
			JsonObject city = weatherCity(req);
			if (city == null) {
				return StubServer.error(404, "No weather for this place");
			}
			// The day's hours, warmer or cooler by how much the day's high differs from today's.
			JsonArray days = city.getAsJsonArray("days");
			LocalDate day = date(req, "date");
			// The index is the number of days from today to date, held within the list: a past
			// date gives 0, and a date beyond the last entry uses the last. With today's high at
			// 70 and that day's at 75, every hour is 5 warmer.
			int index = (int) Math.max(0, Math.min(days.size() - 1, ChronoUnit.DAYS.between(LocalDate.now(), day)));
			double shift = d(days.get(index).getAsJsonObject(), "high_temp") - d(days.get(0).getAsJsonObject(), "high_temp");
			JsonArray hours = new JsonArray();
			for (JsonElement e : city.getAsJsonArray("hours")) {
				JsonObject h = copy(e.getAsJsonObject());
				h.addProperty("weekday", day.getDayOfWeek().toString().substring(0, 3));
				// The shifted value is rounded to a whole number, and an hour with no temperature
				// counts as 0 before the shift.
				h.addProperty("temperature", String.valueOf(Math.round(d(h, "temperature") + shift)));
				hours.add(h);
			}
			JsonObject item = new JsonObject();
			item.add("hour", hours);
			return content(item);
		});
		on("/weather/weather-current.php", req -> {
			JsonObject city = weatherCity(req);
			if (city == null) {
				return StubServer.error(404, "No weather for this place");
			}
			JsonObject a = new JsonObject();
			for (String k : new String[] {"city_name", "temperature", "wind_speed", "humidity", "visibility", "description"}) {
				a.addProperty(k, s(city, k));
			}
			a.addProperty("wind_short", s(city, "wind_direction"));
			a.addProperty("baro_pressure", s(city, "pressure"));
			a.addProperty("sky_desc", s(city, "description"));
			// The time is the server's local time without fractions of a second.
			a.addProperty("iso8601", LocalDateTime.now().withNano(0).toString());
			JsonObject item = new JsonObject();
			item.add("@attributes", a);
			return content(item);
		});
		on("/weather/weather-hourly.php", req -> {
			JsonObject city = weatherCity(req);
			if (city == null) {
				return StubServer.error(404, "No weather for this place");
			}
			JsonArray hours = new JsonArray();
			// Rows take times from 9:00 today in three-hour steps, in US form such as "9:00 AM"
			// then "12:00 PM".
			LocalDateTime time = LocalDate.now().atTime(9, 0);
			for (JsonElement e : city.getAsJsonArray("hours")) {
				JsonObject h = e.getAsJsonObject(), row = new JsonObject();
				row.addProperty("sky", s(h, "description"));
				row.addProperty("icon", s(h, "icon_url"));
				row.addProperty("temparture", s(h, "temperature"));
				row.addProperty("date", time.format(DateTimeFormatter.ofPattern("M/d/yyyy h:mm a", Locale.US)));
				hours.add(row);
				time = time.plusHours(3);
			}
			return content(hours);
		});

		on("/Camera/camerarss_updated.php", req -> {
			// The search is trimmed and lower-cased. An empty search keeps every camera near the
			// place; otherwise the name and description together must contain it.
			String search = req.param("search", "").trim().toLowerCase(Locale.ROOT);
			List<JsonObject> found = new ArrayList<>();
			for (JsonObject cam : near(list("cameras"), req, "city")) {
				if (search.isEmpty() || (s(cam, "camera_name") + " " + s(cam, "description")).toLowerCase(Locale.ROOT).contains(search)) {
					found.add(camera(cam, req));
				}
			}
			// page is held at 1 or more, so page 0 gives the first page. total_records counts all
			// matches before paging.
			int limit = req.intParam("limit", 10), page = Math.max(1, req.intParam("page", 1));
			JsonObject answer = response("camera_array", slice(toArray(found), (page - 1) * limit, limit));
			answer.addProperty("total_records", String.valueOf(found.size()));
			return answer;
		});
		on("/Camera/get_user_camera_bookmark_list.php", req -> {
			// A user_id is required, and the bookmarks saved with it are found through mine() by
			// that id.
			if (req.param("user_id", "").isEmpty()) {
				return StubServer.error(403, "Please login");
			}
			JsonArray cameras = new JsonArray();
			for (JsonObject b : mine("camera_bookmarks", req)) {
				cameras.add(camera(cameraNamed(s(b, "camera_name")), req));
			}
			return response("camera_array", cameras);
		});
		on("/Camera/get_user_camera_type.php", req -> {
			// The latest saved choice wins. With none, the answer is type 1 with an empty name and
			// address.
			JsonObject type = last(mine("camera_types", req));
			JsonObject answer = new JsonObject();
			answer.addProperty("camera_type", type == null ? "1" : s(type, "camera_type"));
			answer.addProperty("camera_name", type == null ? "" : s(type, "camera_name"));
			answer.addProperty("camera_url", type == null ? "" : s(type, "camera_url"));
			return wrap(answer);
		});
		on("/user_mi/user_camera_bookmark.php", req -> {
			if (req.param("user_id", "").isEmpty()) {
				return status(false, "Please login to use this feature.");
			}
			String type = req.param("camera_type", "");
			// With no camera_type the request bookmarks camera_name, which must be a known camera.
			// With a type, it saves the camera setting instead.
			if (type.isEmpty()) {
				if (cameraNamed(req.param("camera_name", "")) == null) {
					return status(false, "No such camera.");
				}
				stored("camera_bookmarks").add(entry(req, "camera_name", "camera_url"));
				return status(true, "Camera bookmarked.");
			}
			if (!type.matches("[123]")) {
				return status(false, "Unknown camera type.");
			}
			// Types 2 and 3 need a camera_url. Type 1 saves without one and makes the traffic tile
			// fall back to the nearest camera.
			if (!type.equals("1") && req.param("camera_url", "").isEmpty()) {
				return status(false, "Please select a camera.");
			}
			stored("camera_types").add(entry(req, "camera_type", "camera_name", "camera_url"));
			return status(true, "Your camera settings are saved.");
		});

		on("/user_mi/gas_prices_distance.php", req -> {
			JsonObject type = last(mine("gas_types", req));
			JsonArray stations = new JsonArray();
			for (JsonObject st : near(list("stations"), req, "city")) {
				JsonObject station = copy(st);
				station.remove("amenities");
				// Distances are in miles to two places: 10 km × 0.621371 gives "6.21".
				station.addProperty("distance", String.format(Locale.US, "%.2f", kmTo(st, req) * 0.621371));
				// Each station carries the user's saved fuel type, or 1 when none is saved.
				station.addProperty("fuel_price_id", type == null ? "1" : s(type, "fuel_price_id"));
				stations.add(station);
			}
			return response(stations);
		});
		on("/gas_api/get_gas_station_amentities.php", req -> {
			JsonArray amenities = new JsonArray();
			for (JsonObject st : list("stations")) {
				// The station is matched by exact name over all stations, with no place or city
				// filter, and an unknown name gives an empty list.
				if (s(st, "station_name").equals(req.param("station_name", ""))) {
					for (JsonElement a : st.getAsJsonArray("amenities")) {
						JsonObject amenity = new JsonObject();
						amenity.add("name", a);
						amenities.add(amenity);
					}
				}
			}
			return response("amenities", amenities);
		});
		on("/user_mi/get_gas_types.php", req -> {
			JsonObject type = last(mine("gas_types", req));
			JsonArray types = new JsonArray();
			for (JsonObject t : list("gas_types")) {
				JsonObject gas = copy(t);
				// The saved type, or 1 when none is saved, is marked Y and the rest N.
				gas.addProperty("selected", s(t, "fuel_price_id").equals(type == null ? "1" : s(type, "fuel_price_id")) ? "Y" : "N");
				types.add(gas);
			}
			return response("gas_type_array", types);
		});
		on("/user_mi/save_gas_type.php", req -> {
			if (req.param("user_id", "").isEmpty()) {
				return status(false, "Please login to use this feature.");
			}
			// Only the single characters 1 to 4 are accepted as fuel ids.
			if (!req.param("fuel_price_id", "").matches("[1-4]")) {
				return status(false, "Unknown fuel type.");
			}
			stored("gas_types").add(entry(req, "fuel_price_id"));
			return status(true, "Your fuel type is saved.");
		});

		on("/dashboard/widget_trending.php", req -> {
			JsonArray tiles = new JsonArray();
			for (JsonObject place : trending(req, "rank")) {
				JsonObject tile = new JsonObject();
				tile.addProperty("venue_name", s(place, "location_name"));
				// The tile shows the place's first image, so each trending place needs at least
				// one.
				tile.addProperty("thumbnail_image", s(place.getAsJsonArray("images").get(0).getAsJsonObject(), "thumbnail_image"));
				tile.addProperty("rank", s(place, "rank"));
				tiles.add(tile);
			}
			return response(tiles);
		});
		// The two lists differ only in which rank field orders them, since trending() copies that
		// field into rank.
		on("/trending_places/get_trendingplaces_list.php", req -> item(trending(req, "rank")));
		on("/trending_places/all_time_list.php", req -> item(trending(req, "all_time_rank")));
		on("/trending_places/stash.php", req -> stash(req, true));
		on("/trending_places/unstash.php", req -> stash(req, false));

		on("/venue/dinning_list.php", req -> {
			JsonArray lists = new JsonArray();
			// The overview answers without the venues of each list item; dinning_list_detail.php
			// serves those by List_id.
			for (JsonObject source : inCity(list("dining_lists"), req)) {
				JsonObject copy = copy(source);
				for (JsonElement e : copy.getAsJsonArray("List_Items")) {
					e.getAsJsonObject().remove("venues");
				}
				lists.add(copy);
			}
			return response("List_array", lists);
		});
		on("/venue/dinning_list_detail.php", req -> {
			JsonArray venue = new JsonArray();
			for (JsonObject source : list("dining_lists")) {
				for (JsonElement e : source.getAsJsonArray("List_Items")) {
					// The list id is matched across every source and city, so the same id in two
					// sources gives two groups.
					if (s(e.getAsJsonObject(), "List_id").equals(req.param("list_id", ""))) {
						JsonObject group = new JsonObject();
						JsonArray venues = new JsonArray();
						for (JsonElement v : e.getAsJsonObject().getAsJsonArray("venues")) {
							JsonObject place = copy(v.getAsJsonObject()), own = VenueRoutes.venue(s(place, "Mcw_Master_Id"));
							// The place's name, address, phone and position are the venue's own.
							for (String key : new String[] {"Name", "Address", "City", "Phone", "Latitude", "Longitude"}) {
								place.addProperty(key, s(own, key));
							}
							place.addProperty("Zipcode", s(own, "ZipCode"));
							place.addProperty("List_id", req.param("list_id"));
							place.addProperty("Source", s(source, "Source"));
							// Miles to one place, from the venue's own coordinates: 16 km gives
							// "9.9".
							place.addProperty("distance", String.format(Locale.US, "%.1f", kmTo(place, req) * 0.621371));
							venues.add(place);
						}
						group.add("venue_array", venues);
						venue.add(group);
					}
				}
			}
			return response("venue", venue);
		});
		on("/venue/get_attraction_list.php", req -> {
			List<JsonObject> places = near(list("attractions"), req, "city");
			// Attractions within 100 km and in the city, nearest first, then the first limit of
			// them (10 by default).
			return response("attraction_array", slice(toArray(places), 0, req.intParam("limit", 10)));
		});

		on("/mcw_channel/get_channel_list.php", req -> response(toArray(inCity(list("channel_posts"), req))));
		on("/dashboard/widget_twitter.php", req -> {
			JsonObject community = community(req.param("community_key", ""));
			if (community == null) {
				return StubServer.error(404, "Unknown community");
			}
			JsonArray tweets = new JsonArray();
			for (JsonElement e : community.getAsJsonArray("tweets")) {
				JsonObject t = e.getAsJsonObject(), tile = new JsonObject();
				tile.addProperty("description", s(t, "tweet_message"));
				for (String k : new String[] {"article_source_name", "tweet_user_profile_pic", "post_date"}) {
					tile.addProperty(k, s(t, k));
				}
				tweets.add(tile);
			}
			JsonObject answer = response(tweets);
			// widget_name goes inside response, beside widget_array.
			answer.getAsJsonObject("response").addProperty("widget_name", s(community, "twitter_name"));
			return answer;
		});
		on("/dashboard/widget_facebook.php", req -> {
			JsonObject community = community(req.param("community_key", ""));
			if (community == null) {
				return StubServer.error(404, "Unknown community");
			}
			JsonArray posts = new JsonArray();
			for (JsonElement e : community.getAsJsonArray("posts")) {
				JsonObject p = e.getAsJsonObject(), tile = new JsonObject();
				tile.addProperty("description", s(p, "facebook_message"));
				tile.addProperty("name", s(p, "post_source_name"));
				tile.addProperty("facebook_user_profile_pic", s(p, "facebook_user_profile_pic"));
				posts.add(tile);
			}
			JsonObject answer = response(posts);
			answer.getAsJsonObject("response").addProperty("widget_name", s(community, "facebook_name"));
			return answer;
		});
		on("/mcw_channel/get_partner_twitter_channel_list.php", req -> channelItems(req, "tweets"));
		on("/mcw_channel/get_partner_facebook_channel_list.php", req -> channelItems(req, "posts"));
		on("/community/get_community_card.php", req -> {
			JsonObject community = community(req.param("community_key", ""));
			JsonArray cards = new JsonArray();
			// An unknown community gives an empty card list and success N rather than an error.
			for (JsonElement e : community == null ? new JsonArray() : community.getAsJsonArray("cards")) {
				// Cards are picked by community_card_id, and contact_card is an array even when
				// only one card matches.
				if (s(e.getAsJsonObject(), "community_card_id").equals(req.param("community_card_id", ""))) {
					cards.add(e);
				}
			}
			JsonObject answer = new JsonObject();
			answer.addProperty("success", cards.size() > 0 ? "Y" : "N");
			answer.add("contact_card", cards);
			return wrap(answer);
		});
	}

	/** The user's widgets in their order, with the community's after them when a known key is sent. */
	static Object dashboard(StubServer.Request req) {
		JsonObject widgets = new JsonObject();
		JsonObject news = new JsonObject();
		JsonObject published = new JsonObject();
		// The news entry comes first and carries only the date. It has no widget_order, so the
		// numbering starts with the chosen widgets.
		published.addProperty("date_published", s(data("dashboard"), "news_date"));
		news.add("widget_array", array(published));
		widgets.add("news", news);
		int order = 1;
		// Chosen widgets are numbered 1, 2, … in the order chosen() gives, and each is keyed by
		// its name.
		for (String name : chosen(req)) {
			JsonObject widget = new JsonObject();
			widget.addProperty("widget_name", s(widget(name), "widget_title"));
			widget.addProperty("widget_order", String.valueOf(order++));
			widget.add("widget_array", tile(name, req));
			widgets.add(name, widget);
		}
		String key = req.param("community_key", "");
		JsonObject community = community(key);
		JsonObject answer = new JsonObject();
		answer.addProperty("community_flag", community == null ? "N" : "Y");
		if (community != null) {
			String base = "https://api.backend.example/dashboard/widget_%s.php?community_key=" + key;
			// Community widgets continue the count: with three chosen widgets, twitter is 4,
			// facebook 5, contacts 6, events 7, calendar 8 and news 9. Their two social tiles are
			// addresses built from the community key.
			widgets.add("widget_twitter_channel", social(order++, s(community, "twitter_name"), String.format(base, "twitter")));
			widgets.add("widget_facebook_channel", social(order++, s(community, "facebook_name"), String.format(base, "facebook")));
			JsonObject cards = new JsonObject();
			cards.addProperty("widget_name", "Contacts");
			cards.addProperty("widget_order", String.valueOf(order++));
			cards.add("widget_array", community.get("cards"));
			widgets.add("widget_contact_card_1", cards);
			JsonObject events = copy(community.getAsJsonObject("event_channel"));
			events.addProperty("widget_order", String.valueOf(order++));
			widgets.add("widget_event_channel", events);
			widgets.add("widget_community_calendar", EventRoutes.communityWidget(key, order++));
			widgets.add("widget_community_news", NewsRoutes.communityNewsWidget(key, order++));
			answer.addProperty("community_key", key);
			for (String k : new String[] {"font_color", "community_logo", "channel_logo"}) {
				answer.addProperty(k, s(community, k));
			}
		}
		// The time is the ISO local time with a space in place of the T.
		answer.addProperty("server_current_time", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
		JsonObject response = new JsonObject();
		// All tiles sit in one object, which is wrapped in a one-item array.
		response.add("widget", array(widgets));
		answer.add("response", response);
		return answer;
	}

	/** The content of a widget's tile: its data, or the address its loader reads it from. */
	static JsonArray tile(String name, StubServer.Request req) {
		// The query passes the request's place, city, user and device on to the loader's address,
		// with absent values left empty.
		String where = "latitude=" + req.param("latitude", "") + "&longitude=" + req.param("longitude", "") + "&city_name="
				+ req.param("city_name", "") + "&user_id=" + req.param("user_id", "") + "&device_id=" + req.param("device_id", "");
		JsonObject tile = new JsonObject();
		switch (name) {
			case "weather":
				return url(tile, "https://api.weatherhub.example/dashboard/weather_widget.php?format=json&" + where);
			case "Gas_prices":
				return url(tile, "http://app.example/user_mi/gas_prices_distance.php?format=json&" + where);
			case "widget_trending":
				return url(tile, "https://api.backend.example/dashboard/widget_trending.php?format=json&" + where);
			case "widget_mcw_channel":
				return url(tile, "http://api.metroguide.example/mcw_channel/get_channel_list.php?format=json&" + where);
			case "widget_traffic_cam": {
				JsonObject type = last(mine("camera_types", req));
				// A saved type 2 or 3 shows the saved camera. Type 1 or no choice shows the
				// nearest camera in the city within 100 km, and no such camera gives an empty tile
				// list.
				if (type != null && !s(type, "camera_type").equals("1")) {
					tile.addProperty("camera_name", s(type, "camera_name"));
					tile.addProperty("camera_url", s(type, "camera_url"));
				} else {
					List<JsonObject> cameras = near(list("cameras"), req, "city");
					if (cameras.isEmpty()) {
						return new JsonArray();
					}
					tile.addProperty("camera_name", s(cameras.get(0), "camera_name"));
					// The nearest camera's address comes from its link field, not camera_url.
					tile.addProperty("camera_url", s(cameras.get(0), "link"));
				}
				return array(tile);
			}
			case "widget_dining": {
				JsonArray lists = new JsonArray();
				for (JsonObject source : inCity(list("dining_lists"), req)) {
					for (JsonElement e : source.getAsJsonArray("List_Items")) {
						JsonObject item = new JsonObject();
						item.addProperty("list_title", s(e.getAsJsonObject(), "List_Title"));
						item.addProperty("list_image", s(e.getAsJsonObject(), "List_image"));
						lists.add(item);
					}
				}
				return lists;
			}
			case "widget_attractions": {
				JsonArray places = new JsonArray();
				for (JsonObject place : near(list("attractions"), req, "city")) {
					JsonObject item = new JsonObject();
					item.addProperty("attraction_name", s(place, "attraction_name"));
					item.addProperty("attraction_image", s(place, "attraction_image"));
					places.add(item);
				}
				return places;
			}
			case "movies": {
				JsonArray movies = new JsonArray();
				MovieRoutes.ranked(req).forEach(movies::add);
				return movies;
			}
			case "widget_calendar": {
				// The city calendar's first entry from today, the day that the calendar opens at.
				JsonArray week = EventRoutes.week(LocalDate.now());
				if (week.size() == 0) {
					return new JsonArray();
				}
				tile.addProperty("cal_date", s(week.get(0).getAsJsonObject(), "event_startdate"));
				tile.addProperty("title", s(week.get(0).getAsJsonObject(), "event_name"));
				return array(tile);
			}
			default:
				JsonElement content = data("dashboard").getAsJsonObject("tiles").get(name);
				// Other widgets read static tiles from the data by name, deep-copied so that
				// changes to the answer leave the data as it was. An unknown name gives an empty
				// array.
				return content == null ? new JsonArray() : content.getAsJsonArray().deepCopy();
		}
	}

	/** The catalog of widgets with the user's choice and order: the chosen ones first. */
	static Object widgetChoice(StubServer.Request req) {
		List<String> chosen = chosen(req);
		JsonArray widgets = new JsonArray();
		// Chosen widgets keep their place in the choice, and the rest follow in catalog order:
		// with weather and movies chosen, they are 1 and 2, and the first unchosen widget is 3.
		int next = chosen.size() + 1;
		for (JsonObject w : list("widgets")) {
			JsonObject widget = copy(w);
			widget.remove("default");
			int at = chosen.indexOf(s(w, "widget_name"));
			widget.addProperty("selected", at >= 0 ? "Y" : "N");
			widget.addProperty("widget_order", String.valueOf(at >= 0 ? at + 1 : next++));
			widgets.add(widget);
		}
		return response(widgets);
	}

	static Object saveWidgets(StubServer.Request req) {
		String widgets = req.param("widgets", "");
		// Every name must be in the catalog before anything is saved, so one unknown name rejects
		// the whole list. An empty list is saved too and leaves the dashboard with no chosen
		// widgets.
		for (String name : widgets.isEmpty() ? new String[0] : widgets.split(",")) {
			if (widget(name) == null) {
				return status(false, "Unknown widget: " + name);
			}
		}
		// entry() records the device, and chosen() reads the latest entry for that device.
		stored("dashboard_widgets").add(entry(req, "widgets"));
		return status(true, "Your dashboard is saved.");
	}

	/** The widgets that the device last saved, or the catalog's default ones. */
	static List<String> chosen(StubServer.Request req) {
		JsonObject saved = null;
		// The loop has no break, so the last entry for the device wins. A request without
		// device_id matches entries saved without one.
		for (JsonElement e : stored("dashboard_widgets")) {
			if (s(e.getAsJsonObject(), "device_id").equals(req.param("device_id", ""))) {
				saved = e.getAsJsonObject();
			}
		}
		List<String> names = new ArrayList<>();
		if (saved != null) {
			String widgets = s(saved, "widgets");
			// A saved empty string means no widgets, not the defaults. split keeps names as sent,
			// so a space after a comma becomes part of the name.
			names.addAll(widgets.isEmpty() ? List.of() : Arrays.asList(widgets.split(",")));
		} else {
			for (JsonObject w : list("widgets")) {
				if (s(w, "default").equals("Y")) {
					names.add(s(w, "widget_name"));
				}
			}
		}
		return names;
	}

	static JsonObject widget(String name) {
		for (JsonObject w : list("widgets")) {
			if (s(w, "widget_name").equals(name)) {
				return w;
			}
		}
		return null;
	}

	static JsonObject social(int order, String name, String url) {
		JsonObject link = new JsonObject();
		link.addProperty("widget_alternate_url", url);
		link.addProperty("isURL", "N");
		link.addProperty("clickthrough_url", "");
		JsonObject widget = new JsonObject();
		widget.addProperty("widget_name", name);
		// Underscores become spaces in the title: City_News gives "City News".
		widget.addProperty("clickthrough_title", name.replace("_", " "));
		widget.addProperty("widget_order", String.valueOf(order));
		widget.add("widget_array", array(link));
		return widget;
	}

	static JsonObject community(String key) {
		JsonObject communities = data("dashboard").getAsJsonObject("communities");
		// Keys match exactly, case included, and an unknown key gives null.
		return communities.has(key) ? communities.getAsJsonObject(key) : null;
	}

	/** A community's tweets or posts in the channel list's form. */
	static Object channelItems(StubServer.Request req, String kind) {
		JsonObject community = community(req.param("community_key", ""));
		if (community == null) {
			return StubServer.error(404, "Unknown community");
		}
		JsonArray items = new JsonArray();
		for (JsonElement e : community.getAsJsonArray(kind)) {
			JsonObject item = copy(e.getAsJsonObject());
			item.addProperty("channel_id", req.param("community_key"));
			// Type id 1 marks tweets and 2 marks posts, and channel_id is the community key.
			item.addProperty("channel_type_id", kind.equals("tweets") ? "1" : "2");
			item.addProperty("city", req.param("city_name", ""));
			items.add(item);
		}
		JsonObject answer = new JsonObject();
		answer.add("item", items);
		return answer;
	}

	/** Trending places by the given rank, each marked stashed or not for the user. */
	static List<JsonObject> trending(StubServer.Request req, String rank) {
		List<JsonObject> places = new ArrayList<>();
		for (JsonObject p : list("trending")) {
			JsonObject place = copy(p);
			place.addProperty("rank", s(p, rank));
			boolean stashed = false;
			// The latest stash entry for the place decides, so stash then unstash leaves it false.
			// The flag is the text "true" or "false".
			for (JsonObject st : mine("stashes", req)) {
				if (s(st, "venue_id").equals(s(p, "location_id"))) {
					stashed = s(st, "stash").equals("Y");
				}
			}
			place.addProperty("is_stashed", String.valueOf(stashed));
			places.add(place);
		}
		// Places are sorted by rank as a number, ascending. A rank that isn't a number counts as 0
		// and comes first.
		places.sort(Comparator.comparingDouble(p -> d(p, "rank")));
		return places;
	}

	static Object stash(StubServer.Request req, boolean stash) {
		JsonObject answer = new JsonObject();
		boolean known = false;
		for (JsonObject p : list("trending")) {
			// The venue must be a trending place and the user known. A failure stores nothing and
			// answers N.
			known |= s(p, "location_id").equals(req.param("venue_id", ""));
		}
		boolean ok = known && !req.param("user_id", "").isEmpty();
		if (ok) {
			// Entries are only appended, and trending() reads the newest.
			JsonObject entry = entry(req, "venue_id", "photo_id");
			entry.addProperty("stash", stash ? "Y" : "N");
			stored("stashes").add(entry);
		}
		answer.addProperty("success", ok ? "Y" : "N");
		return wrap(answer);
	}

	/** The weather of the nearest city within 100 km of the request's place, or null. */
	static JsonObject weatherCity(StubServer.Request req) {
		List<JsonObject> cities = near(list("weather"), req, null);
		return cities.isEmpty() ? null : cities.get(0);
	}

	static JsonObject current(JsonObject city) {
		// The copy drops the hour and day lists and the coordinates. Both times are now, without
		// fractions of a second.
		JsonObject now = copy(city);
		now.remove("hours");
		now.remove("days");
		now.remove("latitude");
		now.remove("longitude");
		now.addProperty("city", s(city, "city_name"));
		now.addProperty("mcw_weather_message", s(city, "description"));
		now.addProperty("last_updatetime", LocalDateTime.now().withNano(0).toString());
		now.addProperty("iso8601", LocalDateTime.now().withNano(0).toString());
		return now;
	}

	static LocalDate date(StubServer.Request req, String name) {
		try {
			// Only the text before the first space is parsed as an ISO date, so a date followed by
			// a time works. Empty or unparsable text gives today.
			return LocalDate.parse(req.param(name, "").trim().split(" ")[0]);
		} catch (Exception e) {
			return LocalDate.now();
		}
	}

	/** A camera with its bookmark flag for the user and its distance from the request's place. */
	static JsonObject camera(JsonObject cam, StubServer.Request req) {
		JsonObject camera = copy(cam);
		boolean bookmarked = false;
		for (JsonObject b : mine("camera_bookmarks", req)) {
			bookmarked |= s(b, "camera_name").equals(s(cam, "camera_name"));
		}
		camera.addProperty("bookmark_flag", bookmarked ? "Y" : "N");
		// tempdis is kilometres to one place, unlike the station and dining distances, which are
		// in miles.
		camera.addProperty("tempdis", String.format(Locale.US, "%.1f", kmTo(cam, req)));
		return camera;
	}

	static JsonObject cameraNamed(String name) {
		for (JsonObject cam : list("cameras")) {
			if (s(cam, "camera_name").equals(name)) {
				return cam;
			}
		}
		return null;
	}

	/** Items within 100 km of the request's place, nearest first; a city field must also match the city sent. */
	static List<JsonObject> near(List<JsonObject> items, StubServer.Request req, String cityField) {
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject item : cityField == null ? items : inCity(items, req)) {
			// The limit is inclusive, so an item exactly 100 km away is kept. The sort computes
			// each distance again.
			if (kmTo(item, req) <= 100) {
				found.add(item);
			}
		}
		found.sort(Comparator.comparingDouble(item -> kmTo(item, req)));
		return found;
	}

	static List<JsonObject> inCity(List<JsonObject> items, StubServer.Request req) {
		// city_name is used, or city when it is absent. Spaces are removed before a
		// case-insensitive match, so "New York" matches an item whose city is "newyork" but not
		// one whose city is "New York".
		String city = req.param("city_name", req.param("city", "")).replace(" ", "");
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject item : items) {
			if (s(item, "city").equalsIgnoreCase(city)) {
				found.add(item);
			}
		}
		return found;
	}

	static double kmTo(JsonObject item, StubServer.Request req) {
		// Coordinates come from Latitude and Longitude when present, else from the lower-case
		// keys. Missing ones count as 0, as do missing request coordinates.
		double lat = d(item, item.has("Latitude") ? "Latitude" : "latitude"), lon = d(item, item.has("Longitude") ? "Longitude" : "longitude");
		return distanceKm(req.doubleParam("latitude", 0), req.doubleParam("longitude", 0), lat, lon);
	}

	/** The stored entries of the request's user (or, without one, of its device). */
	static List<JsonObject> mine(String name, StubServer.Request req) {
		String user = req.param("user_id", ""), device = req.param("device_id", "");
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement e : stored(name)) {
			JsonObject o = e.getAsJsonObject();
			// With a user_id, only that user's entries match. Without one, the device id must be
			// present and equal, and with neither, nothing matches.
			if (user.isEmpty() ? !device.isEmpty() && s(o, "device_id").equals(device) : s(o, "user_id").equals(user)) {
				found.add(o);
			}
		}
		return found;
	}

	static JsonObject entry(StubServer.Request req, String... names) {
		JsonObject entry = new JsonObject();
		// user_id and device_id are always recorded, absent ones as empty strings, so mine() can
		// match the entry by either.
		for (String name : new String[] {"user_id", "device_id"}) {
			entry.addProperty(name, req.param(name, ""));
		}
		for (String name : names) {
			entry.addProperty(name, req.param(name, ""));
		}
		return entry;
	}

	static JsonObject last(List<JsonObject> items) {
		return items.isEmpty() ? null : items.get(items.size() - 1);
	}

	static List<JsonObject> list(String name) {
		List<JsonObject> items = new ArrayList<>();
		// The data's own objects are listed, not copies, so handlers call copy() before changing
		// them.
		for (JsonElement e : data("dashboard").getAsJsonArray(name)) {
			items.add(e.getAsJsonObject());
		}
		return items;
	}

	static JsonArray toArray(List<JsonObject> items) {
		JsonArray array = new JsonArray();
		items.forEach(array::add);
		return array;
	}

	static JsonArray array(JsonElement one) {
		JsonArray array = new JsonArray();
		array.add(one);
		return array;
	}

	static JsonArray url(JsonObject tile, String url) {
		tile.addProperty("widget_alternate_url", url);
		return array(tile);
	}

	static String s(JsonObject o, String key) {
		// Absent keys and JSON null give an empty string, so callers never see null.
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	static double d(JsonObject o, String key) {
		try {
			// Empty or non-numeric text such as "n/a" gives 0.
			return Double.parseDouble(s(o, key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static JsonObject item(List<JsonObject> items) {
		JsonObject answer = new JsonObject();
		answer.add("item", toArray(items));
		return answer;
	}

	static JsonObject content(JsonElement item) {
		JsonObject content = new JsonObject();
		content.add("item", item);
		JsonObject answer = new JsonObject();
		answer.add("content", content);
		return answer;
	}

	static JsonObject response(JsonArray widgetArray) {
		return response("widget_array", widgetArray);
	}

	static JsonObject response(String key, JsonArray items) {
		JsonObject response = new JsonObject();
		response.add(key, items);
		return wrap(response);
	}

	/**
	 * Only the lower-case message key is set, unlike AccountRoutes.status, which also sets
	 * Message.
	 */
	static JsonObject status(boolean success, String message) {
		JsonObject status = new JsonObject();
		status.addProperty("success", success ? "Y" : "N");
		status.addProperty("message", message);
		JsonObject response = new JsonObject();
		response.add("status", status);
		return wrap(response);
	}

	static JsonObject wrap(JsonObject response) {
		JsonObject answer = new JsonObject();
		answer.add("response", response);
		return answer;
	}
}
