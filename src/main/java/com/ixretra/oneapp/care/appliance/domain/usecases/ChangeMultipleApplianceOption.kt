package com.ixretra.oneapp.care.appliance.domain.usecases

import care2.ChangeApplianceOptionInput
import care2.ChangeMultipleApplianceOptionInput
import app.appliance13.ApplianceModel
import app.flow12.PelrovoError
import app.flow12.FlowEventHandler
import flow.FlowResult
import app.progress2.ChangeProgress
import app.viewmodel2.FlowViewModel as FlowEventBus
import app.websocket.ExceptionEvent

/**
 * Applies a sequence of appliance option changes one by one.
 *
 * Each label is forwarded to [ChangeApplianceOption], and the current
 * appliance state is carried into the next step.
 * If any step fails, the use case posts events to [FlowEventBus]
 * and stops processing.
 */
class ChangeMultipleApplianceOption(
    private val eventBus: FlowEventBus,
    private val changeApplianceOption: ChangeApplianceOption
) : FlowEventHandler<ChangeMultipleApplianceOptionInput, FlowResult<ApplianceModel, PelrovoError>> {

    /**
     * Labels are applied in order, each starting from the appliance returned by the previous step.
     * With labels A, B, C, B is applied to the state produced by A.
     */
    override suspend fun handleEvent(event: ChangeMultipleApplianceOptionInput): FlowResult<ApplianceModel, PelrovoError> {
        try {
            var updatedAppliance: ApplianceModel = event.appliance

            event.labels.forEach { label ->
                val result = changeApplianceOption.handleEvent(
                    ChangeApplianceOptionInput(updatedAppliance, label))
                when (result) {
                    is FlowResult.Failure -> {
                        // Both events are posted only for a step that returns a failure; an
                        // exception thrown inside a step skips them and goes to the catch below.
                        eventBus.onAction(ChangeProgress())
                        eventBus.onAction(ExceptionEvent(Exception(result.error.message)))
                        // Returning here stops the loop, so later labels are not sent, and changes
                        // from earlier steps stay applied.
                        return result
                    }
                    is FlowResult.Success -> {
                        updatedAppliance = result.value
                    }
                }
            }
            // An empty label list returns the input appliance unchanged.
            return FlowResult.Success(updatedAppliance)
        } catch (e: Exception) {
            return FlowResult.Failure(PelrovoError(e.message, e))
        }
    }
}
