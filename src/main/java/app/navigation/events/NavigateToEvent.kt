package app.navigation.events

/**
 * A navigation the food probe program screen has to make: to [destination] (back when empty),
 * pending while [needsProcessing]; [isBackToExpandedView] navigates back to the appliance's
 * expanded view rather than forward.
 */
data class NavigateToEvent(
    val destination: String,
    val needsProcessing: Boolean,
    val isBackToExpandedView: Boolean,
)
