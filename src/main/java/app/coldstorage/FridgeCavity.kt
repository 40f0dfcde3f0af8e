/*
 * Holds one snapshot of a fridge cavity: its state, boost mode status and timing (each time as
 * both a Duration2 and a Long), temperature settings, door and alarm flags, and an optional
 * convertible mode.
 */
package app.coldstorage

import app.time.Duration2
import appliance.state.MelroZa

data class FridgeCavity(
    val cavityState: MelroZa,
    val boostModeState: PowerState,
    val boostModeTimeToEnd: Duration2?,
    val boostModeTimeToEndSwift: Long?,
    val boostModeTimeMax: Duration2,
    val boostModeTimeMaxSwift: Long,
    val temperatureData: TemperatureSettings,
    val isDoorOpen: Boolean,
    val isDoorAlarmActive: Boolean,
    val isTemperatureHigh: Boolean,
    val convertibleState: CavityMode?
)
