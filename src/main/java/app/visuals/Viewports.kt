package app.visuals

/**
 * How the map is placed on the screen: map points are scaled by [scaleX] and [scaleY] and then
 * moved by [offsetX] and [offsetY] (pixels).
 */
data class Viewport(
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val offsetX: Float = 0f,
    val offsetY: Float = 0f,
)

object Viewports {
    /** Whether [a] and [b] place the map the same way. */
    fun isSame(a: Viewport, b: Viewport): Boolean = a == b
}
