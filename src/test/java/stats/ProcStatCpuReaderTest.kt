package stats

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** The CPU vital: the process's user-mode CPU ticks, the 14th field of /proc/self/stat. */
class ProcStatCpuReaderTest {

    @Test
    fun readsTheUserTicksOfTheProcess() {
        val ticks = ProcStatCpuReader().provideValue()!!
        assertTrue(ticks >= 0.0)
        // The same field, read a moment later, has not gone down.
        val later = File("/proc/self/stat").readText().split(' ')[13].toDouble()
        assertTrue(later >= ticks)
        assertEquals(0.0, ticks % 1, 0.0)
    }
}
