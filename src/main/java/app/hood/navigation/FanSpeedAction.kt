package app.hood.navigation

/** Where the hob's fan speed screen goes when it has no speeds to choose from. */
sealed class FanSpeedAction {
    /** Back up, out of the fan speed selection. */
    object Up : FanSpeedAction()
}
