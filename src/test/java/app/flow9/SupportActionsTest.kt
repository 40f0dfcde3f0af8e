/*
 * Resolves FlowHandler and FlowViewModel from the global Koin context the Robolectric application
 * builds, with the test key store installed first. One test runs the handler on an account alert
 * action with the API base URL set to a local port and waits for its first output. The other
 * dispatches a routine list action and polls the shadow application for a started activity. After
 * each test Koin is stopped and the base URL property cleared, so Koin can be started again for
 * the next one.
 */
package app.flow9

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AndroidKeyStoreForTests

/**
 * The support actions' middleware as OneApp's Koin builds it: when the accessibility statement
 * cannot be loaded (no cloud answers here), the screens are told so; the store runs it, so a
 * dispatched support action opens its page.
 */
@RunWith(RobolectricTestRunner::class)
class SupportActionsTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() {
        stopKoin()
        System.clearProperty("oneapp.api.baseUrl")
    }

    @Test
    fun aStatementThatCannotBeLoadedIsReported() = runBlocking {
        // Set before the first Koin lookup in this test, so clients resolved afterwards use this
        // base URL, where no cloud answers.
        System.setProperty("oneapp.api.baseUrl", "http://127.0.0.1:9")
        val koin = KoinPlatform.getKoin()
        val handler = koin.get<FlowHandler>()
        // A replay of 4 keeps values emitted while the work runs, before first() subscribes after
        // it.
        val output = MutableSharedFlow<Any?>(replay = 4)
        val work = handler.handle(koin.get<FlowViewModel>().currentState, AccountAlertState, output) as Flow<*>
        // The work is collected to its end before the output is read, with a long timeout for the
        // failing load.
        withTimeout(20_000) { work.collect() }
        // assertSame requires the very ApplianceFlag object, not an equal copy.
        assertSame(ApplianceFlag, withTimeout(5_000) { output.first() })
    }

    @Test
    fun theStoreOpensTheSupportSitesLogin() {
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        store.dispatch(RoutineListState)
        var started: Intent? = null
        // Dispatch does not start the activity synchronously, so nextStartedActivity is polled
        // every 50 ms, for at most 5 seconds, until it is no longer null.
        runBlocking { withTimeout(5_000) { while (started == null) { started = app.nextStartedActivity; kotlinx.coroutines.delay(50) } } }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("https://support.example/login", started!!.dataString)
    }
}
