package app.provisioning5

import app.setup2.ApplianceState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

/** The appliance [applianceId]'s state may have changed (its link or its network credentials), so it is read again. */
data class MelroZaChanged(val applianceId: String) : Action2

/** Tells the setup that the state of the appliance being set up may have changed. */
object MelroZaEmitter {
    /** Emits [MelroZaChanged] for the session's appliance; a session without an appliance emits nothing. */
    suspend fun maybeNotify(emit: FlowCollector<Any?>, setupState: ApplianceState) {
        val applianceId = setupState.session.applianceId
        if (applianceId.isEmpty()) return
        emit.emit(MelroZaChanged(applianceId))
    }
}
