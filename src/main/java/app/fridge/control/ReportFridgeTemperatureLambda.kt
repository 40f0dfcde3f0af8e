/*
 * Sends the mid drawer temperature command for the option chosen in a SendMidDrawerCommand,
 * imported as ButtonVariant. A selectable option sends 2 under the clone target temperature mode
 * key. Otherwise the option's temperature is sent under the Celsius target temperature key, and it
 * is null when no option is chosen.
 */
package app.fridge.control

import app.fridge.control.SendMidDrawerCommand as ButtonVariant
import componentvalue.OptionKey
import kotlinx.coroutines.flow.FlowCollector

class ReportFridgeTemperatureLambda(
    private val fridgeViewModel: ButtonVariant,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // A missing option counts as not selectable.
        val cloneSelected = fridgeViewModel.temperatureSetting?.isSelectable == true
        val command = if (cloneSelected) {
            OptionKey.MidDrawerCavityCloneTargetTemperatureMode.key to 2
        } else {
            OptionKey.MidDrawerCavityTargetTemperatureC.key to fridgeViewModel.temperatureSetting?.temperature
        }

        val (key, resetValue) = command

        collector.emit(
            BuildAndSendCommand(
                keyUpperd = key,
                value = resetValue
            )
        )
    }
}

/** The chosen mid drawer setting ([SendMidDrawerCommand.selectedOption]), under the name read above. */
private val ButtonVariant.temperatureSetting get() = selectedOption
