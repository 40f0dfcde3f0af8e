package app.auth

import app.state.ResetPasswordError
import app.state.ResetPasswordSuccess
import auth.resetpassword.ResetPassword
import authentication.request.ResetPasswordRequest
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import org.koin.java.KoinJavaComponent
import services.PasswordService
import services.TokenProvider

/**
 * The `flow { }` block that [AuthFlowDispatcher] (kind 0) builds for a [ResetPassword]: asks the
 * account service to send the password reset e-mail to the address (with the app's client token and
 * the phone's language), then reports [ResetPasswordSuccess] or [ResetPasswordError] with the
 * service's error.
 */
class ResetPasswordFlow(private val event: ResetPassword) : suspend (FlowCollector<Any>) -> Unit {

    /** The form the Java dispatcher builds it in, with a continuation it does not use. */
    constructor(event: ResetPassword, completion: Continuation<*>?) : this(event)

    override suspend fun invoke(emitter: FlowCollector<Any>) {
        val clientToken = KoinJavaComponent.get<TokenProvider>(TokenProvider::class.java).getToken()?.accessToken
        if (clientToken == null) {
            emitter.emit(ResetPasswordError(null))
            return
        }
        val request = ResetPasswordRequest(event.email.trim(), Locale.getDefault().toLanguageTag())
        val answer = KoinJavaComponent.get<PasswordService>(PasswordService::class.java).authApi.resetPassword(clientToken, request)
        emitter.emit(if (answer.success) ResetPasswordSuccess else ResetPasswordError(answer.errorResponse))
    }
}
