package remotecontrol

import app.api.TextKey
import ui.messages.MessageSeverity

/** Which remote controls the appliance offers (for now its fan); none means the section is left out. */
data class RemoteControls(val kinds: List<String> = emptyList()) {
    fun isAvailable(): Boolean = kinds.isNotEmpty()
}

/** The appliance's fan: its speed step and, when it has one, its timer text. */
data class FanState(
    val speed: Int = 0,
    val hasTimer: Boolean = false,
    val timerText: String = "",
    val timerContentDescription: String = "",
)

/** Which bottom sheet the remote control screen shows. */
enum class RemoteSheet {
    NONE,
    FAN_SPEED,
    TIMER,
    OPTION,
}

/** What the remote control screen shows. */
data class RemoteControlState(
    val title: String = "",
    val hideTitle: Boolean = false,
    val isConnected: Boolean = false,
    val isUpdating: Boolean = false,
    val isChildLockActive: Boolean = false,
    val isChildLockBusy: Boolean = false,
    val childLockDescription: String = "",
    val remoteControls: RemoteControls = RemoteControls(),
    val isFanOn: Boolean = false,
    val isFanSwitchLocked: Boolean = false,
    val isFanSwitchable: Boolean = false,
    val fan: FanState = FanState(),
    val isTimerEditable: Boolean = false,
    val options: List<String> = emptyList(),
    val selectedOption: Int = -1,
    val sheet: RemoteSheet = RemoteSheet.NONE,
    /** Counts the view model's requests to open [sheet]; each new value opens the screen's sheet. */
    val sheetRequest: Int = 0,
    val showToast: Boolean = false,
    val toastMessage: TextKey? = null,
)

/** A snackbar message of the remote control screen, shown once while [isVisible]. */
data class RemoteSnackbarState(
    val isVisible: Boolean = false,
    val severity: MessageSeverity = MessageSeverity.INFO,
    val message: String = "",
)
