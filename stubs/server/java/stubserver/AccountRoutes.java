// Stand-in server: the addresses of sign-up, login, profile, My Stuff, city change.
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class AccountRoutes {

	/**
	 * Registers each address with its handler. The handlers answer from the account data and the
	 * stored lists, and what one handler stores (sign-ups, profile edits, removals, votes) is read
	 * back by user(), favourites() and the others on later requests.
	 */
	static void register() {
		on("/user_mi/signup.php", AccountRoutes::signUp);
		on("/lists_new/login.php", AccountRoutes::login);
		// The answer only says whether an account has this email. Nothing is stored or changed, so
		// the password stays as it was.
		on("/lists_new/forgot_password.php", req -> {
			JsonObject user = user("email", req.param("email", ""));
			return status(user != null, user != null ? "A new password has been sent to " + req.param("email") + "."
					: "No account uses this email.", null);
		});
		on("/me", AccountRoutes::facebookMe);
		on("/lists_new/uploadfiles.php", req -> {
			// The file is read from the multipart field uploadFile, and a missing or empty part
			// fails before anything is stored.
			byte[] file = req.files.get("uploadFile");
			if (file == null || file.length == 0) {
				return status(false, "No file was sent.", null);
			}
			JsonObject upload = new JsonObject();
			// The name counts the uploads stored so far plus one, taken before this one is added:
			// with two stored, the third is upload_3.jpg.
			upload.addProperty("filename", "upload_" + (stored("uploads").size() + 1) + ".jpg");
			stored("uploads").add(upload);
			return status(true, "Upload successful.", upload);
		});
		on("/lists/user_profile_show.php", req -> {
			// user() already lays stored edits over the record, so the profile shows the latest
			// name, city, picture and text. An unknown or empty id gives a 404.
			JsonObject user = user("Userid", req.param("user_id", ""));
			if (user == null) {
				return StubServer.error(404, "Pass valid userid");
			}
			JsonObject profile = new JsonObject();
			profile.addProperty("first_name", user.get("FirstName").getAsString());
			profile.addProperty("user_city", user.get("user_city").getAsString());
			profile.addProperty("profile_picture", user.get("ProfilePicture").getAsString());
			profile.addProperty("user_text", user.get("user_text").getAsString());
			JsonObject response = new JsonObject();
			response.add("user_array", profile);
			return wrap(response);
		});
		on("/lists/user_edit_profile.php", req -> {
			JsonObject user = user("Userid", req.param("user_id", ""));
			JsonObject response = new JsonObject();
			if (user == null) {
				response.addProperty("user_array", "Pass valid userid");
				return wrap(response);
			}
			JsonObject edit = new JsonObject();
			edit.addProperty("Userid", user.get("Userid").getAsString());
			// Each field falls back to the user's current value, edits included, so a request that
			// sends only user_city keeps the name and the text.
			edit.addProperty("FirstName", req.param("first_name", user.get("FirstName").getAsString()));
			edit.addProperty("user_city", req.param("user_city", user.get("user_city").getAsString()));
			edit.addProperty("user_text", req.param("user_text", user.get("user_text").getAsString()));
			// The picture is kept when the parameter is absent or is the text "null".
			String picture = req.param("profile_picture", "null");
			edit.addProperty("ProfilePicture", picture.equals("null") ? user.get("ProfilePicture").getAsString() : picture);
			// The edit holds every field, not just those sent. user() later copies it over the
			// user's record, and later edits overwrite earlier ones.
			stored("profile_edits").add(edit);
			response.addProperty("user_array", "profile updated");
			response.addProperty("message", "Your profile has been updated.");
			response.addProperty("FirstName", edit.get("FirstName").getAsString());
			response.addProperty("ProfilePicture", edit.get("ProfilePicture").getAsString());
			return wrap(response);
		});
		on("/lists/user_change_password.php", req -> {
			JsonObject user = user("Userid", req.param("user_id", ""));
			JsonObject response = new JsonObject();
			if (user == null) {
				response.addProperty("user_array", "Pass valid userid");
			} else if (!user.get("password").getAsString().equals(req.param("old_password", ""))) {
				response.addProperty("user_array", "wrong current password");
			} else {
				// Only the password goes into this edit. Because user() applies edits, the next
				// login must use new_password, and the next change must give it as old_password.
				JsonObject edit = new JsonObject();
				edit.addProperty("Userid", user.get("Userid").getAsString());
				edit.addProperty("password", req.param("new_password", ""));
				stored("profile_edits").add(edit);
				response.addProperty("user_array", "password changed");
				response.addProperty("message", "Your password has been changed.");
			}
			return wrap(response);
		});
		on("/lists/user_favourite_info.php", req -> {
			JsonArray favourites = new JsonArray();
			// favourites() filters by user and city and drops removed entries. Each copy then gets
			// its kilometres from the request's position, with latitude and longitude defaulting
			// to 0.
			for (JsonObject f : favourites(req.param("Userid", ""), req.param("city", ""))) {
				JsonObject item = copy(f);
				item.addProperty("distance", km(req, f));
				favourites.add(item);
			}
			JsonObject response = new JsonObject();
			// Only the first limit items (10 by default) are returned, and there is no page
			// parameter here.
			response.add("user_favourites", slice(favourites, 0, req.intParam("limit", 10)));
			return wrap(response);
		});
		on("/user_mi/delete_user_info.php", req -> {
			boolean found = false;
			for (JsonObject f : favourites(req.param("user_id", ""), req.param("city_name", ""))) {
				// An id counts only when type is favourite_venue and the id belongs to one of the
				// user's favourites in city_name, so other types never match.
				found |= req.param("type", "").equals("favourite_venue") && f.get("id").getAsString().equals(req.param("id", ""));
			}
			// isRemoved() keeps a second request for the same id from adding a duplicate entry.
			// After the first, favourites() leaves the item out.
			if (found && !isRemoved(req.param("type"), req.param("id"))) {
				JsonObject removed = new JsonObject();
				removed.addProperty("type", req.param("type"));
				removed.addProperty("id", req.param("id"));
				stored("removed").add(removed);
				return status(true, "Removed from your favourites.", null);
			}
			return status(false, "Nothing to remove.", null);
		});
		// userList() reads the account data only, not the stored lists.
		on("/lists/user_picture_info.php", req -> userList(req, "pictures", "user_picture"));
		on("/lists/user_rating_info.php", req -> userList(req, "ratings", "venue_rating"));
		on("/city_info/cities_update_irobo.php", req -> {
			JsonArray cities = data("account").getAsJsonArray("cities");
			JsonObject response = new JsonObject();
			response.add("result", cities);
			JsonObject answer = wrap(response);
			// The count is a string, as in userList(), and covers the whole list, which is not
			// paged.
			answer.addProperty("total_records", String.valueOf(cities.size()));
			return answer;
		});
		on("/user_mi/usertype_save.php", req -> {
			// An empty or absent user_type fails, while city_name may be empty.
			if (req.param("user_type", "").isEmpty()) {
				return status(false, "User type is missing.", null);
			}
			JsonObject saved = new JsonObject();
			saved.addProperty("user_type", req.param("user_type"));
			saved.addProperty("city_name", req.param("city_name", ""));
			stored("user_types").add(saved);
			return status(true, "Saved.", null);
		});
		on("/venue/get_search_citylist.php", req -> {
			// An empty search key gives an empty list rather than every city. Otherwise the match
			// is a case-insensitive substring test, so "york" finds any name that contains it.
			String key = req.param("search_key", "").toLowerCase(Locale.ROOT);
			JsonArray list = new JsonArray();
			for (JsonElement e : data("account").getAsJsonArray("vote_cities")) {
				if (!key.isEmpty() && e.getAsString().toLowerCase(Locale.ROOT).contains(key)) {
					JsonObject city = new JsonObject();
					city.addProperty("city", e.getAsString());
					list.add(city);
				}
			}
			JsonObject response = new JsonObject();
			response.add("citylist", list);
			return wrap(response);
		});
		on("/user_mi/user_city_invites_save.php", req -> {
			if (req.param("city", "").isEmpty()) {
				return status(false, "Please pick a city.", null);
			}
			JsonObject vote = new JsonObject();
			vote.addProperty("city", req.param("city"));
			vote.addProperty("email", req.param("email", ""));
			stored("city_votes").add(vote);
			// The count runs after this vote is stored, so it includes it: the first vote for a
			// city reads "1 vote", the second "2 votes". City names must match exactly, case
			// included.
			int votes = 0;
			for (JsonElement e : stored("city_votes")) {
				votes += e.getAsJsonObject().get("city").getAsString().equals(req.param("city")) ? 1 : 0;
			}
			return status(true, "Thanks! " + req.param("city") + " now has " + votes + " vote" + (votes == 1 ? "" : "s") + ".", null);
		});
		on("/community/add_or_remove_access_code.php", req -> {
			JsonObject code = null;
			for (JsonElement e : data("account").getAsJsonArray("promo_codes")) {
				// The key is trimmed and compared without case. The loop has no break, so a later
				// code with the same text wins over an earlier one.
				if (e.getAsJsonObject().get("access_code").getAsString().equalsIgnoreCase(req.param("community_key", "").trim())) {
					code = e.getAsJsonObject();
				}
			}
			JsonObject status = new JsonObject();
			JsonObject answer = new JsonObject();
			// banner and community_logo sit beside response, not inside it, and are empty when the
			// code is unknown.
			answer.addProperty("banner", code == null ? "" : code.get("banner").getAsString());
			answer.addProperty("community_logo", code == null ? "" : code.get("community_logo").getAsString());
			if (code == null) {
				status.addProperty("success", "N");
				status.addProperty("message", "This promo code is not valid.");
			} else {
				status.addProperty("success", "Y");
				status.addProperty("message", "Welcome to " + code.get("community_name").getAsString() + "!");
				// A valid code copies these five fields into status, so each must be present on
				// the code, since get() of a missing key gives null.
				for (String key : new String[] {"city_id", "community_key", "community_name", "partner_name", "access_code"}) {
					status.addProperty(key, code.get(key).getAsString());
				}
				JsonObject added = new JsonObject();
				added.addProperty("access_code", code.get("access_code").getAsString());
				added.addProperty("device_id", req.param("device_id", ""));
				stored("promo_codes").add(added);
			}
			JsonObject response = new JsonObject();
			response.add("status", status);
			answer.add("response", response);
			return answer;
		});
	}

	/** A sign-up: stored, so that a later login with it works; a known email or a missing field fails. */
	static Object signUp(StubServer.Request req) {
		// The email is trimmed before the duplicate check and before storing. user() also compares
		// without case, so " A@b" and "a@b" count as one account.
		String email = req.param("email", "").trim();
		String password = req.param("password", "");
		if (email.isEmpty() || password.isEmpty() || req.param("FirstName", "").isEmpty()) {
			return status(false, "Please fill in your name, email and password.", null);
		}
		if (user("email", email) != null) {
			return status(false, "An account with this email already exists.", null);
		}
		JsonObject user = new JsonObject();
		// Ids continue from 1000 by the number of stored sign-ups: the first sign-up gets 1001,
		// the second 1002.
		user.addProperty("Userid", String.valueOf(1000 + stored("accounts").size() + 1));
		user.addProperty("email", email);
		user.addProperty("password", password);
		user.addProperty("FirstName", req.param("FirstName"));
		user.addProperty("LastName", req.param("LastName", ""));
		user.addProperty("ProfilePicture", req.param("ProfilePicture", ""));
		user.addProperty("user_city", req.param("city_name", ""));
		user.addProperty("user_text", "");
		// FB_Userid takes SNId only for user_type FB, but the token is stored whatever the type.
		user.addProperty("FB_Userid", req.param("user_type", "").equals("FB") ? req.param("SNId", "") : "");
		user.addProperty("FB_AccessToken", req.param("SNAccessToken", ""));
		stored("accounts").add(user);
		// account(user) becomes the status body, so Userid and ListAccessToken reach the app
		// beside success and the message.
		return status(true, "Welcome, " + user.get("FirstName").getAsString() + "! Your account has been created.", account(user));
	}

	static Object login(StubServer.Request req) {
		JsonObject user = user("email", req.param("email", "").trim());
		// An unknown email and a wrong password get the same answer. The password must equal the
		// latest stored one exactly.
		if (user == null || !user.get("password").getAsString().equals(req.param("password", ""))) {
			return status(false, "Invalid email or password.", null);
		}
		return status(true, "Welcome back, " + user.get("FirstName").getAsString() + "!", account(user));
	}

	/** The Facebook graph's own profile of the token's user; without a token, the graph's error. */
	static Object facebookMe(StubServer.Request req) {
		if (req.param("access_token", "").isEmpty()) {
			JsonObject error = new JsonObject();
			error.addProperty("message", "An active access token must be used.");
			JsonObject answer = new JsonObject();
			answer.add("error", error);
			return new StubServer.Response(400, "application/json", answer.toString());
		}
		// Any non-empty token gets the first facebook entry of the account data, and the token's
		// value is never checked.
		return data("account").getAsJsonArray("facebook").get(0);
	}

	/** A user's pictures or ratings, a page of 10 at a time, with the total count. */
	static Object userList(StubServer.Request req, String kind, String key) {
		JsonArray mine = new JsonArray();
		for (JsonElement e : data("account").getAsJsonArray(kind)) {
			JsonObject item = e.getAsJsonObject();
			// Items match user_id against the Userid parameter. An absent Userid matches only
			// items whose user_id is empty.
			if (item.get("user_id").getAsString().equals(req.param("Userid", ""))) {
				JsonObject copy = copy(item);
				// Only items with a Latitude get a distance: 16.09344 km gives "10.00000" after
				// the division by 1.609344.
				if (item.has("Latitude")) {
					// The ratings list shows miles, to five places.
					copy.addProperty("distance", String.format(Locale.ROOT, "%.5f", distanceKm(req.doubleParam("latitude", 0),
							req.doubleParam("longitude", 0), item.get("Latitude").getAsDouble(), item.get("Longitude").getAsDouble()) / 1.609344));
				}
				mine.add(copy);
			}
		}
		int limit = req.intParam("limit", 10);
		JsonObject response = new JsonObject();
		// Pages start at 1, so page 3 with limit 10 starts the slice at item 20. total_records
		// counts every matching item, not just the page.
		response.add(key, slice(mine, (req.intParam("page", 1) - 1) * limit, limit));
		JsonObject answer = wrap(response);
		answer.addProperty("total_records", String.valueOf(mine.size()));
		return answer;
	}

	/** The user with this field's value among the data's users and the stored sign-ups, with later edits applied. */
	static JsonObject user(String field, String value) {
		// Data users come before sign-ups and the first match is returned, so a sign-up can't
		// shadow a data user with the same field value.
		JsonArray all = new JsonArray();
		all.addAll(data("account").getAsJsonArray("users"));
		all.addAll(stored("accounts"));
		for (JsonElement e : all) {
			// An empty value never matches, so user("Userid", "") gives null. The comparison
			// ignores case for every field, Userid included.
			if (e.getAsJsonObject().get(field).getAsString().equalsIgnoreCase(value) && !value.isEmpty()) {
				JsonObject user = copy(e.getAsJsonObject());
				// The match is made on the unedited record. Each stored edit with the same Userid
				// is then laid over the copy in stored order, so the newest value of each field
				// wins.
				for (JsonElement edit : stored("profile_edits")) {
					if (edit.getAsJsonObject().get("Userid").getAsString().equals(user.get("Userid").getAsString())) {
						edit.getAsJsonObject().entrySet().forEach(en -> user.add(en.getKey(), en.getValue()));
					}
				}
				return user;
			}
		}
		return null;
	}

	/** The account fields that the app saves after a login or sign-up. */
	static JsonObject account(JsonObject user) {
		JsonObject account = new JsonObject();
		account.addProperty("Userid", user.get("Userid").getAsString());
		// The list token is built from the id, e.g. Userid 1001 gives "token-1001".
		account.addProperty("ListAccessToken", "token-" + user.get("Userid").getAsString());
		for (String key : new String[] {"FirstName", "LastName", "ProfilePicture"}) {
			account.addProperty(key, user.get(key).getAsString());
		}
		// Records without Facebook fields give empty strings here, while FirstName, LastName and
		// ProfilePicture must be present.
		account.addProperty("FB_Userid", user.has("FB_Userid") ? user.get("FB_Userid").getAsString() : "");
		account.addProperty("FB_AccessToken", user.has("FB_AccessToken") ? user.get("FB_AccessToken").getAsString() : "");
		return account;
	}

	/** {"response":{"status":{"success":"Y"|"N","Message":...,"message":..., more}}}. */
	static JsonObject status(boolean success, String message, JsonObject more) {
		// success, Message and message are added after the extra fields, so they replace any
		// same-named keys of more.
		JsonObject status = more == null ? new JsonObject() : copy(more);
		status.addProperty("success", success ? "Y" : "N");
		status.addProperty("Message", message);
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

	/**
	 * The user's favourites in the city: account.json's, then the venues that the user marked in
	 * order (Y adds the venue, N removes it), less those removed from the list.
	 */
	static List<JsonObject> favourites(String userId, String city) {
		// A LinkedHashMap keyed by venue id keeps the order of first insertion. Putting a known
		// venue again replaces its fields but keeps its place.
		Map<String, JsonObject> byVenue = new LinkedHashMap<>();
		for (JsonElement e : data("account").getAsJsonArray("favourites")) {
			JsonObject f = e.getAsJsonObject();
			if (f.get("user_id").getAsString().equals(userId) && f.get("City").getAsString().equalsIgnoreCase(city)) {
				byVenue.put(f.get("Mcw_Master_Id").getAsString(), f);
			}
		}
		JsonArray marks = stored("venue_favourites");
		// Marks are replayed in stored order, so the last mark for a venue decides: Y then N drops
		// it, and N then Y brings it back at the end.
		for (int i = 0; i < marks.size(); i++) {
			JsonObject mark = marks.get(i).getAsJsonObject();
			String venueId = mark.get("venue_id").getAsString();
			if (!mark.get("user_id").getAsString().equals(userId)) {
				continue;
			}
			// An N mark drops the venue whatever its city, but a Y mark counts only in the
			// requested city.
			if (mark.get("fav_flag").getAsString().equals("N")) {
				byVenue.remove(venueId);
			} else if (mark.get("city_name").getAsString().equalsIgnoreCase(city)) {
				JsonObject venue = VenueRoutes.venue(venueId), f = new JsonObject();
				// The id comes from the mark's index in the stored list, e.g. the fourth mark
				// gives "m3", and removals match on this id.
				f.addProperty("id", "m" + i);
				f.addProperty("user_id", userId);
				f.addProperty("Mcw_Master_Id", venueId);
				for (String key : new String[] {"Ml_Id", "Name", "Address", "ZipCode", "Latitude", "Longitude"}) {
					f.addProperty(key, VenueRoutes.text(venue, key));
				}
				f.addProperty("City", city);
				f.addProperty("Category_Id", VenueRoutes.text(venue, "category_id"));
				byVenue.put(venueId, f);
			}
		}
		List<JsonObject> out = new ArrayList<>(byVenue.values());
		// Removal goes by id, so a removed venue that is marked again later gets a new m id and
		// shows again.
		out.removeIf(f -> isRemoved("favourite_venue", f.get("id").getAsString()));
		return out;
	}

	static boolean isRemoved(String type, String id) {
		// Type and id must both match exactly. With no stored removals the answer is false.
		for (JsonElement e : stored("removed")) {
			if (e.getAsJsonObject().get("type").getAsString().equals(type) && e.getAsJsonObject().get("id").getAsString().equals(id)) {
				return true;
			}
		}
		return false;
	}

	/** Kilometres from the request's latitude/longitude to the item, to two places. */
	static String km(StubServer.Request req, JsonObject item) {
		// Missing request coordinates count as 0, so the distance is then measured from latitude
		// 0, longitude 0.
		double d = distanceKm(req.doubleParam("latitude", 0), req.doubleParam("longitude", 0),
				item.get("Latitude").getAsDouble(), item.get("Longitude").getAsDouble());
		// Locale.ROOT keeps a dot as the decimal mark: 3.14159 km gives "3.14".
		return String.format(Locale.ROOT, "%.2f", d);
	}
}
