/*
 * Builds Compose screens and small helpers. ScreenWithTopNavBar turns a view model's button
 * callbacks and an optional snackbar controller into arguments for TopNavBarScaffold, which maps
 * the screen state's config to a top bar type, navigation handlers, elevation and an optional
 * bottom bar, then draws any alert on top. MapContent gets a map editor and logger through Koin
 * and keeps a map transform in remembered state that gesture handlers update. It draws the map
 * canvas under a graphics layer built from that transform, and draws the editing-zone overlay
 * outside that layer. The remaining functions wrap Gson read errors when building a Connect event,
 * choose a Wi-Fi scan request by appliance call, and turn a cleaning area's points into a closed
 * Path.
 */
@file:JvmName("MapScreens")
package app.ui11

import app.snackbar.AppSnackbarHost
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import org.koin.compose.koinInject
import app.setup2.ApplianceState
import appliancecall.Call
import app.ocp.CallType
import app.screens2.AlertDialog
import components.SuspendEffect
import provisioning.ecp.ECPWifiScanRequest
import elevation.HighElevation
import elevation.LowElevation
import app.connectivity2.DatadogLogger
import app.map.MapEditMode
import mapmodel.MapState
import map.MapTransformState
import reflect.Annotated
import app.map3.RoomMapEditorB
import maplayers.MapLayerOptions
import mapstyle.ZoneStyle
import app.appliance29.OcpRequest
import app.ui5.DefaultInsets.INSTANCE as DefaultInsets
import app.ui5.InsetsProvider
import app.ui11.TopNavPanel as PanelContainer
import app.ui11.TopNavScreenState as ScreenState
import screenconfig.SheetKind
import screenconfig.SheetLevel
import auth.signin.SignInClientFactory
import app.snackbar.SnackbarController
import theme.AppTheme
import topbar.ActionHandler
import topbar.BackHandlerState
import topbar.EmptyActionHandler
import topbar.MenuActionHandler
import topbar.NoActionHandler
import topbar.TopBarType
import topnav.ActionKind
import ui.DialogSize
import topnav.NavigationKind
import geometry.AngleUnit
import app.appliance.viewmodel.BaseEventViewModel
import app.provisioning.net.DeltaWifiScanRequest
import wellbeing.WellbeingRequestType
import areas.CleaningArea
import app.zones.ZoneType
import com.datadog.android.rum.model.ResourceEvent

/**
 * Passes onAlertButtonClick to the scaffold as content, where it becomes the panel header, and
 * passes onDismiss as the panel's lazy list content.
 */
@Composable
fun ScreenWithTopNavBar(
    screenState: ScreenState,
    viewModel: BaseEventViewModel,
    onAlertButtonClick: (@Composable () -> Unit)? = null,
    onDismiss: (LazyListScope.() -> Unit)? = null
) {
    val showSnackbar = screenState.config.showSnackbar
    // When the snackbar is off, the controller is null, and the scaffold still builds the snackbar
    // host with that null value.
    val snackbarController = if (showSnackbar) {
        SignInClientFactory.rememberSignInState()
    } else null

    // Snackbar messages and screen effects are only wired up when the snackbar is shown
    if (showSnackbar) {
        // Snackbar message collection runs only in this branch, so the controller handed to the
        // view model here is the one remembered just above.
        SuspendEffect { viewModel.showSnackbarMessages(snackbarController) }
        ViewModelEffects(viewModel)
    }

    // Each lambda only forwards to the view model. They are rebuilt on every recomposition, and
    // only the primary action also passes the current screen state.
    val onLeftButtonClick  = { viewModel.onLeftButtonClick() }
    val onRightButtonClick = { viewModel.onRightButtonClick() }
    val onPrimaryButtonClick = { viewModel.onPrimaryButtonClick(screenState) }
    val onMoreButtonClick  = { viewModel.onSecondaryButtonClick() }
    val onAlertConfirmButtonClick = { viewModel.onAlertConfirmButtonClick() }
    val onAlertCancelButtonClick = { viewModel.onAlertCancelButtonClick() }

    TopNavBarScaffold(
        screenState = screenState,
        onLeftAction = onLeftButtonClick,
        onRightAction = onRightButtonClick,
        onPrimaryAction = onPrimaryButtonClick,
        onSecondaryAction = onMoreButtonClick,
        onAlertConfirm = onAlertConfirmButtonClick,
        onAlertCancel = onAlertCancelButtonClick,
        snackbarController = snackbarController,
        content = onAlertButtonClick,
        onDismiss = onDismiss
    )
}

