package app.screen

import presentation.NavigationTarget

/**
 * Go to [destination] (a screen destination), keeping the current screen below it: the navigation
 * target that the favourite editor's Java coroutines hand to handleNavigation. The same as
 * [app.state.Navigate], under the name these callers give.
 */
data class NavigationEvent(val destination: Any) : NavigationTarget
