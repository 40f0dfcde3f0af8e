package app.ui11

/** A rectangle of the robot map turned by [angle] degrees around its start corner ([startX], [startY]), [width] along the angle and [height] across it. */
data class RotatedRect(
    val startX: Int,
    val startY: Int,
    val width: Int,
    val height: Int,
    val angle: Float,
)
