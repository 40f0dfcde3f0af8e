package app.verifyemail

import app.account2.AccountIsMissingRequiredFields
import app.account2.SetName
import app.auth.LoginAction
import app.auth.ResetPasswordAction
import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import auth.account.AccountAuthenticator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import session.AccountProfile
import smarthome.SmartHomeStore

/**
 * The verify-email state of the code step, which the app's AppState does not hold: the program's
 * own reducer ([VerifyEmailReducer]) applied to every action the store runs its middleware for
 * ([VerifyCodeMiddleware]), and the registration that a code login for a new e-mail left to
 * complete ([AccountIsMissingRequiredFields], until the account is completed or the flow starts over).
 */
object VerifyEmailSlice {
    @Volatile
    var state: VerifyEmailState = VerifyEmailState(false, "", "", "", false, false)
        private set

    @Volatile
    var registration: AccountIsMissingRequiredFields? = null
        private set

    fun reduce(action: Action2) {
        state = VerifyEmailReducer.reduce(state, action)
        when (action) {
            is AccountIsMissingRequiredFields -> registration = action
            is EmailEvent, is SignOutEvent, is ResetEvent -> registration = null
        }
    }

    fun registrationCompleted() {
        registration = null
    }
}

/**
 * The e-mail code step's middleware in the app store (base/StartModules.kt): the e-mail step's
 * address ([EmailEvent]) has a code sent to it (the flow's code request, [ResendCode], which the
 * auth dispatcher's kind 2 answers with the verification token); the code ([VerifyCode]) is checked
 * by the program's check ([verifyCode], HandleVerifyCode.kt); a code login that signed in
 * ([Finished]) runs the session check as the password sign-in does; the account name of a new
 * account ([SetName], while a registration waits) completes the account
 * ([AccountAuthenticator.completeAccount]: the name and country, then the registration is
 * finalized and authorized), after which the session check runs, or [ErrorEvent] follows.
 */
class VerifyCodeMiddleware(
    private val store: SmartHomeStore,
    private val authenticator: AccountAuthenticator,
) : ActionHandler {

    @Suppress("UNCHECKED_CAST")
    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Any? {
        VerifyEmailSlice.reduce(action)
        val appState = state as? AppState ?: return emptyFlow<Any>()
        return when (action) {
            is EmailEvent -> flowOf(ResendCode())
            is VerifyCode -> flow { verifyCode(appState, action, store, channel as MutableSharedFlow<Any>) }
            is Finished -> flowOf(ResetPasswordAction.INSTANCE, LoginAction.INSTANCE)
            is SetName -> VerifyEmailSlice.registration?.let { registration ->
                flow {
                    val profile = AccountProfile(firstName = action.name, countryCode = appState.location.country?.code)
                    val result = authenticator.completeAccount(registration.regToken, profile)
                    if (result.success) {
                        VerifyEmailSlice.registrationCompleted()
                        emit(ResetPasswordAction.INSTANCE)
                        emit(LoginAction.INSTANCE)
                    } else {
                        emit(ErrorEvent)
                    }
                }
            } ?: emptyFlow<Any>()
            else -> emptyFlow<Any>()
        }
    }
}
