/*
 * Runs an apply request as a suspending block: it sets isApplying to true, awaits applyChanges,
 * shows an error snackbar on failure, and on success launches a refresh and starts status
 * observation.
 */
package app.composables

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.api.Keys
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import app.zallemex.RefreshCoroutine

class ApplyResultHandler(val owner: OvenCookingViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.isApplying.value = true
        when (val result = owner.applyChanges()) {
            is FailureOutcome -> {
                owner.showSnackbar(owner.resourceStrings.getString2(Keys.keyOf("Snackbar_CantApplyTryAgain_Err")))
            }
            is ProbeResultSuccess -> {
                val refresher = owner.refresher
                // launch returns at once without waiting for the refresh, so observeStatus begins
                // while the refresh may still run.
                refresher.scope.launch(block = RefreshCoroutine(refresher, null))
                owner.observeStatus()
            }
        }
    }

}
