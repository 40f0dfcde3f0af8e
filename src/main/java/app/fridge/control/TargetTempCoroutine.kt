/*
 * Sends a new target temperature for one cavity of the current appliance, but only if that
 * appliance is a fridge. The option key depends on two things: the cavity type from settings and
 * the fridge's default temperature unit. settings.commandValue is passed on unchanged as the
 * command value.
 */
package app.fridge.control

import app.care.debugmenu.AppState
import app.coldstorage.CavityType
import app.coldstorage.FridgeAppliance
import account.model.TemperatureUnit
import componentvalue.OptionKey
import kotlinx.coroutines.flow.FlowCollector

class TargetTempCoroutine(
    private val client: AppState,
    private val settings: ProcessTemperatureCommand
) {
    suspend fun run(
        flow: FlowCollector<Any>
    ) {
        // Current appliance, only if it is a fridge.
        val fridge = client.floorplanState as? FridgeAppliance ?: return

        val cavityType = settings.cavityType
        val temperatureUnit = fridge.defaultTemperatureUnit

        // For example, FreezerCavity with Fahrenheit picks FreezerCavityTargetTempF, while any
        // other cavity type or unit gives null.
        val targetTempOptionKey = when {
            cavityType == CavityType.ChillCavity && temperatureUnit == TemperatureUnit.Celsius     -> OptionKey.ChillCavityTargetTempC
            cavityType == CavityType.ChillCavity && temperatureUnit == TemperatureUnit.Fahrenheit   -> OptionKey.ChillCavityTargetTempF
            cavityType == CavityType.FreezerCavity && temperatureUnit == TemperatureUnit.Celsius    -> OptionKey.FreezerCavityTargetTempC
            cavityType == CavityType.FreezerCavity && temperatureUnit == TemperatureUnit.Fahrenheit -> OptionKey.FreezerCavityTargetTempF
            else -> null
        }

        // If no key matches, nothing is emitted and no error is reported.
        if (targetTempOptionKey != null) {
            flow.emit(
                BuildAndSendCommand(
                    optionKey = targetTempOptionKey.key(),
                    value = settings.commandValue
                )
            )
        }
    }
}
