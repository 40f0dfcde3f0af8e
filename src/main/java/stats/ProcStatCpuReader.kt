package stats

import java.io.File
import util.canReadSafely
import util.existsSafely
import util.readTextSafely

/***
 * Provides a value read from the OS stat file of this process
 */
internal class ProcStatCpuReader : ValueProvider {

    companion object {
        val statFile = File("/proc/self/stat")
    }

    private val file = statFile

    override fun provideValue(): Double? {
        // A missing or unreadable stat file gives null rather than an error.
        if (!(file.existsSafely() && file.canReadSafely())) {
            return null
        }
        val statLine = file.readTextSafely() ?: return null
        // the value is the 14th space-separated field of the stat line
        val statComponents = statLine.split(' ')
        // Index 13 is the 14th field, so at least 14 parts are needed; a shorter or unparsable
        // line yields null.
        return if (statComponents.size > 13) {
            statComponents[13].toDoubleOrNull()
        } else {
            null
        }
    }
}
