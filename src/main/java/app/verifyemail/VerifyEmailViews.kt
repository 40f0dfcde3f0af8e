package app.verifyemail

import account.AccountRequest
import app.api.ApiResponse
import app.auth.AuthFlowDispatcher
import app.auth2.AuthRepository
import app.care.debugmenu.AppState
import app.connectivity2.TrackingDispatcher
import app.country.Country
import auth.account.AccountAuthenticator
import model.TriggerEmailModel
import navigation.NamedStep
import org.koin.core.context.GlobalContext
import verification.VerificationMethod

// The verify-email coroutines' views of the app state and of the auth dispatcher, in the shape
// they read (as app/care/debugmenu/AuthFlowViews.kt does for the auth flow).

/** A tracked step of the sign-in flow; [screen] is the step as analytics names it. */
class SignInFlowStep(name: String) {
    val screen: NamedStep = object : NamedStep(name) {}
}

/** The sign-in flow's steps that the verify-email flow logs. */
object SignInFlowSteps {
    val verifyEmail = SignInFlowStep("SignInFlow.verifyEmail")
}

/** The client that sends the verification code to [email]; the country code goes with the request. */
class VerifyEmailAuthClient(val email: String) {
    var countryCode: String = ""
        private set

    fun setCountryCode(code: String) {
        countryCode = code
    }
}

/** Where the sign-in was entered from, the client that sends the code, and the tracked screen. */
data class VerifyEmailSession(val entryPoint: String?, val authClient: VerifyEmailAuthClient?, val screen: String)

/**
 * The address the code goes to; a code can be (re)sent while the flow holds an address; [vToken] is
 * the verification token that the code is checked with (the reply to the code's request).
 */
data class VerifyEmailConfig(val email: String, val canResend: Boolean, val vToken: String = "")

/** The country the user signs in from. */
data class VerifyEmailLocation(val country: Country?)

val AppState.session: VerifyEmailSession
    get() = VerifyEmailSession(
        signInSource.name,
        accountFlowState.email.takeIf { it.isNotEmpty() }?.let(::VerifyEmailAuthClient),
        SignInFlowSteps.verifyEmail.screen.name,
    )

/**
 * The address and token of the code step: the verify-email state that [VerifyEmailSlice] keeps
 * (the e-mail step's address, the code request's token); without an address there, the account
 * flow's.
 */
val AppState.config: VerifyEmailConfig
    get() {
        val verify = VerifyEmailSlice.state
        val email = verify.email.ifEmpty { accountFlowState.email }
        return VerifyEmailConfig(email, email.isNotEmpty(), verify.vToken)
    }

val AppState.location: VerifyEmailLocation
    get() = VerifyEmailLocation(accountFlowState.country ?: accountState.country)

/** The country of the sign-in, as the code check reads it. */
val AppState.login: VerifyEmailLocation
    get() = location

/** How the e-mail is verified: [method]. */
data class VerifyEmailVerification(val method: VerificationMethod)

/** The code step verifies the e-mail by the code sent to it. */
val AppState.verification: VerifyEmailVerification
    get() = VerifyEmailVerification(VerificationMethod.OTP_CODE)

/** The auth dispatcher's tracking client. */
val AuthFlowDispatcher.tracker: TrackingDispatcher
    get() = client

/** The reply to a code request: the token that the code is verified with. */
data class VerificationToken(val vToken: String)

/** Sends verification codes through the account service. */
class VerifyEmailApi(private val authenticator: AccountAuthenticator) {
    suspend fun resendCode(request: AccountRequest): ApiResponse<VerificationToken> {
        val response = authenticator.triggerEmailVerification(
            TriggerEmailModel(request.email, request.language, redirectUrl = ""),
        )
        return ApiResponse(response.errorResponse, (response.data as? String)?.let(::VerificationToken), response.success)
    }
}

/** The verify-email requests of the auth source. */
val AuthRepository.api: VerifyEmailApi
    get() = VerifyEmailApi(GlobalContext.get().get())
