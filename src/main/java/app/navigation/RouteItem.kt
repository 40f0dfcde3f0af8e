package app.navigation

/** A row that opens the screen at [route]. */
data class RouteItem(val route: String)
