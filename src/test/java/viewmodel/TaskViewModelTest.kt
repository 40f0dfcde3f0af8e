/*
 * Tests the task editor along two paths. The first is the pure TaskListReducer, which works on a
 * LifetimeContinuation with no network. The second is a TaskViewModel whose TaskRepository sits on
 * FailingTaskApi. In the save test, the store is seeded with a task and saveTask is called. The
 * main looper is then idled, and the test waits up to five seconds for the store's first event. It
 * checks the event's message key and that the state still holds the task and is no longer saving.
 */
package viewmodel

import android.app.Application
import android.content.Context
import app.auth2.AuthRepository
import app.connectivity2.ApiClient
import app.connectivity2.CacheManager
import app.connectivity2.TrackingDispatcher
import app.logging.LogSink
import app.screen2.CavityIntent
import app.task.TaskItem
import app.tasks.flow.LifetimeContinuation
import app.tasks.flow.TaskAddEvent
import app.tasks.flow.TaskListReducer
import app.tasks2.TaskRepository
import app.ui10.AppContextHolder
import auth.account.AccountAuthenticator
import auth.account.CountryProvider
import auth.account.SessionManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import schedule.TaskActionKind
import state.TaskState
import task.TaskAction
import task.TaskDetails
import testsupport.AndroidKeyStoreForTests

/**
 * The task editor's rules: the store's task slice keeps the task that the editor shows (the card tapped,
 * or a new task of the appliance chosen), and a task that the task service does not store is reported
 * (Snackbar_SaveTask_Err) and stays in the editor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskViewModelTest {

    /** A task service that stores nothing. */
    private val failing = testsupport.FailingTaskApi

    /**
     * Starts the test Koin before each test.
     */
    @Before
    fun setUp() {
        testsupport.ClientTestKoin.start()
    }

    @After
    fun tearDown() {
        // Stopping Koin after each test lets the next test's start run, since Koin refuses to
        // start while a context is already running.
        testsupport.ClientTestKoin.stop()
    }

    @Test
    fun theTaskSliceKeepsTheTaskTheEditorShows() {
        val listed = TaskItem(applianceId = "ap-1", taskId = "t-1", title = "Night purifying")
        // Selecting the listed item puts that same TaskItem in the slice.
        val tapped = TaskListReducer.reduce(LifetimeContinuation(tasks = listOf(listed)), CavityIntent.SelectCavity(listed))
        assertEquals(listed, tapped.taskItem)
        // A TaskAddEvent for "ap-2" replaces the tapped task with a new one for that appliance.
        // The new task has no taskId.
        val added = TaskListReducer.reduce(tapped, TaskAddEvent(null, "ap-2")).taskItem!!
        assertEquals("ap-2", added.applianceId)
        assertNull(added.taskId)
    }

    @Test
    fun aTaskTheServiceDoesNotStoreIsReportedAndKept() {
        // The AuthRepository is built by hand from its parts and passed to the repository along
        // with the task API.
        val auth = AuthRepository(CacheManager(Json), ApiClient(), CountryProvider(), AccountAuthenticator(), SessionManager())
        val viewModel = TaskViewModel(null, TaskRepository(failing, auth))
        val task = TaskDetails(applianceId = "ap-1", name = "Morning air", action = TaskAction(TaskActionKind.OCP_TASK))
        // The state is seeded directly, so saveTask receives a task without the editor's screens.
        viewModel.store.state.value = TaskAppState(TaskState(task = task))
        viewModel.saveTask(viewModel.store.state.value.taskState)
        // Runs the work that the save posted to the main looper before the event is awaited.
        ShadowLooper.idleMainLooper()
        // withTimeout turns a missing event into a failure after 5 s instead of a test that never
        // ends.
        val event = runBlocking { withTimeout(5_000) { viewModel.store.events.first() } }
        assertEquals("Snackbar_SaveTask_Err", event.messageKey.toString())
        // After the failed save the editor keeps the same task and isSaving is back to false.
        assertEquals(task, viewModel.store.state.value.taskState.task)
        assertFalse(viewModel.store.state.value.taskState.isSaving)
    }
}
