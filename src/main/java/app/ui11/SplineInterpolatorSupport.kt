package app.ui11

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.appliance.model.Appliance
import app.map.MapMode
import app.map.MapObject
import caldatia.SytanixCaldaTiaState
import cleaning.CleaningArea
import devmenu.DevMenuViewModel
import geometry.MapProjection
import geometry.Point
import map.FloorMap
import map.MapTransform
import map.MapTransformState
import map.Room
import map.VirtualWall
import mapevents.MapEventListener
import rendering.MapRenderer
import screens.ScreenState
import services.DebugEnvironmentService
import services.DebugMenuEntries
import services.DebugSettingsService
import services.DebugToolsService
import services.MapInteractionService
import theme.AppTheme

/** This value where it is a finite number, else [default]. */
fun Float.finiteOr(default: Float): Float = if (isFinite()) this else default

/** The font family of this style. */
fun TextStyle.font(): FontFamily? = fontFamily

/** The platform typeface of [family] (the default one where none is given). */
@Composable
fun rememberTypeface(family: FontFamily?): Typeface {
    val resolver = LocalFontFamilyResolver.current
    return remember(family, resolver) { resolver.resolve(family).value as? Typeface ?: Typeface.DEFAULT }
}

/** The drawable of the icon [key]; the platform's location marker where the app has none by that name. */
@Composable
fun drawableIdFor(key: String): Int = widgets.drawableIdByName(key).takeIf { it != 0 } ?: android.R.drawable.ic_menu_mylocation

/** The frame of the live map preview: rounded corners. */
fun Modifier.previewFrame(): Modifier = clip(RoundedCornerShape(16.dp))

/** Pans, zooms and turns the map with two-finger gestures; the renderer follows the view transform. */
suspend fun PointerInputScope.detectMapTransform(renderer: MapRenderer, state: MutableState<MapTransformState>) {
    detectTransformGestures { _, pan, zoom, rotation ->
        val old = state.value.transform
        val transform = MapTransform(
            scale = (old.scale * zoom).coerceIn(0.25f, 10f),
            offset = old.offset + pan,
            rotation = old.rotation + rotation,
        )
        state.value = MapTransformState(transform)
        renderer.scale = transform.scale
        renderer.rotation = transform.rotation
        renderer.translation = transform.offset
    }
}

/** Hands each tap on the map, in map coordinates, to [interactions]. */
suspend fun PointerInputScope.detectMapTaps(renderer: MapRenderer, interactions: MapInteractionService) {
    detectTapGestures { offset ->
        interactions.onTap(renderer.viewToMap(offset.x, offset.y, renderer.translation, renderer.scale, renderer.rotation))
    }
}

/**
 * The floor map: each room's outline in the map's colours, sized to the view; [listener] gets the
 * map's events while shown and [onScale] the scale the map is drawn at.
 */
@Composable
fun MapContent(
    renderer: MapRenderer,
    appliance: Appliance?,
    floorMap: FloorMap?,
    listener: MapEventListener?,
    mapMode: MapMode,
    sytanixCaldaTiaState: SytanixCaldaTiaState,
    transformState: MutableState<MapTransformState>,
    onScale: (Float) -> Unit,
) {
    DisposableEffect(renderer, listener) {
        if (listener != null) renderer.eventBus.register(listener)
        onDispose { if (listener != null) renderer.eventBus.unregister(listener) }
    }
    val floorColor = AppTheme.colors.markerBackground
    val outlineColor = AppTheme.colors.markerForeground
    onScale(transformState.value.transform.scale)
    Canvas(Modifier.fillMaxSize()) {
        renderer.viewWidth = size.width
        renderer.viewHeight = size.height
        renderer.drawFloor(this, floorColor)
        floorMap?.rooms?.forEach { room ->
            val points = room.outline
            if (points.size >= 2) {
                val path = Path().apply {
                    moveTo(points[0].x, points[0].y)
                    points.drop(1).forEach { lineTo(it.x, it.y) }
                    close()
                }
                drawPath(path, outlineColor, style = Stroke(2f / renderer.scale.finiteOr(1f)))
            }
        }
    }
}

