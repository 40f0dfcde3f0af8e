/*
 * Asks the server for a new verification code for the configured email and turns the answer into
 * actions. The request is built from the device language, the location's country code and the
 * email, then sent through the api of the repository behind the dispatcher. On success the
 * returned vToken is emitted. On failure ErrorCaughtEvent goes out first, then a tracking error
 * event and an alert chosen by the server error code.
 */
package app.verifyemail

import account.AccountRequest
import app.api.Keys
import app.auth.AuthFlowDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import app.wellbeing.reducer.Action2 as Action
import app.auth2.AuthRepository as AuthSource
import app.care.debugmenu.AppState
import tracking.ShowErrorEvent
import app.ui10.AppContextHolder
import java.util.Locale

class ResendCodeCoroutine(
    private val state: AppState,
    private val auth: AuthFlowDispatcher,
    private val alerts: MutableSharedFlow<AccountAlertState>
) {

    suspend fun resend(collector: FlowCollector<Action>) {
        // The language comes from the first configured locale; with no context held, orEmpty turns
        // the null into a blank string.
        val language = AppContextHolder.context?.let {
            it.resources.configuration.locales.get(0).language.lowercase(Locale.ROOT)
        }.orEmpty().lowercase(Locale.ROOT)
        val countryCode = state.location.country?.code.orEmpty()
        val request = AccountRequest(state.config.email, language, countryCode)

        // The dispatcher's source is cast to reach its api, so a source of any other type throws
        // ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        val source = auth.source as AuthSource
        val result = source.api.resendCode(request)
        if (result.success) {
            // A successful result with null data emits nothing, so no VTokenEvent reaches the
            // reducer and loadProgress is not cleared.
            result.data?.let { collector.emit(VTokenEvent(it.vToken)) }
        } else {
            // Emitted before the code is inspected, so the reducer stops loading and sets hasError
            // whatever the code turns out to be.
            collector.emit(ErrorCaughtEvent)
            val errorCode = result.errorResponse?.oneAccountError

            // Server error codes returned for a rejected resend request
            when (errorCode) {
                "cas_1411" -> {
                    collector.emit(
                        ShowErrorEvent(
                            state.location.country,
                            state.session.screen,
                            "OTP code requested too often"
                        )
                    )

                    // Alerts go to the shared flow rather than the collector, so the user-facing
                    // message and the reducer action travel separately.
                    alerts.emit(AccountAlertState(Keys.keyOf("CreateAccount_VerifyEmail_TooManyRequests")))
                }

                "cas_1410" -> {
                    collector.emit(
                        ShowErrorEvent(
                            state.location.country,
                            state.session.screen,
                            "OTP code verification locked"
                        )
                    )

                    alerts.emit(AccountAlertState(Keys.keyOf("CreateAccount_VerifyEmail_TooManyAttempts")))
                }

                else -> {
                    // Reached for any other code and also when errorResponse or its code is null,
                    // giving the generic title.
                    collector.emit(
                        ShowErrorEvent(
                            state.location.country,
                            state.session.screen,
                            "Unknown error on resend OTP code"
                        )
                    )

                    alerts.emit(AccountAlertState(Keys.keyOf("Error_SomethingWentWrong_Title")))
                }
            }
        }
    }
}
