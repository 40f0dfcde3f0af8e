// Stands in for the batch file reader of the Datadog SDK, which the SDK keeps internal; the merged lambda app.ui.SwitchLambda2 names it here.

package persistence

import java.io.File

/** Reads the events of a batch file, one a line. */
class EventsFileReader {
    fun readEvents(file: File): List<ByteArray> =
        if (file.exists()) file.readLines().map { it.toByteArray() } else emptyList()
}
