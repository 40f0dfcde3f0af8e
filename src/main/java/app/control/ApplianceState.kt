package app.control

/**
 * The state of the save screen: whether it is loading the appliance's configuration, and whether
 * the fan tile shows the hood's fan as on.
 */
data class ApplianceState(
    val isLoading: Boolean = false,
    val fanOn: Boolean = false,
    /** The text read out for the fan tile. */
    val accessibilityLabel: String = "",
) {
    /** Whether a step of the screen runs: the loading flag, under the name the child lock step checks. */
    val isRefreshing: Boolean get() = isLoading
}
