/*
 * Switches the hood off: the light, the fan or both, whichever the state shows on, go to the hood
 * in one query, and a failure shows its message.
 */
package app.dispatch

import app.appliance17.ControlCommand
import app.brightness.ControlFeature
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import app.dispatch.HoodFilterViewModel.Companion.showSnackbar
import app.appliance.filter.DishSettingsSource

internal suspend fun HoodFilterViewModel.hoodLights() {
    updateState { it.copy(turnOffHoodProgress = true) }
    val settings = arrayOf(
        if (getState().isLightOn) {
            ControlCommand(ControlFeature.LIGHT_INTENSITY.key(), 0)
        } else null,
        if (getState().isFanOn) {
            ControlCommand(ControlFeature.HOOD_FAN_LEVEL.key(), "OFF")
        } else null,
    ).filterNotNull()
    // When nothing is on, nothing is sent, and turnOffHoodProgress stays true until
    // onTurnOffConfirmed clears it.
    if (settings.isEmpty()) {
        return
    }
    when (val result = hoodRepository.runQuery(applianceId, *settings.toTypedArray())) {
        is ProbeResultSuccess -> Unit
        is FailureOutcome -> {
            showSnackbar(result.error.message.orEmpty())
        }
    }
}
