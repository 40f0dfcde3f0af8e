package commandsender

import commandmodel.Command
import commandrequest.ExpectedState

/** Commands sent together, with the states the appliance must report afterwards. */
data class CommandEnvelope(val commands: List<Command>, val expectedStates: List<ExpectedState>)

/** Sends commands to an appliance and waits until it reports the expected states. */
interface CommandSender {
    /** Sends [envelope] to the appliance [applianceId]: success once the states are reported, else the failure. */
    suspend fun send(applianceId: String, envelope: CommandEnvelope): Result<Unit>
}
