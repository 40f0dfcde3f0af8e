/*
 * Runs ErrorLogCoroutine to completion in real time and checks that the rule's snackbar host then
 * shows an info notice.
 */
package app.progress

import android.app.Application
import app.animation.LogLevel2
import app.connectivity2.LabelResolver
import app.messages.AppSnackbarVisuals
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SnackbarJobs

/** After a long wait the screen tells the user something went wrong; key table entries hold their own names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorLogCoroutineTest {

    @get:Rule
    val jobs = SnackbarJobs()

    @Test
    fun showsTheSomethingWentWrongNoticeAfterFiveSeconds() = runBlocking {
        val started = System.currentTimeMillis()
        // No snackbar is showing before the run.
        assertNull(jobs.host.currentSnackbarData)

        // run suspends for the whole wait, and runBlocking blocks the test thread meanwhile.
        ErrorLogCoroutine(jobs.snackbars, LabelResolver()).run()

        // At least 5000 ms must pass before run returns.
        assertTrue(System.currentTimeMillis() - started >= 5000)
        val shown = jobs.host.currentSnackbarData?.visuals as AppSnackbarVisuals
        assertEquals(LogLevel2.INFO, shown.type)
        assertEquals("Error_SomethingWentWrong_Body", shown.message)
    }
}
