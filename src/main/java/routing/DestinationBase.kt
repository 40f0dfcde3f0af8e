package routing

import app.ui10.NavDestination

/**
 * A destination with no route of its own: its route is its class name (see [NavDestination]).
 * The reserved destinations of app.navigation13 extend it.
 */
abstract class DestinationBase : NavDestination()
