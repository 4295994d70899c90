// Stand-in server: the addresses of my places, locations, favourites, feedback (issue 10).
package stubserver;

import static stubserver.StubServer.on;

class PlacesRoutes {

	static void register() {
	}
}
