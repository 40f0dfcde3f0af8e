package app.navigation13

/** The details of the scanned liquid [liquidId]. */
data class LiquidDetailsDestination(val liquidId: String) : PelrovoDestination()
