/*
 * Navigation destination for creating a favorite from an appliance's current program name.
 */
package app.navigation16

data class ToFavoriteCreateScreen(
    val applianceId: String,
    val currentProgramName: String
): ApplianceNavigationScreen() {
    override val screenName: String
        get() = "ToFavoriteCreateScreen"
}
