package checkout

/** A screen event that asks the screen to go to [destination] (a payment result or a redirect). */
data class NavigationEvent(val destination: Any)
