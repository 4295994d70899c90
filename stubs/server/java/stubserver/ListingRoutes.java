// Stand-in server: the addresses of listings, search and refine (issue 8).
package stubserver;

import static stubserver.StubServer.on;

class ListingRoutes {

	static void register() {
	}
}
