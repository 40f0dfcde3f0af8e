package app.fridge.control

import app.coldstorage.FridgeAppliance
import app.flow.CommandChannel
import app.support.ProbeResultSuccess
import app.support.Suspendable
import app.wellbeing.reducer.ReducerDone
import kotlinx.coroutines.delay

/**
 * Coroutine that reports the result of an appliance factory reset and emits the final state.
 *
 * @param source Result of the appliance factory reset.
 * @param channel Used to send state updates.
 */
class DoorAlarmCoroutine(
    private val source: Suspendable,
    private val channel: CommandChannel,
    private val fridgeStatus: FridgeAppliance?
) {

    /**
     * Runs the coroutine and delays 3 seconds before finishing.
     * Emits:
     * - [ApplianceFactoryResetFinished] with the appropriate status
     * - [ReducerDone] after a delay
     */
    suspend fun run() {
        // Any result other than success is reported as an error.
        if (source is ProbeResultSuccess) {
            channel.send(
                ApplianceFactoryResetFinished(
                    status = ConnectivityTrigger
                )
            )
        } else {
            // The error carries the fridge's factory reset data, or null when no fridge status was
            // given.
            channel.send(
                ApplianceFactoryResetFinished(
                    status = CommandError(
                        data = fridgeStatus?.applianceFactoryReset
                    )
                )
            )
        }

        // The final state arrives three seconds after the result, so the reported status stays
        // visible for that long before the reducer is done.
        delay(3000L)
        channel.send(ReducerDone)
    }
}
