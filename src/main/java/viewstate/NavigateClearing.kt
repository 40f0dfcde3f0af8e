package viewstate

import presentation.NavigationTarget

/** Go to [destination]; with [clearBackStack] the screens below are closed. */
data class NavigateClearing(val destination: Any, val clearBackStack: Boolean) : NavigationTarget
