/*
 * Defines an interpolation contract over a parameter t and, in its companion, both a factory that
 * picks a concrete curve fit and a set of Compose screens and map layers. Data flows mostly
 * through FloorPlanMap, which pushes the map, mode and appliance into an injected MapRenderer and
 * draws the transformed map content. It then seeds a default spot area or virtual wall on that
 * renderer, posting each change to the renderer's event bus, and hands the results to AreaOverlay,
 * VirtualWallLayer and SplitLineLayer. The renderer is the shared state: its fields outlive each
 * composition, so a default shape is created only while the matching field is null. The dev menu
 * composables take their services from Koin injection and pass them on to the dev menu content.
 */
package app.ui11

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.zone2.CleanState
import cleaning.CleaningArea
import com.google.android.gms.internal.measurement.j1_2
import curvefit.ConstantCurveFit
import curvefit.LinearCurveFit
import curvefit.SplineCurveFit
import app.appliance.model.Appliance
import devmenu.DevMenuViewModel
import caldatia.SytanixCaldaTiaState
import geometry.AngleUnit
import geometry.EdgeHandle
import geometry.MapProjection
import geometry.Point
import icons.IconRegistry
import layers.MapLayer
import layers.MapLayers
import map.FloorMap
import map.FloorType
import app.map.MapObject
import map.MapObjectType
import map.Room
import map.VirtualWall
import mapevents.MapEventListener
import mapevents.SplitLineChanged
import mapevents.SpotAreaChanged
import mapevents.VirtualWallChanged
import app.map.MapMode
import mapview.MapRenderOptions
import map.MapTransformState as MapViewState
import navigation.backNavigationIcon
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import rendering.MapRenderer
import screens.ScreenState
import services.DebugEnvironmentService
import services.DebugMenuEntries
import services.DebugSettingsService
import services.DebugToolsService
import services.MapInteractionService
import shapes.Vertex
import theme.AppTheme
import scaffold.AppScaffold
import kotlin.math.min

/**
 * Abstract base for the curve fits that createSpline returns; every evaluation method is abstract,
 * so the behaviour comes entirely from the chosen subclass.
 */
public abstract class SplineInterpolator {

    public abstract fun evaluate(t: Double): Double

    /**
     * Writes the result into a caller-supplied array rather than returning one; the float variant
     * takes a FloatArray instead.
     */
    public abstract fun evaluateInto(t: Double, out: DoubleArray)

    public abstract fun evaluateFloatInto(t: Double, out: FloatArray)

    abstract fun derivativeInto(t: Double, out: DoubleArray)

    /**
     * Returns the parameter values the subclass was built on.
     */
    public abstract fun getKnots(): DoubleArray

