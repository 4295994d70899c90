// Stand-in server: the addresses of deals, tourism, news and headlines.
package stubserver;

import static stubserver.StubServer.data;
import static stubserver.StubServer.distanceKm;
import static stubserver.StubServer.error;
import static stubserver.StubServer.on;
import static stubserver.StubServer.stored;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import stubserver.StubServer.Request;

class DealsRoutes {

	static void register() {
		// tourism (XML feeds and JSON lists)
		// the city's tours, of one activity type (subcategory_id) or category (category_id) when sent
		on("/isango/getTours.php", r -> tours(t -> s(t, "city").equals(r.param("city", ""))
				&& s(t, "category_type_id").equals(r.param("subcategory_id", s(t, "category_type_id")))
				&& s(t, "category_id").equals(r.param("category_id", s(t, "category_id"))), "city", r));
		on("/isango/keyword_search.php", r -> {
			String keyword = r.param("keyword", "").trim().toLowerCase(Locale.ROOT);
			return tours(t -> (s(t, "product_name") + " " + s(t, "short_description")).toLowerCase(Locale.ROOT).contains(keyword), "keyword", r);
		});
		on("/isango/load_activity.php", DealsRoutes::activity);
		on("/isango/getiteneries.php", DealsRoutes::itinerary);
		on("/isango/getactivities_city_and.php", DealsRoutes::tourCategories);
		on("/isango/getcities.php", r -> content(list("destinations").stream().filter(d -> s(d, "region").equals(r.param("region", ""))).toList()));
		// Times deals
		on("/deals/get_deals_list.php", r -> timesDeals(d -> !d.get("travel").getAsBoolean() && sameCity(s(d, "city"), r.param("city"))));
		on("/deals/get_travel_deals.php", r -> timesDeals(d -> d.get("travel").getAsBoolean()));
		// dashboard deals
		on("/deals/generic_deals_featured.php", DealsRoutes::featured);
		on("/deals/onebigplanet_mcw_category.php", DealsRoutes::categories);
		on("/deals/onebigplanet_mcw_category_save.php", DealsRoutes::saveCategories);
		on("/lightning/lightning.php", DealsRoutes::lightning);
		on("deals.example/", DealsRoutes::dealPage);
	}

	/** A deal's page (http://deals.example/...): the title and description of the deal, in any data file, whose address it is. */
	static Object dealPage(Request r) {
		String url = "http://" + r.host + r.path;
		for (String file : new String[] {"deals", "listings", "dashboard"}) {
			JsonObject deal = withUrl(data(file), url);
			if (deal != null) {
				String title = s(deal, deal.has("title") ? "title" : "DealDescription");
				return new StubServer.Response(200, "text/html", "<html><head><title>" + title + "</title></head><body><h1>" + title
						+ "</h1><p>" + s(deal, deal.has("description") ? "description" : "MerchantDesc") + "</p></body></html>");
			}
		}
		return error(404, "No deal at " + url);
	}

	/** The object within the element whose url (or DealUrl) is the address, or null. */
	static JsonObject withUrl(JsonElement e, String url) {
		if (e.isJsonObject() && (url.equals(s(e.getAsJsonObject(), "url")) || url.equals(s(e.getAsJsonObject(), "DealUrl")))) {
			return e.getAsJsonObject();
		}
		Iterable<JsonElement> parts = e.isJsonArray() ? e.getAsJsonArray() : e.isJsonObject() ? e.getAsJsonObject().asMap().values() : List.of();
		for (JsonElement part : parts) {
			JsonObject found = withUrl(part, url);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static List<JsonObject> list(String name) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : data("deals").getAsJsonArray(name)) {
			out.add(e.getAsJsonObject());
		}
		return out;
	}

	static String s(JsonObject o, String name) {
		return o.has(name) ? o.get(name).getAsString() : "";
	}

	/** "New Delhi", "NewDelhi" and "newdelhi" name one city. */
	static boolean sameCity(String a, String b) {
		return a != null && b != null && a.replace(" ", "").equalsIgnoreCase(b.replace(" ", ""));
	}

	static String xml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** An XML feed of one element per item, each holding the given fields. */
	static String feed(List<JsonObject> items, String itemTag, String... fields) {
		StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<content>");
		for (JsonObject item : items) {
			out.append('<').append(itemTag).append('>');
			for (String f : fields) {
				out.append('<').append(f).append('>').append(xml(s(item, f))).append("</").append(f).append('>');
			}
			out.append("</").append(itemTag).append('>');
		}
		return out.append("</content>").toString();
	}

