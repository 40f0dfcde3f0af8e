package app.state

import presentation.NavigationTarget

/** Go to [destination] (a screen or a screen's event), keeping the current screen below it. */
data class Navigate(val destination: Any) : NavigationTarget

/** Go to [destination] and close the current screen. */
data class NavigateAndFinish(val destination: Any) : NavigationTarget
