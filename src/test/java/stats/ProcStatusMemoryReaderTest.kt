package stats

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The memory vital: the process's resident set size, read from /proc/self/status. */
class ProcStatusMemoryReaderTest {

    @Test
    fun readsTheResidentMemoryOfTheProcessInBytes() {
        // Linux gives /proc/self/status with its VmRSS line in kB; the reader turns it into bytes.
        val bytes = ProcStatusMemoryReader().provideValue()!!
        assertTrue(bytes > 1_000_000.0)
        assertEquals(0.0, bytes % 1024, 0.0)
    }
}
