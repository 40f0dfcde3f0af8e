package app.effect

/**
 * The data fields that a Bluetooth LE advertisement of an appliance carries, as the scan reads
 * them (ScanResultProcessor): the raw fields it keeps ([data], added through [addData]) and the
 * appliance's local name ([localName]), where the advertisement gives one.
 *
 * Another class than [HealthState] (the program texts of an appliance), which its other importers
 * use; this one has the shape the Bluetooth scan builds.
 */
class HealthState2<T>(
    /** How many fields the advertisement is expected to hold (the initial room of [data]). */
    val capacity: Int,
    /** Whether every expected field has been read. */
    var complete: Boolean,
) {
    /** The raw fields added so far, in the order added. */
    val data: MutableList<ByteArray> = ArrayList(capacity.coerceAtLeast(0))

    /** The local name of the appliance; null until one is read. */
    var localName: T? = null

    /** Keeps the raw field [field]. */
    fun addData(field: ByteArray) {
        data.add(field)
    }

    companion object {
        /**
         * The payload of the first advertising data structure of type [type] in [bytes] (each
         * structure is a length byte, then the type byte, then length - 1 payload bytes; a length of
         * 0 ends the data). [type] is compared as a byte, so -1 is the manufacturer-specific type
         * 0xFF. Null where no structure of that type is found or the data is cut short.
         */
        @JvmStatic
        fun extractField(type: Int, bytes: List<Byte>): ByteArray? {
            var i = 0
            while (i < bytes.size) {
                val length = bytes[i].toInt() and 0xFF
                if (length == 0) return null
                val end = i + 1 + length
                if (end > bytes.size) return null
                if (bytes[i + 1] == type.toByte()) {
                    return bytes.subList(i + 2, end).toByteArray()
                }
                i = end
            }
            return null
        }
    }
}
