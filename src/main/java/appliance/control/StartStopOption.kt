package appliance.control

import commands.CommandEntry
import commands.CommandType

/**
 * One execute command offered for an appliance (start, pause, resume ...): the [command] value the
 * appliance reports, whether it can be sent now, and its [type].
 */
data class StartStopOption(
    val command: String,
    val isEnabled: Boolean,
    val type: CommandType,
) : CommandEntry {
    /** The command value, as a [CommandEntry] holds it. */
    override val value: Any? get() = command

    /** The command's type; the same as [type]. */
    val commandType: CommandType get() = type
}
