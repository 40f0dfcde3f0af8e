/*
 * Starts a chill drinks run for the selected fridge. It sends an AppConfig signal, packs the drink
 * temperature in Celsius, the target duration and the volume into a ParamHolder, records the
 * choice for analytics and asks the command mapper to start the run. If the command fails, a
 * ChillDrinksUpdateFinished with Preconditions(null) is sent and nothing is emitted. On Success,
 * one with ConnectivityTrigger.DEFAULT is sent, and the fridge, copied with the returned timer
 * state, is emitted as a model update followed by StartDigitalChillDrinksTimer.
 */
package app.fridge.control

import app.analytics4.ApplianceViewTracker
import app.care.debugmenu.AppState
import app.coldstorage.DrinksTimerState
import app.coldstorage.FridgeAppliance
import app.core2.UpdateApplianceFromModel
import app.fridge2.ParamHolder
import app.support.Success
import kotlinx.coroutines.flow.FlowCollector

class ChillDrinksLambda(
    private val repository: AppState,
    private val config: FridgeCommandHandler,
    private val scope: CommandChannel,
    private val settings: StartDigitalChillDrinks
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // Nothing is sent or emitted when the selected floorplan is not a fridge.
        val fridge = repository.floorplanState as? FridgeAppliance ?: return

        config.sendAfterDelay(scope, app.fridge.control.AppConfig)
        val targetDuration = settings.targetDuration
        val drinkTemperature = settings.drinkTemperature
        val temperature = drinkTemperature.tempValueCelsius.toFloat()
        val drinkSize = settings.drinkSize
        val volume = drinkSize.volume
        val paramHolder = ParamHolder(temperature, targetDuration, volume)

        val analyticsTracker = ApplianceViewTracker(fridge)
        analyticsTracker.trackChillDrinks(drinkSize, drinkTemperature)

        val drinkTimerCommand = config.commandMapper.startChillDrinks(fridge.applianceId, paramHolder)
        if (drinkTimerCommand !is Success) {
            config.sendAfterDelay(scope, ChillDrinksUpdateFinished(Preconditions(null)))
            return
        }
        val updatedFridge = fridge.copy(chillDrinksData = drinkTimerCommand.data as DrinksTimerState?)

        config.sendAfterDelay(scope, ChillDrinksUpdateFinished(ConnectivityTrigger.DEFAULT))

        collector.emit(UpdateApplianceFromModel(updatedFridge))
        collector.emit(StartDigitalChillDrinksTimer(updatedFridge))
    }
}
