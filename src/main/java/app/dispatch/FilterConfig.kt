package app.dispatch

/**
 * The hood's screen state as the odor-filter setup job and the turn-off dialog of
 * app/appliance/nav2 read it: the turn-off dialog ([showDialog], [isTurningOff]) and whether the
 * screen was opened for the filter's initial setup ([isInitialSetup]).
 */
data class FilterConfig(
    val showDialog: Boolean = false,
    val isTurningOff: Boolean = false,
    @JvmField val isInitialSetup: Boolean = false,
) {
    /** The turn-off dialog's state as the appliance sheet's dialog takes it. */
    fun toViewState(): HoodViewState = HoodViewState(showDialog, isTurningOff)

    /** The turn-off dialog's state as the hood view model keeps it. */
    fun toHoodState(): HoodState = HoodState(showDialog, isTurningOff)
}
