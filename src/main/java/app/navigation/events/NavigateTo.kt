package app.navigation.events

import app.ui11.ApplianceMapper

/**
 * isBackToExpandedView marks a return to the expanded view.
 */
data class NavigateTo(val needsProcessing: Boolean, val destination: String, val isBackToExpandedView: Boolean) : ApplianceMapper()