/**
 * Holds no state of its own: every visual choice comes from screenState.config and
 * screenState.topNavBar, read on each recomposition.
 */
@Composable
fun TopNavBarScaffold(
    modifier: Modifier = Modifier,
    screenState: ScreenState,
    onLeftAction: () -> Unit,
    onRightAction: () -> Unit,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
    onAlertConfirm: () -> Unit = {},
    onAlertCancel: () -> Unit = {},
    onExtraAction: (() -> Unit)? = null, // Falls back to onLeftAction when null
    snackbarController: SnackbarController? = null,
    insets: InsetsProvider = DefaultInsets,
    content: (@Composable () -> Unit)? = null,
    onDismiss: (LazyListScope.() -> Unit)? = null
) {
    val config = screenState.config
    val display = config.showDivider

    // --- Map top bar type ---
    val topBarType = when (screenState.topNavBar.style) {
        // A null style maps to INLINE, the same result as any DialogSize not listed below.
        null -> TopBarType.INLINE
        DialogSize.LARGE -> TopBarType.LARGE
        DialogSize.CENTRED -> TopBarType.CENTRED
        else -> TopBarType.INLINE
    }

    // --- Helper to create left action handler ---
    fun createLeftHandler() = when (screenState.topNavBar.leftButton) {
        // Each handler gets a fixed description string along with the callback it invokes.
        NavigationKind.BACK -> BackHandlerState(
            onLeftAction,
            "TopNavBar back button"
        )
        NavigationKind.NONE -> NoActionHandler
    }

    // --- Helper to create right action handler ---
    fun createRightHandler() = when (screenState.topNavBar.rightButton) {
        ActionKind.CLOSE -> ActionHandler(
            onRightAction,
            "TopNavBar close button"
        )
        ActionKind.NONE -> EmptyActionHandler
        // The menu handler gets the same onRightAction as CLOSE, so the view model's right-button
        // callback serves both the close button and the menu button.
        ActionKind.MENU -> MenuActionHandler(
            false,
            onRightAction,
            "TopNavBar meatball button"
        )
    }

    // --- Extra action, falling back to the left button ---
    fun getExtraButtonCallback(): () -> Unit {
        // If onExtraAction is null, the panel's onBack calls onLeftAction, so back and the left
        // button do the same thing.
        return onExtraAction ?: onLeftAction
    }

    // --- Sheet level from the presentation kind ---
    fun classifyPanel(): SheetLevel {
        val sheet = when (config.sheetKind) {
            // FULL_SCREEN becomes LOW and then LowElevation; BOTTOM_SHEET becomes HIGH and then
            // HighElevation (see the when further down).
            SheetKind.FULL_SCREEN -> SheetLevel.LOW
            SheetKind.BOTTOM_SHEET -> SheetLevel.HIGH
        }
        return sheet
    }

    val type2 = classifyPanel()

    val leftHandler = createLeftHandler()
    val rightHandler = createRightHandler()

    val sheetLevel = when (type2) {
        SheetLevel.HIGH -> HighElevation
        SheetLevel.LOW -> LowElevation
    }

    // The lambda is created only when hasBottomButtons is true. Otherwise the panel gets a null
    // bottom bar and draws no button row.
    val bottomBar: (@Composable () -> Unit)? = if (config.hasBottomButtons) {
        {
            BottomButtonBar(screenState, onPrimaryAction, onSecondaryAction)
        }
    } else null

    // --- Top bar layout with the snackbar host ---
    PanelContainer(
        modifier = modifier,
        showDivider = display,
        type = topBarType,
        title = screenState.topNavBar.title,
        navigationAction = leftHandler,
        trailingAction = rightHandler,
        onBack = getExtraButtonCallback(),
        snackbarHost = { AppSnackbarHost(snackbarController) },
        elevation = sheetLevel,
        insets = insets,
        bottomBar = bottomBar,
        header = content,
        lazyContent = onDismiss,
    )

    // --- Render the Alert after the main panel container ---
    screenState.alert?.let { alertState ->
        AlertDialog(
            visible = true,
            title = alertState.title,
            message = alertState.message,
            dismissButtonText = alertState.cancelText,
            onDismissButtonClick = onAlertCancel,
            confirmButtonText = alertState.confirmText,
            onConfirmButtonClick = onAlertConfirm,
            onDismissRequest = onAlertCancel,
        )
    }
}

