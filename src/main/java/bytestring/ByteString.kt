package bytestring

/** An immutable sequence of bytes ([data]); [utf8] keeps its text once it is known. */
class ByteString(internal val data: ByteArray) {
    var utf8: String? = null

    val size: Int get() = data.size

    /** The bytes as UTF-8 text. */
    fun utf8(): String = utf8 ?: String(data, Charsets.UTF_8).also { utf8 = it }

    /** The bytes as lowercase hex digits. */
    fun hex(): String = data.joinToString("") { "%02x".format(it.toInt() and 0xff) }

    fun toByteArray(): ByteArray = data.copyOf()

    override fun equals(other: Any?): Boolean = other is ByteString && other.data.contentEquals(data)

    override fun hashCode(): Int = data.contentHashCode()

    override fun toString(): String = "[size=${data.size} hex=${hex()}]"
}
