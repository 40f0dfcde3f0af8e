/*
 * Collects the store's event flow into an AccountAlertState tagged 1, suspending until the flow
 * ends or the launching scope is cancelled.
 */
package app.sound.settings

import kotlinx.coroutines.CoroutineScope

class ToneEventCollector(val viewModel: SoundSettingsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val accountSettings = viewModel.storeViewModel.actionHandler.eventFlow
        val alert = AccountAlertState(viewModel, 1)
        accountSettings.collect(alert)
    }
}
