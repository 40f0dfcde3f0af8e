package app.drying.sync

import androidx.lifecycle.viewModelScope
import components.selectBy
import flows.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import selectors.ValueSelector
import viewmodels.launchTask

suspend fun DorreVoViewModel.refreshDrying(coroutineScope: CoroutineScope) {
    // A failed config load leaves dorreVoConfig null, which makes delayedSync and sendDorreVo fall
    // back to no config.
    val config = getDorreVoConfigUseCase().dataOrNull()
    dorreVoConfig = config
    when {
        config == null -> {
            return
        }
        !config.isSupported -> {
            return
        }
        else -> {
            applianceType = config.applianceType
            // Each earlier job is cancelled before it is replaced, so calling this again never
            // leaves duplicate collectors running.
            dorreVoTimesJob?.cancel(null)
            val dryingTimes = aC.d0_2(dryingTimesProvider.store.updates)
            dorreVoTimesJob = withErrorHandling(
                aC.u_2(aC.s_2.f(selectBy(MappedFlow(6, dryingTimes, config), ValueSelector(10)))) {
                    onDryingTimes(it)
                }
            ).launchIn(viewModelScope)
            // The config is applied once immediately, and delayedSync applies it again after
            // appliance updates.
            launchTask(this) { applyDrying(config) }
            applianceStateJob?.cancel(null)
            val applianceUpdates = observeApplianceUseCase(Unit)
            applianceStateJob = withErrorHandling(
                aC.u_2(aC.s_2.f(DorreVoFlow(applianceUpdates as aC.u_2, this, 1))) {
                    onApplianceState(it)
                }
            ).launchIn(viewModelScope)
            delayedSyncJob?.cancel(null)
            // A separate subscription to appliance updates; each emission triggers delayedSync.
            val laterUpdates = observeApplianceUseCase(Unit)
            delayedSyncJob = withErrorHandling(
                aC.u_2(aC.s_2.f(DorreVoFlow(laterUpdates as aC.u_2, this, 0))) {
                    delayedSync()
                }
            ).launchIn(viewModelScope)
        }
    }
}
