/*
 * Redirects standard output and standard error to buffers around each test and restores the saved
 * streams afterwards. It logs a plain warning and an error with an exception through
 * ConsoleLogger. The formatted lines are expected on stdout, and the stack trace on stderr.
 */
package app.logging6

import co.touchlab.kermit.Severity
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The standard-output logger the Android logger falls back on: one formatted line, then any stack trace. */
class ConsoleLoggerTest {

    private val out = ByteArrayOutputStream()
    private val err = ByteArrayOutputStream()
    private val savedOut = System.out
    /**
     * The original streams are saved when the test instance is created, so restore can put them
     * back.
     */
    private val savedErr = System.err

    @Before
    fun capture() {
        System.setOut(PrintStream(out, true))
        System.setErr(PrintStream(err, true))
    }

    @After
    fun restore() {
        System.setOut(savedOut)
        System.setErr(savedErr)
    }

    @Test
    fun theLineIsFormattedAndTheFailureFollows() {
        val logger = ConsoleLogger(LogFormatter)

        logger.log(Severity.Warn, "door open", "Fridge", null)
        logger.log(Severity.Error, "no reply", "Cloud", IllegalStateException("timeout"))

        // The expected lines come from LogFormatter itself, so this checks which stream gets the
        // lines, not the format text.
        assertEquals(
            listOf(LogFormatter.format(Severity.Warn, "Fridge", "door open"), LogFormatter.format(Severity.Error, "Cloud", "no reply")),
            out.toString().lines().filter { it.isNotEmpty() },
        )
        // The stack trace begins with the exception class and its message, on stderr only.
        assertTrue(err.toString().startsWith("java.lang.IllegalStateException: timeout"))
    }
}
