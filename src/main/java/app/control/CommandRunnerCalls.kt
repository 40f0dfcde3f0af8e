package app.control

import app.appliance17.ControlCommand
import app.appliance25.CommandRunner
import fr.ApplianceData

/**
 * Sends [commands] to the appliance [applianceId] as one batch through the runner's
 * suspending executeWithArgs; the result is the runner's outcome (a success or a failure outcome).
 */
internal suspend fun CommandRunner.applyCommands(applianceId: String, vararg commands: ControlCommand): Any? =
    executeWithArgs(applianceId, arrayOf(*commands))

/** The same for a batch held in a list. */
internal suspend fun CommandRunner.applyCommands(applianceId: String, commands: List<ControlCommand>): Any? =
    applyCommands(applianceId, *commands.toTypedArray())

/** The appliance's identifier: its id. */
internal fun ApplianceData.applianceIdentifier(): String = id

/** The text of a failure to show on the save screen: its message. */
internal val app.support.OneError.error: String?
    get() = message
