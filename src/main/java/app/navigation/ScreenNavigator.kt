package app.navigation

/** Moves between the app's screens as its content asks. */
interface ScreenNavigator {
    fun navigateBack()
}
