// Stand-in server: the addresses of my places, locations, favourites, feedback.
package stubserver;

import static stubserver.StubServer.data;
import static stubserver.StubServer.on;
import static stubserver.StubServer.stored;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class PlacesRoutes {

	static void register() {
		// Address search within the city (GetByAddress): the best match, or empty fields.
		on("/Data_API/reverse_geo.php", req -> {
			List<JsonObject> found = lookUp(req.param("address", ""));
			JsonObject response = new JsonObject();
			response.addProperty("latitude", found.isEmpty() ? "" : found.get(0).get("lat").getAsString());
			response.addProperty("longitude", found.isEmpty() ? "" : found.get(0).get("lng").getAsString());
			response.addProperty("formatted_address", found.isEmpty() ? "" : found.get(0).get("formatted_address").getAsString());
			JsonObject answer = new JsonObject();
			answer.add("response", response);
			return answer;
		});
		// The maps geocoder (AddMyPlace): every matching address, ZERO_RESULTS when none does.
		on("/maps/api/geocode/json", req -> {
			// Unlike the Geocoding service, this ignores the key and all but address, answers only
			// OK or ZERO_RESULTS, and leaves out place_id, types and address_components.
			JsonArray results = new JsonArray();
			for (JsonObject a : lookUp(req.param("address", ""))) {
				JsonObject location = new JsonObject();
				location.add("lat", a.get("lat"));
				location.add("lng", a.get("lng"));
				JsonObject geometry = new JsonObject();
				geometry.add("location", location);
				JsonObject result = new JsonObject();
				result.add("formatted_address", a.get("formatted_address"));
				result.add("geometry", geometry);
				results.add(result);
			}
			JsonObject answer = new JsonObject();
			answer.add("results", results);
			answer.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
			return answer;
		});
		// A suggested place (My_Add_Place): kept for approval when it has a name.
		on("/DemoApp/places/addPlaceJSON.php", req -> {
			JsonObject place = JsonParser.parseString(req.param("json_input", "{}")).getAsJsonObject()
					.getAsJsonObject("content").getAsJsonArray("place").get(0).getAsJsonObject();
			boolean named = !place.get("place_name").getAsString().trim().isEmpty();
			if (named) {
				stored("suggested_places").add(place);
			}
			JsonObject flag = new JsonObject();
			flag.addProperty("success_flag", named ? "Y" : "N");
			JsonArray list = new JsonArray();
			list.add(flag);
			JsonObject places = new JsonObject();
			places.add("place", list);
			JsonObject answer = new JsonObject();
			answer.add("places", places);
			return answer;
		});
	}

	/**
	 * The addresses whose name the query holds; spaces and case are ignored, as the app may send
	 * "12MainSt" for "12 Main St".
	 */
	static List<JsonObject> lookUp(String query) {
		String q = query.replaceAll("\\s", "").toLowerCase(Locale.ROOT);
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement e : data("places").getAsJsonArray("addresses")) {
			String name = e.getAsJsonObject().get("name").getAsString().replaceAll("\\s", "").toLowerCase(Locale.ROOT);
			if (!q.isEmpty() && q.contains(name)) {
				found.add(e.getAsJsonObject());
			}
		}
		return found;
	}
}
