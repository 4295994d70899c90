// Stand-in server: the addresses of start and home (issue 6).
package stubserver;

import static stubserver.StubServer.on;

class HomeRoutes {

	static void register() {
	}
}
