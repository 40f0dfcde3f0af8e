package app.auth

import app.auth2.AuthRepository
import credentials.SignInSubmitted
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import session.CredentialField
import session.LoginCredentials
import validation.FieldType

/**
 * The `flow { }` block that [AuthFlowDispatcher] (kind 0) builds for a [SignInSubmitted]: signs in
 * with the e-mail and password through the program's sign-in ([AuthRepository.verifyCredentials]:
 * the client token, the sign-in service, the account service's authorize). On success the session
 * is the signed-in user's, not a guest's ([ResetPasswordAction]), and the session check runs again
 * ([LoginAction], which sets the user authenticated); on failure [SignInFailed] carries the error.
 */
class PasswordSignInFlow(
    private val owner: AuthFlowDispatcher,
    private val event: SignInSubmitted,
) : suspend (FlowCollector<Any>) -> Unit {

    /** The form the Java dispatcher builds it in, with a continuation it does not use. */
    constructor(owner: AuthFlowDispatcher, event: SignInSubmitted, completion: Continuation<*>?) : this(owner, event)

    override suspend fun invoke(emitter: FlowCollector<Any>) {
        val authRepo = owner.source as AuthRepository
        val email = event.email.trim()
        val credentials = LoginCredentials(
            CredentialField(email, FieldType.EMAIL.validator(email) == null),
            CredentialField(event.password, FieldType.PASSWORD.validator(event.password) == null),
        )
        val result = authRepo.verifyCredentials(credentials)
        if (result.success) {
            emitter.emit(ResetPasswordAction.INSTANCE)
            emitter.emit(LoginAction.INSTANCE)
        } else {
            val error = result.errorResponse
            emitter.emit(SignInFailed(error?.message.orEmpty(), error?.oneAccountError))
        }
    }
}
