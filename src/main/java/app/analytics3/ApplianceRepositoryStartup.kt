package app.analytics3

import app.events.StartupTaskRunner
import kotlinx.coroutines.flow.FlowCollector

private val runner = StartupTaskRunner()

/** The runner of the app's startup tasks (app.events2.StartupEventHandler). */
val ApplianceRepository.Companion.startupTaskRunner: StartupTaskRunner get() = runner

/** Reports the status [reason] of the appliance [applianceId], with no error. */
suspend fun ApplianceRepository.Companion.updateStatus(collector: FlowCollector<Any?>, applianceId: String, reason: StatusReason) {
    reportStatus(collector, applianceId, reason, null)
}
