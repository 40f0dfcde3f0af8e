package app.provisioning

import app.setup2.ApplianceState4
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

/** Pushes the setup state to the store (ApplianceErrorReporter, before it starts the cloud agent). */
object ProvisioningStateUpdater {
    /** Emits the [state] into [collector] as an update; [force] marks it to be applied even when unchanged. */
    suspend fun update(collector: FlowCollector<Any>, state: ApplianceState4, force: Boolean) {
        collector.emit(ProvisioningStateUpdate(state, force))
    }
}

/** The setup [state] to be stored; with [force], also when it equals the stored one. */
data class ProvisioningStateUpdate(val state: ApplianceState4, val force: Boolean) : Action2
