// Stands in for Compose's packed Offset arithmetic, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package offsets

/** Arithmetic on offsets packed into a long (x in the high half, y in the low half, as float bits). */
object OffsetOps {
    fun x(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    fun y(packed: Long): Float = Float.fromBits(packed.toInt())

    fun times(factor: Float, packed: Long): Long {
        val x = x(packed) * factor
        val y = y(packed) * factor
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
