package infra

/** Where logged events wait in batches for upload. */
interface Storage {
    /** The oldest batch that is ready for upload, or null when none is. */
    fun readNextBatch(): ByteArray?

    /** Ends the read of [batch]: it is deleted when [delete], else kept for a later try. */
    fun confirmBatchRead(batch: ByteArray, delete: Boolean)
}
