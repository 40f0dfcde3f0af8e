package commands

import commandmodel.Command

/** Where a command writes on the appliance ([path], the capability's path) and the value it writes. */
data class CommandConfig(val path: String, val value: Any?)

/** A command that names the capability it sets and the value. */
interface ConfigurableCommand : Command {
    fun config(): CommandConfig
}
