// Stand-in server: the addresses of venue details, reviews, photos (issue 9).
package stubserver;

import static stubserver.StubServer.on;

class VenueRoutes {

	static void register() {
	}
}
