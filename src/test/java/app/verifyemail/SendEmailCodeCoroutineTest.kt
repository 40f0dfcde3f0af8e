/*
 * Checks SendEmailCodeCoroutine, starting from the app store's state with a chosen e-mail. For a
 * non-empty address it emits a PendingAuthEvent carrying that address, and for an empty one it
 * emits NoAuthEvent. Either way it then emits ResendCompletedEvent and ResetEvent, in that order.
 */
package app.verifyemail

import app.auth.AuthFlowDispatcher
import app.care.debugmenu.AppState
import app.connectivity2.TrackingDispatcher
import app.viewmodel2.FlowViewModel
import authflow.NoAuthEvent
import authflow.PendingAuthEvent
import events.ResendCompletedEvent
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** Sending the verification code of the sign-up flow (the app's start state, from OneApp's Koin). */
@RunWith(RobolectricTestRunner::class)
class SendEmailCodeCoroutineTest {

    private lateinit var start: AppState

    @Before
    fun state() {
        AndroidKeyStoreForTests.install()
        // The start state is read once from FlowViewModel in the global Koin context and cast to
        // AppState; each test builds its variants by copying it.
        start = GlobalContext.get().get<FlowViewModel>().getState() as AppState
    }

    @After
    fun stop() = stopKoin()

    private fun send(state: AppState): List<Any?> = runBlocking {
        val auth = AuthFlowDispatcher(Any(), Any(), TrackingDispatcher(), Any(), 2)
        // send writes into the flow's collector, and toList runs the flow to completion and
        // gathers every emitted event in order.
        flow { SendEmailCodeCoroutine(auth, state).send(this) }.toList()
    }

    /**
     * Copies three levels of nested data classes so that only accountFlowState.email differs from
     * the start state.
     */
    private fun withEmail(email: String) =
        start.copy(coreState = start.coreState.copy(accountFlowState = start.coreState.accountFlowState.copy(email = email)))

    @Test
    fun anAddressGetsItsCodeSentAndTheScreenIsResetEitherWay() {
        val sent = send(withEmail("ann@example.invalid"))
        assertEquals(3, sent.size)
        assertEquals("ann@example.invalid", (sent[0] as PendingAuthEvent).authClient.email)
        assertEquals(listOf(ResendCompletedEvent, ResetEvent), sent.drop(1))
        assertEquals(listOf(NoAuthEvent, ResendCompletedEvent, ResetEvent), send(withEmail("")))
    }
}
