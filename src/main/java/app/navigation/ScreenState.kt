package app.navigation

/** A screen of the app, by name. */
data class AppScreen(val name: String) {
    override fun toString(): String = name
}

/** What a screen shows: the [screen] it is. */
open class ScreenState(private val screen: AppScreen) {
    fun screen(): AppScreen = screen
}
