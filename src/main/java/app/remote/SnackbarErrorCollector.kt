/*
 * Asks the session repository to switch the human-centric light on for sourceId. It emits one
 * reducer event before the request and a second event that depends on the outcome. On failure it
 * also shows a localized could-not-apply error through showError.
 */
package app.remote

import app.api.Keys
import app.appliance17.ControlCommand
import app.appliance2.ReducerDispatcher
import app.brightness.LightMode
import app.connectivity2.ResourceStrings
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import app.appliance.filter.DishSettingsSource

internal suspend fun MainViewModel.collectSnackbarErrors() {
    emitEvent(ReducerDispatcher(25))
    val gs = arrayOf(
        ControlCommand(
            key = LightMode.HUMAN_CENTRIC_LIGHT.id(),
            value = "ON",
        ),
    )
    when (val result = sessionRepository.runQuery(sourceId, *gs)) {
        is ProbeResultSuccess -> emitEvent(ReducerDispatcher(26))
        is FailureOutcome -> {
            MainViewModel.showError(this, ResourceStrings.getString(Keys.textKey("Snackbar_CantApplyTryAgain_Err")))
            emitEvent(ReducerDispatcher(27))
        }
    }
}
