package app.fridge.control

/** The boost of a fridge started: a care store effect that app.boost2.ViewStateUpdater checks for. */
object BoostStarted : FilterResettingState()
