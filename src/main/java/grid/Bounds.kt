package grid

/** A square area of a map: its lower corner and its side; an infinite side for no bounds yet. */
data class Bounds(
    val x: Float,
    val y: Float,
    val size: Float,
)
