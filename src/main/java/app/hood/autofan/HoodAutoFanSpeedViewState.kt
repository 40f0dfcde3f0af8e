/*
 * Holds the screen's state. The defaults mean no speed is chosen yet (UNKNOWN) and the description
 * stays empty until reduce handles appliance data.
 */
package app.hood.autofan

import appliance.AutoFanSpeed
import state.ViewState

data class HoodAutoFanSpeedViewState(
    @JvmField
    val progress: Boolean = false,
    val selectedAutoFanSpeed: AutoFanSpeed = AutoFanSpeed.UNKNOWN,
    @JvmField
    val isApplianceUnavailable: Boolean = false,
    val savingAutoFanSpeedDone: Boolean = false,
    val selectedAutoFanSpeedDescription: String = "",
) : ViewState
