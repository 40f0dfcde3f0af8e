/*
 * Runs each snackbar job through the SnackbarJobs rule and checks what it leaves on the host: its
 * log level and its message. Every job gets the rule's snackbars, a new LabelResolver() and null.
 * jobs.shown() reads back the snackbar that was displayed.
 */
package app.commands

import android.app.Application
import app.animation.LogLevel2
import app.connectivity2.LabelResolver
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SnackbarJobs

/** The zone editor's failure jobs: each shows a warning snackbar with its text from the key table (which holds key names here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionFailedSnackbarContinuationTest {

    /**
     * One rule instance supplies snackbars, host, run and shown to both tests.
     */
    @get:Rule
    val jobs = SnackbarJobs()

    @Test
    fun aFailedActionWarnsWithTheActionFailedText() {
        jobs.run(ActionFailedSnackbarContinuation(jobs.snackbars, LabelResolver(), null))
        assertEquals(LogLevel2.WARNING, jobs.shown().type)
        assertEquals("Snackbar_ActionFailed", jobs.shown().message)
    }

    @Test
    fun eachFailedSaveWarnsWithTheSaveFailedText() {
        for (job in listOf(
            SaveFailedSnackbarAction(jobs.snackbars, LabelResolver(), null),
            SaveFailedSnackbarDismiss(jobs.snackbars, LabelResolver(), null),
            SaveFailedSnackbarRetry(jobs.snackbars, LabelResolver(), null),
            ShowSaveFailedCoroutine(jobs.snackbars, LabelResolver(), null),
        )) {
            // This dismisses what the previous round left, so shown() reflects only the job just
            // run. On the first round nothing is showing and the ?. call does nothing.
            jobs.host.currentSnackbarData?.dismiss()
            jobs.run(job)
            assertEquals(LogLevel2.WARNING, jobs.shown().type)
            // All four save-failure jobs resolve this one key, written in a different case style
            // from Snackbar_ActionFailed.
            assertEquals("snackbar_save_failed", jobs.shown().message)
        }
    }
}
