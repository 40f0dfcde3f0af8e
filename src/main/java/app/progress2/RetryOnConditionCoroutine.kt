/*
 * Runs the worker as a suspend function only when the report contains
 * ApplianceDefaults.defaultDelay.
 */
package app.progress2

import app.alerts.contains
import app.alerts.ReportComponent
import app.appliance.command.StartStepsWorker

suspend fun retryOnConditionCoroutine(
    reportComponent: ReportComponent,
    worker: StartStepsWorker
) {
    if (reportComponent.contains(ApplianceDefaults.defaultDelay))
        (worker as suspend () -> Any?)()
}
