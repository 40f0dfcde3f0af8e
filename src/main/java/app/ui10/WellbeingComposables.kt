/*
 * Composables and a JSON helper for an appliance control screen and a canvas test page.
 * FourSliderPanel keeps four remembered floats and passes each value and setter through
 * SliderGroup into one LabeledSlider per value. A slider move writes back to its state, which
 * redraws the Canvas overlay. ApplianceScreen reads the view model's UI state, looks up the
 * appliance wrapper by id and fills a scaffold: the title comes from the checked zone, snackbars
 * show streamed events and the bottom bar starts cleaning. parseActionEventTarget turns a Gson
 * object into an action target and reports any failure as one exception type.
 */
@file:JvmName("WellbeingComposables")
package app.ui10

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.button.ButtonStyle
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import components.AppButton
import components.FloorPlannerMap
import components.RvcScreenContent
import app.connectivity2.LabelResolver
import display.OverlayRenderer
import effects.RunOnStart
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.asStateFlow
import localization.localizedString
import mapactions.MapCallbacks
import mapmodel.Color2
import app.map.MapEditMode
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import com.datadog.android.rum.model.ActionEvent.ActionEventActionTarget
import cleaning.ApplianceWrapper as WellbeingRvcGeneral
import scaffold.AppScaffold
import app.ui.topbar.rememberBackNavigation
import app.snackbar.AppSnackbarHost
import app.snackbar.rememberSnackbarController
import theme.AppTheme
import topbarstyle.DefaultTopBarStyle
import app.dalvolia.VacuumStatusHelper
import app.actions2.ActionViewModel
import app.ui11.coreState
import app.ui11.placesState
import app.ui11.wellbeingSensorValueState
import app.ui10.dataSource

/**
 * The canvas testing page of the design-system testing routes (app.feed.ui.ScreenRouteLambda), in
 * the restart form they call: the four-slider overlay panel, through the Java bridge [TestingPages].
 */
fun page(changed: Int, composer: Composer) = TestingPages.canvasPage(composer, changed)

/**
 * The start values (angle 0, X 50, Y 50, scale 100) each lie inside the range SliderGroup gives
 * that slider, so no slider starts clamped.
 */
@Composable
fun FourSliderPanel() {
    val overlayRenderer: OverlayRenderer = koinInject()
    val painter = painterResource(2131166512)

    // remember keeps each value across recompositions; a plain mutableStateOf here would reset
    // every slider to its start value on each redraw.
    val angle = remember { mutableStateOf(0f) }
    val xPos = remember { mutableStateOf(50f) }
    val yPos = remember { mutableStateOf(50f) }
    val scale = remember { mutableStateOf(100f) }

    Box {
        // The draw lambda reads each state's value, so any slider change makes Compose redraw the
        // overlay with the new angle, position and scale.
        Canvas(modifier = Modifier.fillMaxSize()) {
            overlayRenderer.draw(this, painter, angle.value, xPos.value, yPos.value, scale.value)
        }
        // Each onX lambda writes straight into its own state, so a value makes a full loop: state,
        // slider, callback, state.
        SliderGroup(
            modifier = Modifier.align(Alignment.BottomCenter),
            sizeA = angle.value,
            onA = { angle.value = it },
            sizeB = xPos.value,
            onB = { xPos.value = it },
            sizeC = yPos.value,
            onC = { yPos.value = it },
            sizeD = scale.value,
            onD = { scale.value = it },
        )
    }
}

@Composable
fun SpotCleaningSection(
    modifier: Modifier,
    state: WellbeingRvcGeneral,
    properties: Color2?,
    onClick: MapCallbacks,
) {
    Box(modifier = modifier) {
        // A null properties falls back to a default Color2(), so the map always gets a colour
        // theme; the mode is fixed to spot cleaning.
        FloorPlannerMap(
            applianceWrapper = state,
            mapColorTheme = properties ?: Color2(),
            mode = MapEditMode.SpotCleaning,
            onClick = onClick,
        )
    }
}

@Composable
fun LabeledSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    range: ClosedFloatingPointRange<Float>,
    label: String,
) {
    // The 2:1:7 weights split the row's width into about 20% for the label (its end padding
    // included), 10% for the number and 70% for the slider.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(2f).padding(end = 8.dp),
            color = Color.White,
        )
        // The shown number is rounded with roundToInt, so 49.6 shows as "50" and a tie such as
        // 12.5 shows as "13".
        Text(
            text = value.roundToInt().toString(),
            modifier = Modifier.weight(1f),
            color = Color.White,
        )
        // The slider owns no state: it shows the value passed in, so a caller that does not store
        // the new value makes the thumb snap back.
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(7f),
            valueRange = range,
        )
    }
}

