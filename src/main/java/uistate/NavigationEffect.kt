package uistate

import presentation.NavigationTarget

/** A view model's one-off request to move to [destination]. */
data class NavigationEffect(val destination: Any?) : NavigationTarget
