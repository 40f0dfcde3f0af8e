/*
 * Builds the map canvas as a draw lambda: invoke paints each layer through the one MapRenderer in
 * a fixed order, so each call covers the ones before it, and every layer shares the same scale.
 */
package drawing

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import app.map.MapMode
import app.ui11.drawRobotMarker
import geometry.MapPoint
import rendering.MapRenderer

/**
 * Draws the robot map's layers with [mapRenderer]: the floor, the room [segments] (filled), the
 * [overlays], the [cleanedTrails], the [roomSeparators], the [virtualWalls], the [avoidZones], the
 * [spotCleanZone], then the robot at [robotPosition] (its [robotDrawable], or [scanningDrawable]
 * while the map is live and has no rooms yet).
 */
class MapDrawLambda(
    private val segments: List<*>?,
    private val mapRenderer: MapRenderer,
    private val mapMode: MapMode,
    private val overlays: List<*>?,
    private val cleanedTrails: List<*>,
    private val trailOutlineColor: Color,
    private val spotCleanZone: List<*>,
    private val accentColor: Color,
    private val scale: Float,
    private val robotPosition: MapPoint?,
    private val markerDrawable: Painter,
    private val secondaryColor: Color,
    private val tertiaryColor: Color,
    private val roomSeparators: List<*>,
    private val avoidZones: List<*>,
    private val primaryColor: Color,
    private val scanningDrawable: Painter,
    private val robotDrawable: Painter,
    private val virtualWalls: List<*>,
    private val floorColor: Color,
    private val outlineColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The floor goes first, so every later layer is painted over it.
        mapRenderer.drawFloor(scope, floorColor)
        mapRenderer.drawLayer(scope, segments, secondaryColor, fill = true, strokeWidth = 1f, scale = scale)
        mapRenderer.drawLayer(scope, overlays, tertiaryColor, fill = true, strokeWidth = 1f, scale = scale)
        // Trails and separators are outlines at stroke width 2, and virtual walls use 3, so walls
        // stand out over both.
        mapRenderer.drawLayer(scope, cleanedTrails, trailOutlineColor, fill = false, strokeWidth = 2f, scale = scale)
        mapRenderer.drawLayer(scope, roomSeparators, outlineColor, fill = false, strokeWidth = 2f, scale = scale)
        mapRenderer.drawLayer(scope, virtualWalls, accentColor, fill = false, strokeWidth = 3f, scale = scale)
        // The zones fill at 30% alpha of their colour, so the rooms and lines beneath show
        // through. The spot zone comes after the avoid zones, so it lies over them.
        mapRenderer.drawLayer(scope, avoidZones, accentColor.copy(alpha = 0.3f), fill = true, strokeWidth = 1f, scale = scale)
        mapRenderer.drawLayer(scope, spotCleanZone, primaryColor.copy(alpha = 0.3f), fill = true, strokeWidth = 1f, scale = scale)
        // With no robot position the layers stay drawn, but no marker is placed.
        val position = robotPosition ?: return
        // Live mode with segments null or empty picks scanningDrawable. Any other mode with no
        // rooms still picks robotDrawable.
        val scanning = mapMode == MapMode.Live && segments.isNullOrEmpty()
        drawRobotMarker(scope, position, if (scanning) scanningDrawable else robotDrawable, primaryColor, Color.White, scale, scope)
    }
}
