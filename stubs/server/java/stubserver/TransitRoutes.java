// Stand-in server: the addresses of transit, metro and airport (issue 14).
package stubserver;

import static stubserver.StubServer.on;

class TransitRoutes {

	static void register() {
	}
}
