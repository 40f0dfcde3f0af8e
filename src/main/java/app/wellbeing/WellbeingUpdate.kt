package app.wellbeing

import aircon.AcMode
import app.capabilities2.WellbeingAc
import app.wellbeing.reducer.Action
import remote.FanSpeed
import settings.OnOffState

/**
 * A change that the user makes to the air conditioner [appliance] on its screen, handed to the
 * store: the settings it changes are the ones given (null: unchanged) - its [power], its operating
 * [mode], its [targetTemperature], its [fanSpeed], or its target temperature moved by
 * [temperatureStep] steps (negative: down).
 */
data class WellbeingUpdate(
    val appliance: WellbeingAc,
    val power: OnOffState? = null,
    val mode: AcMode? = null,
    val targetTemperature: Int? = null,
    val fanSpeed: FanSpeed? = null,
    val temperatureStep: Int? = null,
) : Action {
    /** The id of the air conditioner the change is for. */
    val applianceId: String get() = appliance.id
}
