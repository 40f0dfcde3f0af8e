package app.provisioning.command

/** Where a provisioning command ([CommandType]) stands: under way, done, or failed. */
enum class CommandStatus {
    RUNNING,
    SUCCESS,
    ERROR,
}
