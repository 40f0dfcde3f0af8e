package cells

/** A colour handed to a composable as the packed value of a Color ([color]). */
class ColorHolder(@JvmField val color: Long)
