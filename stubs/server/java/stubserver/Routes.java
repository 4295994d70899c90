// Stand-in server: the routes of each area of the app.
package stubserver;

class Routes {

	static void registerAll() {
		HomeRoutes.register();
		DashboardRoutes.register();
		ListingRoutes.register();
		VenueRoutes.register();
		PlacesRoutes.register();
		AccountRoutes.register();
		MovieRoutes.register();
		EventRoutes.register();
		TransitRoutes.register();
		DealsRoutes.register();
		NewsRoutes.register();
		ListsRoutes.register();
		MediaRoutes.register();
	}
}
