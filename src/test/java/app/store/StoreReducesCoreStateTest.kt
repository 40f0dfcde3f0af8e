package app.store

import app.auth.LoginAction
import app.auth.UserIsAuthenticated
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The app's store as OneApp's Koin builds it reduces the core state through the tree's
 * StateReducer and runs its middlewares: the auth middleware (AuthFlowDispatcher kind 0) answers a
 * LoginAction with UserIsAuthenticated for the session it finds, and the store reduces that answer
 * (the sign-in's progress is over, the user is authenticated as the answer says); a
 * UserIsAuthenticated dispatched for a signed-in user marks the user authenticated.
 */
@RunWith(RobolectricTestRunner::class)
class StoreReducesCoreStateTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun theAuthMiddlewaresAnswerToALoginIsReduced() = runBlocking {
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        val answer = CoroutineScope(Dispatchers.Default).async(start = CoroutineStart.UNDISPATCHED) {
            store.events.first { it is UserIsAuthenticated } as UserIsAuthenticated
        }
        store.dispatch(LoginAction.INSTANCE)
        val answered = withTimeout(5_000) { answer.await() }
        // The store emits an action after it has reduced it.
        val auth = (store.getState() as AppState).coreState.authState
        assertFalse(auth.progress)
        assertEquals(answered.userIsAuthenticated, auth.userIsAuthenticated)

        store.dispatch(UserIsAuthenticated(true))
        val signedIn = withTimeout(5_000) { store.state.first { (it as AppState).coreState.authState.userIsAuthenticated } }
        assertTrue((signedIn as AppState).coreState.authState.userIsAuthenticated)
    }
}
