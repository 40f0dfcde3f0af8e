package app.provisioning5

import app.setup2.ApplianceState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

/** What the setup does before it sends a connect call to the appliance. */
object ConnectionPreparation {

    /** Starts the provisioning timeout (once per setup run) and records that it runs. */
    suspend fun prepare(collector: FlowCollector<Action2>, state: ApplianceState) {
        collector.emit(TimeoutController.startTimeout(state))
    }
}
