package authflow

import app.wellbeing.reducer.Action2
import verification.VerificationMethod

/** The one-time code check started, by [method] (app.verifyemail.HandleVerifyCode). */
data class RequestOtp(val method: VerificationMethod) : Action2