    public companion object {

        /**
         * The robot [robot]'s map as the map screens draw it: the outline [app.map.Color2.points] of
         * [liveMapData] (the points given as offsets) scaled to fill the width of a square, in
         * the theme's primary colour; fewer than two points draw nothing. [mapMode], [config] and
         * [mapState] are the map's edit mode, drawing configuration and room data it belongs to.
         */
        @JvmStatic
        @Composable
        public fun CaldaTiaMap(
            robot: cleaning.ApplianceWrapper,
            liveMapData: app.map.Color2,
            mapMode: app.map.MapEditMode,
            config: app.map.cleaning.CleaningMapConfig? = null,
            mapState: robotmap.MapRoomData,
        ) {
            // Entries that are not Offset are dropped here, so an outline given in another point
            // type draws nothing.
            val points = liveMapData.points.filterIsInstance<androidx.compose.ui.geometry.Offset>()
            val color = androidx.compose.material3.MaterialTheme.colorScheme.primary
            Canvas(modifier = Modifier.fillMaxWidth().aspectRatio(1f)) {
                // Returns from the draw lambda only; the Canvas itself is still laid out as an
                // empty square.
                if (points.size < 2) return@Canvas
                val minX = points.minOf { it.x }
                val minY = points.minOf { it.y }
                // Flooring the span at 1 keeps the division below finite when every point shares
                // the same x (or y); for example, (5,0) and (5,10) give spanX 1 and spanY 10.
                val spanX = (points.maxOf { it.x } - minX).coerceAtLeast(1f)
                val spanY = (points.maxOf { it.y } - minY).coerceAtLeast(1f)
                // Taking the smaller ratio fits the whole outline while keeping its aspect: on a
                // 300×300 canvas, spans of 100 by 50 give min(3, 6) = 3, so the outline is drawn
                // 300 wide and 150 tall.
                val scale = minOf(size.width / spanX, size.height / spanY)
                val path = androidx.compose.ui.graphics.Path()
                points.forEachIndexed { index, point ->
                    val x = (point.x - minX) * scale
                    val y = (point.y - minY) * scale
                    if (index == 0) path.moveTo(x, y) else path.lineTo(x, y)
                }
                // Closing joins the last point back to the first, so the outline is drawn as a
                // ring.
                path.close()
                // The 2 dp stroke is converted to pixels for the current density.
                drawPath(path, color, style = androidx.compose.ui.graphics.drawscope.Stroke(width = 2.dp.toPx()))
            }
        }

        /**
         * The Wi-Fi scanning step as app.dispatch4.ContentDispatcher calls it
         * (`SplineInterpolator.ScreenStateContent(WifiScanner, ActionViewModel, Composer, int)`): a
         * frame that shows loading while the appliance scans.
         */
        @JvmStatic
        @Composable
        public fun ScreenStateContent(screen: app.setup.ApplianceSetupScreen, viewModel: app.actions2.ActionViewModel) {
            // The content lambda is empty and the state flag is fixed to true, so neither the
            // screen nor the view model is read here.
            j1_2.a(showToolbar = true, contentState = true) {}
        }

        /**
         * Three debug services are resolved through Koin on each composition; the view model
         * defaults to a Koin-provided instance.
         */
        @JvmStatic
        @Composable
        public fun DevMenuScreen(
            navController: NavController,
            viewModel: DevMenuViewModel = koinViewModel()
        ) {
            val settingsService: DebugSettingsService = koinInject()
            val toolsService: DebugToolsService = koinInject()
            val environmentService: DebugEnvironmentService = koinInject()
            // Reads devSettings from the store's current state and passes it down unchanged.
            val devSettings = viewModel.store.state.devSettings

            // The back icon pops the navigation back stack.
            AppScaffold(
                title = "Dev Menu",
                navigationIcon = backNavigationIcon(false, navController::popBackStack, null),
                actions = {},
                content = {
                    DevMenuContent(
                        devSettings,
                        viewModel,
                        settingsService,
                        toolsService,
                        environmentService,
                        navController
                    )
                }
            )
        }

        @JvmStatic
        @Composable
        public fun DevMenuPage(screenState: ScreenState, viewModel: DevMenuViewModel) {
            val entries = DebugMenuEntries()
            // The toolbar is hidden and the loading state comes from screenState.
            j1_2.a(showToolbar = false, contentState = screenState.contentState) {
                DevMenuEntryList(entries, screenState, viewModel)
            }
        }

        /**
         * Draws markers for dirt and obstacle objects, each with its own icon and theme colours.
         */
        @JvmStatic
        @Composable
        public fun MapObjectsLayer(
            objects: List<MapObject>,
            scale: Float,
            mapLayers: MapLayers,
            mapMode: MapMode
        ) {
            val showObstacles = mapLayers.isEnabled(MapLayer.Obstacles)
            val showDirt = mapLayers.isEnabled(MapLayer.Dirt)

            // Because && binds tighter than ||, an object passes if it is Dirt with the dirt layer
            // on, or an obstacle type with the obstacles layer on, and in both cases only in Live,
            // History or MapLayers mode; in any other mode nothing is drawn.
            objects.filter {
                it.type == MapObjectType.Dirt &&
                    listOf(MapMode.Live, MapMode.History, MapMode.MapLayers).contains(mapMode) && showDirt ||
                    MapObject.OBSTACLE_TYPES.contains(it.type) &&
                    listOf(MapMode.Live, MapMode.History, MapMode.MapLayers).contains(mapMode) && showObstacles
            }.forEach { mapObject ->
                val painter = painterResource(drawableIdFor(mapObject.type.iconKey()))
                val backgroundColor = AppTheme.colors.markerBackground
                val labelArgb = AppTheme.colors.markerForeground.toArgb()
                // Each object gets its own full-size Canvas, stacked over the others.
                Canvas(Modifier.fillMaxSize()) {
                    drawMapObject(scale, mapObject, labelArgb, painter, backgroundColor)
                }
            }
        }

        @JvmStatic
        @Composable
        public fun FloorPlanMap(
            appliance: Appliance?,
            floorMap: FloorMap?,
            mapMode: MapMode,
            sytanixCaldaTiaState: SytanixCaldaTiaState,
            listener: MapEventListener? = null
        ) {
            val renderer: MapRenderer = koinInject()
            val interactions: MapInteractionService = koinInject()
            // The pan, zoom and rotation state is remembered across recompositions and shared with
            // the gesture handlers and MapContent.
            val transformState = remember { mutableStateOf(MapViewState()) }

            // Both pointerInput blocks are keyed on Unit, so their gesture loops are not restarted
            // on recomposition.
            var boxModifier: Modifier = Modifier
                .pointerInput(Unit) { detectMapTransform(renderer, transformState) }
                .pointerInput(Unit) { detectMapTaps(renderer, interactions) }
            // Live and History replace the whole modifier, which drops both gesture handlers; Live
            // also fixes the box at 323 dp inside a preview frame. Every other mode keeps the
            // gestures.
            when (mapMode) {
                MapMode.Live -> boxModifier = Modifier.size(323.dp).previewFrame()
                MapMode.History -> boxModifier = Modifier
                else -> {}
            }

            Box(modifier = boxModifier) {
                // Runs on every composition; 1.toDp() converts one pixel into dp at the current
                // density.
                renderer.update(
                    MapRenderOptions(),
                    floorMap,
                    mapMode,
                    with(LocalDensity.current) { 1.toDp() },
                    AngleUnit.Degrees,
                    appliance
                )

                // Written back by the map content while it is laid out.
                var currentScale = transformState.value.transform.scale
                // Applies the shared transform about the top-left corner; each value passes
                // through finiteOr with the identity default (1 for scale, 0 for rotation and
                // offsets).
                BoxWithConstraints(
                    modifier = Modifier
                        .graphicsLayer(
                            scaleX = currentScale.finiteOr(1f),
                            scaleY = currentScale.finiteOr(1f),
                            rotationZ = transformState.value.transform.rotation.finiteOr(0f),
                            translationX = transformState.value.transform.offset.x.finiteOr(0f),
                            translationY = transformState.value.transform.offset.y.finiteOr(0f),
                            transformOrigin = TransformOrigin(0f, 0f)
                        )
                        .fillMaxSize()
                ) {
                    // MapContent receives the same transformState and reports its scale through
                    // the trailing lambda.
                    MapContent(
                        renderer,
                        appliance,
                        floorMap,
                        listener,
                        mapMode,
                        sytanixCaldaTiaState,
                        transformState
                    ) { currentScale = it }
                }

                val eventBus = renderer.eventBus

                // In spot cleaning a default square area is placed around the view centre once.
                val spotArea: CleaningArea?
                if (renderer.mapMode == MapMode.SpotCleaning) {
                    var area = renderer.spotArea
                    if (area == null) {
                        val viewWidth = renderer.viewWidth
                        // The area is seeded only when the view has a positive width and the
                        // renderer scale is not exactly 1. Otherwise it stays null, nothing is
                        // posted, and the check repeats on the next composition.
                        if (!(viewWidth <= 0f) && renderer.scale != 1f) {
                            // The half-size starts as a sixth of the smaller view side in view
                            // units. It is divided by the scale into map units, clamped to the
                            // renderer's marker limits, then multiplied back; for example, 600 by
                            // 900 at scale 2 gives 100, or 50 in map units, and a maxMarkerSize of
                            // 40 cuts it to 80.
                            var halfSize = min(viewWidth, renderer.viewHeight) / 6f
                            val scale = renderer.scale
                            val mapHalfSize = halfSize / scale
                            if (mapHalfSize < renderer.minMarkerSize) {
                                halfSize = renderer.minMarkerSize * scale
                            } else if (mapHalfSize > renderer.maxMarkerSize) {
                                halfSize = renderer.maxMarkerSize * scale
                            }
                            val centerX = renderer.centerX
                            val left = centerX - halfSize
                            val right = centerX + halfSize
                            val centerY = renderer.centerY
                            val top = centerY - halfSize
                            val bottom = centerY + halfSize
                            // The corners run clockwise from the top-left of a square centred on
                            // the view centre.
                            val corners = listOf(
                                Vertex(left, top),
                                Vertex(right, top),
                                Vertex(right, bottom),
                                Vertex(left, bottom)
                            )
                            val handleY = renderer.centerY
                            val angle = renderer.heading.angle
                            val handleX = renderer.centerX
                            // The handles sit at the edge midpoints; the left and right ones carry
                            // the renderer's heading angle, while the top and bottom ones use 0.
                            val handles = listOf(
                                EdgeHandle(left, handleY, angle),
                                EdgeHandle(handleX, top, 0f),
                                EdgeHandle(right, handleY, angle),
                                EdgeHandle(handleX, bottom, 0f)
                            )
                            area = CleaningArea(state = CleanState.Clean, vertices = corners, handles = handles)
                            // Storing the area on the renderer makes later compositions find it
                            // non-null and skip seeding, so it is created once.
                            renderer.spotArea = area
                            // The area is posted in map coordinates, converted using the
                            // renderer's current translation, scale and rotation.
                            val mappedArea = renderer.areaToMap(area, renderer.translation, renderer.scale, renderer.rotation)
                            eventBus.post(SpotAreaChanged(mappedArea))
                        } else {
                            area = null
                        }
                    }
                    spotArea = area
                } else {
                    spotArea = null
                }
                // The spot area and the renderer's selected area are both drawn by the same
                // overlay.
                AreaOverlay(spotArea, false)
                AreaOverlay(renderer.selectedArea(), false)

                // While adding or editing a virtual wall a default wall is placed above the view centre once.
                val mode = renderer.mapMode
                val wall: VirtualWall?
                if (mode != MapMode.AddVirtualWall && mode != MapMode.EditVirtualWall) {
                    if (renderer.virtualWall != null) {
                        eventBus.post(VirtualWallChanged(null))
                    }
                    renderer.virtualWall = null
                    wall = null
                } else {
                    var current = renderer.virtualWall
                    if (current == null) {
                        val viewWidth = renderer.viewWidth
                        // Unlike the spot area, only the view width is checked here, not the
                        // scale.
                        if (!(viewWidth <= 0f)) {
                            var halfSize = min(viewWidth, renderer.viewHeight) / 6f
                            val scale = renderer.scale
                            val mapHalfSize = halfSize / scale
                            if (mapHalfSize < renderer.minMarkerSize) {
                                halfSize = renderer.minMarkerSize * scale
                            } else if (mapHalfSize > renderer.maxMarkerSize) {
                                halfSize = renderer.maxMarkerSize * scale
                            }
                            val centerX = renderer.centerX
                            // The wall runs horizontally along the top edge of the same default
                            // square; with centre (300, 450) and half-size 100, it goes from (200,
                            // 350) to (400, 350).
                            val top = renderer.centerY - halfSize
                            // Each seeded wall takes a fresh id from the renderer.
                            val wallId = renderer.nextWallId()
                            val start = Point(centerX - halfSize, top)
                            val end = Point(centerX + halfSize, top)
                            current = VirtualWall(wallId, Pair(start, end), emptyList())
                            renderer.virtualWall = current
                            // As with the spot area, the wall is posted in map coordinates.
                            val mappedWall = renderer.wallToMap(current, renderer.translation, renderer.scale, renderer.rotation)
                            eventBus.post(VirtualWallChanged(mappedWall))
                        } else {
                            current = null
                        }
                    }
                    wall = current
                }
                VirtualWallLayer(wall, AppTheme.colors.virtualWall)

                println("getSplitRoomLine${renderer.splitLine?.second?.x} ${renderer.splitLine?.second?.y}")

                // A split line is never seeded. In SplitRoom it is shown as the renderer holds it;
                // in any other mode it is cleared, with a null event posted only if one was set.
                val splitLine: Pair<Point, Point>?
                if (renderer.mapMode != MapMode.SplitRoom) {
                    if (renderer.splitLine != null) {
                        eventBus.post(SplitLineChanged(null))
                    }
                    renderer.splitLine = null
                    splitLine = null
                } else {
                    splitLine = renderer.splitLine
                }
                SplitLineLayer(splitLine, AppTheme.colors.splitLine)
            }
        }

        @JvmStatic
        @Composable
        public fun FloorTypeLabels(
            rooms: List<Room>,
            scale: Float,
            textSize: Float,
            projection: MapProjection,
            context: Context,
            primaryColor: Color,
            secondaryColor: Color,
            showFloorIcons: Boolean
        ) {
            // The label typeface is remembered, so it is not rebuilt on each recomposition.
            val typeface = rememberTypeface(AppTheme.typography.label.font())
            rooms.forEach { room ->
                val iconName = when (room.floorType) {
                    FloorType.Unknown -> null
                    FloorType.Ceramic -> "iconTiles"
                    FloorType.Wood -> "iconHardFloor"
                }
                // A name the registry cannot resolve yields no painter, and the room is then drawn
                // without an icon.
                val iconId = if (iconName != null) IconRegistry.resourceId(iconName) else null
                val painter = if (iconId != null) painterResource(iconId) else null
                // The icon is shown only when the caller enables floor icons and a painter exists.
                val showIcon = showFloorIcons && painter != null
                // Each room is drawn on its own full-size Canvas.
                Canvas(Modifier.fillMaxSize()) {
                    drawRoomLabel(
                        scale,
                        textSize,
                        projection,
                        room,
                        showIcon,
                        context,
                        secondaryColor,
                        primaryColor,
                        painter,
                        typeface
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        public fun SplitLineLayer(line: Pair<Point, Point>?, color: Color) {
            // A null line emits no Canvas at all.
            if (line == null) {
                return
            }
            Canvas(Modifier.fillMaxSize()) {
                drawSplitLine(color, line)
            }
        }

        @JvmStatic
        @Composable
        public fun VirtualWallLayer(wall: VirtualWall?, color: Color) {
            // A null wall emits no Canvas at all.
            if (wall == null) {
                return
            }
            Canvas(Modifier.fillMaxSize()) {
                drawVirtualWall(color, wall)
            }
        }

        /**
         * Builds a fit over the parameter values x and the rows y, where y[i] holds the value
         * vector at x[i]; x and y are expected to be the same length.
         */
        @JvmStatic
        public fun createSpline(
            interpolator: Int,
            x: DoubleArray,
            y: Array<DoubleArray>
        ): SplineInterpolator {

            // 0 selects the spline fit, 2 the constant fit, anything else the linear fit.
            val type =
                if (x.size == 1) {
                    // A single sample always gets the constant fit, whatever the selector says.
                    2
                } else {
                    interpolator
                }

            return when (type) {

                0 -> {
                    // The arrays are passed straight to the spline fit.
                    SplineCurveFit(x, y)
                }

                2 -> {
                    // Only the first parameter and its row are kept; for a one-sample input that
                    // is the whole data.
                    val xx = x[0]
                    val yy = y[0]

                    ConstantCurveFit().apply {
                        time = xx
                        values = yy
                    }
                }

                else -> {
                    val interpolatorImpl = LinearCurveFit()

                    // The vector dimension is taken from the first row, and the scratch array is
                    // sized to match. An empty y throws here.
                    val dimension = y[0].size
                    interpolatorImpl.scratch = DoubleArray(dimension)

                    // The arrays are assigned by reference, so later changes to x or y by the
                    // caller are seen by the fit.
                    interpolatorImpl.times = x
                    interpolatorImpl.values = y

                    if (dimension > 2) {
                        // The segment lengths are computed but not kept.
                        var yp = y[0][0]
                        for (i in 0 until x.size) {
                            val yi = y[i][0]
                            if (i > 0) {
                                // Both arguments are the same difference d, so each result is
                                // |d|·√2; for example, column values 1 then 4 give hypot(3, 3) ≈
                                // 4.24.
                                Math.hypot(yi - yp, yi - yp)
                            }
                            yp = yi
                        }
                    }

                    interpolatorImpl
                }
            }
        }

        /**
         * The spline of [points] at [size] in the compiled form (app.feed.ui.ComposableSwitchLambda
         * kind 2). No file gives its content: it shows its title key.
         */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        public fun render(points: List<*>, size: Float, connect: Et.h_2, style: Zt.c_2, composer: androidx.compose.runtime.Composer, changed: Int) {
            // Only the name, composer and change flags are forwarded; points, size, connect and
            // style are not read.
            app.navigation9.showPlainDestination("render", null, composer, changed)
        }
    }

}
