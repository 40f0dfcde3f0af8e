package app.oven.viewmodel

/**
 * Navigation request that the screen reads through ApplianceViewModel.currentNavigation.
 */
data class NavigateTo(
    val needsProcessing: Boolean,
    val destination: String,
    val isBackToExpandedView: Boolean
)
