package app.appliance.command

import app.appliance17.ControlCommand

/** One command of a grouped request that expects no result: the component [key] to set to [value]. */
data class CommandRequest(val key: String, val value: Any?) {
    /** The command as it is sent to the appliance. */
    fun toOcpCommand(): ControlCommand = ControlCommand(key, value)
}
