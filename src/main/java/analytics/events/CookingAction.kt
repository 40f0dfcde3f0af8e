package analytics.events

/** A cooking action taken on a cooking screen; it is reported under its [name]. */
data class CookingAction(val name: String)
