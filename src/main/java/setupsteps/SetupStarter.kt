package setupsteps

import app.appliance.model2.ApplianceCategory
import app.setup2.ApplianceState
import app.setup2.SetupFinished
import app.setup2.StartLegacySetup
import kotlinx.coroutines.flow.FlowCollector

/** The first steps of an appliance setup that RequestUtils runs before its per-flow actions. */
object SetupStarter {

    /** Starts the setup of the appliance in [state]: nothing to emit before a flow is chosen. */
    suspend fun start(collector: FlowCollector<Any>, state: ApplianceState) {
        if (state.screenFlow.flowType == ApplianceCategory.NONE) return
        if (state.screenFlow.isAborted) collector.emit(SetupFinished)
    }

    /** Waits until the setup may go on: a setup still waiting for its network or a request goes no further here. */
    suspend fun awaitReady(collector: FlowCollector<Any>, state: ApplianceState) {
        val flow = state.screenFlow
        if (flow.isAborted) collector.emit(SetupFinished)
    }

    /** Runs the legacy (wellbeing) setup before the good-to-know screen. */
    suspend fun runLegacySetup(collector: FlowCollector<Any>, state: ApplianceState) {
        if (state.screenFlow.flowType == ApplianceCategory.LEGACY_WELLBEING) collector.emit(StartLegacySetup)
    }
}
