package reporting

/** Decides whether a received message (its raw bytes) is valid. */
fun interface MessageValidator {
    fun validate(message: ByteArray): Boolean
}
