package handles

/** A handle that can be closed. */
interface CloseableHandle {
    fun close()
}
