/*
 * Builds the full command list that starts a cooking program on one oven cavity and sends it
 * through the injected channel. Each display step becomes a command keyed for the cavity, and
 * default cooking fields fill in any ids the steps left unset. An execute command with value START
 * is appended last.
 */
package app.recipes

import appliance.oven.ApplianceDisplay
import appliance.oven.CavityPosition
import appliance.oven.CookingItem
import appliance.oven.ProgramField
import appliance.oven.ProgramInfoFactory
import appliance.oven.StepProgram
import appliance.oven.StepTemperature
import appliance.oven.StepTimer
import app.appliance17.ControlCommand
import app.support.FailureOutcome
import app.support.Suspendable
import app.ui10.sendCommands
import app.loader.OvenController as ActionChannel
import app.checkout.models.CommandError
import market.Market

class CommandSender(
    private val transport: ActionChannel,
) {

    suspend fun sendCommand(
        applianceType: String,
        dev: List<ApplianceDisplay>,
        cookingRegion: CookingItem?,
        cavityPosition: CavityPosition,
        category: Market,
    ): Suspendable {
        // Without a cooking item no command is built or sent, and the caller gets a recipe failure
        // instead.
        if (cookingRegion == null) return FailureOutcome(CommandError.RECIPE.withMessage("Send command failed."))

        // Program steps carry the cooking item's name, and temperature and timer steps carry their
        // degrees and durationSeconds. Any other display type gets an empty string.
        val cookingCommands: MutableList<ControlCommand> = dev.map { displayData ->
            val value = when (displayData) {
                is StepProgram -> cookingRegion.name
                is StepTemperature -> displayData.degrees
                is StepTimer -> displayData.durationSeconds
                else -> ""
            }
            ControlCommand(
                commandId = displayData.displayInfo.keyFor(cavityPosition),
                commandValue = value,
            )
        }.let { commands ->
            mutableListOf<ControlCommand>().apply {
                // Step commands are added first, so the filter below lets them take precedence
                // over defaults with the same id.
                addAll(commands)

                // Default cooking fields whose command id is not already set by the display commands
                val cookingFieldList = ProgramInfoFactory.buildCookingFields(cavityPosition, false).filter { field ->
                    commands.none { it.commandId == field.commandId }
                }
                addAll(cookingFieldList)
            }
        }.apply {
            // Added after all value commands, so START is the last entry in the list passed to
            // sendCommands.
            add(
                ControlCommand(
                    commandId = ProgramField.EXECUTE_COMMAND.keyFor(cavityPosition),
                    commandValue = "START",
                )
            )
        }

        return transport.sendCommands(
            applianceType,
            *cookingCommands.toTypedArray(),
            cavityPosition = cavityPosition,
            market = category,
        )
    }
}
