package app.timer2

import app.appliance17.ControlCommand
import app.cooking.ProgramRepository
import app.loader.OvenController
import app.support.Failure
import app.support.Success
import app.support.Suspendable
import app.support.ValueSupplier
import app.timer2.OvenActionEvents as LazyFactory
import app.ui10.RequestSender
import appliance.cooking.ui.OvenActionEvent
import appliance.oven.CavityPosition
import appliance.oven.OvenStatus
import appliance.oven.ProgramField
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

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

    /** The oven [applianceId] as it changes: a Success with its state, or a Failure with the load error. */
    fun observe(applianceId: String): Flow<ValueSupplier<OvenStatus>> =
        apiClient.observeOven(applianceId, false).map { result ->
            when (result) {
                is outcome.Outcome.Success -> Success<OvenStatus>(result.value)
                is outcome.Outcome.Failure -> Failure<OvenStatus>(result.error)
            }
        }

    /**
     * Sends the temperature the picker chose ([selectedTemperatureIndex]: the value at the picked
     * index) as the target of the cavity [cavityId], in Celsius; whether the picker's tooltip shows
     * ([shouldShowTooltip]) does not change what is sent.
     */
    suspend fun setTemperature(
        applianceId: String,
        selectedTemperatureIndex: Int,
        cavityId: CavityPosition,
        shouldShowTooltip: Boolean,
    ): Suspendable = search(applianceId, selectedTemperatureIndex, cavityId, false)
}
