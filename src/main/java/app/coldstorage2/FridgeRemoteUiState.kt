package app.coldstorage2

/**
 * The fridge remote screen's state: loading, the switches (AutoSense, child lock, dispenser lock,
 * ice maker, rest mode; null where the appliance reports none), whether the temperature controls
 * are disabled, the holiday temperature and the footnote under the controls.
 */
data class FridgeRemoteUiState(
    val isLoading: Boolean = false,
    val isAutoSenseOn: Boolean = false,
    val isChildLockOn: Boolean? = null,
    val isDispenserLocked: Boolean? = null,
    val iceMaker: CookerHoodFilter? = null,
    val isRestModeOn: Boolean? = null,
    val temperatureControlsDisabled: Boolean = false,
    val vacationTemperature: Int = 0,
    val footnote: String = "",
)

/** A switch row of the remote screen: its [title] and whether it is on. */
data class CookerHoodFilter(
    val title: String,
    val isOn: Boolean,
)

/** The snackbar message of the remote screen: shown while [isVisible]; [isError] for a failed command. */
data class FridgeRemoteMessage(
    val isVisible: Boolean = false,
    val isError: Boolean = false,
    val message: String = "",
)
