// Stand-in server: the addresses of sign-up, login, profile, My Stuff, city change (issue 11).
package stubserver;

import static stubserver.StubServer.on;

class AccountRoutes {

	static void register() {
	}
}
