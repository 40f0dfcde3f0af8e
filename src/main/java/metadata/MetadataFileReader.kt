// Stands in for the batch metadata reader of the Datadog SDK, which the SDK keeps internal; the merged lambda app.ui.SwitchLambda2 names it here.

package metadata

import java.io.File

/** Reads a batch's metadata file. */
class MetadataFileReader {
    fun readBytes(file: File): ByteArray = file.readBytes()
}
