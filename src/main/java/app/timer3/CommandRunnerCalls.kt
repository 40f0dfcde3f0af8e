package app.timer3

import app.appliance17.ControlCommand
import app.appliance25.CommandRunner
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Sends [commands] to appliance [applianceId] through the runner (its executeWithArgs, the compiled
 * form of a suspending call), under the name the timer screen calls; gives the command's result.
 */
suspend fun CommandRunner.execute(applianceId: String, commands: Array<ControlCommand>): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> executeWithArgs(applianceId, commands, continuation) }
