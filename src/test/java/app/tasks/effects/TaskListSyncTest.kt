/*
 * Drives TaskListSync.switchTask over a TaskRepository built on a task service that stores
 * nothing, with an AuthRepository put together by hand. The switch emits list updates as a flow.
 * First comes the task in its requested state, then, once the service fails, the task as it was.
 * The failure message goes to the shared flow passed in. ClientTestKoin is started before any
 * client object is built and stopped after each test.
 */
package app.tasks.effects

import android.app.Application
import android.content.Context
import app.auth2.AuthRepository
import app.connectivity2.ApiClient
import app.connectivity2.CacheManager
import app.connectivity2.TrackingDispatcher
import app.logging.LogSink
import app.screen2.CavityIntent
import app.task.TaskItem
import app.tasks.flow.TaskListUpdate
import app.tasks2.TaskRepository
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
 * The task switch's error path: when the task service does not store the switched task, the list
 * shows the task as it was again and the user is told (Snackbar_DisableTask_Fail).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskListSyncTest {

    /** A task service that stores nothing. */
    private val failing = testsupport.FailingTaskApi

    private lateinit var sync: TaskListSync

    @Before
    fun setUp() {
        // Started first, before any of the objects below are constructed.
        testsupport.ClientTestKoin.start()
        val auth = AuthRepository(CacheManager(Json), ApiClient(), CountryProvider(), AccountAuthenticator(), SessionManager())
        sync = TaskListSync(TaskRepository(failing, auth))
    }

    @After
    fun tearDown() {
        testsupport.ClientTestKoin.stop()
    }

    @Test
    fun aSwitchTheServiceDoesNotStoreIsUndoneAndReported() = runBlocking {
        val task = TaskItem(applianceId = "ap-1", taskId = "t-1", title = "Night purifying", isEnabled = false)
        // A replay of 4 keeps the emitted messages in replayCache, so they can be read after the
        // switch ends without a collector running alongside.
        val messages = MutableSharedFlow<Any?>(replay = 4)
        // toList collects until the switch flow completes, so both updates and the message are
        // present when the assertions run.
        val shown = sync.switchTask(listOf(task), CavityIntent.SetCavityState(task, true), messages).toList()
        // At once on, then off again.
        assertEquals(listOf(true, false), shown.map { (it as TaskListUpdate).tasks.single().isEnabled })
        // Exactly one message is sent: the failure key as text.
        assertEquals(listOf("Snackbar_DisableTask_Fail"), messages.replayCache.map { it.toString() })
    }
}
