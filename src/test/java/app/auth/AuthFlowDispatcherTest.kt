package app.auth

import app.auth2.AuthRepository
import app.care.debugmenu.AppState
import app.connectivity2.ConnectivityChecker
import app.connectivity2.TimerService
import app.connectivity2.TrackingDispatcher
import app.provisioning3.ApplianceDisconnect
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The auth group of the app's middleware (kind 0), built from the app's Koin parts: switching
 * account marks the session as a guest's and resetting the password as a user's, and signing out
 * then disconnects a guest or asks a user's appliances again.
 */
@RunWith(RobolectricTestRunner::class)
class AuthFlowDispatcherTest {

    @Before
    fun keys() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun theGuestFlagStoredByTheAccountActionsDecidesWhatSigningOutAsksFor() = runBlocking {
        val koin = GlobalContext.get()
        val auth = koin.get<AuthRepository>()
        val dispatcher = AuthFlowDispatcher(auth, koin.get<TimerService>(), koin.get<ConnectivityChecker>(), koin.get<TrackingDispatcher>())
        val state = koin.get<FlowViewModel>().stateFlow.value as AppState
        suspend fun run(action: Action2): List<Any> =
            @Suppress("UNCHECKED_CAST")
            (dispatcher.handle(state, action, MutableSharedFlow<Any>()) as Flow<Any>).toList()

        assertEquals(emptyList<Any>(), run(SwitchAccountAction.INSTANCE))
        assertTrue(auth.isGuestSession())
        assertEquals(listOf<Any>(ApplianceStateUpdate, ApplianceDisconnect), run(LogoutAction.INSTANCE))

        assertEquals(emptyList<Any>(), run(ResetPasswordAction.INSTANCE))
        assertEquals(false, auth.isGuestSession())
        assertEquals(listOf<Any>(ApplianceRequest), run(LogoutAction.INSTANCE))
    }
}
