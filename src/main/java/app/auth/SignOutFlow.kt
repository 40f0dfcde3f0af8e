package app.auth

import app.auth2.AuthRepository
import auth.TokenResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The `flow { }` block that [AuthFlowDispatcher] (kind 0) builds for a sign-out
 * (app.verifyemail.SignOutEvent): the program's sign-out of the session's account
 * ([AuthRepository.logIn]: the sign-in service's logout, then the account service revokes the
 * session's tokens and the stored token is dropped), then the session check runs again
 * ([LoginAction]), which finds no session and sets the user signed out.
 */
class SignOutFlow(private val owner: AuthFlowDispatcher) : suspend (FlowCollector<Any>) -> Unit {

    /** The form the Java dispatcher builds it in, with a continuation it does not use. */
    constructor(owner: AuthFlowDispatcher, completion: Continuation<*>?) : this(owner)

    override suspend fun invoke(emitter: FlowCollector<Any>) {
        val authRepo = owner.source as AuthRepository
        // The account the session belongs to: the subject of its access token.
        val uid = TokenResponse.parse(authRepo.getAccessToken())?.subject.orEmpty()
        authRepo.logIn(uid)
        emitter.emit(LoginAction.INSTANCE)
    }
}
