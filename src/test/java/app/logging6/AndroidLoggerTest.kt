/*
 * Logs one line each at Warn, Error and Assert through AndroidLogger, then reads them back from
 * Robolectric's ShadowLog. It checks the Android priority, the message and the attached throwable
 * for each line.
 */
package app.logging6

import android.util.Log
import co.touchlab.kermit.Severity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The app's log lines reach Android's log at the matching priority, with their tag and error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AndroidLoggerTest {

    @Test
    fun writesEachSeverityAtItsAndroidPriority() {
        // ShadowLog keeps earlier entries, so the test clears it before logging.
        ShadowLog.clear()
        val failure = IllegalStateException("boom")
        val logger = AndroidLogger()
        logger.log(Severity.Warn, "door open", "Oven", null)
        logger.log(Severity.Error, "save failed", "Fridge", failure)
        logger.log(Severity.Assert, "impossible", "Hob", null)

        // Filtering by the three tags drops unrelated framework lines.
        val logs = ShadowLog.getLogs().filter { it.tag in setOf("Oven", "Fridge", "Hob") }
        assertEquals(listOf(Log.WARN, Log.ERROR, Log.ASSERT), logs.map { it.type })
        assertEquals(listOf("door open", "save failed", "impossible"), logs.map { it.msg })
        // Only the error line carries the throwable, and it is the same object that was passed in.
        assertEquals(failure, logs[1].throwable)
    }
}
