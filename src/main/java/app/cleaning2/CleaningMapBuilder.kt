/*
 * Builds map state for a cleaning session. Wall positions are moved into a common frame by their
 * per-id transforms, then inflated and inset into a cleaning polygon. A fresh grid builder turns
 * that polygon into coordinates and bounds for the map. Classified zones become cleaning areas
 * rotated with the map, and the charger pose goes through the same transform. The mutable phase
 * supplies inflation, offset and grid origin, so it must be set before buildMap or
 * fromPersistentMap.
 */
package app.cleaning2

import androidx.compose.ui.geometry.Offset as FloatPoint
import appliance.config.GeometryOps
import appliance.config.Pose
import app.cleaning3.CleanLevel2 as CleanLevel
import app.cleaning3.AltaRoZone2 as AltaRoZone
import app.cleaning3.PathPoint
import app.device.ContourLookupTables
import app.device.GridBuilder
import app.map.persist.PersistentMap
import app.map.pose.WallKey
import walls.WallSegment
import session.CleaningSessionMap
import grid.Bounds
import app.zone2.AreaKind
import app.zone2.CleanState
import areas.CleaningArea
import maps.MapState
import kotlin.math.cos
import kotlin.math.sin

class CleaningMapBuilder(val geometry: GeometryOps) {

    /**
     * Every build step reads this through settings(), so changing it between calls changes the
     * inflation, offset and grid bounds of later maps.
     */
    var phase: MapPhase = MapPhase.None

    companion object {
        @JvmStatic
        fun rotatedDelta(pose: List<Number>, anchor: List<Number>?): FloatPoint? {
            // Fewer than two coordinates cannot form a point, so callers drop or skip it.
            if (pose.size < 2) return null
            if (anchor != null && anchor.size >= 3) {
                val dx = pose[0].toFloat() - anchor[0].toFloat()
                val dy = pose[1].toFloat() - anchor[1].toFloat()
                val cosA = cos(-anchor[2].toFloat())
                val sinA = sin(-anchor[2].toFloat())
                return FloatPoint(
                    dy * cosA + dx * sinA,
                    dx * cosA - dy * sinA
                )
            }
            return FloatPoint(pose[1].toFloat(), pose[0].toFloat())
        }

        @JvmStatic
        fun toOffsets(walls: List<WallSegment>, transforms: List<WallKey>): ArrayList<FloatPoint> {
            val result = ArrayList<FloatPoint>()
            for (w in walls) {
                // The first transform with the wall's id is used. With none, the wall's position
                // is only axis-swapped.
                val anchor = transforms.firstOrNull { it.id == w.id }?.pose
                val delta = rotatedDelta(w.position, anchor)
                if (delta != null) {
                    result.add(delta)
                }
            }
            return result
        }
    }

    fun transformPolygons(
        zones: List<CleaningArea>,
        rotationDegrees: Float,
        flip: Float
    ): ArrayList<CleaningArea> {
        val result = ArrayList<CleaningArea>()
        for (zone in zones) {
            // Each point is swapped from x,y to y,x before the flip and rotation are applied.
            val transformed = zone.points.map { pt ->
                val x = pt.y
                val y = pt.x
                val rotated = geometry.transform(FloatPoint(x, y), flip, rotationDegrees)
                PathPoint(rotated.x, rotated.y)
            }
            val poly = ArrayList<FloatPoint>(transformed.size)
            for (p in transformed) {
                poly.add(FloatPoint(p.x, p.y))
            }
            // The copied zone keeps its other fields, and its points and polygon hold the same
            // rotated coordinates.
            result.add(zone.copy(points = transformed, polygon = GeometryOps.toPolygon(poly)))
        }
        return result
    }

    fun toPose(
        charger: WallKey?,
        transforms: List<WallKey>,
        rotationDegrees: Float,
        flip: Float
    ): Pose? {
        if (charger == null) return null
        val anchor = transforms.firstOrNull { it.id == charger.id }?.pose
        val pose = charger.pose
        // A charger pose with fewer than two values gives no pose at all.
        val delta = rotatedDelta(pose, anchor) ?: return null
        val rotated = geometry.transform(delta, flip, rotationDegrees)
        // The heading comes straight from the raw pose and is not rotated with the position. A
        // pose without a third value gets heading 0.
        val heading = if (pose.size >= 3) pose[2].toFloat() else 0f
        return Pose(rotated.x, rotated.y, heading)
    }

