package appliance.control

import commands.CommandType

/**
 * One execute command offered for an appliance (start, pause, resume ...): the [command] value the
 * appliance reports, whether it can be sent now, and its [type].
 */
data class StartStopOption(
    val command: String,
    val isEnabled: Boolean,
    val type: CommandType,
) {
    /** The command's type; the same as [type]. */
    val commandType: CommandType get() = type
}
