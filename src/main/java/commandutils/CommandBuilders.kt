package commandutils

import appliance.SolroNix
import commandmodel.Command
import commands.CommandConfig
import commands.ConfigurableCommand

/** A command that sets the capability at [path] to [value]. */
data class PathCommand(val path: String, val value: Any?) : ConfigurableCommand {
    override fun config(): CommandConfig = CommandConfig(path, value)
}

/**
 * Builds the commands that an appliance is sent for one command, as app.capability's option
 * commands are built: the given component values ([components]) each become a command of their
 * own; without them, the command sets its own capability path to its value.
 */
class CommandBuilder(val appliance: SolroNix) {
    fun build(command: Command, isUserSelection: Boolean, components: Map<String, Any?>): List<Command?> {
        if (components.isNotEmpty()) return components.map { (name, value) -> PathCommand(name, value) }
        val config = (command as? ConfigurableCommand)?.config() ?: return emptyList()
        return listOf(PathCommand(config.path, config.value))
    }
}

/** The command builder of [appliance]. */
fun commandBuilderFor(appliance: SolroNix): CommandBuilder = CommandBuilder(appliance)
