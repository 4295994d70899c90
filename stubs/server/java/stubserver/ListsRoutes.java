// Stand-in server: the addresses of lists and trips. Lists come from the data file
// plus those the app creates; edits, publishing, places added, votes, bookmarks, comments and
// profile edits are stored and show in later reads.
package stubserver;

import static stubserver.StubServer.data;
import static stubserver.StubServer.on;
import static stubserver.StubServer.slice;
import static stubserver.StubServer.stored;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

class ListsRoutes {

	static void register() {
		on("/lists_new/getTripsCategories.php", req -> {
			JsonObject content = new JsonObject();
			content.add("category", data("lists").getAsJsonArray("categories"));
			return wrap("content", content);
		});
		// Published lists of the city, of one category when given, in the order asked for.
		on("/lists_new/getAllPublishedTrips.php", req -> {
			String category = req.param("category", "");
			List<JsonObject> found = trips(t -> flag(t, "publish_flag") && inCity(t, req)
					&& (category.isEmpty() || category.equals(s(t, "trip_category"))));
			String sort = req.param("sort", "newest_first");
			Comparator<JsonObject> order = sort.equals("alpha") ? Comparator.comparing(t -> s(t, "trip_name").toLowerCase(Locale.ROOT))
					: sort.equals("likes") ? Comparator.comparing((JsonObject t) -> i(t, "number_of_likes")).reversed()
					: Comparator.comparing(t -> s(t, "created_date"));
			found.sort(sort.equals("newest_first") ? order.reversed() : order);
			return page(found, req);
		});
		on("/lists_new/gettripsJSON.php", req -> userLists(req, (t, user) -> user.equals(s(t, "fb_id"))));
		on("/lists_new/trip_bookmark/getBookmarkTrips.php", req -> userLists(req, (t, user) -> marked("bookmarks", t, user)));
		on("/lists_new/getFriendsTrips.php", req -> userLists(req, (t, user) -> flag(t, "publish_flag")
				&& user(user) != null && user(user).getAsJsonArray("friends").toString().contains("\"" + s(t, "fb_id") + "\"")));
		on("/lists_new/gettripsDetailsJSON.php", req -> {
			JsonObject trip = trip(req.param("mcw_unique_trip_id", ""));
			if (trip == null) {
				return StubServer.error(404, "no such list");
			}
			JsonObject view = new JsonObject();
			view.addProperty("mcw_unique_trip_id", s(trip, "mcw_unique_trip_id"));
			stored("lists_views").add(view);
			trip = trip(s(trip, "mcw_unique_trip_id"));
			String user = req.param("fb_id", "");
			JsonObject user0 = user(s(trip, "fb_id"));
			trip.addProperty("userprofile_image", user0 == null ? "" : s(user0, "profilePicture"));
			trip.addProperty("bookmark_flag", "" + marked("bookmarks", trip, user));
			trip.addProperty("vote_flag", "" + marked("votes", trip, user));
			if (trip.getAsJsonArray("venue").size() == 0) {
				trip.remove("venue");
			}
			JsonArray list = new JsonArray();
			list.add(trip);
			JsonObject content = new JsonObject();
			content.add("trip", list);
			return wrap("content", content);
		});
		on("/lists_new/gettripscommentsJSON.php", req -> {
			JsonArray comments = new JsonArray();
			for (JsonObject c : all("comments")) {
				if (c.get("mcw_unique_trip_id").getAsString().equals(req.param("mcw_unique_trip_id", ""))) {
					JsonObject comment = new JsonObject();
					comment.add("trip_comment", c.get("trip_comment"));
					comment.addProperty("posted_by", name(s(c, "fb_id")));
					comments.add(comment);
				}
			}
			JsonObject tripComments = new JsonObject();
			tripComments.add("comments", comments);
			JsonObject content = new JsonObject();
			content.add("trip_comments", tripComments);
			return wrap("content", content);
		});
		on("/lists_new/addtripcomment.php", req -> {
			String text = req.param("comments", "").trim();
			boolean ok = trip(req.param("trip_id", "")) != null && user(req.param("Userid", "")) != null && !text.isEmpty();
			if (ok) {
				JsonObject c = new JsonObject();
				c.addProperty("mcw_unique_trip_id", req.param("trip_id"));
				c.addProperty("fb_id", req.param("Userid"));
				c.addProperty("trip_comment", text);
				stored("lists_comments").add(c);
			}
			JsonArray flags = new JsonArray();
			flags.add(flag(ok));
			JsonObject trips = new JsonObject();
			trips.add("trip_comments", flags);
			return wrap("trips", trips);
		});
		// A new list: unpublished, empty, owned by the user who sent it.
		on("/lists_new/addtripsJSON.php", req -> {
			boolean ok = user(req.param("Userid", "")) != null && !req.param("trip_name", "").trim().isEmpty();
			JsonObject answer = flag(ok);
			if (ok) {
				JsonObject trip = new JsonObject();
				String id = "T" + (2001 + stored("lists_created").size());
				trip.addProperty("mcw_unique_trip_id", id);
				trip.addProperty("trip_id", req.param("trip_id", ""));
				trip.addProperty("trip_name", req.param("trip_name").trim());
				trip.addProperty("trip_description", req.param("trip_description", ""));
				trip.addProperty("fb_id", req.param("Userid"));
				trip.addProperty("city", req.param("city", ""));
				trip.addProperty("trip_category", req.param("trip_category", ""));
				trip.addProperty("trip_thumbnail_url", req.param("trip_thumbnail_url", ""));
				trip.addProperty("created_date", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
				trip.addProperty("publish_flag", "N");
				trip.addProperty("view_count", "0");
				trip.addProperty("number_of_likes", "0");
				trip.addProperty("bookmark_count", "0");
				trip.add("venue", new JsonArray());
				stored("lists_created").add(trip);
				answer.addProperty("mcw_unique_trip_id", id);
			}
			return answer;
		});
		on("/lists_new/addvenuesJSON.php", req -> {
			JsonObject trip = trip(req.param("mcw_unique_trip_id", ""));
			String venueId = req.param("venue_id", "");
			boolean ok = trip != null && !venueId.isEmpty() && !hasVenue(trip, venueId);
			if (ok) {
				JsonObject venue = new JsonObject();
				venue.addProperty("mcw_unique_trip_id", s(trip, "mcw_unique_trip_id"));
				venue.addProperty("venue_id", venueId);
				venue.addProperty("venue_name", req.param("venue_name", ""));
				venue.addProperty("address", req.param("address", ""));
				venue.addProperty("lat", req.param("lat", "0"));
				venue.addProperty("lon", req.param("lon", "0"));
				venue.addProperty("venue_category", req.param("venue_category", ""));
				venue.addProperty("venue_source", req.param("venue_source", ""));
				venue.addProperty("cat_image_small_url", "");
				venue.addProperty("mcw_master_id", req.param("mcw_master_id", venueId));
				venue.addProperty("Notes", req.param("notes", ""));
				stored("lists_venues").add(venue);
			}
			return flag(ok);
		});
		// "Y" when the list holds the venue already.
		on("/lists_new/checkvenues.php", req -> {
			JsonObject trip = trip(req.param("mcw_unique_trip_id", ""));
			String venueId = req.param("venue_id", "");
			return flag(trip != null && hasVenue(trip, venueId));
		});
		on("/lists_new/publishTrip.php", req -> {
			JsonObject trip = trip(req.param("mcw_unique_trip_id", ""));
			boolean ok = trip != null && s(trip, "fb_id").equals(req.param("Userid", ""));
			if (ok) {
				JsonObject edit = new JsonObject();
				edit.addProperty("mcw_unique_trip_id", s(trip, "mcw_unique_trip_id"));
				edit.addProperty("publish_flag", req.param("pub_flag", "Y"));
				stored("lists_edits").add(edit);
			}
			return flag(ok);
		});
		// An edit of a list by its owner.
		on("/lists_new/updateTrip.php", req -> {
			JsonObject trip = trip(req.param("mcw_unique_trip_id", ""));
			boolean ok = trip != null && s(trip, "fb_id").equals(req.param("Userid", ""));
			JsonObject answer = flag(ok);
			if (ok) {
				JsonObject edit = new JsonObject();
				edit.addProperty("mcw_unique_trip_id", s(trip, "mcw_unique_trip_id"));
				String[][] fields = {{"trip_name", "trip_name"}, {"desc", "trip_description"}, {"category", "trip_category"}, {"thumb_url", "trip_thumbnail_url"}};
				for (String[] f : fields) {
					String v = req.param(f[0], "");
					if (!v.isEmpty() && !v.equals("null")) {
						edit.addProperty(f[1], v);
					}
				}
				stored("lists_edits").add(edit);
				answer.addProperty("mcw_unique_trip_id", s(trip, "mcw_unique_trip_id"));
			}
			return answer;
		});
		on("/lists_new/trip_votes/addVoteJSON.php", req -> action(req, "vote_flag", "votes"));
		on("/lists_new/trip_bookmark/addBookmarkJSON.php", req -> action(req, "bookmark_flag", "bookmarks"));
		// Facebook friends of the signed-in Facebook user, ten a page.
		on("/lists_new/getFriendsListsAll.php", req -> {
			String me = req.param("facebook_id", "");
			if (me.isEmpty()) {
				return StubServer.error(400, "facebook_id missing");
			}
			JsonArray friends = new JsonArray();
			for (JsonElement e : data("lists").getAsJsonArray("facebook_friends")) {
				if (me.equals(s(e.getAsJsonObject(), "friend_of"))) {
					JsonObject f = e.getAsJsonObject().deepCopy();
					f.remove("friend_of");
					friends.add(f);
				}
			}
			List<JsonObject> list = new ArrayList<>();
			friends.forEach(f -> list.add(f.getAsJsonObject()));
			return paged(list, req.intParam("page", 1), 10, f -> f);
		});
		on("/lists_new/servicecall_profile_show.php", req -> {
			JsonObject user = user(req.param("Userid", ""));
			if (user == null) {
				return StubServer.error(404, "Pass valid userid");
			}
			JsonObject status = new JsonObject();
			for (String k : new String[] {"user_email", "profilePicture", "firstName", "lastName"}) {
				status.add(k, user.get(k));
			}
			JsonObject response = new JsonObject();
			response.add("status", status);
			return wrap("response", response);
		});
		on("/lists_new/servicecall_edit_profile.php", req -> {
			JsonObject user = user(req.param("Userid", ""));
			JsonObject status = new JsonObject();
			status.addProperty("success", user == null ? "N" : "Y");
			status.addProperty("Message", user == null ? "Pass valid userid" : "Your profile has been updated");
			if (user != null) {
				JsonObject edit = new JsonObject();
				edit.addProperty("Userid", s(user, "Userid"));
				String[][] fields = {{"firstname", "firstName"}, {"lastname", "lastName"}, {"Email", "user_email"}, {"ProfilePicture", "profilePicture"}};
				for (String[] f : fields) {
					edit.addProperty(f[1], req.param(f[0], s(user, f[1])));
				}
				stored("lists_profile_edits").add(edit);
			}
			JsonObject response = new JsonObject();
			response.add("status", status);
			return wrap("response", response);
		});
	}

	/** The lists of the signed-in user that the rule picks; no user id gets an error. */
	static Object userLists(StubServer.Request req, java.util.function.BiPredicate<JsonObject, String> rule) {
		String user = req.param("Userid", req.param("fb_id", ""));
		if (user.isEmpty()) {
			return StubServer.error(401, "Userid missing");
		}
		List<JsonObject> found = trips(t -> rule.test(t, user) && inCity(t, req));
		found.sort(Comparator.comparing((JsonObject t) -> s(t, "created_date")).reversed());
		return page(found, req);
	}

	/** A vote or bookmark posted as {"actions":{"action":[{...}]}}: kept once a user and list. */
	static Object action(StubServer.Request req, String flagName, String kind) {
		JsonObject a = JsonParser.parseString(req.param("json_input", "{}")).getAsJsonObject()
				.getAsJsonObject("actions").getAsJsonArray("action").get(0).getAsJsonObject();
		String user = a.has("Userid") ? a.get("Userid").getAsString() : "";
		JsonObject trip = trip(a.has("mcw_unique_trip_id") ? a.get("mcw_unique_trip_id").getAsString() : "");
		boolean ok = trip != null && user(user) != null && a.has(flagName) && !marked(kind, trip, user);
		if (ok) {
			JsonObject mark = new JsonObject();
			mark.addProperty("mcw_unique_trip_id", s(trip, "mcw_unique_trip_id"));
			mark.addProperty("fb_id", user);
			stored("lists_" + kind).add(mark);
		}
		JsonArray flags = new JsonArray();
		flags.add(flag(ok));
		JsonObject action = new JsonObject();
		action.add("action", flags);
		return wrap("actions", action);
	}

	/** The lists as they stand now: data and created ones, with edits, places, marks and views. */
	static List<JsonObject> trips(Predicate<JsonObject> rule) {
		List<JsonObject> out = new ArrayList<>();
		List<JsonObject> base = new ArrayList<>();
		data("lists").getAsJsonArray("trips").forEach(t -> base.add(t.getAsJsonObject()));
		stored("lists_created").forEach(t -> base.add(t.getAsJsonObject()));
		for (JsonObject b : base) {
			JsonObject t = b.deepCopy();
			String id = s(t, "mcw_unique_trip_id");
			for (JsonElement e : stored("lists_edits")) {
				if (id.equals(s(e.getAsJsonObject(), "mcw_unique_trip_id"))) {
					e.getAsJsonObject().entrySet().forEach(f -> t.add(f.getKey(), f.getValue()));
				}
			}
			for (JsonElement e : stored("lists_venues")) {
				if (id.equals(s(e.getAsJsonObject(), "mcw_unique_trip_id"))) {
					t.getAsJsonArray("venue").add(e.getAsJsonObject().deepCopy());
				}
			}
			t.getAsJsonArray("venue").forEach(v -> v.getAsJsonObject().remove("mcw_unique_trip_id"));
			t.addProperty("number_of_likes", "" + (i(t, "number_of_likes") + count("lists_votes", id)));
			t.addProperty("bookmark_count", "" + (i(t, "bookmark_count") + count("lists_bookmarks", id)));
			t.addProperty("view_count", "" + (i(t, "view_count") + count("lists_views", id)));
			t.addProperty("created_by_name", name(s(t, "fb_id")));
			if (rule.test(t)) {
				out.add(t);
			}
		}
		return out;
	}

	static JsonObject trip(String id) {
		List<JsonObject> found = trips(t -> s(t, "mcw_unique_trip_id").equals(id));
		return found.isEmpty() ? null : found.get(0);
	}

	/** One page of list summaries; page and limit come from the request (limit 10 by default). */
	static JsonObject page(List<JsonObject> trips, StubServer.Request req) {
		return paged(trips, req.intParam("page", 1), req.intParam("limit", 10), t -> {
			JsonObject summary = new JsonObject();
			for (String k : new String[] {"trip_name", "mcw_unique_trip_id", "created_by_name", "trip_thumbnail_url", "view_count", "bookmark_count", "number_of_likes"}) {
				summary.add(k, t.get(k));
			}
			return summary;
		});
	}

	static JsonObject paged(List<JsonObject> items, int page, int limit, java.util.function.Function<JsonObject, JsonObject> shape) {
		int start = Math.max(0, (page - 1) * limit);
		JsonArray all = new JsonArray();
		items.forEach(t -> all.add(shape.apply(t)));
		JsonArray part = slice(all, start, limit);
		JsonObject attributes = new JsonObject();
		attributes.addProperty("start_limit", "" + Math.min(start, all.size()));
		attributes.addProperty("end_limit", "" + Math.min(start + part.size(), all.size()));
		attributes.addProperty("total_records", "" + all.size());
		JsonObject content = new JsonObject();
		content.add("@attributes", attributes);
		content.add("trip", part);
		return wrap("content", content);
	}

	static boolean hasVenue(JsonObject trip, String venueId) {
		for (JsonElement v : trip.getAsJsonArray("venue")) {
			if (venueId.equals(s(v.getAsJsonObject(), "venue_id"))) {
				return true;
			}
		}
		return false;
	}

	static boolean inCity(JsonObject trip, StubServer.Request req) {
		String city = req.param("city", "").replace(" ", "").toLowerCase(Locale.ROOT);
		return city.isEmpty() || city.equals(s(trip, "city").replace(" ", "").toLowerCase(Locale.ROOT));
	}

	static boolean marked(String kind, JsonObject trip, String user) {
		for (JsonObject m : all(kind)) {
			if (s(m, "mcw_unique_trip_id").equals(s(trip, "mcw_unique_trip_id")) && s(m, "fb_id").equals(user)) {
				return true;
			}
		}
		return false;
	}

	/** The data file's items of a kind followed by the stored ones. */
	static List<JsonObject> all(String kind) {
		List<JsonObject> out = new ArrayList<>();
		data("lists").getAsJsonArray(kind).forEach(e -> out.add(e.getAsJsonObject()));
		stored("lists_" + kind).forEach(e -> out.add(e.getAsJsonObject()));
		return out;
	}

	static int count(String stored, String id) {
		int n = 0;
		for (JsonElement e : stored(stored)) {
			n += id.equals(s(e.getAsJsonObject(), "mcw_unique_trip_id")) ? 1 : 0;
		}
		return n;
	}

	/** A user of the data file with the stored profile edits applied, or null. */
	static JsonObject user(String id) {
		for (JsonElement e : data("lists").getAsJsonArray("users")) {
			if (id.equals(s(e.getAsJsonObject(), "Userid"))) {
				JsonObject user = e.getAsJsonObject().deepCopy();
				for (JsonElement edit : stored("lists_profile_edits")) {
					if (id.equals(s(edit.getAsJsonObject(), "Userid"))) {
						edit.getAsJsonObject().entrySet().forEach(f -> user.add(f.getKey(), f.getValue()));
					}
				}
				return user;
			}
		}
		return null;
	}

	static String name(String id) {
		JsonObject user = user(id);
		return user == null ? "" : s(user, "firstName") + " " + s(user, "lastName");
	}

	static JsonObject flag(boolean ok) {
		JsonObject flag = new JsonObject();
		flag.addProperty("success_flag", ok ? "Y" : "N");
		return flag;
	}

	static boolean flag(JsonObject o, String name) {
		return "Y".equals(s(o, name));
	}

	static JsonObject wrap(String name, JsonElement inner) {
		JsonObject o = new JsonObject();
		o.add(name, inner);
		return o;
	}

	static String s(JsonObject o, String name) {
		return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
	}

	static int i(JsonObject o, String name) {
		try {
			return Integer.parseInt(s(o, name));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
