// Stand-in server: the addresses of deals, tourism, news and headlines (issue 15).
package stubserver;

import static stubserver.StubServer.on;

class DealsRoutes {

	static void register() {
	}
}
