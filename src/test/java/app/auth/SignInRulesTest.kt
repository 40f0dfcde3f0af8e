/*
 * Each test fetches the sign-in repository from the global Koin context after installing a test
 * keystore, then runs one sign-in, password-reset or sign-out flow through flow(...) and collects
 * every value it emits. A JUnit rule stands in for the cloud services and records each request, so
 * a test can check which paths were reached and with what body. Koin is stopped after each test,
 * so the next test gets a fresh context.
 */
package app.auth

import app.auth2.AuthRepository
import credentials.SignInSubmitted
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import testsupport.CloudStandIn

/**
 * The rules the sign-in rests on, through the app's Koin: a malformed e-mail fails before any service
 * is asked; a password reset reaches the account service; a sign-in then a sign-out leave no session.
 */
@RunWith(RobolectricTestRunner::class)
class SignInRulesTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    /**
     * Stopping the global context after every test keeps one test's repository and cached session
     * out of the next.
     */
    @After
    fun stop() = stopKoin()

    /**
     * The test keystore is installed before the repository is resolved from the global context,
     * and callers rely on this order.
     */
    private fun repository(): AuthRepository {
        AndroidKeyStoreForTests.install()
        return GlobalContext.get().get()
    }

    /**
     * Builds a dispatcher with no optional collaborators and 0, runs the password sign-in flow on
     * it and blocks until the flow completes, so the caller gets the whole emitted sequence in
     * order.
     */
    private fun signIn(repository: AuthRepository, email: String, password: String): List<Any> = runBlocking {
        val owner = AuthFlowDispatcher(repository, null, null, null, 0)
        flow(PasswordSignInFlow(owner, SignInSubmitted(email, password))).toList()
    }

    @Test
    fun malformedEmailFailsBeforeAnyService() {
        val emitted = signIn(repository(), "anna.berg", "Secret-123")
        assertTrue(emitted.single() is SignInFailed)
        assertTrue(cloud.server.received.toString(), cloud.server.received.isEmpty())
    }

    @Test
    fun passwordResetReachesTheAccountService() = runBlocking {
        repository()
        val emitted = flow(ResetPasswordFlow(auth.resetpassword.ResetPassword("anna.berg@example.com"))).toList()
        assertEquals(listOf(app.state.ResetPasswordSuccess), emitted)
        // Takes the single body sent to /resetPassword and pulls the email field's value out of
        // its JSON text with a regular expression.
        assertEquals("anna.berg@example.com", cloud.server.receivedAt("/resetPassword").single().json.toString().let {
            Regex("\"email\":\"([^\"]*)\"").find(it)!!.groupValues[1]
        })
    }

    @Test
    fun signOutLeavesNoSession() = runBlocking {
        val repository = repository()
        // A successful sign-in emits ResetPasswordAction and then LoginAction, in that order, and
        // nothing else.
        assertEquals(listOf(ResetPasswordAction.INSTANCE, LoginAction.INSTANCE), signIn(repository, "anna.berg@example.com", "Secret-123"))
        assertTrue(repository.isLinkedAccount())
        flow(SignOutFlow(AuthFlowDispatcher(repository, null, null, null, 0))).toList()
        assertFalse(repository.isLinkedAccount())
        // Sign-out sends exactly one request to /revoke.
        assertEquals(1, cloud.server.receivedAt("/revoke").size)
    }
}
