package app.logging4

import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import app.connectivity2.FeatureToggleManager
import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import co.touchlab.kermit.platformLogWriter
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * At most three reports of one message go to the remote log within ten minutes; later ones go to
 * the local error log. Remote logging of the general area is off by default, so the remote logger
 * prints what it is handed.
 */
class ThrottledLoggerTest {

    private val printed = ByteArrayOutputStream()
    private val console = System.out
    private val localErrors = mutableListOf<String>()

    @Before
    fun setUp() {
        startKoin { modules(module { single { FeatureToggleManager() } }) }
        Logger.setLogWriters(object : LogWriter() {
            override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
                if (severity == Severity.Error) localErrors += "$tag: $message"
            }
        })
        System.setOut(PrintStream(printed, true))
    }

    @After
    fun tearDown() {
        System.setOut(console)
        Logger.setLogWriters(platformLogWriter())
        stopKoin()
    }

    @Test
    fun aRepeatedMessageIsForwardedThreeTimesThenLoggedLocally() {
        val logger = ThrottledLogger(DatadogLogger())
        repeat(4) { logger.log(FeatureArea.General, "Connection lost", null, emptyMap()) }
        logger.log(FeatureArea.General, "Other error", null, emptyMap())

        assertEquals(listOf("Connection lost", "Connection lost", "Connection lost", "Other error"), printed.toString().lines().filter { it.isNotEmpty() })
        assertEquals(listOf("ThrottledLogger: Connection lost"), localErrors)
    }
}
