package app.routine

import android.app.Application
import android.content.Context
import app.auth.network.AuthApiClient
import app.auth2.AuthRepository
import app.connectivity2.AppConfig
import app.connectivity2.DatadogLogger
import app.connectivity2.GzipDecoder
import app.automation.Routine
import app.connectivity2.ApiClient
import app.connectivity2.CacheManager
import app.connectivity2.TrackingDispatcher
import app.logging.LogSink
import app.routines.RoutineGateway
import app.service.RoutineService
import app.ui10.AppContextHolder
import auth.account.AccountAuthenticator
import auth.account.CountryProvider
import auth.account.SessionManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AndroidKeyStoreForTests

/**
 * The routines list's rules: a routine switched shows switched at once and the loaded routines replace the
 * list (RoutineListReducer); a switch that the routine service does not store (no session here) is put back
 * and reported (RoutineListSync).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoutineListSyncTest {

    private val routine = Routine(id = "rt-1", name = "Leaving home", isEnabled = true)

    @Before
    fun setUp() {
        testsupport.ClientTestKoin.start()
    }

    @After
    fun tearDown() {
        testsupport.ClientTestKoin.stop()
    }

    @Test
    fun aSwitchShowsAtOnceAndALoadReplacesTheList() {
        val switched = RoutineListReducer.reduce(TimerConfig(routines = listOf(routine)), SetEnabledRoutine(routine, false))
        assertEquals(listOf(false), switched.routines.map { it.isEnabled })
        val loaded = RoutineListReducer.reduce(switched, LoadRoutinesDone(listOf(routine.copy(id = "rt-2"))))
        assertEquals(listOf("rt-2"), loaded.routines.map { it.id })
        assertTrue(loaded.routinesReady)
    }

    @Test
    fun aSwitchTheServiceDoesNotStoreIsPutBackAndReported() = runBlocking {
        val auth = AuthRepository(CacheManager(Json), ApiClient(), CountryProvider(), AccountAuthenticator(), SessionManager())
        val sync = RoutineListSync(RoutineGateway(RoutineService(AuthApiClient(AppConfig(), DatadogLogger(), GzipDecoder(), ApiClient())), auth))
        val messages = MutableSharedFlow<Any?>(replay = 4)
        val shown = sync.switchRoutine(listOf(routine.copy(isEnabled = false)), SetEnabledRoutine(routine, false), messages).toList()
        assertEquals(listOf(true), (shown.single() as LoadRoutinesDone).routines.map { it.isEnabled })
        assertEquals(listOf("Snackbar_SaveTask_Err"), messages.replayCache.map { it.toString() })
    }
}
