package maps

import appliance.config.Pose
import areas.CleaningArea
import grid.Bounds

/**
 * A robot's cleaning map as the app draws it: the grid coordinates of its walls, its bounds, the
 * charger's pose, its zones (as reported and as drawn), the crumbs it was built from and its
 * resolution.
 */
data class MapState(
    val xs: List<Float> = emptyList(),
    val ys: List<Float> = emptyList(),
    val bounds: Bounds? = null,
    val polygonPose: Pose? = null,
    val zoneRotationDegrees: Float = 0f,
    val zones: List<CleaningArea> = emptyList(),
    val zonePolygons: List<CleaningArea> = emptyList(),
    val crumbsKey: String? = null,
    val waypointCount: Int? = null,
    val resolution: Float = 0f,
)
