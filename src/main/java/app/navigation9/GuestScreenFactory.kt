package app.navigation9

/**
 * The guest's screens and their routes ("guest_feed" is the route the guest pages navigate to).
 */
enum class GuestScreenFactory(val route: String) {
    Feed("guest_feed");

    companion object {
        /** The route of [screen]. */
        @JvmStatic
        fun routeOf(screen: GuestScreenFactory): String = screen.route
    }
}
