package app.ui11

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.map.MapMode
import app.mapui.MapCallbacks
import mapmodel.MapZone
import theme.AppTheme
import wellbeing.WellbeingStateBase
import kotlin.math.roundToInt

// The zone layers of the robot map's content (app.ui.risk.RiskLevelLambda, variant 1), in map
// coordinates, and their compiled forms under the names that content calls.

/** The outline of [zone] as a closed path; empty where it has fewer than two points. */
fun zonePath(zone: MapZone): Path = Path().apply {
    val points = zone.points
    if (points.size < 2) return@apply
    moveTo(points.first().x, points.first().y)
    points.drop(1).forEach { lineTo(it.x, it.y) }
    close()
}

/** [zones] filled and outlined: zones to keep out of in the error colour; in the live map the fill is lighter. */
@Composable
fun ZoneLayer(zones: List<MapZone>, mode: MapMode) {
    val fill = AppTheme.colors.zoneFill
    val stroke = AppTheme.colors.zoneStroke
    val avoid = AppTheme.colors.error
    val strokeWidth = AppTheme.dimensions.mapZone.strokeWidth
    Canvas(Modifier.fillMaxSize()) {
        zones.forEach { zone ->
            val path = zonePath(zone)
            val color = if (zone.type.isAvoidZone()) avoid else fill
            drawPath(path, if (mode == MapMode.Live) color.copy(alpha = 0.5f) else color)
            drawPath(path, if (zone.type.isAvoidZone()) avoid else stroke, style = Stroke(strokeWidth.toPx()))
        }
    }
}

/** Each zone's name at its label position (else the middle of its outline); a tap on it picks the zone. */
@Composable
fun ZoneLabels(zones: List<Pair<MapZone, Path>>, callbacks: MapCallbacks) {
    zones.forEach { (zone, shape) ->
        val at = zone.labelPosition ?: shape.getBounds().center
        Box(
            Modifier.offset { IntOffset(at.x.roundToInt(), at.y.roundToInt()) }
                .clickable { callbacks.onZoneClick(zone) },
        ) {
            Text(zone.id, color = AppTheme.colors.textPrimary)
        }
    }
}

/** A round action button at the top right corner of each zone; a tap runs the zone's action. */
@Composable
fun ZoneActions(zones: List<Pair<MapZone, Path>>, callbacks: MapCallbacks) {
    zones.forEach { (zone, shape) ->
        val at = shape.getBounds().topRight
        Box(
            Modifier.offset { IntOffset(at.x.roundToInt(), at.y.roundToInt()) }
                .size(24.dp)
                .background(AppTheme.colors.accent, CircleShape)
                .clickable { callbacks.onZoneAction(zone) },
        )
    }
}

/** The map's [title] (when [showHeader]) and the robot at [marker] (map coordinates, drawn at [scale]). */
@Composable
fun ZoneMapOverlay(title: String, marker: Offset?, showHeader: Boolean, scale: Float) {
    if (showHeader) Text(title, color = AppTheme.colors.textPrimary)
    if (marker != null) {
        val color = AppTheme.colors.accent
        val radius = AppTheme.handleSize.radius
        Canvas(Modifier.fillMaxSize()) {
            drawCircle(color, radius.toPx(), Offset(marker.x * scale, marker.y * scale))
        }
    }
}

/** A handle at each corner of [highlighted] (when it is one of [zones]), its points drawn at ([scaleX], [scaleY]). */
@Composable
fun EditHandles(zones: List<MapZone>, highlighted: MapZone?, scaleX: Float, scaleY: Float) {
    val zone = highlighted?.takeIf { h -> zones.any { it.id == h.id } } ?: return
    val stroke = AppTheme.colors.zoneStroke
    val radius = AppTheme.handleSize.radius
    Canvas(Modifier.fillMaxSize()) {
        zone.points.forEach { drawCircle(stroke, radius.toPx(), Offset(it.x * scaleX, it.y * scaleY)) }
    }
}

/** [ZoneActions] in compiled form. */
object ActionButtonsKt {
    @JvmStatic
    fun zoneActions(zones: List<Pair<MapZone, Path>>, callbacks: MapCallbacks, composer: Composer, changed: Int) {
        composeInline(composer, changed) { ZoneActions(zones, callbacks) }
    }
}

/** [EditHandles] in compiled form; the robot [appliance] is the map's. */
object EditActionsUi {
    @JvmStatic
    fun editHandles(
        zones: List<MapZone>, highlighted: MapZone?, scaleX: Float, scaleY: Float,
        @Suppress("UNUSED_PARAMETER") appliance: WellbeingStateBase, composer: Composer, changed: Int,
    ) {
        composeInline(composer, changed) { EditHandles(zones, highlighted, scaleX, scaleY) }
    }
}

/** [ZoneMapOverlay] in compiled form (the file class MapScreens holds MapScreens.kt's composables). */
object MapOverlays {
    @JvmStatic
    fun mapOverlay(title: String, marker: Offset?, showHeader: Boolean, scale: Float, composer: Composer, changed: Int) {
        composeInline(composer, changed) { ZoneMapOverlay(title, marker, showHeader, scale) }
    }
}
