// Stand-in server: the addresses of movies, theatres, show times (issue 12).
package stubserver;

import static stubserver.StubServer.on;

class MovieRoutes {

	static void register() {
	}
}
