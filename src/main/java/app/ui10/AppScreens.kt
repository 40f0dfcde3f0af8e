/*
 * Groups an HTTP client factory, three Compose screens and two geometry helpers for points and
 * rotated rectangles. The factory builds an engine with preset limits, then lets the caller's
 * engine block adjust them. The program-assistant screen reads survey state from its view model
 * and passes it to the survey content and the submit bar, and user actions go back to the view
 * model as calls. The floor-material screen takes its starting value from the shared map state and
 * keeps a local selection that both its content and its bottom bar read. The geometry helpers are
 * pure functions with no shared state.
 */
package app.ui10

import app.snackbar.AppSnackbarHost
import android.graphics.Point
import android.graphics.Rect
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import app.ui10.PanelTitle as AlexaAccountKey
import app.actions.ProfileScreenContent
import app.actions2.ActionViewModel
import app.api.TextKey
import assistant.AssistantSuggestionEffect
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.consent.onboarding.OnboardingScreenLambda
import app.display.mode.DisplayColors
import app.editor2.MapScreenContent
import feedback.ThumbFeedback
import app.feedback6.SurveyState
import app.feedback6.SurveyViewModel
import app.insets.screenInsets
import app.panel.PanelAction
import app.settings.items.EngineConfig
import app.settings.items.EngineDefaults
import app.settings.items.EngineFactory
import app.settings.items.HttpClient
import app.settings.items.HttpClientConfig
import app.settings.items.HttpEngine
import app.snackbar.rememberSnackbarController
import app.ui11.AppText
import theme.AppTheme
import theme.AppTheme.AppThemeDefaults
import app.ui11.RotatedRect
import app.ui11.sytanixMapState
import app.ui5.FullPanel
import app.ui5.FullPanel as FullPanelStyle
import androidx.compose.material3.SnackbarHostState
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow

object AppScreens {

    fun createHttpClient(
        engineFactory: EngineFactory,
        block: HttpClientConfig.() -> Unit
    ): HttpClient {
        // Running the caller's block first makes its engineBlock available before the engine
        // exists, so that block can be applied inside the engine setup below.
        val httpConfig = HttpClientConfig().apply(block)
        val engineConfigBlock = httpConfig.engineBlock
        val engine = HttpEngine(EngineConfig().apply {
            threadsCount = 4
            pipelineMaxSize = 1e5.toInt()
            maxConnectionsCount = 1e5.toInt()
            requestTimeout = EngineDefaults.REQUEST_TIMEOUT
            requestConfig = EngineDefaults.REQUEST_CONFIG
            // This runs after the preset values, so anything the caller sets in engineBlock
            // replaces the defaults above; 1e5.toInt() is 100000.
            engineConfigBlock.invoke(this)
        })
        // The client owns the engine and closes it once its job completes.
        return HttpClient(engine, httpConfig, true).apply {
            // The !! throws if the client's coroutine context holds no Job.
            coroutineContext[Job]!!.invokeOnCompletion { engine.close() }
        }
    }

    @JvmStatic
    @Composable
    fun ProgramAssistantScreen(navController: NavController, vm: SurveyViewModel) {
        // Each new uiState emission recomposes this screen and passes the new state to both the
        // content and the bottom bar.
        val state by vm.uiState.collectAsState()
        val labelResolver = LabelResolver()
        val snackbarState = remember { SnackbarHostState() }
        FullPanel(
            modifier = Modifier.screenInsets(),
            closeAction = PanelAction(onClick = { navController.popBackStack() }),
            snackbarHost = { AppSnackbarHost(snackbarState) },
            colors = DisplayColors(
                overlayColor = AppTheme.colors.overlay(),
                textColor = AppTheme.colors.onOverlay(),
                rayColor = AppTheme.gradients.primary(),
            ),
            style = FullPanelStyle,
            content = {
                SurveyContent(vm = vm, state = state, labels = labelResolver)
            },
            bottomBar = {
                SubmitButtonComposable(state = state, labels = labelResolver, vm = vm)
            },
        )
        // The constant key starts this effect once, when the screen enters composition;
        // recompositions do not rerun it, and leaving the screen cancels it.
        LaunchedEffect(true) {
            vm.setSchedulerState(app.feedback6.CareUserFeedbackType.ProgramAssistantSuggestionInput)
        }
    }

