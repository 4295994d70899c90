// Stand-in server: the addresses of start and home.
package stubserver;

import static stubserver.StubServer.copy;
import static stubserver.StubServer.data;
import static stubserver.StubServer.on;

import com.google.gson.JsonObject;

class HomeRoutes {

	static void register() {
		// The service status read at start: which optional tiles are on ("0" is off).
		on("/status/getStatus.php", req -> {
			JsonObject status = new JsonObject();
			status.add("tiles", copy(data("home").getAsJsonObject("tiles")));
			return status;
		});
	}
}
