package stats

import java.io.File
import util.canReadSafely
import util.existsSafely
import util.readLinesSafely

/***
 * Read from the OS the values of memory pertaining this process
 */
internal class ProcStatusMemoryReader : ValueProvider {

    companion object {
        private val statusFile = File("/proc/self/status")
        /**
         * Captures the digits of a line such as "VmRSS:   2048 kB".
         */
        private val vmRssPattern = Regex("VmRSS:\\s+(\\d+) kB")
    }

    private val file = statusFile

    override fun provideValue(): Double? {
        if (!(file.existsSafely() && file.canReadSafely())) {
            return null
        }
        val statusLines = file.readLinesSafely() ?: return null
        val vmRssStrings = statusLines
            .mapNotNull {
                val result = vmRssPattern.find(it)?.groupValues
                result?.getOrNull(1)
            }

        // Only the first VmRSS line counts; no match or a non-numeric value gives null.
        val vmRssKilobytes = vmRssStrings.firstOrNull()
            ?.toDoubleOrNull()
            ?: return null

        // The value is converted by a factor of 1024, so 2048 kB reports 2097152.
        return vmRssKilobytes * 1024
    }
}
