package execution

/**
 * What sending a command to an appliance gave: the command's result value, or the error it
 * failed with.
 */
sealed class CommandResult {
    data class Success(val value: Any?) : CommandResult()

    data class Failure(val error: Throwable) : CommandResult()
}
