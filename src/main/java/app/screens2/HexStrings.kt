package app.screens2

/**
 * The bytes that this hex string spells, two digits a byte ("0A1B" gives 10, 27); spaces are
 * dropped first. Null when the digits are of odd number or one pair is no hex number (the same
 * rule as [HexAndTableUtils.hexStringToBytes], in the form the network-list serializer calls).
 */
fun String.hexStringToBytes(): ByteArray? {
    val digits = replace(" ", "")
    if (digits.length % 2 != 0) return null
    return try {
        digits.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    } catch (e: NumberFormatException) {
        null
    }
}
