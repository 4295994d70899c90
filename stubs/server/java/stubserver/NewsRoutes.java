// Stand-in server: the addresses of news, headlines and community news.
package stubserver;

import static stubserver.StubServer.data;
import static stubserver.StubServer.on;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class NewsRoutes {

	static void register() {
		// The news channels of the city asked for, and those of every city.
		on("/news/ChannelsList.php", req -> {
			JsonArray channels = new JsonArray();
			for (JsonElement e : data("news").getAsJsonArray("channels")) {
				String city = s(e, "city_id");
				if (city.isEmpty() || city.equals(req.param("city_id", ""))) {
					channels.add(e);
				}
			}
			JsonObject answer = new JsonObject();
			answer.add("channels", channels);
			return answer;
		});
		// One page of a channel's headlines, newest first.
		on("/news/ArticlesList.php", req -> {
			String category = req.param("category_id", "");
			String name = null;
			for (JsonElement e : data("news").getAsJsonArray("channels")) {
				if (s(e, "category_id").equals(category)) {
					name = s(e, "category_name");
				}
			}
			if (name == null) {
				return StubServer.error(404, "Unknown category");
			}
			List<JsonObject> found = new ArrayList<>();
			for (JsonElement e : data("news").getAsJsonArray("headlines")) {
				if (s(e, "category_id").equals(category)) {
					JsonObject item = StubServer.copy(e.getAsJsonObject());
					item.addProperty("category_name", name);
					found.add(item);
				}
			}
			found.sort((a, b) -> s(b, "date_published").compareTo(s(a, "date_published")));
			JsonArray all = new JsonArray();
			found.forEach(all::add);
			int size = Math.max(1, req.intParam("page_size", 10));
			JsonObject page = new JsonObject();
			page.addProperty("total_records", String.valueOf(all.size()));
			page.add("item", StubServer.slice(all, (req.intParam("page", 1) - 1) * size, size));
			JsonObject answer = new JsonObject();
			answer.add("category", page);
			return answer;
		});
		// A community's news, newest first.
		on("/community/get_community_news_list.php", req -> {
			JsonArray news = communityNews(req.param("community_key", ""));
			if (news == null) {
				return StubServer.error(404, "Unknown community");
			}
			JsonObject response = new JsonObject();
			response.add("news", news);
			JsonObject answer = new JsonObject();
			answer.add("response", response);
			return answer;
		});
	}

	/** The community's news, or null for an unknown community. */
	static JsonArray communityNews(String key) {
		JsonObject all = data("news").getAsJsonObject("community_news");
		return all.has(key) ? all.getAsJsonArray(key) : null;
	}

	/** The dashboard's community news tile: the latest story, opening the native list. */
	static JsonObject communityNewsWidget(String key, int order) {
		JsonArray news = communityNews(key);
		if (news == null) {
			return null;
		}
		JsonObject widget = new JsonObject();
		widget.addProperty("widget_name", "Community_News");
		widget.addProperty("widget_order", String.valueOf(order));
		widget.addProperty("isWebsite", "N");
		widget.add("widget_array", StubServer.slice(news, 0, 1));
		return widget;
	}

	static String s(JsonElement e, String key) {
		JsonObject o = e.getAsJsonObject();
		return o.has(key) ? o.get(key).getAsString() : "";
	}
}
