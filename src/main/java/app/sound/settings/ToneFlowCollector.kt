/*
 * Collects the store's appliance flow into an AccountAlertState tagged 0, the counterpart of the
 * event collector, suspending while collection runs.
 */
package app.sound.settings

import kotlinx.coroutines.CoroutineScope
import app.sound.settings.applianceFlow

class ToneFlowCollector(val viewModel: SoundSettingsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val configHolder = viewModel.storeViewModel.actionHandler.applianceFlow
        val alert = AccountAlertState(viewModel, 0)
        configHolder.collect(alert)
    }
}
