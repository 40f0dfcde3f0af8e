/*
 * Builds the map screen, its alert variant and the map drawing layer. MapScreen takes a view model
 * (from Koin by default), collects its store state and passes a top bar and a content lambda to
 * ScreenScaffold. MapAlertScreen keeps dialog visibility in one remembered boolean that it hands
 * to every dismiss and confirm callback of ConfirmationDialog. MapOverlay gathers theme colors,
 * painters and a renderer resolved from Koin's global context into one remembered draw lambda for
 * MapCanvas. drawRobotMarker draws the robot's circle and centred icon, and createViewModel builds
 * a view model by reflection.
 */
@file:JvmName("MapScreenKt")
package app.ui11

import app.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.google.android.gms.internal.measurement.j1_2
import components.ConfirmationDialog
import common.ScreenLaunchedEffect
import content.StateContentLambdas
import dialogs.DialogStateLambdas
import dimens.AppDimens
import drawing.MapDrawLambda
import effects.ViewModelDialogLambdas
import effects.ViewModelEffectLambdas
import formatting.ScreenFormatter
import app.internal.StringFormatter.formatText
import geometry.MapPoint
import kotlinx.coroutines.flow.asStateFlow
import app.map.MapMode
import navigation.NavControllerLambdas
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext
import rendering.MapRenderer
import screens.ScreenBodyLambdas
import state.MapScreenState
import theme.AppTheme
import viewmodels.MapViewModel

/**
 * Screen entry point: resolves the view model, observes its state and hosts the content in the screen scaffold.
 */
@Composable
fun MapScreen(
    navController: NavController,
    viewModel: MapViewModel = koinViewModel()
) {
    // collectAsState turns the read-only StateFlow into Compose State, so the screen recomposes on
    // each emission; the State object itself, not its current value, is handed to the content
    // lambda.
    val mapState = viewModel.store.state.asStateFlow().collectAsState()
    // Keyed on viewModel, so a new effect object is created only when a different view model is
    // passed in.
    val lifecycleInitializer = remember(viewModel) {
        ViewModelEffectLambdas(viewModel, null, 7)
    }
    ScreenLaunchedEffect(lifecycleInitializer)
    val topBar = rememberComposableLambda(1091067856, true, NavControllerLambdas(navController, 26))
    val mainContent = rememberComposableLambda(-817667117, true, StateContentLambdas(18, mapState, viewModel))
    // Arguments are positional: the nav controller is second, the top bar fourth and the content
    // last, with every other slot null or false.
    ScreenScaffold(
        null,
        navController,
        null,
        topBar,
        false,
        false,
        null,
        false,
        null,
        null,
        null,
        null,
        false,
        false,
        false,
        false,
        null,
        false,
        mainContent
    )
}

/**
 * Shows the screen content together with its confirmation dialog, whose visibility is kept in local state.
 */
@Composable
fun MapAlertScreen(
    screenState: MapScreenState,
    viewModel: MapViewModel
) {
    // Not remembered, so a new formatter is created on each recomposition.
    val formatter = ScreenFormatter()
    // Starts false, so the dialog is hidden on first composition; every dialog callback below
    // receives this same MutableState.
    val dialogState = remember { mutableStateOf(false) }
    val dismissDialog = remember {
        DialogStateLambdas(10, dialogState)
    }
    val toolbarState = screenState.toolbarState()
    val dialogContent = rememberComposableLambda(165255001, true, ScreenBodyLambdas(formatter, screenState, viewModel, 17))
    j1_2.a(
        null,
        screenState.title,
        false,
        false,
        false,
        null,
        dismissDialog,
        false,
        null,
        toolbarState,
        null,
        dialogContent
    )
    // Reading value here subscribes this composable, so any change to dialogState recomposes it
    // and shows or hides the dialog.
    val isDialogVisible: Boolean = dialogState.value
    val dialogTitle = formatText(screenState.dialogTitle)
    val dialogMessage = formatText(screenState.dialogMessage)
    val dismissText = formatText(screenState.dialogDismissText)
    val onDismissClick = remember {
        DialogStateLambdas(11, dialogState)
    }
    val confirmText = formatText(screenState.dialogConfirmText)
    // Unlike the dismiss callbacks, which depend only on dialogState, this one is rebuilt when the
    // view model changes.
    val onConfirmClick = remember(viewModel) {
        ViewModelDialogLambdas(viewModel, dialogState, 6)
    }
    val onDismissRequest = remember {
        DialogStateLambdas(12, dialogState)
    }
    // The dialog is always composed; its visibility comes only from the first argument.
    ConfirmationDialog(
        isDialogVisible,
        dialogTitle,
        dialogMessage,
        false,
        dismissText,
        onDismissClick,
        confirmText,
        onConfirmClick,
        onDismissRequest,
        false
    )
}

