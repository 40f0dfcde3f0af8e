package app.remote

import app.api.Keys
import app.appliance17.ControlCommand
import app.brightness.HoodSetting
import app.connectivity2.ResourceStrings
import app.support.FailureOutcome
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the hood remote screen's chosen timer range: the range's end (the state's [MainViewState.endValue],
 * the slider's end is the hood's target duration) goes to the hood as its target duration. A send the
 * cloud rejects shows the error snackbar.
 */
class MainFlow(private val viewModel: MainViewModel, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val command = ControlCommand(HoodSetting.TARGET_DURATION.key, viewModel.state.endValue)
        val result = viewModel.sessionRepository.runQuery(viewModel.sourceId, command)
        if (result is FailureOutcome) {
            MainViewModel.showError(viewModel, ResourceStrings.getString(Keys.textKey("Snackbar_CantApplyTryAgain_Err")))
        }
    }
}
