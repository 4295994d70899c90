// Stand-in server: the addresses of venue details, reviews, photos.
package stubserver;

import static stubserver.StubServer.data;
import static stubserver.StubServer.distanceKm;
import static stubserver.StubServer.on;
import static stubserver.StubServer.slice;
import static stubserver.StubServer.stored;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.Request;

class VenueRoutes {

	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	static void register() {
		on("/venue/get_item_by_venue_id.php", VenueRoutes::details);
		on("/venue/get_venue_images.php", req -> content(photos(req.param("mcw_id"))));
		on("/venue/get_venue_reviews.php", VenueRoutes::reviews);
		on("/venue/get_venue_all_reviews.php", VenueRoutes::allReviews);
		on("/venue/get_why_details.php", VenueRoutes::why);
		on("/transit/transist_venue_detail_page.php", VenueRoutes::transit);
		on("/user_mi/user_venue_favourite.php", VenueRoutes::favourite);
		on("/user_mi/user_rating_save.php", VenueRoutes::rating);
		on("/user_mi/user_multimedia_upload.php", VenueRoutes::upload);
		on("/user_mi/addVenueCorrectionJSON.php", VenueRoutes::report);
	}

	static List<JsonObject> list(JsonArray array) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : array) {
			out.add(e.getAsJsonObject());
		}
		return out;
	}

	static List<JsonObject> of(String name, String mcwId) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : list(data("venues").getAsJsonArray(name))) {
			if (o.get("mcw_id").getAsString().equals(mcwId)) {
				out.add(o);
			}
		}
		return out;
	}

	/** The venue's details; a venue of the listings gets its listing row, with its category, price range, rating and city in words. */
	static JsonObject venue(String mcwId) {
		for (JsonObject v : list(data("venues").getAsJsonArray("venues"))) {
			if (v.get("Mcw_Master_Id").getAsString().equals(mcwId)) {
				return v;
			}
		}
		for (JsonObject l : list(data("listings").getAsJsonArray("venues"))) {
			if (l.get("Mcw_Master_Id").getAsString().equals(mcwId)) {
				JsonObject v = l.deepCopy();
				for (JsonObject c : list(data("listings").getAsJsonArray("categories"))) {
					if (c.get("category_id").equals(l.get("category_id"))) {
						v.add("Category", c.get("category_name"));
					}
				}
				v.addProperty("Price_Range", String.valueOf(text(l, "price").length()));
				v.addProperty("Ratings", text(l, "rating"));
				v.addProperty("City", ListingRoutes.city(l));
				return v;
			}
		}
		return null;
	}

	/** {"content":{"item": item}}, the shape the venue screens read. */
	static JsonObject content(JsonElement item) {
		JsonObject content = new JsonObject();
		content.add("item", item);
		JsonObject o = new JsonObject();
		o.add("content", content);
		return o;
	}

	/** {"response":{"status":{"success": Y/N, "message": ...}}}. */
	static JsonObject status(boolean success, String message) {
		JsonObject status = new JsonObject();
		status.addProperty("success", success ? "Y" : "N");
		status.addProperty("message", message);
		JsonObject response = new JsonObject();
		response.add("status", status);
		JsonObject o = new JsonObject();
		o.add("response", response);
		return o;
	}

	static String favouriteFlag(String userId, String mcwId) {
		String flag = "N";
		for (JsonObject f : list(stored("venue_favourites"))) {
			if (f.get("user_id").getAsString().equals(userId) && f.get("venue_id").getAsString().equals(mcwId)) {
				flag = f.get("fav_flag").getAsString();
			}
		}
		return flag;
	}

	static JsonArray photos(String mcwId) {
		JsonArray out = new JsonArray();
		for (JsonObject p : of("photos", mcwId)) {
			out.add(p);
		}
		for (JsonObject p : list(stored("venue_photos"))) {
			if (p.get("mcw_id").getAsString().equals(mcwId)) {
				out.add(p);
			}
		}
		return out;
	}

	/** The venue with the asking user's favourite flag and its photo count; an unknown id has no item. */
	static Object details(Request req) {
		JsonArray items = new JsonArray();
		JsonObject venue = venue(req.param("mcw_id", ""));
		if (venue != null) {
			JsonObject item = venue.deepCopy();
			item.addProperty("favourite_flag", favouriteFlag(req.param("user_id", ""), req.param("mcw_id")));
			item.addProperty("Image_count", String.valueOf(photos(req.param("mcw_id")).size()));
			items.add(item);
		}
		return content(items);
	}

	/** The user reviews of a venue, the ones posted in this run first. */
	static Object reviews(Request req) {
		String mcwId = req.param("mcw_id", "");
		List<JsonObject> all = new ArrayList<>();
		for (JsonObject r : list(stored("venue_reviews"))) {
			if (r.get("mcw_id").getAsString().equals(mcwId)) {
				all.add(r);
			}
		}
		all.addAll(of("reviews", mcwId));
		all.sort(Comparator.comparing((JsonObject r) -> r.get("reviewTime").getAsString()).reversed());
		JsonArray out = new JsonArray();
		for (JsonObject r : all) {
			JsonObject review = r.deepCopy();
			review.remove("mcw_id");
			long days = Duration.between(LocalDateTime.parse(r.get("reviewTime").getAsString(), TIME), LocalDateTime.now()).toDays();
			review.addProperty("reviewTimeFriendly", days <= 0 ? "today" : days == 1 ? "1 day ago" : days + " days ago");
			out.add(review);
		}
		JsonObject item = new JsonObject();
		item.add("userReview", out);
		return content(item);
	}

	/** The tips of one source for a venue, newest first, up to the limit. */
	static List<JsonObject> tips(String mcwId, String type) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject t : of("tips", mcwId)) {
			if (t.get("type").getAsString().equals(type)) {
				out.add(t);
			}
		}
		out.sort(Comparator.comparing((JsonObject t) -> t.get("review_date").getAsString()).reversed());
		return out;
	}

	static Object allReviews(Request req) {
		JsonArray out = new JsonArray();
		for (JsonObject t : tips(req.param("mcw_id", ""), req.param("type", ""))) {
			out.add(t);
		}
		return content(slice(out, 0, req.intParam("limit", 10)));
	}

	/** Per source: the newest tip and the number of tips; perks only for a venue that has them. */
	static Object why(Request req) {
		String mcwId = req.param("mcw_id", "");
		JsonObject item = new JsonObject();
		JsonObject sources = data("venues").getAsJsonObject("tip_sources");
		for (String type : sources.keySet()) {
			List<JsonObject> tips = tips(mcwId, type);
			if (!tips.isEmpty()) {
				JsonObject summary = sources.getAsJsonObject(type).deepCopy();
				summary.addProperty("review_text", tips.get(0).get("review_text").getAsString());
				summary.addProperty("user_profile_pic", tips.get(0).get("user_profile_pic").getAsString());
				summary.addProperty("total_hits", String.valueOf(tips.size()));
				item.add(type, summary);
			}
		}
		for (JsonObject perk : of("perks", mcwId)) {
			item.add("mcwperks", perk);
		}
		return content(item);
	}

	/** The stops within the radius of the venue, nearest first, with their routes. */
	static Object transit(Request req) {
		JsonArray out = new JsonArray();
		JsonObject venue = venue(req.param("mcw_id", ""));
		if (venue != null) {
			double lat = venue.get("Latitude").getAsDouble(), lon = venue.get("Longitude").getAsDouble();
			List<JsonObject> stops = list(data("venues").getAsJsonArray("transit_stops"));
			stops.removeIf(s -> distanceKm(lat, lon, s.get("Latitude").getAsDouble(), s.get("Longitude").getAsDouble())
					> data("venues").get("transit_radius_km").getAsDouble());
			stops.sort(Comparator.comparingDouble(s -> distanceKm(lat, lon, s.get("Latitude").getAsDouble(), s.get("Longitude").getAsDouble())));
			for (JsonObject s : stops) {
				JsonObject stop = new JsonObject();
				stop.addProperty("stop_name", s.get("stop_name").getAsString());
				stop.add("stop_lat", s.get("Latitude"));
				stop.add("stop_lon", s.get("Longitude"));
				stop.add("item", s.get("routes"));
				out.add(stop);
			}
		}
		JsonObject o = new JsonObject();
		o.add("response", out);
		return o;
	}

	static Object favourite(Request req) {
		String userId = req.param("user_id", "");
		String flag = req.param("fav_flag", "");
		if (userId.isEmpty() || venue(req.param("venue_id", "")) == null || !(flag.equals("Y") || flag.equals("N"))) {
			return status(false, "Invalid request");
		}
		JsonObject f = new JsonObject();
		f.addProperty("user_id", userId);
		f.addProperty("venue_id", req.param("venue_id"));
		f.addProperty("fav_flag", flag);
		f.addProperty("city_name", req.param("city_name", ""));
		stored("venue_favourites").add(f);
		return status(true, flag.equals("Y") ? "Marked as favourite" : "Removed from favourite");
	}

	/** The first action of a JSON input such as {"Actions":{"Action":[{...}]}}, whatever the case of its keys. */
	static JsonObject action(String json) {
		JsonObject o = JsonParser.parseString(json).getAsJsonObject();
		JsonObject actions = o.has("Actions") ? o.getAsJsonObject("Actions") : o.getAsJsonObject("actions");
		JsonArray action = actions.has("Action") ? actions.getAsJsonArray("Action") : actions.getAsJsonArray("action");
		return action.get(0).getAsJsonObject();
	}

	static String text(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	/**
	 * A rating, a review or a reported issue: an issue is kept as a report; a review or rating
	 * becomes one of the venue's user reviews.
	 */
	static Object rating(Request req) {
		JsonObject action;
		try {
			action = action(req.param("user_tips", ""));
		} catch (RuntimeException e) {
			return status(false, "Invalid input");
		}
		String userId = text(action, "UserId"), mcwId = text(action, "mcw_master_id");
		String message = text(action, "tips_message"), score = text(action, "rating_score");
		if (userId.isEmpty() || venue(mcwId) == null || (message.isEmpty() && score.isEmpty())) {
			return status(false, "Invalid input");
		}
		if (!text(action, "issue").isEmpty()) {
			stored("venue_reports").add(action);
			return status(true, "Thank you for reporting");
		}
		JsonObject review = new JsonObject();
		review.addProperty("mcw_id", mcwId);
		JsonObject user = AccountRoutes.user("Userid", userId);
		review.addProperty("userName", user == null ? "User " + userId : user.get("FirstName").getAsString());
		review.addProperty("reviewText", message);
		review.addProperty("reviewTime", LocalDateTime.now().format(TIME));
		review.addProperty("rating_score", score.isEmpty() ? "0" : String.valueOf(Math.round(Double.parseDouble(score))));
		stored("venue_reviews").add(review);
		return status(true, "Saved");
	}

	/** A photo link for a venue; it is among the venue's photos afterwards. */
	static Object upload(Request req) {
		try {
			JsonObject action = action(req.param("json_input", ""));
			String link = action.getAsJsonArray("Members").get(0).getAsJsonObject().get("link").getAsString();
			if (venue(text(action, "mcw_master_id")) == null || link.isEmpty() || text(action, "user_id").isEmpty()) {
				return status(false, "Photo upload failed.");
			}
			JsonObject photo = new JsonObject();
			photo.addProperty("mcw_id", text(action, "mcw_master_id"));
			photo.addProperty("image_url", link);
			photo.addProperty("logo_url", "");
			stored("venue_photos").add(photo);
			return status(true, "Photo uploaded successfully.");
		} catch (RuntimeException e) {
			return status(false, "Photo upload failed.");
		}
	}

	/** A correction report: {"actions":{"action":[{"success_flag": Y/N}]}}. */
	static Object report(Request req) {
		boolean ok;
		try {
			JsonObject action = action(req.param("json_input", ""));
			ok = venue(text(action, "mcw_master_id")) != null && !text(action, "comments").trim().isEmpty();
			if (ok) {
				stored("venue_reports").add(action);
			}
		} catch (RuntimeException e) {
			ok = false;
		}
		JsonObject result = new JsonObject();
		result.addProperty("success_flag", ok ? "Y" : "N");
		JsonArray action = new JsonArray();
		action.add(result);
		JsonObject actions = new JsonObject();
		actions.add("action", action);
		JsonObject o = new JsonObject();
		o.add("actions", actions);
		return o;
	}
}
