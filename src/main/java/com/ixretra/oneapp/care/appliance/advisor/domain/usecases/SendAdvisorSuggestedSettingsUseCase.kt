package com.ixretra.oneapp.care.appliance.advisor.domain.usecases

import app.appliance.settings.UserSelection
import app.care.debugmenu.AppState
import app.care2.SolroNixMapper
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.PelrovoError
import app.stepper.StepperLogger
import app.userselections.SendOptimisticUserSelectionsParam
import app.viewmodel2.FlowViewModel
import appliance.clean.CommandQueue
import com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendUserSelectionsOptimisticUseCase
import com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendUserSelectionsPessimisticUseCase

/**
 * Sends the settings the care advisor suggested (and the user kept) to the selected appliance, as
 * the user's selections.
 */
class SendAdvisorSuggestedSettingsUseCase(
    val flowViewModel: FlowViewModel,
    val sendUserSelectionsOptimisticUseCase: SendUserSelectionsOptimisticUseCase,
    val sendUserSelectionsPessimisticUseCase: SendUserSelectionsPessimisticUseCase? = null,
    val solroNixMapper: SolroNixMapper? = null,
    val commandQueue: CommandQueue? = null,
    val stepperLogger: StepperLogger? = null,
) : FlowEventHandler<List<UserSelection>, OptionalValue> {

    override suspend fun handleEvent(event: List<UserSelection>): OptionalValue {
        val appliance = (flowViewModel.getState() as? AppState)?.applianceListState?.selectedAppliance()
            ?: return Failure(PelrovoError("sendAdvisorSuggestedSettings failed: no appliance selected"))
        return sendUserSelectionsOptimisticUseCase.handleEvent(SendOptimisticUserSelectionsParam(appliance, event))
    }

    /** The same as [handleEvent]. */
    suspend operator fun invoke(selections: List<UserSelection>): OptionalValue = handleEvent(selections)
}
