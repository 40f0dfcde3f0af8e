package app.navigation.events

import app.ui11.ApplianceMapper

/**
 * When needsProcessing is true the event has not been handled yet.
 */
data class GoBackToProtein(val needsProcessing: Boolean, val destination: String, val expandedViewDestination: String) : ApplianceMapper()
