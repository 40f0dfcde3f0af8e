package app.map.pose

/**
 * One pose of a robot map (the charger's, or a wall crumb's transform), as the map entities give it
 * (MapCrumbTransformEntity: t, xya): [id] names the crumb it belongs to, [pose] holds x, y and,
 * when present, the heading angle.
 */
data class WallKey(
    val id: Int?,
    val pose: List<Float>,
)
