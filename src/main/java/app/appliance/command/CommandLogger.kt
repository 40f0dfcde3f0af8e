package app.appliance.command

/** Records the outcome of a command sent to an appliance. */
interface CommandLogger {
    fun log(result: Any?)
}