	static Object tours(Predicate<JsonObject> keep, String needed, Request r) {
		if (r.param(needed, "").trim().isEmpty()) {
			return error(400, needed + " is needed");
		}
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject t : list("tours")) {
			if (keep.test(t)) {
				found.add(t);
			}
		}
		return feed(found, "item", "product_id", "product_name", "short_description", "small_image", "from_price", "to_price", "tour_type_name");
	}

	static JsonObject tour(Request r) {
		for (JsonObject t : list("tours")) {
			if (s(t, "product_id").equals(r.param("activity", ""))) {
				return t;
			}
		}
		return null;
	}

	static Object activity(Request r) {
		JsonObject t = tour(r);
		if (t == null) {
			return error(404, "no such activity");
		}
		t = t.deepCopy();
		t.addProperty("activity_name", s(t, "product_name"));
		return feed(List.of(t), "item", "name", "activity_url", "activity_name", "small_image", "tour_information", "inclusions", "exclusions",
				"duration", "additional_info", "please_note", "do_dont", "price_starts_from", "latitude", "longitude");
	}

	static Object itinerary(Request r) {
		JsonObject t = tour(r);
		if (t == null) {
			return error(404, "no such activity");
		}
		List<JsonObject> steps = new ArrayList<>();
		for (JsonElement e : t.getAsJsonArray("itinerary")) {
			steps.add(e.getAsJsonObject());
		}
		return feed(steps, "ActivityItinerary", "Title", "Description");
	}

	static JsonObject content(List<JsonObject> items) {
		JsonArray array = new JsonArray();
		items.forEach(array::add);
		JsonObject content = new JsonObject();
		content.add("item", array);
		JsonObject answer = new JsonObject();
		answer.add("content", content);
		return answer;
	}

	/** The categories that hold a tour of the city (or destination), with those sub-categories. */
	static Object tourCategories(Request r) {
		String place = r.param("destination_id", r.param("city", ""));
		String key = r.param("destination_id") != null ? "destination_id" : "city";
		if (place.isEmpty()) {
			return error(400, "city or destination_id is needed");
		}
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject c : list("tour_categories")) {
			JsonArray subs = new JsonArray();
			boolean any = false;
			for (JsonElement e : c.getAsJsonArray("sub_category")) {
				for (JsonObject t : list("tours")) {
					if (s(t, key).equals(place) && s(t, "category_type_id").equals(s(e.getAsJsonObject(), "category_type_id"))) {
						subs.add(e);
						any = true;
						break;
					}
				}
			}
			if (any) {
				JsonObject copy = c.deepCopy();
				copy.add("sub_category", subs);
				out.add(copy);
			}
		}
		return content(out);
	}

	static Object timesDeals(Predicate<JsonObject> keep) {
		JsonArray found = new JsonArray();
		for (JsonObject d : list("times_deals")) {
			if (keep.test(d)) {
				found.add(d);
			}
		}
		JsonObject answer = new JsonObject();
		answer.add("DealDetails", found);
		return answer;
	}

	static JsonObject response(String key, JsonArray items) {
		JsonObject inner = new JsonObject();
		inner.add(key, items);
		JsonObject answer = new JsonObject();
		answer.add("response", inner);
		return answer;
	}

	/** The categories the user saved last, or null when none were saved. */
	static List<String> savedCategories(String user) {
		List<String> ids = null;
		for (JsonElement e : stored("deal_categories")) {
			if (s(e.getAsJsonObject(), "user_id").equals(user)) {
				ids = Arrays.asList(s(e.getAsJsonObject(), "category_ids").split(","));
			}
		}
		return ids;
	}

	/** The city's deals nearest first, in the user's saved categories when there are any. */
	static Object featured(Request r) {
		double lat = r.doubleParam("latitude", 0), lon = r.doubleParam("longitude", 0);
		List<String> picked = savedCategories(r.param("user_id", ""));
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject d : list("featured_deals")) {
			if (sameCity(s(d, "city"), r.param("city")) && (picked == null || picked.contains(s(d, "category_id")))) {
				JsonObject copy = d.deepCopy();
				double miles = distanceKm(lat, lon, Double.parseDouble(s(d, "latitude")), Double.parseDouble(s(d, "longitude"))) / 1.609;
				copy.addProperty("distance", String.format(Locale.ROOT, "%.4f", miles));
				found.add(copy);
			}
		}
		found.sort(Comparator.comparingDouble(d -> Double.parseDouble(s(d, "distance"))));
		JsonArray deals = new JsonArray();
		found.stream().limit(r.intParam("limit", 10)).forEach(deals::add);
		return response("deals", deals);
	}

	static Object categories(Request r) {
		List<String> picked = savedCategories(r.param("user_id", ""));
		JsonArray out = new JsonArray();
		for (JsonObject c : list("deal_categories")) {
			JsonObject copy = c.deepCopy();
			copy.addProperty("selected_flag", picked != null && picked.contains(s(c, "category_id")) ? "Y" : "N");
			out.add(copy);
		}
		return response("categories", out);
	}

	static Object saveCategories(Request r) {
		if (r.param("user_id", "").isEmpty()) {
			return error(401, "user_id is needed");
		}
		JsonObject saved = new JsonObject();
		saved.addProperty("user_id", r.param("user_id"));
		saved.addProperty("category_ids", r.param("category_ids", ""));
		stored("deal_categories").add(saved);
		JsonObject answer = new JsonObject();
		answer.addProperty("status", "success");
		return answer;
	}

	static LocalDate date(String text) {
		String[] p = text.trim().split("-");
		return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
	}

	/** Each day from date_from to date_to with the city's lightning deals of that weekday. */
	static Object lightning(Request r) {
		LocalDate from, to;
		try {
			from = date(r.param("date_from", ""));
			to = date(r.param("date_to", ""));
		} catch (Exception e) {
			return error(400, "date_from and date_to are needed as Y-M-D");
		}
		JsonArray days = new JsonArray();
		for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
			String weekday = d.getDayOfWeek().name().substring(0, 3);
			JsonArray deals = new JsonArray();
			for (JsonObject l : list("lightning")) {
				if (sameCity(s(l, "city"), r.param("city")) && l.getAsJsonArray("weekdays").toString().contains("\"" + weekday + "\"")) {
					deals.add(l);
				}
			}
			JsonObject day = new JsonObject();
			day.addProperty("date", d.toString());
			day.addProperty("info", deals.size() + " deals");
			day.add("deals", deals);
			days.add(day);
		}
		return response("days", days);
	}
}
