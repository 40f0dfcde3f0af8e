package app.editor2

import android.app.Application
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import app.connectivity2.LabelResolver
import app.messages.AppSnackbarVisuals
import app.snackbar.SnackbarController
import app.ui10.AppContextHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.createCoroutine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The jobs the map editor launches once a save ends (MapLoadingSetter's kinds): a failed save
 * warns with the save-failed text, a finished one closes the open map screen, and a failure
 * handed in is passed on without either.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapEditorFollowUpJobsTest {

    @Navigator.Name("plain")
    class PlainNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val host = SnackbarHostState()
    private val snackbars = SnackbarController(scope, host)
    private lateinit var nav: NavController

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        nav = NavController(app)
        nav.navigatorProvider.addNavigator(PlainNavigator())
        val plain = nav.navigatorProvider.getNavigator(PlainNavigator::class.java)
        val graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        graph.addDestination(NavDestination(plain).apply { route = "maps" })
        graph.addDestination(NavDestination(plain).apply { route = "editor" })
        graph.setStartDestination("maps")
        nav.setGraph(graph, null)
        nav.navigate("editor")
    }

    @After
    fun stop() {
        scope.cancel()
        AppContextHolder.context = null
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(job: Any) {
        scope.launch(block = job as suspend CoroutineScope.() -> Unit)
    }

    @Test
    fun everySaveFailedJobWarnsWithTheSameText() {
        val jobs = listOf(
            ShowSaveFailedAltJob(snackbars, LabelResolver(), null),
            ShowSaveFailedRetryJob(snackbars, LabelResolver(), null),
            ShowSaveFailedWarningJob(snackbars, LabelResolver(), null),
        )
        for (job in jobs) {
            run(job)
            val shown = host.currentSnackbarData?.visuals as AppSnackbarVisuals
            assertEquals(job.javaClass.simpleName, "snackbar_save_failed", shown.message)
            host.currentSnackbarData?.dismiss()
        }
    }

    @Test
    fun everyClearSelectionJobLeavesTheEditor() {
        val jobs = listOf<(NavController) -> Any>(
            { ClearSelectionJob(it, null) },
            { ClearSelectionAltJob(it, null) },
            { ClearSelectionRetryJob(it, null) },
            { ClearSelectionFinalJob(it, null) },
        )
        for (make in jobs) {
            assertEquals("editor", nav.currentDestination?.route)
            run(make(nav))
            assertEquals("maps", nav.currentDestination?.route)
            nav.navigate("editor")
        }
    }

    @Test
    fun aFailureHandedInIsPassedOnAndNothingHappens() {
        val failure = IllegalStateException("save failed")
        for (job in listOf<Any>(ClearSelectionJob(nav, null), ShowSaveFailedWarningJob(snackbars, LabelResolver(), null))) {
            var outcome: Result<Any?>? = null
            val completion = object : Continuation<Any?> {
                override val context = EmptyCoroutineContext
                override fun resumeWith(result: Result<Any?>) { outcome = result }
            }
            @Suppress("UNCHECKED_CAST")
            val body = job as suspend CoroutineScope.() -> Any?
            body.createCoroutine(scope, completion).resumeWith(Result.failure(failure))
            assertSame(failure, outcome?.exceptionOrNull())
        }
        assertEquals("editor", nav.currentDestination?.route)
        assertNull(host.currentSnackbarData)
    }
}
