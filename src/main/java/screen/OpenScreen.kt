package screen

import presentation.NavigationTarget

/** Open [destination] (a screen of the app) over the current one. */
data class OpenScreen(val destination: Any) : NavigationTarget
