package authflow

import app.wellbeing.reducer.Action2
import app.verifyemail.VerifyEmailAuthClient

/** A code is being sent through [authClient]; its country code is already set. */
data class PendingAuthEvent(val authClient: VerifyEmailAuthClient) : Action2
