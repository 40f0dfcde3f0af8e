package app.fridge.control

import app.coldstorage.FilterMedium
import app.coldstorage.FridgeAppliance
import app.flow.CommandChannel
import componentvalue.OptionKey
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Starts the reset of a fridge filter.
 *
 * Depending on [cavityType] the coroutine either:
 *  - Marks the reset as finished right away when the filter's current lifetime is already 0, or
 *  - Emits [BuildAndSendCommand] to reset the filter on the appliance.
 *
 * @param flow       The [FlowCollector] used to push reactive [Any] outputs downstream.
 */
class FilterResetCoroutine(
    private val cavityType: FilterMedium,
    private val fridgeStatus: FridgeAppliance,
    private val fridgeActions: ApplianceSettingsSync,
    private val channel: CommandChannel
) {
    suspend fun run(
        flow: FlowCollector<Any>
    ) {
        when (cavityType) {
            FilterMedium.Air -> {
                // Guard: no-op if the appliance has no air filter
                val airFilter = fridgeStatus.airFilter
                    ?: return

                // A lifetime of zero is taken to mean the filter is already reset.
                val currentLifeTime = airFilter.currentLifeTime
                // In that case no command goes to the appliance; the finished state is sent
                // straight away and nothing is emitted downstream.
                if (currentLifeTime == 0.toDuration(DurationUnit.SECONDS)) {
                    // IF CurrentLifeTime equals 0 -> skip and mark as done
                    fridgeActions.sendCommandWithRetry(
                        channel = channel,
                        commandState = AirFilterResetFinished(
                            status = ConnectivityTrigger,
                            id = fridgeActions.filterResetFlag
                        )
                    )
                    // Returning here keeps the reset command from being built for a filter that
                    // needs no reset.
                    return
                }

                // Build and emit the on-device reset command (empty value string)
                flow.emit(
                    BuildAndSendCommand(
                        optionKey = OptionKey.FridgeAirFilterStateReset.key(),
                        value = ""
                    )
                )
            }

            // This branch matches the air branch, but uses the water filter and its reset key.
            FilterMedium.Water -> {
                // Guard: no-op if the appliance has no water filter
                val waterFilter = fridgeStatus.waterFilter
                    ?: return

                val currentLifeTime = waterFilter.currentLifeTime
                // The check compares against a zero Duration, so any nonzero lifetime, however
                // short, still leads to a reset command.
                if (currentLifeTime == 0.toDuration(DurationUnit.SECONDS)) {
                    // IF CurrentLifeTime equals 0 -> skip and mark as done
                    fridgeActions.sendCommandWithRetry(
                        channel = channel,
                        commandState = WaterFilterResetFinished(
                            status = ConnectivityTrigger,
                            id = fridgeActions.filterResetFlag
                        )
                    )
                    return
                }

                // Build and emit the on-device reset command (empty value string)
                flow.emit(
                    BuildAndSendCommand(
                        optionKey = OptionKey.FridgeWaterFilterStateReset.key(),
                        value = ""
                    )
                )
            }
        }
    }
}
