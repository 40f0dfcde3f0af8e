/*
 * Takes the same path as the tank mode change. Here the option value is the dosage's string form,
 * and the check is on the dose component.
 */
package com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases

import com.ixretra.oneapp.care.appliance.domain.usecases.ChangeApplianceOption
import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix
import pelrovo.ChangeTankDoseParams

/** Sets the standard dose of a tank: its dose component takes the new dosage. */
class ChangeTankStandardDose(
    private val selectedAppliance: GetSelectedSolroNix,
    private val changeApplianceOption: ChangeApplianceOption,
) : PelrovoUseCase() {

    override suspend fun handleEvent(event: Any?): Any? {
        // The cast is outside any try, so a wrong or null event throws instead of returning
        // Failure.
        val params = event as ChangeTankDoseParams
        // A null doseConfiguration or component leaves the option null, which becomes a Failure
        // with the dose message.
        val option = params.doseConfiguration?.component?.let { TankOptionEntry(params.dosage.toString()) }
        return changeTankOption(selectedAppliance, changeApplianceOption, option, "Tank dose component cannot be null")
    }
}
