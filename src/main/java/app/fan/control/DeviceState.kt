package app.fan.control

import co.DeviceModel

/**
 * The state of the fan timer screen that [FanViewModel] holds: the chosen [hours] and [minutes],
 * the labels of the minute picker and the label of the chosen duration.
 */
data class DeviceState(
    val hours: Int = 0,
    val minutes: Int = 0,
    val minuteLabels: List<Any?> = emptyList(),
    val durationLabel: String = "",
    /** Whether the fan timer waits to be started again. */
    val pendingRestart: Boolean = false,
    /** Whether the screen waits to move the focus to the changed picker. */
    val pendingDynamicFocus: Boolean = false,
    /** Whether the screen waits for the appliance's status. */
    val isLoading: Boolean = false,
    /** Whether the timer screen pops itself once the timer is set (cleared by the screen). */
    val navigateBack: Boolean = false,
    /** The appliance's duration model that the minute items are picked from (app.settings6.SettingChangeHandler); none until loaded. */
    val configuration: DeviceModel? = null,
    /** The timer edit the screen has open; changes of the minute wait for one. Its type is not shown by any caller. */
    val pendingEdit: Any? = null,
)
