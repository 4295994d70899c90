// Stand-in server: the addresses of events and calendars (issue 13).
package stubserver;

import static stubserver.StubServer.on;

class EventRoutes {

	static void register() {
	}
}
