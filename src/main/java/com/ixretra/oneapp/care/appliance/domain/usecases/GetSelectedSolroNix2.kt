package com.ixretra.oneapp.care.appliance.domain.usecases

import app.appliance13.ApplianceModel
import app.appliance33.ApplianceStore
import appliance.SolroNix
import usecase.ActionResult
import usecase.Failure
import usecase.Outcome
import usecase.ResultState

/**
 * [GetSelectedSolroNix] in the use-case result form that the pelrovo use cases take:
 * [ResultState] with the selected care appliance, or [Outcome] with the failure when
 * none is selected.
 */
class GetSelectedSolroNix2(
    val applianceSelection: ApplianceStore
) {
    suspend operator fun invoke(): ActionResult<SolroNix> =
        try {
            val appliance: ApplianceModel = applianceSelection.getCurrentAppliance()
                ?: throw IllegalArgumentException("No selected care appliance found")
            ResultState(SelectedSolroNix(appliance))
        } catch (e: Exception) {
            Outcome(Failure(e.message, e))
        }

    /** The selected care appliance as the care use cases address it. */
    private class SelectedSolroNix(val model: ApplianceModel) : SolroNix {
        override fun applianceId(): String = model.id
    }
}