    fun buildMap(
        existing: MapState?,
        sessionMap: CleaningSessionMap,
        classifiedZones: List<AltaRoZone?>?
    ): MapState {
        // Without existing state a default MapState is used, and the new grid coordinates are
        // appended to whatever the map already holds.
        val map = existing ?: MapState()

        val polygons = toOffsets(sessionMap.walls, sessionMap.wallKeys)
        val inflated = GeometryOps.inflate(polygons, phase.settings().inflation)
        // This inset uses the map's resolution, whereas fromPersistentMap insets by 0.
        val cleaningPolygon = geometry.inset(inflated, map.resolution)

        val builder = newGridBuilder()
        builder.addPolygons(cleaningPolygon)

        val newYs = builder.ys()
        val newXs = builder.xs()

        val classifiedAreas: List<CleaningArea> = if (classifiedZones == null) {
            emptyList()
        } else {
            buildList {
                for (entry in classifiedZones) {
                    // Null entries are skipped, and None, Host and a missing level all map to
                    // CleanState.Unknown.
                    val area: CleaningArea? = if (entry != null) {
                        val cleanState = when (entry.level) {
                            CleanLevel.Clean -> CleanState.Clean
                            CleanLevel.Avoid -> CleanState.Avoid
                            CleanLevel.None, CleanLevel.Host -> CleanState.Unknown
                            null -> CleanState.Unknown
                        }
                        CleaningArea(
                            "",
                            entry.name,
                            cleanState,
                            entry.points,
                            emptyList(),
                            null,
                            AreaKind.Other,
                            null
                        )
                    } else {
                        null
                    }
                    if (area != null) {
                        add(area)
                    }
                }
            }
        }

        val areas = classifiedAreas
        // map.zoneRotationDegrees is passed as the rotation angle here, while the unrotated areas are kept
        // in zones alongside the rotated zonePolygons.
        val zones = transformPolygons(areas, map.zoneRotationDegrees, phase.settings().offset)

        val patch = map.copy(
            xs = map.xs + newYs,
            ys = map.ys + newXs,
            bounds = ContourLookupTables.unionBounds(map.bounds, builder.currentBounds()),
            zones = areas,
            zonePolygons = zones
        )

        val pose = toPose(sessionMap.chargerKey, sessionMap.wallKeys, map.zoneRotationDegrees, phase.settings().offset)
        // If no charger pose can be derived, the existing polygonPose is kept.
        return if (pose != null) patch.copy(polygonPose = pose) else patch
    }

    fun newGridBuilder(): GridBuilder {
        // Each call starts from a new GridBuilder whose bounds come from the phase's origin and
        // size.
        val bounds = Bounds(phase.settings().originX, phase.settings().originY, phase.settings().size)
        val builder = GridBuilder()
        // Only replace bounds that have not been set yet.
        if (builder.bounds.size == Float.POSITIVE_INFINITY) {
            builder.bounds = bounds
        }
        return builder
    }

    /**
     * Rebuilds a whole map from a persisted one instead of patching it, so nothing from earlier
     * state is kept. The pose and zones get no rotation, and the resolution argument is stored as
     * zoneRotationDegrees, or 0 when null.
     */
    internal fun fromPersistentMap(
        persisted: PersistentMap,
        resolution: Float?,
        zones: List<CleaningArea>?
    ): MapState {
        val walls = persisted.crumbs
        val transforms = persisted.transforms
        val polygons = toOffsets(walls, transforms)
        val res = phase.settings().inflation
        val inflated = GeometryOps.inflate(polygons, res)
        val cleaningPolygon = geometry.inset(inflated, 0.0f)

        val builder = newGridBuilder()
        builder.addPolygons(cleaningPolygon)

        val newYs = builder.ys()
        val newXs = builder.xs()
        val bounds = builder.currentBounds()
        val e = phase.settings().offset

        val pose = toPose(persisted.chargerPose, transforms, 0.0f, e)
        // Null zones give an empty list, so the map then has no zones and no zone polygons.
        val sourceZones = zones ?: emptyList()
        val zonePolygons = transformPolygons(sourceZones, 0.0f, phase.settings().offset)

        return MapState(
            xs = newYs,
            ys = newXs,
            bounds = bounds,
            polygonPose = pose,
            zoneRotationDegrees = resolution ?: 0.0f,
            zones = sourceZones,
            zonePolygons = zonePolygons,
            crumbsKey = persisted.uuid,
            waypointCount = persisted.sequenceNo
        )
    }
}
