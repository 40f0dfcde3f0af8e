package com.ixretra.oneapp.care.appliance.domain.usecases

import app.appliance.command.ApplianceController
import care2.ApplyOptimisticChangeInput
import app.flow12.PelrovoError
import app.flow12.FlowEventHandler
import flow.FlowResult
import optimistic.OptimisticChange

/**
 * Applies an optimistic state update to a care appliance.
 *
 * This use case takes the current appliance and an update label, then
 * calculates the updated appliance state using [ApplianceController.resolveReportedAppliance].
 *
 * If the update result is null, the use case returns a failure with an error message.
 */
class ApplyOptimisticChange(
    private val applianceUpdater: ApplianceController
) : FlowEventHandler<ApplyOptimisticChangeInput, FlowResult<OptimisticChange, PelrovoError>> {
    /**
     * Exceptions thrown by the controller are caught and returned as a failure, so callers only
     * ever see a FlowResult and never have to handle a thrown error.
     */
    override suspend fun handleEvent(event: ApplyOptimisticChangeInput): FlowResult<OptimisticChange, PelrovoError> {
        return try {
            val update = applianceUpdater.resolveReportedAppliance(event.appliance, event.label)
            if (update != null) {
                FlowResult.Success(update)
            } else {
                // A null result from the controller is reported as a failure rather than passed
                // on, so every success always carries an OptimisticChange.
                FlowResult.Failure(PelrovoError("Updated appliance is null"))
            }
        } catch (e: Exception) {
            FlowResult.Failure(PelrovoError(e.message, e))
        }
    }
}
