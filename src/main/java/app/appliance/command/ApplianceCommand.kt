package app.appliance.command

/** A robot's cleaning command by its name ([command], e.g. "startZoneClean"), sent as its cleaningCommand. */
data class ApplianceCommand(val command: String) {
    /** The command as the appliance's command request carries it. */
    fun toRequest(): CommandRequest = CommandRequest("cleaningCommand", command)
}
