package programselection

/**
 * A navigation to the doneness screen: to [destination], keeping [expandedViewDestination] as
 * the screen to return to; pending while [needsProcessing].
 */
data class NavigateToDonenessEvent(
    val destination: String,
    val expandedViewDestination: String,
    val needsProcessing: Boolean,
)
