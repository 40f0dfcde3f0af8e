package ui.unit

/** The layout constraints with the given bounds, packed into one long (Compose's packing). */
fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
    ConstraintsBridge.createConstraints(minWidth, maxWidth, minHeight, maxHeight)

/**
 * The largest size that the packed constraints can hold beside a side of [size]: Compose packs
 * both sides in 31 bits, the side of [size] taking 13, 15, 16 or 18 of them (the same bounds as
 * the library's own packing).
 */
fun maxAllowedForSize(size: Int): Int {
    val bits = when {
        size < 0x1FFF -> 13
        size < 0x7FFF -> 15
        size < 0xFFFF -> 16
        size < 0x3FFFF -> 18
        else -> throw IllegalArgumentException("Can't represent a size of $size in Constraints")
    }
    return (1 shl (31 - bits)) - 2
}