/**
 * Renders the map grid or editor.
 *
 * @param state The state for the map related data
 * @param mapState The current [MapState]
 * @param mapMode The [MapEditMode]
 * @param showOverlay Passed on to the map canvas
 * @param animate Animates scale changes in [MapEditMode.Live]
 */
@Composable
fun MapContent(
    state: Annotated,
    mapState: MapState,
    mapMode: MapEditMode,
    showOverlay: Boolean = false,
    animate: Boolean = true,
) {
    // Cache handy objects
    val roomMapEditor = koinInject<RoomMapEditorB>()
    // The logger is handed to the tap gesture handler below.
    val logger = koinInject<DatadogLogger>()
    // The MutableState holder, not the transform, is passed to the gesture handler and the canvas.
    // Reading .value here makes the scale, offset and rotation used below change whenever a new
    // transform is stored.
    val viewModel = remember { mutableStateOf(MapTransformState()) }

    // Sizes are divided by the scale so they stay constant on screen
    val zoneStyle = ZoneStyle(
        AppTheme.dimensions.mapZone.strokeWidth / viewModel.value.transform.scale,
        AppTheme.handleSize.radius / viewModel.value.transform.scale,
        AppTheme.handleSize.radius / viewModel.value.transform.scale,
        AppTheme.colors.zoneFill,
        AppTheme.colors.zoneStroke,
    )

    // Both pointerInput blocks are keyed on Unit, so their gesture coroutines are not restarted on
    // recomposition.
    var modifier: Modifier = Modifier
        .pointerInput(Unit) { roomMapEditor.handleTransformGestures(this, viewModel) }
        .pointerInput(Unit) { roomMapEditor.handleTapGestures(this, logger) }
    // Live mode replaces the modifier with a fixed 323dp height plus the live style, and History
    // uses a bare Modifier. Only other modes keep the two gesture modifiers built above.
    when (mapMode) {
        MapEditMode.Live -> modifier = Modifier.height(323.dp).liveMapStyle()
        MapEditMode.History -> modifier = Modifier
        else -> {}
    }

    Box(modifier = modifier) {
        // Called inside the Box content on every recomposition, with the pixel size of 1dp at the
        // current density and angles in degrees.
        roomMapEditor.updateMap(
            mapState,
            MapLayerOptions(),
            mapMode,
            with(LocalDensity.current) { 1.dp.toPx() },
            AngleUnit.Degrees,
            state,
        )

        // Starts as the current transform scale; in Live mode with animation on, it is replaced by
        // the animated value.
        var scale = viewModel.value.transform.scale
        if (mapMode == MapEditMode.Live && animate) {
            // The Animatable is remembered, so it starts at the first scale seen and keeps its
            // value across recompositions.
            val animatedScale = remember { Animatable(viewModel.value.transform.scale) }
            // Keyed on the target scale, so each new scale restarts the effect and animates from
            // wherever the last animation stopped. For example, a jump from 1 to 2 grows the layer
            // over several frames instead of in one step.
            LaunchedEffect(viewModel.value.transform.scale) {
                animatedScale.animateTo(viewModel.value.transform.scale)
            }
            scale = animatedScale.value
        }

        // The transform origin (0, 0) pivots scaling and rotation on the top-left corner, so the
        // offset alone places the map.
        BoxWithConstraints(
            modifier = Modifier
                .graphicsLayer(
                    scaleX = nanSafe(scale, 1.0F),
                    scaleY = nanSafe(scale, 1.0F),
                    translationX = nanSafe(viewModel.value.transform.offset.x, 0.0F),
                    translationY = nanSafe(viewModel.value.transform.offset.y, 0.0F),
                    rotationZ = nanSafe(viewModel.value.transform.rotation, 0.0F),
                    transformOrigin = TransformOrigin(0.0F, 0.0F),
                )
                .fillMaxSize()
        ) {
            RoomMapCanvas(roomMapEditor, mapMode, mapState, zoneStyle, state, showOverlay, viewModel)
        }

        // The editing-zone overlay is drawn after and outside the transformed BoxWithConstraints,
        // so the graphics layer does not scale it.
        val zoneType = ZoneType.fromMapMode(mapMode)
        val editingZone = roomMapEditor.updateEditingZone(zoneType)
        ZoneEditorOverlay(editingZone, true)
    }
}

