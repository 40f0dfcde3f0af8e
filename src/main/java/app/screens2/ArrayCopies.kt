package app.screens2

/** Defensive copies of byte arrays (the XMSS tree code never shares its callers' arrays). */
object ArrayCopies {
    /** A copy of [data]. */
    fun copyBytes(data: ByteArray): ByteArray = data.copyOf()

    /** A deep copy of [data]: each inner array is copied as well. */
    fun copyByteArrays(data: Array<ByteArray>): Array<ByteArray> = Array(data.size) { data[it].copyOf() }
}
