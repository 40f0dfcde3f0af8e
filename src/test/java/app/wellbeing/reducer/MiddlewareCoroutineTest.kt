package app.wellbeing.reducer

import app.care.debugmenu.AppState
import app.care.debugmenu.ShowForgotPassword
import app.flow.CommandChannel
import app.logging4.ThrottledLogger
import app.provisioning3.SetServiceUnavailableNone
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import reducers.CombinedReducer
import testsupport.AndroidKeyStoreForTests

/**
 * The store's middlewares after a reduction: what an effect handler sends into its command channel
 * is dispatched and reduced, and a middleware that fails stops neither the store nor the others.
 */
@RunWith(RobolectricTestRunner::class)
class MiddlewareCoroutineTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /** Fails on every action. */
    private object Failing : EffectHandler {
        override suspend fun handle(state: State, action: Action2, channel: CommandChannel): Any? = error("broken")
    }

    /** Answers a shown forgotten-password screen with the guest's approval, through its channel. */
    private object Answering : EffectHandler {
        override suspend fun handle(state: State, action: Action2, channel: CommandChannel): Any? {
            if (action is ShowForgotPassword) channel.send(SetServiceUnavailableNone.INSTANCE)
            return emptyFlow<Any>()
        }
    }

    @Test
    fun aChannelsActionIsReducedAndAFailingMiddlewareStopsNothing() = runBlocking {
        val koin = KoinPlatform.getKoin()
        val first = koin.get<FlowViewModel>().getState() as AppState
        val store = FlowViewModel(CombinedReducer(), first, arrayListOf(Failing, Answering), koin.get<ThrottledLogger>())

        store.dispatch(ShowForgotPassword(true))
        val answered = withTimeout(5_000) { store.state.first { (it as AppState).privacyAndTermsApprovedByGuestUser } } as AppState
        assertTrue(answered.showForgotPassword)

        store.dispatch(ShowForgotPassword(false))
        withTimeout(5_000) { store.state.first { !(it as AppState).showForgotPassword } }
        Unit
    }
}
