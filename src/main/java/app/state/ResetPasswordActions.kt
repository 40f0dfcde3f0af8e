package app.state

import app.wellbeing.reducer.Action2

// The password reset's actions that the core state's reducer (StateReducer) reduces into the reset
// state (auth.resetpassword.ResetPasswordState); auth.resetpassword.ResetPassword starts a reset.

/** The reset screen starts again: the error and the success are cleared. */
object ResetPasswordReset : Action2

/** The running reset failed with [error]. */
data class ResetPasswordError(val error: Any?) : Action2

/** The running reset succeeded. */
object ResetPasswordSuccess : Action2

/**
 * The password reset's reducer, as StateReducer is built with it; StateReducer reduces the reset
 * itself, so this carries nothing of its own.
 */
class ResetPasswordReducer
