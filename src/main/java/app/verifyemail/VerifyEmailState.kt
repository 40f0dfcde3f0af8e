/*
 * Immutable snapshot of the verify-email screen, replaced whole by the reducer on each action; its
 * toString omits canResend.
 */
package app.verifyemail

import app.wellbeing.reducer.State

data class VerifyEmailState(
    val loadProgress: Boolean,
    val email: String,
    val vToken: String,
    val verificationCode: String,
    val hasError: Boolean,
    val canResend: Boolean
) : State {

    override fun toString(): String =
        "VerifyEmailState( email=$email, loadProgress=$loadProgress, vToken=$vToken, hasError=$hasError, verificationCode=$verificationCode )"
}
