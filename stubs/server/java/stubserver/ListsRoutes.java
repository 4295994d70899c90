// Stand-in server: the addresses of lists and trips (issue 16).
package stubserver;

import static stubserver.StubServer.on;

class ListsRoutes {

	static void register() {
	}
}
