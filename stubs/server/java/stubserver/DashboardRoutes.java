// Stand-in server: the addresses of dashboard and its widgets (issue 7).
package stubserver;

import static stubserver.StubServer.on;

class DashboardRoutes {

	static void register() {
	}
}
