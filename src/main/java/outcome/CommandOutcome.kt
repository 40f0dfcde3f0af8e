package outcome

import app.support.OneError

/** The result of sending commands to an oven: [Success], or [Failure] with the [Failure.error]. */
sealed class CommandOutcome {
    object Success : CommandOutcome()

    data class Failure(val error: OneError) : CommandOutcome()
}
