package geometry

/** A drag handle at ([x], [y]) on an edge of an area, turned by [angle] degrees. */
data class EdgeHandle(val x: Float, val y: Float, val angle: Float)
