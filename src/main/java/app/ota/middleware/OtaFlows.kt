package app.ota.middleware

import app.appliance.actions.ApplianceOpenedAction
import app.appliance.actions.MelroZaAction
import app.appliance.state.ApplianceListState
import app.provisioning3.ProvisioningRepository
import app.provisioning3.getAppliance
import app.provisioning3.pendingUpdates
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import ota.PendingUpdates
import ota.cache.OTACacheRepository

// The flows of the update middleware (ProvisioningRepository, role 2), one per action it handles.
// The repository's store holds the update cache (OTACacheRepository).

private val ProvisioningRepository.otaCache: OTACacheRepository get() = store as OTACacheRepository

/** An appliance page opened: checks its update status. */
class ApplianceOpenedFlow(
    private val action: ApplianceOpenedAction,
    private val repository: ProvisioningRepository,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        repository.handleUpdateStatus(collector, action.applianceId, action.status, action.deviceState)
    }
}

/** Checks every listed appliance: one whose cached updates are pending gets its update dialog worked out. */
class MelroZaFlow(
    private val action: MelroZaAction,
    private val repository: ProvisioningRepository,
    private val state: ApplianceListState,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        if (!repository.isEnabled()) return
        for (appliance in state.appliances.items.orEmpty()) {
            val pending = repository.otaCache.getAppliance(appliance.id)?.pendingUpdates ?: continue
            if (pending.hasPendingUpdates()) {
                collector.emit(PendingUpdatesAction(appliance.id, pending, null, null))
            }
        }
    }
}

/** Works out the update dialog for the pending updates. */
class PendingUpdatesFlow(
    private val action: PendingUpdatesAction,
    private val repository: ProvisioningRepository,
    private val state: ApplianceListState,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        repository.showUpdateDialog(
            collector, action.pendingUpdates, action.applianceId, state, action.status, action.deviceState
        )
    }
}

/** Works out the update dialog for the appliance's cached updates (none cached: no updates). */
class ShowUpdateFlow(
    private val action: ShowUpdateAction,
    private val repository: ProvisioningRepository,
    private val state: ApplianceListState,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        val pending = repository.otaCache.getAppliance(action.applianceId)?.pendingUpdates ?: PendingUpdates()
        repository.showUpdateDialog(collector, pending, action.applianceId, state, action.status, action.deviceState)
    }
}

/** The user accepted the updates: they are stored as accepted (which clears a postponement). */
class UpdateStartFlow(
    private val action: UpdateStartAction,
    private val repository: ProvisioningRepository,
    private val state: ApplianceListState,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        repository.otaCache.saveEntry(action.applianceId, action.pendingUpdates)
    }
}

/** The check result is state for the reducer alone: nothing further to do. */
class UpdateCheckResultFlow(
    private val action: UpdateCheckResultAction,
    private val repository: ProvisioningRepository,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/** The user postponed the update: the cache marks it postponed. */
class UpdateLaterFlow(
    private val action: UpdateLaterAction,
    private val repository: ProvisioningRepository,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        repository.otaCache.postponeUpdate(action.applianceId)
    }
}

/** Dispatches the wrapped action, then a refresh. */
class UpdateRefreshFlow(
    private val repository: ProvisioningRepository,
    private val dispatch: MutableSharedFlow<Action2>,
    private val action: UpdateRefreshAction,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        repository.dispatchWithRefresh(dispatch, action.action)
    }
}
