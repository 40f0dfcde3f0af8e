package map

import androidx.compose.ui.geometry.Offset

/** How the robot map is shown: zoomed by [scale], moved by [offset] and turned by [rotation] degrees. */
data class MapTransform(
    val scale: Float = 1f,
    val offset: Offset = Offset.Zero,
    val rotation: Float = 0f,
)

/** The robot map's view state, which its gestures change: the map's [transform]. */
data class MapTransformState(val transform: MapTransform = MapTransform())