    @JvmStatic
    @Composable
    fun SurveyContent(vm: SurveyViewModel, state: SurveyState, labels: LabelResolver) {
        // Both flags survive recompositions and are reset when SurveyContent leaves composition;
        // FeedbackField reads them, and ShowWhyToggle receives both when the field is cleared.
        var textDown = remember { mutableStateOf(false) }
        var selectAll = remember { mutableStateOf(false) }

        AppText(
            modifier = Modifier
                .padding(top = AppThemeDefaults.spacing.small())
                .padding(horizontal = AppThemeDefaults.spacing.screenEdge()),
            text = ResourceStrings.getString2(TextKey("Feed_ProgramAssistantSurvey_Title")),
            style = AppThemeDefaults.typography.title(),
            color = AppTheme.colors.textPrimary(),
            textAlign = TextAlign.Start,
        )
        UserFeedbackThumbCardData(
            modifier = Modifier.padding(top = AppThemeDefaults.spacing.large()),
            options = state.options,
            selected = state.selectedFeedback,
            onSelect = { vm.onFeedbackSelected(it) },
        )
        // If nothing is selected, or the selected thumb is anything other than THUMB_DOWN, the
        // follow-up question, hint and reason row stay hidden.
        if (state.selectedFeedback?.thumb == ThumbFeedback.THUMB_DOWN) {
            AppText(
                modifier = Modifier
                    .padding(horizontal = AppThemeDefaults.spacing.screenEdge())
                    .padding(top = AppThemeDefaults.spacing.medium()),
                text = ResourceStrings.getString2(TextKey("Survey_WhyNo_Q")),
                style = AppThemeDefaults.typography.subtitle(),
                color = AppTheme.colors.textPrimary(),
            )
            AppText(
                modifier = Modifier
                    .padding(top = AppThemeDefaults.spacing.small())
                    .padding(horizontal = AppThemeDefaults.spacing.screenEdge()),
                text = ResourceStrings.getString2(TextKey("Survey_SelectAll")),
                style = AppThemeDefaults.typography.body(),
                color = AppTheme.colors.textSecondary(),
                textAlign = TextAlign.Start,
            )
            SelectAllRow(
                onClick = {
                    vm.selectAll(selectAll)
                },
                modifier = Modifier.padding(top = AppThemeDefaults.spacing.small()),
                reasons = state.reasons,
            )
        }
        // selected reads selectAll.value, so a change made through onClear appears on the next
        // recomposition.
        FeedbackField(
            modifier = Modifier
                .padding(top = AppThemeDefaults.spacing.extraLarge())
                .padding(horizontal = AppThemeDefaults.spacing.screenEdge()),
            label = TextKey("MoreFeedback_ProgramAssistant_Label"),
            onChange = { vm.onTextChange(it) },
            onClear = { ShowWhyToggle(textDown, selectAll, it) },
            value = state.feedbackText,
            selected = selectAll.value,
        )
    }

    @Composable
    fun EditFloorMaterialScreen(
        category: String,
        actionViewModel: ActionViewModel,
        navController: NavController,
    ) {
        val stateSource = actionViewModel.dispatcher.mutableState
        val state by stateSource.asStateFlow().collectAsState(Dispatchers.Main)
        val roomFloor = state.sytanixMapState.rooms
        // Nothing is drawn unless the map has exactly one room; a null list, zero rooms or several
        // rooms all return early.
        if (roomFloor == null || roomFloor.size != 1) return
        val initialMaterial = roomFloor.get(0).floorMaterial
        // remember has no key, so later map updates do not reset this value; the content and the
        // bottom bar share this one state object, so a material chosen in the content shows in the
        // caption.
        val floorMaterial = remember { mutableStateOf(initialMaterial) }
        val coroutineScope = rememberCoroutineScope()
        val labels = LabelResolver()
        val snackbarState = rememberSnackbarController()
        FullPanel(
            title = AlexaAccountKey.create("Map_EditFloorMaterial"),
            navigationAction = PanelAction(onClick = { navController.popBackStack() }),
            snackbarHost = { AppSnackbarHost(snackbarState) },
            content = {
                ProfileScreenContent(
                    labels = labels,
                    material = initialMaterial,
                    actionViewModel = actionViewModel,
                    category = category,
                    coroutineScope = coroutineScope,
                    snackbarState = snackbarState,
                    navController = navController,
                    floorMaterial = floorMaterial
                )
            },
            bottomBar = { FloorMaterialCaption(labels, floorMaterial) }
        )
    }

    /**
     * Scans the points once and tracks the extremes; for (1,5) and (4,2) the result is Rect(1, 2,
     * 4, 5). The largest coordinates become right and bottom directly, and an empty list leaves
     * left at Int.MAX_VALUE and right at Int.MIN_VALUE.
     */
    fun boundingRect(points: List<Point>): Rect {
        var minX = Int.MAX_VALUE
        var minY = Int.MAX_VALUE
        var maxX = Int.MIN_VALUE
        var maxY = Int.MIN_VALUE
        for (p in points) {
            minX = min(minX, p.x)
            maxX = max(maxX, p.x)
            minY = min(minY, p.y)
            maxY = max(maxY, p.y)
        }
        return Rect(minX, minY, maxX, maxY)
    }

    // Corners of a rectangle rotated by its angle (in degrees) around its start corner.
    fun rectangleCorners(rectangle: RotatedRect): List<Point> {
        val points = mutableListOf<Point>()
        val angle = rectangle.angle
        // From here on, the local values sin and cos shadow the kotlin.math functions of the same
        // names.
        val sin = sin(Math.toRadians(angle.toDouble()))
        val cos = cos(Math.toRadians(angle.toDouble()))
        val sX = rectangle.startX
        val sY = rectangle.startY
        points += Point(sX, sY)
        // The second corner lies width along the angle from the start, and toInt truncates toward
        // zero; with angle 90, width 10 and start (0,0) it is (0,10).
        points += Point((sX + rectangle.width * cos).toInt(), (rectangle.width * sin + sY).toInt())
        // The third corner steps height from the second along the perpendicular; continuing the
        // example with height 5 gives (-5,10).
        points += Point(
            (points.last().x - rectangle.height * sin).toInt(),
            (rectangle.height * cos + points.last().y).toInt()
        )
        // The fourth corner is first plus third minus second, which closes the parallelogram: 0 +
        // (-5) - 0 and 0 + 10 - 10 give (-5,0). The list holds the corners in traversal order.
        points += Point(
            points.first().x + points.last().x - points[1].x,
            points.first().y + points.last().y - points[1].y
        )
        return points
    }
}
