/*
 * Exercises the routines list's reducer, its sync through a routine gateway with no signed-in
 * user, and a routine's edit checks and entity mapping. The reducer is called directly: a
 * SetEnabledRoutine changes the flag in the current list, and a LoadRoutinesDone replaces the list
 * and marks it ready. switchRoutine returns a flow that emits one LoadRoutinesDone with the
 * routines as they were before, and sends an error key into the shared flow it is given. Koin is
 * started before each test and stopped after it, so every test gets its own context.
 */
package app.routine

import android.app.Application
import android.content.Context
import app.auth.network.AuthApiClient
import app.auth2.AuthRepository
import app.connectivity2.AppConfig
import app.connectivity2.DatadogLogger
import app.connectivity2.GzipDecoder
import app.automation.Routine
import app.automation.of
import app.automation.toRoutineEntity
import app.model2.RoutineEntity
import app.tasks.effects.RoutineEditChecks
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
 * and reported (RoutineListSync); a routine edited without its action may not be saved, and is sent with the
 * routine service's trigger it keeps (RoutineListSync, RoutineEntityMapping).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoutineListSyncTest {

    /**
     * Starts enabled, so switching it to false is a visible change.
     */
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
        // The reducer shows the new flag at once, as no service call is made here.
        val switched = RoutineListReducer.reduce(TimerConfig(routines = listOf(routine)), SetEnabledRoutine(routine, false))
        assertEquals(listOf(false), switched.routines.map { it.isEnabled })
        // The loaded list holds only rt-2, so rt-1 is dropped, not merged.
        val loaded = RoutineListReducer.reduce(switched, LoadRoutinesDone(listOf(routine.copy(id = "rt-2"))))
        assertEquals(listOf("rt-2"), loaded.routines.map { it.id })
        assertTrue(loaded.routinesReady)
    }

    /**
     * Builds a new gateway over an auth repository with no signed-in session on each call, so
     * saves go down the failure path.
     */
    private fun sync(): RoutineListSync {
        val auth = AuthRepository(CacheManager(Json), ApiClient(), CountryProvider(), AccountAuthenticator(), SessionManager())
        return RoutineListSync(RoutineGateway(RoutineService(AuthApiClient(AppConfig(), DatadogLogger(), GzipDecoder(), ApiClient())), auth))
    }

    @Test
    fun aSwitchTheServiceDoesNotStoreIsPutBackAndReported() = runBlocking {
        val sync = sync()
        // replay = 4 keeps sent messages in replayCache, so they can be read after the call
        // without a collector running.
        val messages = MutableSharedFlow<Any?>(replay = 4)
        // The list already shows the switch off, as the reducer left it; the action still carries
        // the routine as it was, enabled.
        val shown = sync.switchRoutine(listOf(routine.copy(isEnabled = false)), SetEnabledRoutine(routine, false), messages).toList()
        // The single emission puts back isEnabled true, undoing the switch after the failed store.
        assertEquals(listOf(true), (shown.single() as LoadRoutinesDone).routines.map { it.isEnabled })
        assertEquals(listOf("Snackbar_SaveTask_Err"), messages.replayCache.map { it.toString() })
    }

    @Test
    fun aRoutineWithoutItsActionMayNotBeSavedAndKeepsItsTrigger() {
        val entity = Json.decodeFromString(RoutineEntity.serializer(), """{"id": "rt-1", "userId": "u-1", "metadata": {"name": "Leaving home"},
            "triggers": [{"type": "geofence", "triggerId": "tr-1", "properties": {"placeId": "pl-1"}}],
            "actions": [{"type": "Stop", "actionId": "ac-1", "properties": {"applianceId": "ap-1"}}]}""")
        val opened = Routine.of(entity, emptyList())
        assertTrue(RoutineEditChecks.isReadyToShow(opened))
        // deleteAction names the routine's only action, so the reduced currentRoutine is left with
        // none.
        val changed = RoutineListReducer.reduce(TimerConfig(currentRoutine = opened), OnRoutineChanged(deleteAction = opened.actions.single())).currentRoutine!!
        // Without an action the routine fails the ready check, yet it still counts as having
        // content, so the two checks differ.
        assertEquals(false, RoutineEditChecks.isReadyToShow(changed))
        assertEquals(true, RoutineEditChecks.hasAnyContent(changed))
        // Mapped as an update: the decoded trigger id and userId are carried over, and the actions
        // list is empty.
        val sent = changed.toRoutineEntity(isCreate = false)
        assertEquals(listOf("tr-1"), sent.triggers.orEmpty().map { it.triggerId })
        assertTrue(sent.actions.isEmpty())
        assertEquals("u-1", sent.userId)
    }

    @Test
    fun anEditedRoutineTheServiceDoesNotStoreLeavesTheListAndIsReported() = runBlocking {
        val messages = MutableSharedFlow<Any?>(replay = 4)
        // Only the name differs from the routine in the list.
        val edited = routine.copy(name = "Leaving work")
        // SetEnabledRoutine carries no routine here; the edited routine is passed as the fourth
        // argument instead.
        val shown = sync().switchRoutine(listOf(routine), SetEnabledRoutine(null, true), messages, edited).toList()
        // The list keeps the old name, so the failed save leaves the edited routine out of it.
        assertEquals(listOf("Leaving home"), (shown.single() as LoadRoutinesDone).routines.map { it.name })
        assertEquals(listOf("Snackbar_SaveTask_Err"), messages.replayCache.map { it.toString() })
    }
}
