/*
 * Navigation destination for updating one favorite of one appliance.
 */
package app.navigation16

data class ToFavoriteUpdateScreen(
    val applianceId: String,
    val favoriteId: String
): ApplianceNavigationScreen() {
    override val screenName: String
        get() = "ToFavoriteUpdateScreen"
}
