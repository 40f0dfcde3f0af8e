package app.navigation16

// The favorites screens' destinations under the names their navigator and view models give them;
// each is the destination declared in this package under its route name.

typealias ApplianceExtendedScreenDestination = ToApplianceExtendedScreen
typealias FavoriteCreateScreenDestination = ToFavoriteCreateScreen
typealias FavoriteEventScreenDestination = ToFavoriteEventScreen
typealias FavoriteOverviewScreenDestination = ToFavoriteOverviewScreen
typealias FavoriteUpdateScreenDestination = ToFavoriteUpdateScreen
