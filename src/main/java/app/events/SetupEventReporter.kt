package app.events

import app.connectivity.LogWriter
import app.flow.StepCollector
import app.setup2.ApplianceState
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Reports the events of an appliance setup as its handlers reach a step: it writes the setup's
 * provisioning log (as ProvisioningCoordinator's status reporter does before a retry or a stop).
 */
object SetupEventReporter : KoinComponent {
    @JvmStatic
    suspend fun report(collector: StepCollector, state: ApplianceState) {
        get<LogWriter>().writeLogs(state.logs)
    }
}
