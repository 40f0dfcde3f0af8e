/*
 * Builds the tank mode option from the event and passes it to changeTankOption. That call finds
 * the selected appliance, sends the change and answers Success(Unit) or Failure.
 */
package com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases

import com.ixretra.oneapp.care.appliance.domain.usecases.ChangeApplianceOption
import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix
import pelrovo.ChangeTankModeParams

/** Sets the detergent mode of a tank: its configuration component takes the new mode's wire value. */
class ChangeTankModeUseCase(
    private val selectedAppliance: GetSelectedSolroNix,
    private val changeApplianceOption: ChangeApplianceOption,
) : PelrovoUseCase() {

    /**
     * The cast sits outside any try, so an event of another type, or null, throws to the caller.
     */
    override suspend fun handleEvent(event: Any?): Any? = changeTankMode(event as ChangeTankModeParams)

    suspend fun changeTankMode(params: ChangeTankModeParams?): Any? {
        // Only a direct caller can pass null here, and this throw is not caught either.
        params ?: throw IllegalArgumentException("No tank mode to set")
        // Without a component the option stays null, and changeTankOption answers Failure with the
        // message below.
        val option = params.tankConfiguration.configuration.component?.let { TankOptionEntry(params.mode.value) }
        return changeTankOption(selectedAppliance, changeApplianceOption, option, "Tank configuration component cannot be null")
    }
}
