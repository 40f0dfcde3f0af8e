/*
 * Sends an emailed OTP code to sign-in and turns the response into store actions and effects. It
 * first emits RequestOtp. It then builds a VerifyAccountModel from the email and vToken in
 * state.config plus the typed code, and times the call under a fresh trace id. On success it logs
 * the login and navigates to SIGN_IN. Otherwise it navigates to the step LoginStepResolver picks.
 * After that it either emits the account that still lacks required fields, or maps the OneAccount
 * error code to a VerificationFailed event plus an effect on commandChannel.
 */
package app.verifyemail

import account.model.VerifyAccountModel
import app.account2.AccountIsMissingRequiredFields
import app.account2.ScanStatus
import app.analytics5.AnalyticsEventType
import app.analytics5.AnalyticsEvents
import app.api.Keys
import app.codec.Uuid
import app.codec.randomUuid
import app.screens2.LoginStepResolver
import app.care.debugmenu.AppState
import app.ui10.logEvent
import app.wellbeing.reducer.Action2
import authentication.oneaccount.response.LoginInterruption
import app.state.Navigate
import authflow.RequestOtp
import authflow.ShowErrorSnackbar
import caldatia.OptionUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import smarthome.SmartHomeStore
import tracking.VerificationFailed
import verification.VerificationMethod

private suspend fun FlowCollector<Any>.handleVerifyCode(
    state: AppState,
    action: Action2,
    store: SmartHomeStore,
    commandChannel: MutableSharedFlow<Any>,
) {
    emit(RequestOtp(VerificationMethod.OTP_CODE))

    val otpConfig = state.config
    // The cast throws a ClassCastException if action is not a VerifyCode, so only that action may
    // be passed in.
    val currentAction = action as VerifyCode
    val otpRequest = VerifyAccountModel(otpConfig.email, otpConfig.vToken, currentAction.code)
    // Each call gets a new id, so the start and stop of this round trip pair up in the tracer.
    val traceId = Uuid.randomUuid()

    store.tracer.startTrace(AnalyticsEvents.ROUNDTRIP_LOGIN, traceId)

    val response = store.source.client.signIn(otpRequest)
    // The trace is stopped before any branching, so it records response.success whether the
    // sign-in passed or failed.
    store.tracer.stopTrace(AnalyticsEvents.ROUNDTRIP_LOGIN, traceId, response.success)

    if (response.success) {
        logEvent(store.client, AnalyticsEventType.LOGIN.definition.name, authenticationMethod = "EMAIL")
        emit(Navigate("SIGN_IN"))
        // The return skips all error handling below, so the success path emits only Navigate and
        // Finished.
        emit(Finished)
        return
    }

    // The resolver gets the error code and, when errorData is present, its cdcResponse; a null
    // errorData passes null.
    val nextStep =
        LoginStepResolver.resolve(
                response.errorResponse?.code,
                (response.errorData as LoginInterruption?)?.cdcResponse,
            )
            .name
    emit(Navigate(nextStep))
    // The login event is logged on the failure path too, after the navigation has been emitted.
    logEvent(store.client, AnalyticsEventType.LOGIN.definition.name, authenticationMethod = "EMAIL")

    // A non-null errorData is an interrupted login whose account still needs fields, so the
    // error-code switch below is skipped.
    if (response.errorData != null) {
        (response.errorData as LoginInterruption).let {
            // Interest types and marketing opt-in are read from the CDC response with the
            // scheduler's current value, and the opt-in read also takes the login country code if
            // one is set.
            val account =
                AccountIsMissingRequiredFields(
                    requiredToken = it.regToken,
                    missingRequiredFields = it.missingFields,
                    interestTypes =
                        OptionUtils.readInterestTypes(it.cdcResponse, store.store.scheduler.current()),
                    optInMarketing =
                        OptionUtils.readOptInMarketing(
                            it.cdcResponse,
                            store.store.scheduler.current(),
                            state.login.country?.code ?: "",
                        ),
                )

            emit(account)
            // Waits 100 ms between emitting the account and sending ScanStatus, so the command
            // follows the account action, and only then emits LoadingDone.
            delay(100)
            commandChannel.emit(ScanStatus)
            emit(LoadingDone)
        }
        return
    }

    // OneAccount error codes returned for a rejected OTP code
    when (response.errorResponse?.oneAccountError) {
        "cas_1407" -> {
            // cas_1407 is a wrong code: the handler reports the failure, shows an invalid-code
            // warning and emits FeedItem.
            emit(
                VerificationFailed(
                    state.login.country,
                    state.verification.method,
                    "Invalid OTP code",
                )
            )
            commandChannel.emit(
                VerifyCodeWarningEffect(
                    Keys.textKey("CreateAccount_VerifyEmail_InvalidCode_Error")
                )
            )
            emit(FeedItem)
        }

        "cas_1409" -> {
            emit(
                VerificationFailed(
                    state.login.country,
                    state.verification.method,
                    "Token expired on OTP code verification",
                )
            )
            // For an expired token the warning carries a second text, the prompt to request a new
            // code.
            commandChannel.emit(
                VerifyCodeWarningWithActionEffect(
                    Keys.textKey("CreateAccount_VerifyEmail_CodeExpired_Error"),
                    Keys.textKey("CreateAccount_VerifyEmail_InvalidCode_RequestNew"),
                )
            )
            emit(FeedItem)
        }

        "cas_1424" -> {
            emit(
                VerificationFailed(
                    state.login.country,
                    state.verification.method,
                    "Account deactivated",
                )
            )
            // A deactivated account gets its own warning text but follows the same pattern of
            // effect then FeedItem.
            commandChannel.emit(VerifyCodeWarningEffect(Keys.textKey("Error_AccountDeactivated")))
            emit(FeedItem)
        }

        "cas_3403" -> {
            emit(
                VerificationFailed(
                    state.login.country,
                    state.verification.method,
                    "Too many active sessions",
                )
            )
            // Too many sessions is the only case here that shows a snackbar and ends with
            // LoadingDone instead of FeedItem.
            commandChannel.emit(ShowErrorSnackbar(Keys.textKey("Err_CantSignIn_Snackbar")))
            emit(LoadingDone)
        }

        else -> {
            // Any other code, and a null errorResponse or oneAccountError, lands here with a
            // generic message.
            emit(
                VerificationFailed(
                    state.login.country,
                    state.verification.method,
                    "Unknown error on OTP code verification",
                )
            )
            commandChannel.emit(VerifyCodeWarningEffect(Keys.textKey("Error_SomethingWentWrong_Title")))
            emit(FeedItem)
        }
    }
}

/**
 * The code check as the store's middleware runs it for a [VerifyCode] (VerifyCodeMiddleware): what
 * it emits is dispatched to the store, what it sends on [commandChannel] too.
 */
suspend fun FlowCollector<Any>.verifyCode(
    state: AppState,
    action: Action2,
    store: SmartHomeStore,
    commandChannel: MutableSharedFlow<Any>,
) = handleVerifyCode(state, action, store, commandChannel)
