/*
 * Exercises checkFromToIndex and badIndexMessage, pinning their exact exception messages and the
 * order in which range faults are reported.
 */
package app.ui10

import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class CoreHelpersTest {

    /**
     * Returns null when the range passes and the exception's message otherwise, so each case
     * compares a single string.
     */
    private fun message(start: Int, end: Int, size: Int): String? =
        try {
            checkFromToIndex(start, end, size); null
        } catch (e: IndexOutOfBoundsException) {
            e.message
        }

    @Test
    fun aRangeInsideTheSizePasses() {
        assertEquals(null, message(0, 10, 10))
        assertEquals(null, message(3, 3, 10))
    }

    @Test
    fun aBadStartIsReportedBeforeABadEndAndThenTheOrdering() {
        assertEquals("start index (-1) must not be negative", message(-1, 20, 10))
        assertEquals("end index (11) must not be greater than size (10)", message(2, 11, 10))
        assertEquals("end index (3) must not be less than start index (5)", message(5, 3, 10))
        // Here the start, the end and the ordering are all wrong, and the start-beyond-size
        // message is the one reported.
        assertEquals("start index (12) must not be greater than size (10)", message(12, 11, 10))
    }

    @Test
    fun aNegativeSizeIsAnArgumentError() {
        try {
            badIndexMessage(2, "index", -1)
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("negative size: -1", e.message)
        }
        // A negative index is reported before the size is validated, so this call returns a
        // message instead of throwing.
        assertEquals("index (-2) must not be negative", badIndexMessage(-2, "index", -1))
    }
}
