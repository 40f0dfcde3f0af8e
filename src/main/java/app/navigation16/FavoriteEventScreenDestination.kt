/*
 * Navigation destination for the favorite event screen of one appliance.
 */
package app.navigation16

data class ToFavoriteEventScreen(
    val applianceId: String
): ApplianceNavigationScreen() {
    override val screenName: String
        get() = "ToFavoriteEventScreen"
}
