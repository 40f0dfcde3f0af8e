package app.navigation.events

/**
 * The navigation the food probe program screen is asked for: [navigate] while pending, to
 * [destination]; with [popUpTo] the screens up to the destination leave the back stack.
 */
data class ProgramSelectionNavigation(
    val destination: String = "",
    val navigate: Boolean = false,
    val popUpTo: Boolean = false,
)
