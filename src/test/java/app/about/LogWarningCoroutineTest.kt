package app.about

import android.app.Application
import app.animation.LogLevel2
import app.api.Keys
import app.connectivity2.LabelResolver
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SnackbarJobs

/** A warning the about screens raise: the given key's text (its own name in the key table here) shows as a warning snackbar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogWarningCoroutineTest {

    @get:Rule
    val jobs = SnackbarJobs()

    @Test
    fun showsTheGivenTextAsAWarning() {
        jobs.run(LogWarningCoroutine(jobs.snackbars, LabelResolver(), Keys.keyOf("Snackbar_ActionFailed"), null))
        assertEquals(LogLevel2.WARNING, jobs.shown().type)
        assertEquals("Snackbar_ActionFailed", jobs.shown().message)
    }
}
