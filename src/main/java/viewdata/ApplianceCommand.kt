package viewdata

/** A named command of an appliance's card (the element type of a feed card, the running program's settings). */
data class ApplianceCommand(val name: String)
