package batch

/** Writes one serialized event into the batch that is open; true when it was written. */
interface EventBatchWriter {
    fun write(event: ByteArray): Boolean
}
