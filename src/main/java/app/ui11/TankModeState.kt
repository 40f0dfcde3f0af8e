package app.ui11

import wellbeing.CleaningMode

/**
 * The cleaning-mode picker of the robot's tank: the mode chosen now, whether the robot offers the
 * smart mode (then the list is Quiet, Smart, Power), and the mode a remote start waits to send
 * (non-null switches the picker to remote mode).
 */
data class TankModeState(
    val selectedMode: CleaningMode? = null,
    val hasSmartMode: Boolean = false,
    val remoteTarget: CleaningMode? = null,
)
