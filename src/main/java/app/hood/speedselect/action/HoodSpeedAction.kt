package app.hood.speedselect.action

/** Where the hood's speed selection goes when it cannot open. */
sealed class HoodSpeedAction {
    /** Back up, out of the speed selection. */
    object Up : HoodSpeedAction()
}
