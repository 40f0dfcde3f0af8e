package auth.resetpassword

/**
 * The state of a password reset request: whether it is running ([inProgress]), the error it ended
 * with, and whether it succeeded. The reducer (app.state.StateReducer) builds it as
 * (inProgress, error, success); the reset screen reads [inProgress] and [success].
 */
data class ResetPasswordState(
    val inProgress: Boolean,
    val error: Any?,
    val success: Boolean,
) {
    /** [success] under the field name that Java callers (app.tasks3.GuardedInvocation) read. */
    @JvmField
    val isDone: Boolean = success
}
