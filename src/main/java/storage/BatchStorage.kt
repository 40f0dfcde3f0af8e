// Stands in for the batch storage of the Datadog SDK, which the SDK keeps internal; the merged lambda app.ui.SwitchLambda2 names it here.

package storage

import api.BatchEventWriter
import java.io.File

/** The id of a stored batch. */
data class BatchId(val id: String)

/** Where batches are read from: the readers of their events and metadata, and the read confirmations. */
class BatchStorage(val eventsReader: Any?, val metadataReader: Any?) {
    val confirmed = mutableMapOf<BatchId, Any?>()

    /** Records that [batchId] was read, with [result] saying whether to delete it. */
    fun confirmBatchRead(batchId: BatchId, result: Any?) {
        confirmed[batchId] = result
    }
}

/** A batch to read: its storage, its file and its metadata file. */
class BatchReader(val storage: BatchStorage, val batchFile: File, val metadataFile: File?)

/** Writes a telemetry payload through a batch writer. */
class EventDataWriter {
    fun write(writer: BatchEventWriter, payload: Any) = writer.write(payload)
}
