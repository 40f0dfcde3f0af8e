/*
 * Wraps a repository send as a function of a continuation so it can be started as a suspending
 * call. It sends to one appliance, passes the commands, appliance id and response to the optional
 * callback, and resolves to whether the response was successful.
 */
package app.appliance.command

import app.appliance17.ControlCommand
import app.control.ControlRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SendCommandsLambda(
    private val owner: CommandSender,
    private val applianceId: String,
    private val commands: List<*>,
    private val callback: SyncListener?,
    private val kind: Int
) : Function1<Continuation<Boolean>, Any?> {
    /**
     * Returns the result directly, or the suspension marker if send suspends.
     */
    override fun invoke(continuation: Continuation<Boolean>): Any? =
        ::send.startCoroutineUninterceptedOrReturn(continuation)

    // Kind 0 sends control commands, any other kind sends control requests
    @Suppress("UNCHECKED_CAST")
    private suspend fun send(): Boolean {
        val response = when (kind) {
            0 -> owner.repository.sendCommands(applianceId, *(commands as List<ControlCommand>).toTypedArray())
            else -> owner.repository.sendRequests(applianceId, *(commands as List<ControlRequest>).toTypedArray())
        }
        callback?.onResult(commands, applianceId, response)
        return response.isSuccessful
    }
}
