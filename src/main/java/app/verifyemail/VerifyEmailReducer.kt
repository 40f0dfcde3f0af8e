/*
 * Maps each verify-email action onto a new VerifyEmailState through copy, so fields an action does
 * not name keep their old values; any action not listed returns the old state unchanged.
 */
package app.verifyemail

import app.wellbeing.reducer.Action2 as Action

object VerifyEmailReducer {
    fun reduce(oldState: VerifyEmailState, action: Action): VerifyEmailState {
        // EmailSentEvent and EmailEvent both store the email and start loading, differing only in
        // canResend (true vs false). ErrorCaughtEvent and ErrorEvent stop loading and set
        // hasError, while ErrorClearedEvent clears hasError but leaves loadProgress as it was.
        // SignOutEvent and ResetEvent discard everything and build the same all-false, all-empty
        // state.
        return when (action) {
            is EmailSentEvent -> oldState.copy(
                loadProgress = true,
                email = action.email,
                hasError = false,
                canResend = true
            )

            is VerificationCodeEvent -> oldState.copy(
                loadProgress = true,
                verificationCode = action.code,
                hasError = false
            )

            is LoadingStartedEvent -> oldState.copy(
                loadProgress = true,
                hasError = false
            )

            is LoadingFinishedEvent -> oldState.copy(
                loadProgress = false,
                hasError = false
            )

            is ErrorCaughtEvent -> oldState.copy(
                loadProgress = false,
                hasError = true
            )

            is EmailEvent -> oldState.copy(
                loadProgress = true,
                email = action.email,
                hasError = false,
                canResend = false
            )

            is VTokenEvent -> oldState.copy(
                loadProgress = false,
                vToken = action.newVToken,
                hasError = false
            )

            is ErrorClearedEvent -> oldState.copy(
                hasError = false,
            )

            is ErrorEvent -> oldState.copy(
                loadProgress = false,
                hasError = true,
            )

            is SignOutEvent -> VerifyEmailState(false, "", "", "", false, false)
            is ResetEvent -> VerifyEmailState(false, "", "", "", false, false)

            else -> oldState
        }
    }
}
