/*
 * Turns the user's selections into appliance commands, sends them through ApplianceController and
 * publishes the appliance it returns to the view model as UpdateApplianceFromModel. The view model
 * is updated only after sendCommands returns, and any exception along the way yields a Failure.
 */
package com.ixretra.oneapp.care.userselectionprocessing.domain.usecases

import app.appliance.model.Appliance
import app.appliance13.ApplianceModel
import app.core2.UpdateApplianceFromModel
import app.appliance.command.ApplianceController
import app.flow12.PelrovoError
import app.flow12.Failure
import failable.Outcome as FlowDataResponse
import app.flow12.FlowEventHandler
import app.flow12.Success
import org.koin.core.component.KoinComponent
import app.viewmodel2.FlowViewModel
import app.userselections.SendOptimisticUserSelectionsParam
import utils.createApplianceView

class SendUserSelectionsOptimisticUseCase(
    private val eventPublisher: FlowViewModel,
    private val selectionService: ApplianceController,
) : FlowEventHandler<SendOptimisticUserSelectionsParam, FlowDataResponse<Unit>>,
    KoinComponent {

    override suspend fun handleEvent(
        useCaseParams: SendOptimisticUserSelectionsParam,
    ): FlowDataResponse<Unit> {
        return try {
            // Commands are built from a view of the appliance model. An appliance of any other
            // type gets no commands at this step.
            val viewRefs = (useCaseParams.appliance as? ApplianceModel)
                ?.let { createApplianceView(it).toCommands(useCaseParams.userSelections) }
                ?: emptyList()

            val appliance = selectionService.sendCommands(useCaseParams.appliance as ApplianceModel, viewRefs).appliance
            eventPublisher.onAction(UpdateApplianceFromModel(appliance as Appliance))
            Success(Unit)
        } catch (e: Exception) {
            // Only the message is kept; the exception itself is not attached to the error.
            Failure(PelrovoError(e.message))
        }
    }
}
