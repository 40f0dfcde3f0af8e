/*
 * Loads the DorreVo config, stores it on the view model and, for a supported config, starts the
 * collectors that keep the screen in sync. Each job is cancelled before it is replaced, so calling
 * this again restarts the jobs rather than stacking them; all run in viewModelScope. Drying-time
 * updates reach onDryingTimes, appliance updates reach onApplianceState, and a second appliance
 * subscription triggers delayedSync.
 */
package app.drying.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope
import components.selectBy
import flows.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import selectors.ValueSelector
import app.coroutines.launchTask

suspend fun DorreVoViewModel.refreshDrying(coroutineScope: CoroutineScope) {
    // A failed config load leaves dorreVoConfig null, which makes delayedSync and sendDorreVo fall
    // back to no config.
    val config = getDorreVoConfigUseCase().dataOrNull()
    // Stored before the checks, so a null or unsupported config still replaces the previous one.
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
            dorreVoTimesJob?.cancel(null)
            val dryingTimes = dryingTimesProvider.store.updates.asStateFlow()
            dorreVoTimesJob = withErrorHandling(
                selectBy(MappedFlow(6, dryingTimes, config), ValueSelector(10)).distinctUntilChanged().onEach {
                    onDryingTimes(it)
                }
            ).launchIn(viewModelScope)
            // Applies the config once right away; later appliance updates reapply it through
            // delayedSync.
            launchTask(this) { applyDrying(config) }
            applianceStateJob?.cancel(null)
            val applianceUpdates = observeApplianceUseCase(Unit)
            applianceStateJob = withErrorHandling(
                DorreVoFlow(applianceUpdates as Flow<Any?>, this, 1).distinctUntilChanged().onEach {
                    onApplianceState(it)
                }
            ).launchIn(viewModelScope)
            delayedSyncJob?.cancel(null)
            val laterUpdates = observeApplianceUseCase(Unit)
            delayedSyncJob = withErrorHandling(
                DorreVoFlow(laterUpdates as Flow<Any?>, this, 0).distinctUntilChanged().onEach {
                    delayedSync()
                }
            ).launchIn(viewModelScope)
        }
    }
}
