package app.ac

import app.cleaning2.CleaningMapBuilder
import app.cleaningmap.RobotLayout
import app.cleaningmap.WallKey
import app.util.MapData
import app.map.pose.WallKey as RobotPosition

// The two map steps EntityConverter takes with its CleaningMapBuilder when the Midas reports its
// zones or its position.

/** The robot's map settings [settings] (a [WallKey], or none yet) with the reported zones of [mapData]. */
internal fun CleaningMapBuilder.applyMapData(settings: Any?, mapData: MapData, previous: WallKey?): WallKey? =
    (settings as? WallKey ?: previous ?: WallKey()).copy(zones = mapData.zones)

/**
 * Where the robot at [position] (x, y and heading) stands on a map with origin [origin], at the map
 * preset's [scale]; null without a position. [path] (the robot's trail) is not drawn here.
 */
internal fun CleaningMapBuilder.buildLayout(position: RobotPosition?, path: List<Any?>, origin: List<Float>, scale: Float): RobotLayout? {
    val pose = position?.pose ?: return null
    if (pose.size < 2) return null
    val originX = origin.getOrElse(0) { 0f }
    val originY = origin.getOrElse(1) { 0f }
    return RobotLayout((pose[0] - originX) * scale, (pose[1] - originY) * scale, pose.getOrElse(2) { 0f })
}