/**
 * Reads "duration" and "start" as longs. A missing key makes Gson's get return null, so asLong
 * throws a NullPointerException. That exception, IllegalStateException and NumberFormatException
 * are rethrown as JsonParseException with the original as the cause; other exception types pass
 * through unchanged.
 */
fun parseConnect(json: JsonObject): ResourceEvent.Connect {

    try {
        val duration = json.get("duration").asLong

        val start = json.get("start").asLong

        return ResourceEvent.Connect(duration, start)

    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Connect", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Connect", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Connect", e)
    }
}

/**
 * The request type depends only on the network call. VERBIER leads to an ECPWifiScanRequest and
 * every other value to a DeltaWifiScanRequest, while the call type is always DELTA_NIU_WIFI_SCAN.
 */
fun buildWellbeingRequest(state: ApplianceState): OcpRequest {
    val applianceId = state.appliance.id
    val applianceModel = state.network.call
    val requestType = if (applianceModel == Call.VERBIER) {
        WellbeingRequestType.WELLBEING_BLE_VERBIER
    } else {
        WellbeingRequestType.WELLBEING_BLE_DEFAULT
    }

    // The else branch covers WELLBEING_BLE_VERBIER, the only other value the if above can produce.
    val request = when (requestType) {
        WellbeingRequestType.WELLBEING_BLE_DEFAULT -> DeltaWifiScanRequest()
        else -> ECPWifiScanRequest()
    }

    return OcpRequest(
        applianceId,
        CallType.DELTA_NIU_WIFI_SCAN,
        request
    )
}

/**
 * Points are joined in list order. For example, three points give moveTo on the first, two lineTo
 * calls, then close draws the third edge back to the start and makes a triangle. With no points,
 * moveTo is skipped and close runs on an empty path.
 */
fun zoneToPath(zone: CleaningArea): Path {
    var pathV = Path()

    val firstPoint = zone.points.firstOrNull()
    firstPoint?.let {
        pathV.moveTo(firstPoint.x, firstPoint.y)

        // Starts at index 1 because index 0 was used by moveTo; with a single point the loop does
        // not run.
        for (p in 1 until zone.points.size) {
            with(zone.points[p]) {
                pathV.lineTo(x, y)
            }
        }
    }

    pathV.close()

    return pathV

}
