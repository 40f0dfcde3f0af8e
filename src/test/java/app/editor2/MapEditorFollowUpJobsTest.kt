/*
 * Drives the editor's follow-up job classes through the SnackbarJobs rule, which supplies a
 * snackbar host, a scope and a runner. Each job is built with a null last argument and treated as
 * a suspend lambda. Run normally, a job either puts up a snackbar or moves navigation from editor
 * back to maps. Resumed with a failure, it must end with that same failure. Each test starts on
 * the editor screen.
 */
package app.editor2

import android.app.Application
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.messages.AppSnackbarVisuals
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.createCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SnackbarJobs
import testsupport.plainNavController

/**
 * The jobs the map editor launches once a save ends (MapLoadingSetter's kinds): a failed save
 * warns with the save-failed text, a finished one closes the open map screen, and a failure
 * handed in is passed on without either.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapEditorFollowUpJobsTest {

    @get:Rule
    val snackbar = SnackbarJobs()
    private lateinit var nav: NavController

    @Before
    fun start() {
        // The graph knows only maps and editor; navigating to editor puts it on top of maps, which
        // is where leaving the editor lands.
        nav = plainNavController("maps", "editor")
        nav.navigate("editor")
    }

    @Test
    fun everySaveFailedJobWarnsWithTheSameText() {
        val jobs = listOf(
            ShowSaveFailedAltJob(snackbar.snackbars, LabelResolver(), null),
            ShowSaveFailedRetryJob(snackbar.snackbars, LabelResolver(), null),
            ShowSaveFailedWarningJob(snackbar.snackbars, LabelResolver(), null),
        )
        for (job in jobs) {
            snackbar.run(job)
            val shown = snackbar.host.currentSnackbarData?.visuals as AppSnackbarVisuals
            assertEquals(job.javaClass.simpleName, "snackbar_save_failed", shown.message)
            // Dismissing the snackbar lets the next job's message become the current one instead
            // of waiting behind this one.
            snackbar.host.currentSnackbarData?.dismiss()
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
            snackbar.run(make(nav))
            assertEquals("maps", nav.currentDestination?.route)
            // Returns to the editor so the next job starts from the screen the loop's first
            // assertion expects.
            nav.navigate("editor")
        }
    }

    @Test
    fun aFailureHandedInIsPassedOnAndNothingHappens() {
        val failure = IllegalStateException("save failed")
        for (job in listOf<Any>(ClearSelectionJob(nav, null), ShowSaveFailedWarningJob(snackbar.snackbars, LabelResolver(), null))) {
            var outcome: Result<Any?>? = null
            val completion = object : Continuation<Any?> {
                override val context = EmptyCoroutineContext
                override fun resumeWith(result: Result<Any?>) { outcome = result }
            }
            // The coroutine is created on the rule's scope and started with a failure instead of
            // Unit. The body therefore meets the exception at its first resumption, and the
            // completion records how it ended.
            @Suppress("UNCHECKED_CAST")
            val body = job as suspend CoroutineScope.() -> Any?
            body.createCoroutine(snackbar.scope, completion).resumeWith(Result.failure(failure))
            // assertSame rather than equality: the exact exception object has to come back, not a
            // wrapper or a copy.
            assertSame(failure, outcome?.exceptionOrNull())
        }
        assertEquals("editor", nav.currentDestination?.route)
        assertNull(snackbar.host.currentSnackbarData)
    }
}
