/*
 * Runs SdkLogger under Robolectric and reads what it wrote to the Android Log through ShadowLog
 * under one tag. LogConfig is a shared singleton, so its minimum level is captured when the test
 * instance is created and put back after each test.
 */
package logging2

import android.app.Application
import android.util.Log
import logconfig.LogConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkLoggerTest {

    private val configured = LogConfig.instance.minimumLevel

    @After
    fun restore() {
        LogConfig.instance.minimumLevel = configured
    }

    private fun datadogLogs() = ShadowLog.getLogsForTag("Datadog")

    @Test
    fun nothingIsWrittenByDefault() {
        SdkLogger().log(Log.ERROR, "dropped", RuntimeException("x"))
        // With the level as configured, even an error with a throwable writes nothing.
        assertEquals(0, datadogLogs().size)
    }

    @Test
    fun messagesAtOrAboveTheMinimumAreWrittenWithTheirStackTrace() {
        LogConfig.instance.minimumLevel = Log.WARN
        val logger = SdkLogger()
        logger.log(Log.INFO, "below", null)
        logger.log(Log.WARN, "kept", null)
        logger.log(Log.ERROR, "failed", IllegalStateException("boom"))

        val logs = datadogLogs()
        assertEquals(listOf("kept", "failed"), logs.take(2).map { it.msg })
        // Two kept calls give three entries, because the error's stack trace is written as a
        // separate ERROR entry after its message.
        assertEquals(3, logs.size)
        assertEquals(Log.ERROR, logs[2].type)
        assertTrue(logs[2].msg, logs[2].msg.contains("IllegalStateException: boom"))
    }
}
