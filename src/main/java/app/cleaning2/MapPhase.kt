package app.cleaning2

/** The map preset a cleaning map is built with (the robot family's MapPreset). */
typealias MapPhase = MapPreset

/**
 * How maps of this preset are built, in the terms CleaningMapBuilder reads: walls inflated by the
 * preset's marching-square object diameter; no axis flip, the grid from the origin and unbounded
 * (placeholders: no file gives these three).
 */
fun MapPreset.settings(): MapPhaseSettings =
    MapPhaseSettings(settings.marchingSquareObjectDiameter, 1f, 0f, 0f, Float.POSITIVE_INFINITY)

/** The scale of this preset's maps. */
fun MapPreset.config(): MapPresetConfig = MapPresetConfig(settings.resultingScale)

/** The build settings of a map preset: wall inflation, axis flip, grid origin and grid size. */
data class MapPhaseSettings(
    val inflation: Float,
    val offset: Float,
    val originX: Float,
    val originY: Float,
    val size: Float,
)

/** The scale a map preset draws its maps at. */
data class MapPresetConfig(
    val scale: Float,
)
