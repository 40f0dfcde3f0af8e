package shapes

/** A corner of a drawn shape, at ([x], [y]). */
data class Vertex(val x: Float, val y: Float)
