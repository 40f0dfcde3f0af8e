/*
 * Saves the chosen timer duration as the target-duration setting and starts a status observer
 * alongside it. A failed save is reported through showError; a successful one is followed by a
 * one-second pause and a final reducer.
 */
package app.fan.control

import app.fan.model.FanSettingKey
import appliance.cooking.ui.FanControlEvent as TimerSetting
import app.i18n.translationKey
import app.reducers.IndexedReducer
import app.result.CallSuccess
import app.settings.SettingValue
import kotlinx.coroutines.delay
import app.fan.control.updateSettings

class StartFanTimerContinuation
internal constructor(
    private val viewModel: FanViewModel,
) {
    suspend operator fun invoke() {
        viewModel.setState(IndexedReducer(20))
        val key = FanSettingKey.TARGET_DURATION.key()
        val hours = viewModel.currentState().hours
        // Example: 1 hour and 30 minutes gives 30 × 60 + 1 × 3600 = 5400 seconds. The arithmetic
        // is done in Long and then narrowed to Int.
        val totalSeconds = (viewModel.currentState().minutes * 60L + hours * 3600L).toInt()
        val settings = arrayOf(SettingValue(key, totalSeconds))
        // The observer is launched before the save call, so it is already running when the update
        // is sent.
        viewModel.launchInScope { ObserveFanTimerContinuation(viewModel, TimerSetting.FAN_TIMER)() }
        val result = viewModel.settingsRepository.updateSettings(viewModel.applianceId, settings)
        // Any result other than CallSuccess shows the translated save-failed text and returns
        // before the final reducer.
        if (result !is CallSuccess) {
            val messageKey = translationKey("snackbar_save_failed")
            viewModel.showError(viewModel.translations.text(messageKey))
            return
        }
        // The final reducer is applied only after this one-second pause.
        delay(1000L)
        viewModel.setState(IndexedReducer(21))
    }
}
