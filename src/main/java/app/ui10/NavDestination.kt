package app.ui10

/**
 * A place the app can navigate to. The navigation handlers match on the destination's class and
 * read its route: [screenName] is both the route navigated to and the name of its back-stack entry.
 *
 * A destination names its route by overriding any one of [screenName], [route] or [getRouteName];
 * the others follow it. With none overridden the route is the destination's class name.
 */
abstract class NavDestination {
    open val screenName: String
        get() = route()

    open fun route(): String = getRouteName()

    open fun getRouteName(): String = javaClass.simpleName

    /** Holds the helpers callers reach as `NavDestination.name(...)` (see NavDestinationCompanion.kt). */
    companion object
}
