/*
 * Finds the selected appliance, turns the user selections into ControlCommands and hands them all
 * to the repository in one sendCommands call. Any error ends as a Failure rather than being
 * thrown.
 */
package com.ixretra.oneapp.care.appliance.dish.programassistant.domain.usecases

import app.appliance13.ApplianceModel
import app.appliance17.ControlCommand
import app.flow12.Failure
import app.flow12.OptionalValue
import app.flow12.PelrovoError
import app.flow12.Success
import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix
import settings.ApplianceSettingsRepository

/**
 * Applies the settings the dishwasher's program assistant found to the selected appliance: each
 * chosen setting (its name with its value) is sent as one command.
 */
class SendDishProgramAssistantSettingsUseCase(
    private val selectedAppliance: GetSelectedSolroNix,
    private val commandSender: ApplianceSettingsRepository,
) {
    suspend fun execute(userSelections: Map<String, Any?>): OptionalValue =
        try {
            // A selection result that is not Success, or that holds no value, throws here. A value
            // of another type fails the cast instead. Both land in the catch below.
            val appliance = selectedAppliance.handleEvent(Unit).let { (it as? Success)?.value } as ApplianceModel?
                ?: throw IllegalStateException("No care appliance selected")
            // The commands follow the map's iteration order. An empty map still sends an empty
            // command list.
            val commands = userSelections.map { (setting, value) -> ControlCommand(setting, value) }
            val response = commandSender.sendCommands(appliance.id, commands)
            // The response's data is dropped, so a success only yields Success(Unit).
            if (response.success) Success(Unit) else Failure(PelrovoError(response.errorResponse?.message))
        } catch (e: Exception) {
            Failure(PelrovoError(e.message, e))
        }
}
