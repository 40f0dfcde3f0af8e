package app.timer3

import app.appliance17.ControlCommand
import app.appliance25.CommandRunner

/**
 * Sends [commands] to appliance [applianceId] through the runner's executeWithArgs (a suspending
 * call in its compiled form), under the name the timer screen calls; gives the command's result.
 */
suspend fun CommandRunner.execute(applianceId: String, commands: Array<ControlCommand>): Any? =
    executeWithArgs(applianceId, commands)
