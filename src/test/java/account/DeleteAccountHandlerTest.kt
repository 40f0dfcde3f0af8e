/*
 * Starts Koin with the application as its only Context, builds a FlowViewModel store, and checks
 * which ScreenId a DeleteAccountHandler emits on the store's events after confirmDeletion for
 * modes 0, 1 and 2.
 */
package account

import android.app.Application
import android.content.Context
import app.connectivity2.DatadogLogger
import app.logging4.ThrottledLogger
import app.onboarding.ScreenId
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Confirming the account deletion leads to the delete screen of the country case the handler was made for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteAccountHandlerTest {

    private lateinit var store: FlowViewModel

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Only Context is registered; tearDown stops Koin so that startKoin can run again in the
        // next test.
        startKoin { modules(module { single<Context> { app } }) }
        store = FlowViewModel(reducers.CombinedReducer(), object : State {}, arrayListOf(), ThrottledLogger(DatadogLogger()))
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Starts collecting the first event before confirming, so an event emitted while nobody
     * collects is not lost.
     */
    private fun confirmed(mode: Int): Any = runBlocking {
        val received = async { store.events.first() }
        // Suspends until exactly one collector is subscribed, the one started above.
        store.events.subscriptionCount.first { it == 1 }
        DeleteAccountHandler(store, mode).confirmDeletion()
        received.await()
    }

    @Test
    fun modeZeroGoesToTheChangeCountryDeleteScreenAndOthersToTheMissingCountryOne() {
        // Mode 0 leads to the change-country screen, while 1 and 2 both lead to the
        // missing-country one.
        assertEquals(ScreenId.CHANGE_COUNTRY_DELETE_ACCOUNT, confirmed(0))
        assertEquals(ScreenId.MISSING_COUNTRY_DELETE_ACCOUNT, confirmed(1))
        assertEquals(ScreenId.MISSING_COUNTRY_DELETE_ACCOUNT, confirmed(2))
    }
}
