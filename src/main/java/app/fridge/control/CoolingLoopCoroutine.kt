/*
 * Carries out a reset of either the air or the water filter, with the filter chosen by cavityType.
 * In both cases it first reports a resetting state on the channel and then asks fridgeActions to
 * update the appliance from fridgeStatus. After that it reports a finished state: CommandError if
 * the result is anything but Success, or ConnectivityTrigger if it succeeded. Only a successful
 * update puts the returned appliance into the flow as UpdateApplianceFromModel. Every state sent
 * uses fridgeActions.filterResetFlag as its id.
 */
package app.fridge.control

import app.appliance.model.Appliance
import app.coldstorage.FilterMedium
import app.coldstorage.FridgeAppliance
import app.core2.UpdateApplianceFromModel
import app.flow.CommandChannel
import app.support.Success
import kotlinx.coroutines.flow.FlowCollector

class CoolingLoopCoroutine(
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
                // If the appliance has no air filter, the branch ends here and nothing is sent on
                // the channel or emitted to the flow.
                fridgeStatus.airFilter ?: return

                fridgeActions.sendCommandWithRetry(
                    channel = channel,
                    commandState = AirFilterResetting(fridgeActions.filterResetFlag)
                )

                // The air filter uses updateTimerSettings and the water filter uses
                // updateFilterSettings, and both get the same fridgeStatus.
                val timerResult = fridgeActions.updateTimerSettings(fridgeStatus)

                // Any result that is not Success ends the branch after a CommandError with null
                // data, so no appliance update is emitted.
                if (timerResult !is Success) {
                    fridgeActions.sendCommandWithRetry(
                        channel = channel,
                        commandState = AirFilterResetFinished(
                            status = CommandError(
                                data = null
                            ),
                            id = fridgeActions.filterResetFlag
                        )
                    )
                    return
                }

                fridgeActions.sendCommandWithRetry(
                    channel = channel,
                    commandState = AirFilterResetFinished(
                        status = ConnectivityTrigger,
                        id = fridgeActions.filterResetFlag
                    )
                )
                // The Success check smart-casts the result so its data can be read, and that data
                // is emitted only after the finished state has been sent.
                flow.emit(UpdateApplianceFromModel(timerResult.data as Appliance))
            }

            FilterMedium.Water -> {
                // This branch mirrors the air branch, using the water filter guard and the water
                // filter resetting and finished states.
                fridgeStatus.waterFilter ?: return

                fridgeActions.sendCommandWithRetry(
                    channel = channel,
                    commandState = WaterFilterResetting(fridgeActions.filterResetFlag)
                )

                val filterResult = fridgeActions.updateFilterSettings(fridgeStatus)

                if (filterResult !is Success) {
                    fridgeActions.sendCommandWithRetry(
                        channel = channel,
                        commandState = WaterFilterResetFinished(
                            status = CommandError(
                                data = null
                            ),
                            id = fridgeActions.filterResetFlag
                        )
                    )
                    return
                }

                fridgeActions.sendCommandWithRetry(
                    channel = channel,
                    commandState = WaterFilterResetFinished(
                        status = ConnectivityTrigger,
                        id = fridgeActions.filterResetFlag
                    )
                )
                flow.emit(UpdateApplianceFromModel(filterResult.data as Appliance))
            }
        }
    }
}
