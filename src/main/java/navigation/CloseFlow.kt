package navigation

/** Ends the flow the screen is embedded in. */
object CloseFlow
