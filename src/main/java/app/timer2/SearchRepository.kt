package app.timer2

import app.appliance17.ControlCommand
import app.cooking.ProgramRepository
import app.loader.OvenController
import app.support.Suspendable
import app.timer2.OvenActionEvents as LazyFactory
import app.ui10.RequestSender
import appliance.cooking.ui.OvenActionEvent
import appliance.oven.CavityPosition
import appliance.oven.ProgramField

/**
 * The set-temperature use case (OvenTemperatureViewModel's setTemperatureUseCase): records the
 * temperature-save event and then sends the new target temperature for one cavity of the appliance.
 */
class SearchRepository(
    private val apiClient: OvenController,
    private val timerStore: ProgramRepository,
) {
    suspend fun search(applianceId: String, temperature: Int, cavityPosition: CavityPosition, isFahrenheit: Boolean): Suspendable {
        LazyFactory.recordEvent(timerStore, applianceId, OvenActionEvent.TEMPERATURE_SAVE)
        // Fahrenheit and Celsius use separate field keys, so only the unit in use gets the target.
        val field = if (isFahrenheit) ProgramField.TARGET_TEMPERATURE_F else ProgramField.TARGET_TEMPERATURE_C
        return RequestSender.sendCommands(
            apiClient, applianceId,
            arrayOf(ControlCommand(field.formatForCavity(cavityPosition), temperature)),
            cavityPosition = cavityPosition,
        )
    }
}
