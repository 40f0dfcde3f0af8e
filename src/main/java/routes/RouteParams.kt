package routes

/**
 * The parameters of a route that widgets.RouteComposables.openScreen opens: seen only in casts and parameters (CYCLE.md ruling 5), no members.
 */
open class RouteParams
