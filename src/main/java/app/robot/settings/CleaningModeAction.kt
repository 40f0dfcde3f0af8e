/*
 * Turns one cleaning setting into the matching robot command and passes it to the dispatcher. The
 * kind fixed at construction selects the setting. The argument is cast to that setting's type.
 * Each command is built from the provider's uniqueId, the room id, the device value and the chosen
 * setting. Nothing is dispatched when roomId is null, and a value of the wrong type throws
 * ClassCastException.
 */
package app.robot.settings

import app.actions2.ActionViewModel
import app.ids.UniqueIdProvider
import app.robot.RobotDevice
import app.tabs.CleaningTypeCommand
import app.tabs.MopRouteCommand
import app.tabs.MoppingModeCommand
import app.tabs.RepetitionCommand
import app.tabs.VacuumModeCommand
import cleaning.Alignment
import cleaning.CleaningRepetition
import cleaning.CleaningType
import cleaning.Gravity2
import cleaning.MopRoute

/**
 * kind must match one of the companion constants. Any other number is handled as a vacuum mode
 * choice.
 */
class CleaningModeAction(
    val roomId: Int?,
    val dispatcher: ActionViewModel,
    val timer: UniqueIdProvider,
    val device: RobotDevice,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            CLEANING_REPETITION -> {
                // This is the only branch that converts its value before sending, calling value().
                // The other branches pass the selected object unchanged.
                val repetition = value as CleaningRepetition
                roomId?.let { robotId ->
                    dispatcher.dispatch(
                        RepetitionCommand(
                            timer.uniqueId,
                            robotId,
                            device.value,
                            repetition.value()
                        )
                    )
                }
            }

            CLEANING_TYPE -> {
                val cleaningType = value as CleaningType
                // The same null check on roomId appears in every branch, so a missing room drops
                // the choice without any error.
                roomId?.let { robotId ->
                    dispatcher.dispatch(
                        CleaningTypeCommand(
                            timer.uniqueId,
                            robotId,
                            device.value,
                            cleaningType
                        )
                    )
                }
            }

            MOP_ROUTE -> {
                val route = value as MopRoute
                roomId?.let { robotId ->
                    dispatcher.dispatch(
                        MopRouteCommand(
                            timer.uniqueId,
                            robotId,
                            device.value,
                            route
                        )
                    )
                }
            }

            MOPPING_MODE -> {
                // The mopping mode arrives as an Alignment and is forwarded as it is.
                val mode = value as Alignment
                roomId?.let { robotId ->
                    dispatcher.dispatch(
                        MoppingModeCommand(
                            timer.uniqueId,
                            robotId,
                            device.value,
                            mode
                        )
                    )
                }
            }

            else -> {
                // Reached for kind 4 or any other unlisted number. Here the value must be a
                // Gravity2.
                val mode = value as Gravity2
                roomId?.let { robotId ->
                    dispatcher.dispatch(
                        VacuumModeCommand(
                            timer.uniqueId,
                            robotId,
                            device.value,
                            mode
                        )
                    )
                }
            }
        }
    }

    /**
     * These are the kind codes matched in invoke. Because the companion is private, callers pass
     * the raw numbers, and vacuum mode has no constant of its own.
     */
    private companion object {
        const val CLEANING_REPETITION = 0
        const val CLEANING_TYPE = 1
        const val MOP_ROUTE = 2
        const val MOPPING_MODE = 3
    }
}
