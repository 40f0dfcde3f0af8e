package app.coldstorage

import app.alerts.AlertEntry
import app.filter.Temperature

/**
 * State of a fridge's middle drawer: the temperature preset it is set to (null when its
 * temperature matches none), the presets it offers, its door and alarms.
 *
 * @property temperatureAdjustingState the appliance's "adjusting temperature" state code.
 * @property cloneTemperatureState the clone-target-temperature mode (2 = cloned from the freezer),
 * null when the drawer cannot clone.
 */
data class MidDrawerCavityState(
    val setting: DrawerSetting?,
    val temperatureAdjustingState: Int,
    val cloneTemperatureState: Int?,
    val temperatureRange: Temperature,
    val isDoorOpen: Boolean,
    val alerts: List<AlertEntry>,
    val isDoorAlarmActive: Boolean,
    val isTemperatureHigh: Boolean,
    val availableSettings: List<DrawerSetting>,
    val boostModeState: PowerState?,
) {
    /** The temperature of the preset the drawer is set to, null when none is. */
    val selectedTemperature: Double?
        get() = setting?.temperature
}
