package scan

/**
 * What the scan screen shows: its [title], the top bar's [topActions] (and whether a help action
 * is offered), the progress placeholder while [progressIndicatorState] is set, the early-access
 * banner's [appActions], and, where the appliance supports a locked mode, the instructions for
 * its [pelrovoHardwareType].
 */
data class ScanScreenState(
    val title: String = "",
    val topActions: List<ScanAction> = emptyList(),
    val supportsNavigationHelpAction: Boolean = false,
    val progressIndicatorState: Boolean = false,
    val appActions: List<ScanAction> = emptyList(),
    val supportsLockedMode: Boolean = false,
    val pelrovoHardwareType: String = "",
)

/** An action the scan screen offers: its label and what it does. */
data class ScanAction(
    val label: String,
    val onClick: () -> Unit,
)
