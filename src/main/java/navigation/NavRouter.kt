package navigation

/** A destination of the tasks screen, by its route. */
data class NavRoute(val route: String)

/** The tasks screen's navigation: goes to a [NavRoute] or back. */
interface NavRouter {
    fun navigate(route: NavRoute)

    fun back()
}
