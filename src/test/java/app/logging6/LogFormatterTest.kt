package app.logging6

import co.touchlab.kermit.Severity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The line the console loggers print: severity, tag in brackets, then the message. */
class LogFormatterTest {

    @Test
    fun prefixesSeverityAndTagWhereGiven() {
        assertEquals("Warn: (Oven) door open", LogFormatter.format(Severity.Warn, "Oven", "door open"))
        assertEquals("Error: door open", LogFormatter.format(Severity.Error, "", "door open"))
        assertEquals("(Oven) door open", LogFormatter.format(null, "Oven", "door open"))
        assertEquals("door open", LogFormatter.format(null, null, "door open"))
    }
}
