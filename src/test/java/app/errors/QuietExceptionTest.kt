/*
 * Checks QuietException by kind. Kinds 0, 1 and 4 end with an empty stack trace, and
 * fillInStackTrace returns the exception itself. Kind 2 and the default kind 3 keep a recorded
 * trace.
 */
package app.errors

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which kinds of quiet exception skip recording where they were thrown. */
class QuietExceptionTest {

    @Test
    fun kindsZeroOneAndFourCarryNoStackTrace() {
        for (kind in listOf(0, 1, 4)) {
            val e = QuietException("quiet", kind)
            assertEquals("kind $kind", 0, e.stackTrace.size)
            assertTrue(e.fillInStackTrace() === e)
        }
    }

    @Test
    fun otherKindsAndTheDefaultKeepTheirTrace() {
        assertTrue(QuietException("loud", 2).stackTrace.isNotEmpty())
        val byDefault = QuietException("loud")
        assertEquals(3, byDefault.kind)
        assertTrue(byDefault.stackTrace.isNotEmpty())
    }
}
