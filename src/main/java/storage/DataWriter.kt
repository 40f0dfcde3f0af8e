package storage

/** Writes a RUM event to storage; true when it was written. */
interface DataWriter {
    fun write(event: Any): Boolean
}
