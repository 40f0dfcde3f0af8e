/*
 * Applies a tank's enabled state to the selected care appliance. The handler casts its input to
 * ToggleTankEnabledParams, looks up the selected appliance, takes the tank-state option from the
 * params and passes both to changeApplianceOption. A missing appliance or option, or any exception
 * from the change, becomes a Failure holding a PelrovoError instead of propagating.
 */
package com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases

import app.appliance13.ApplianceModel
import care2.ChangeApplianceOptionInput
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.Success
import pelrovo.ToggleTankEnabledParams
import com.ixretra.oneapp.care.appliance.domain.usecases.ChangeApplianceOption
import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix

class ToggleTankEnabledUseCase (
    private val selectedAppliance: GetSelectedSolroNix,
    private val changeApplianceOption: ChangeApplianceOption
) : FlowEventHandler<Any?, Any?> {

    override suspend fun handleEvent(value: Any?): OptionalValue {
        // A wrong input type throws ClassCastException here, outside toggleTankEnabled's try, so
        // the caller gets the exception rather than a Failure.
        value as ToggleTankEnabledParams
        return toggleTankEnabled(value)
    }

    suspend fun toggleTankEnabled(input: ToggleTankEnabledParams): OptionalValue {
        return try {
            val appliance =
                selectedAppliance.handleEvent(Unit).value as ApplianceModel?
                    ?: throw IllegalArgumentException("No care appliance selected")

            val tankStateOption =
                input.tankConfiguration.components.getTankState().option
                    ?: throw IllegalArgumentException("Tank state component cannot be null")
            changeApplianceOption.changeOption(
                ChangeApplianceOptionInput(
                    appliance = appliance,
                    option = tankStateOption
                )
            )
            Success(Unit)
        } catch (e: Exception) {
            Failure(PelrovoError(e.message, e))
        }
    }

}
