package routes

/**
 * The parameters of a route that widgets.RouteComposables.openScreen opens: seen only in casts and parameters, no members.
 */
open class RouteParams