/**
 * Draws the map layers (segments, zones, walls, trails, separators and the robot) on a full-size canvas.
 */
@Composable
fun MapOverlay(
    segments: List<*>?,
    avoidZones: List<*>,
    virtualWalls: List<*>,
    overlays: List<*>?,
    mapMode: MapMode,
    scale: Float,
    cleanedTrails: List<*>,
    roomSeparators: List<*>,
    robotPosition: MapPoint?,
    spotCleanZone: List<*>
) {
    // Resolved by type from Koin's global container on every recomposition; resolution fails if no
    // MapRenderer definition is registered.
    val mapRenderer: MapRenderer = GlobalContext.get().get()
    val floorColor = AppTheme.colors.mapFloor
    val scanningDrawable = drawablePainter(R.drawable.rfg_map_scanning_small)
    val robotDrawable = drawablePainter(R.drawable.rfg_big_map_robot)
    val primaryColor = AppTheme.colors.primary
    val outlineColor = AppTheme.colors.outline
    val trailOutlineColor = AppTheme.colors.outline
    val markerDrawable = drawablePainter(2131165693)
    val secondaryColor = AppTheme.colors.secondary
    val tertiaryColor = AppTheme.colors.tertiary
    val accentColor = AppTheme.colors.accent
    val fillModifier = Modifier.fillMaxSize()
    // All 21 captured values are keys, so a change to any of them rebuilds the draw lambda; a
    // newly captured value must also be added here, or the lambda keeps its old value.
    val contentLambda = remember(
        segments, mapRenderer, mapMode, floorColor, overlays, outlineColor, cleanedTrails,
        trailOutlineColor, spotCleanZone, accentColor, scale, robotPosition, markerDrawable, secondaryColor,
        tertiaryColor, roomSeparators, avoidZones, primaryColor, scanningDrawable, robotDrawable, virtualWalls
    ) {
        // The argument order differs from the key order, with floorColor and outlineColor last; it
        // must follow MapDrawLambda's parameter list.
        MapDrawLambda(
            segments, mapRenderer, mapMode, overlays, cleanedTrails, trailOutlineColor, spotCleanZone,
            accentColor, scale, robotPosition, markerDrawable, secondaryColor, tertiaryColor, roomSeparators,
            avoidZones, primaryColor, scanningDrawable, robotDrawable, virtualWalls, floorColor, outlineColor
        )
    }
    MapCanvas(fillModifier, contentLambda)
}

/**
 * Requires a declared no-argument constructor. The three reflective failures are wrapped with the
 * same message. An exception thrown by the constructor itself, or a class that is not a ViewModel,
 * propagates unwrapped.
 */
fun createViewModel(modelClass: Class<*>): ViewModel {
    try {
        return modelClass.getDeclaredConstructor().newInstance() as ViewModel
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}

/**
 * Draws a filled circle at the robot position, then the tinted robot icon scaled around its centre.
 * The canvas stays translated to the robot position until the final restore.
 */
fun drawRobotMarker(
    drawScope: DrawScope,
    position: MapPoint,
    painter: Painter,
    circleColor: Color,
    tint: Color,
    scale: Float,
    iconScope: DrawScope
) {
    // Measured at ten times the icon size and later drawn at 1/10/scale. For example, 24 px at
    // scale 2 gives 240, drawn at 0.05, which is 12 canvas units.
    val iconSize = with(drawScope) { (AppTheme.dimensHolder.current as AppDimens).robotIconSize.toPx() } * 10.0f
    // For example, a 32 px circle at scale 2 gives a radius of 32 / 2 / 2 = 8.
    val radius = with(drawScope) { (AppTheme.dimensHolder.current as AppDimens).robotCircleSize.toPx() } / 2.0f / scale
    val paint = Paint()
    paint.style = PaintingStyle.Fill
    paint.strokeWidth = 1.0f
    paint.color = circleColor
    // The save lets the final restore undo the translation; the circle is drawn before
    // translating, at the absolute position.
    drawScope.drawContext.canvas.save()
    val canvas = drawScope.drawContext.canvas
    val x = position.x
    val y = position.y
    canvas.drawCircle(Offset(x, y), radius, paint)
    drawScope.drawContext.canvas.translate(position.x, y)
    val halfSize = iconSize / 2
    val iconScale = 1 / 10.0f / scale
    // Scaling by s about pivot (h, h) and then shifting by -h maps an icon point p to s(p - h),
    // which puts the icon centre on the origin. With h = 120 and s = 0.05, the icon spans -6 to 6.
    iconScope.withTransform({
        translate(-halfSize, -halfSize)
        scale(iconScale, iconScale, Offset(halfSize, halfSize))
    }) {
        with(painter) {
            // SrcIn keeps the icon's alpha shape and fills it with the tint color.
            draw(Size(iconSize, iconSize), colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn))
        }
    }
    drawScope.drawContext.canvas.restore()
}