@Composable
fun SliderGroup(
    modifier: Modifier,
    sizeA: Float,
    onA: (Float) -> Unit,
    sizeB: Float,
    onB: (Float) -> Unit,
    sizeC: Float,
    onC: (Float) -> Unit,
    sizeD: Float,
    onD: (Float) -> Unit,
) {
    // The order and ranges are fixed here: angle 0..360, X and Y 0..100, scale 50..200, matched
    // positionally to the A–D arguments.
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        LabeledSlider(sizeA, onA, 0f..360f, "angle")
        LabeledSlider(sizeB, onB, 0f..100f, "X pos")
        LabeledSlider(sizeC, onC, 0f..100f, "Y pos")
        LabeledSlider(sizeD, onD, 50f..200f, "scale")
    }
}

@Composable
fun ApplianceScreen(
    text: String,
    viewModel: ActionViewModel,
    navController: NavController,
    onNavigateToExpandedView: () -> Unit,
) {
    val labelResolver = LabelResolver()
    val dataSource = viewModel.dataSource
    // collectAsState recomposes the whole screen on each new UI state, and the lookups below run
    // again each time.
    val appState by dataSource.uiState.asStateFlow().collectAsState()
    // The unchecked cast throws if the registry returns null or a different type for this id.
    val wrapper = appState.coreState.applianceRegistry.find(text) as WellbeingRvcGeneral
    val vacuumStatusHelper = GlobalContext.get().get<VacuumStatusHelper>()
    val status = vacuumStatusHelper.findCheckedZone(wrapper)
    val color = appState.placesState.value
    val editable = appState.wellbeingSensorValueState.editable
    // When no zone is checked, status is null and the top bar shows an empty title.
    val title = status?.title ?: ""
    val snackbarController = rememberSnackbarController()
    val events = dataSource.events
    // Keying remember on the event flow and the snackbar controller hands RunOnStart the same
    // lambda until one of them changes.
    val collectEvents: suspend () -> Unit = remember(events, snackbarController) {
        { events.collect { snackbarController.show(it) } }
    }
    RunOnStart(collectEvents)
    AppScaffold(
        centerTitle = false,
        title = title,
        navigation = rememberBackNavigation(onBack = { viewModel.navigateBack(navController) }),
        snackbarHost = { AppSnackbarHost(snackbarController) },
        topBarStyle = DefaultTopBarStyle,
        bottomBar = { StartButtonBar(wrapper, viewModel, labelResolver, onNavigateToExpandedView) },
        content = { RvcScreenContent(editable, labelResolver, wrapper, color, appState) },
    )
}

@Composable
fun StartButtonBar(
    wrapper: WellbeingRvcGeneral,
    viewModel: ActionViewModel,
    labelResolver: LabelResolver,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(AppTheme.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // startCleaning runs before the caller's onClick, so the start request goes out before any
        // navigation the callback does.
        AppButton(
            text = localizedString("Start_Button"),
            style = ButtonStyle.EMPHASIS,
            onClick = {
                viewModel.startCleaning(wrapper)
                onClick()
            },
        )
    }
}

fun parseActionEventTarget(
    json: JsonObject,
): ActionEventActionTarget {
    // A missing "name" key gives null, and asString then throws NullPointerException. That and the
    // other caught failures are rethrown as JsonParseException with the cause kept, so callers
    // catch one type.
    try {
        val name = json.get("name").asString
        return ActionEventActionTarget(name)
    } catch ( e : IllegalStateException ) {
        throw JsonParseException("Unable to parse json into type ActionEventActionTarget", e)
    }catch ( e : NumberFormatException ) {
        throw JsonParseException("Unable to parse json into type ActionEventActionTarget", e)
    }catch ( e : NullPointerException ) {
        throw JsonParseException("Unable to parse json into type ActionEventActionTarget", e)
    }
}

/**
 * A slider row (app.feed.ui.ComposableSwitchLambda kind 0): the [label] over a slider at [value]
 * within [range]; each move gives the new value to [onValueChange].
 */
@Composable
fun sliderRow(value: Float, onValueChange: (Float) -> Unit, range: ClosedFloatingPointRange<Float>, label: String) {
    // Unlike LabeledSlider, this stacks the label above a full-width slider and shows no numeric
    // value.
    androidx.compose.foundation.layout.Column {
        androidx.compose.material3.Text(text = label)
        androidx.compose.material3.Slider(value = value, onValueChange = onValueChange, valueRange = range)
    }
}