/** [area]'s outline and, while [editable], its edge handles; nothing without an area. */
@Composable
fun AreaOverlay(area: CleaningArea?, editable: Boolean) {
    if (area == null) return
    val color = AppTheme.colors.markerForeground
    Canvas(Modifier.fillMaxSize()) {
        val vertices = area.vertices
        if (vertices.size >= 2) {
            val path = Path().apply {
                moveTo(vertices[0].x, vertices[0].y)
                vertices.drop(1).forEach { lineTo(it.x, it.y) }
                close()
            }
            drawPath(path, color.copy(alpha = 0.2f))
            drawPath(path, color, style = Stroke(3f))
        }
        if (editable) {
            area.handles.forEach { drawCircle(color, 12f, Offset(it.x, it.y)) }
        }
    }
}

/** An object of the map at its position (scaled), its icon [painter] on a round [backgroundColor] marker. */
fun DrawScope.drawMapObject(scale: Float, mapObject: MapObject, labelArgb: Int, painter: Painter, backgroundColor: Color) {
    val radius = 16f
    val center = Offset(mapObject.position.x * scale, mapObject.position.y * scale)
    drawCircle(backgroundColor, radius, center)
    drawCircle(Color(labelArgb), radius, center, style = Stroke(2f))
    translate(center.x - radius * 0.7f, center.y - radius * 0.7f) {
        with(painter) { draw(Size(radius * 1.4f, radius * 1.4f)) }
    }
}

/** The split line from its first to its second point. */
fun DrawScope.drawSplitLine(color: Color, line: Pair<Point, Point>) {
    drawLine(color, Offset(line.first.x, line.first.y), Offset(line.second.x, line.second.y), strokeWidth = 4f)
}

/** The virtual wall: its two ends joined, then through its further points. */
fun DrawScope.drawVirtualWall(color: Color, wall: VirtualWall) {
    val points = listOf(wall.line.first, wall.line.second) + wall.points
    for (i in 0 until points.size - 1) {
        drawLine(color, Offset(points[i].x, points[i].y), Offset(points[i + 1].x, points[i + 1].y), strokeWidth = 6f)
    }
}

/**
 * A room's name at its centre ([projection] puts it on the view) in [textSize] (divided by
 * [scale]) and [typeface]; with [showIcon], the floor [painter] above it.
 */
fun DrawScope.drawRoomLabel(
    scale: Float,
    textSize: Float,
    projection: MapProjection,
    room: Room,
    showIcon: Boolean,
    context: Context,
    secondaryColor: Color,
    primaryColor: Color,
    painter: Painter?,
    typeface: Typeface,
) {
    val at = projection.toView(room.center)
    val size = textSize * context.resources.displayMetrics.scaledDensity / scale.finiteOr(1f)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = primaryColor.toArgb()
        this.textSize = size
        this.typeface = typeface
        this.textAlign = Paint.Align.CENTER
        setShadowLayer(2f, 0f, 0f, secondaryColor.toArgb())
    }
    drawContext.canvas.nativeCanvas.drawText(room.name, at.x, at.y, paint)
    if (showIcon && painter != null) {
        val iconSize = size * 1.5f
        translate(at.x - iconSize / 2f, at.y - size - iconSize) {
            with(painter) { draw(Size(iconSize, iconSize)) }
        }
    }
}

/** The developer settings, one switch each. */
@Composable
fun DevMenuContent(
    devSettings: Map<String, Boolean>,
    viewModel: DevMenuViewModel,
    settingsService: DebugSettingsService,
    toolsService: DebugToolsService,
    environmentService: DebugEnvironmentService,
    navController: NavController,
) {
    Column(Modifier.fillMaxWidth()) {
        for ((key, enabled) in devSettings) {
            Row(Modifier.fillMaxWidth().clickable { viewModel.store.set(key, !enabled) }.padding(16.dp)) {
                Text(key, Modifier.weight(1f))
                Switch(checked = enabled, onCheckedChange = { viewModel.store.set(key, it) })
            }
        }
    }
}

/** The developer menu page's entries: the developer settings, one switch each. */
@Composable
fun DevMenuEntryList(entries: DebugMenuEntries, screenState: ScreenState, viewModel: DevMenuViewModel) {
    Column(Modifier.fillMaxWidth()) {
        for ((key, enabled) in viewModel.store.state.devSettings) {
            Row(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(key, Modifier.weight(1f))
                Switch(checked = enabled, onCheckedChange = { viewModel.store.set(key, it) })
            }
        }
    }
}
