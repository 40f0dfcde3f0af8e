package app.screens2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions.DebugScreenContent as DebugScreenLambda
import app.actions2.ActionViewModel
import app.animation.LogLevel2
import app.animation.showSnackbar
import app.api.TextKey
import app.appliance.model.Appliance
import app.appliance.model.ApplianceError
import app.connectivity.BackendEnvironment
import app.connectivity.EnvironmentRepository
import app.connectivity2.FeatureFlag
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.connectivity2.ScheduledWorkHolder
import app.continuation2.OtaState
import app.codec.CloudId
import app.galririx.AcStatusPresenter
import app.home.HomeState
import app.home.product.HomeProduct
import app.infoscreen.InfoScreenParams
import app.snackbar.SnackbarMessage
import app.state.Navigate
import app.taste.TasteFeatureFlagState
import app.ui11.AppText
import app.ui11.TrackScreen
import app.ui11.SnackbarContent as Ui11SnackbarContent
import app.setup2.AddNewAppliance
import app.ui11.invokeContent
import app.ui5.FullPanel as Ui5FullPanel
import app.ui5.InsetsProvider
import app.websocket.ApplianceListState
import app.websocket.ErrorEvent
import app.websocket.LoadAppliances
import app.wellbeing.reducer.State
import components.AppButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import theme.AppTheme
import topbar.ActionHandler
import topbar.TopBarType

// What HomeScreenKt.kt (the home screen's appliance list) calls under names and shapes that the
// store, its states and the screens' parts do not give.

/** Whether the list is being loaded again while an earlier one is shown. */
val ApplianceListState.isRefreshing: Boolean
    get() = isLoading && appliances != null

/** Whether this is the user's first visit of the taste feature (the prompt shows then). */
val TasteFeatureFlagState.isEnabled: Boolean
    get() = itsFirstTime

/** The text of the taste prompt: none is given, so the screen shows its own. */
val TasteFeatureFlagState.text: String?
    get() = null

/** The home screen's feature flags, by flag key. */
val HomeState.flags: Map<String, Boolean>
    get() = configCatFlags

/** The flag's key (its feature name). */
val FeatureFlag.key: String
    get() = featureName

/** The cloud environment the app works against (the environment setting; production where none is set). */
val ScheduledWorkHolder.settings: BackendEnvironment
    get() = KoinJavaComponent.getOrNull<EnvironmentRepository>(EnvironmentRepository::class.java)?.environment
        ?: BackendEnvironment(CloudId.Production)

/** The appliances' update state: none is kept in the core state, so no update is pending. */
val app.state.CoreState.otaState: OtaState
    get() = NoOtaState

/** No firmware update under way. */
object NoOtaState : OtaState

/** Asks the store to load the appliance list again. */
fun ActionViewModel.loadAppliances(state: ApplianceListState) {
    dispatch(LoadAppliances(state.appliances == null))
}

/** Opens the flow that adds an appliance. */
fun ActionViewModel.openAddAppliance() {
    dispatch(AddNewAppliance(false))
}

/** The add button of the home screen's bar: opens the flow that adds an appliance. */
fun ActionViewModel.onAddApplianceClicked() = openAddAppliance()

/**
 * The home screen came back into view: the appliance list is fetched again from the cloud, not from the memory
 * copy of the last load, so what changed on an appliance's own screen meanwhile shows (and opens) as it now is.
 */
fun ActionViewModel.onScreenResumed() {
    dispatch(LoadAppliances(true))
}

/** The user is highly motivated (first taste visit): the prompt [text] is handed to the store. */
fun ActionViewModel.onHighlyMotivated(navController: NavController, text: String) {
    dispatch(TastePromptShown(text))
}

/** The store action that records that the taste prompt was shown with [text]. */
data class TastePromptShown(val text: String)

/** The one-off effects the store emits for the screens. */
val ActionViewModel.sideEffects: SharedFlow<Any>
    get() = dispatcher.effects as SharedFlow<Any>

/** Acts on one side effect of the home screen: a snackbar message or a store error's message is shown, a navigation made. */
fun handleSideEffect(
    effect: Any?,
    viewModel: ActionViewModel,
    scope: CoroutineScope,
    hostState: SnackbarHostState,
    logger: LabelResolver,
    state: State,
    navController: NavController,
) {
    when (effect) {
        is SnackbarMessage -> scope.launch { hostState.showSnackbar(effect.message) }
        // A store error for the screens (the appliance list's failed load): the message of its text key.
        is ErrorEvent -> logger.resolveKey(effect.textKey)?.let { message -> scope.showSnackbar(hostState, LogLevel2.INFO, message) }
        is Navigate -> (effect.destination as? String)?.let { navController.navigate(it) }
        else -> Unit
    }
}

/** The use case that follows the navigation state, as the home screen keys its resume effect by. */
val LocalObserveNavigationStateUseCase = staticCompositionLocalOf<Any?> { null }

/** Counts the visits of the home screen in this run of the app. */
object HomeVisitTracker {
    var visits: Int = 0
        private set

    fun onHomeVisited() {
        visits++
    }
}

/** A screen view to record: the [screen]'s name. */
class HomeScreenEvent(val screen: String)

/** The screen views of the home screen (names: placeholders). */
object HomeScreenEvents {
    val homeView = HomeScreenEvent("homeView")
}

/** Records screen views. */
object Analytics {
    /** Records a view of [screen]. */
    @Composable
    fun log(screen: String) {
        TrackScreen(screen)
    }
}

/** The kinds of full-screen status the app shows instead of a screen's content. */
enum class AppStatusType {
    HOME_REFRESH,
    FORCE_UPDATE,
}

/** Full-screen statuses: a refresh in progress, or the request to update the app. */
object AppStatusContent {
    /** The status [type] over the screen, with [message] below it where given. */
    @Composable
    fun AppStatusScreen(type: AppStatusType, message: String?) {
        Column(
            Modifier.fillMaxSize().padding(AppTheme.spacing.large),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (type == AppStatusType.HOME_REFRESH) CircularProgressIndicator()
            if (message != null) AppText(text = message, color = AppTheme.colors.onSurface)
        }
    }

    /** The status [type] as a page of its own. */
    @Composable
    fun AppStatusPage(type: AppStatusType) {
        AppStatusScreen(type, if (type == AppStatusType.FORCE_UPDATE) ResourceStrings.getString("ForceUpdate_Body") else null)
    }
}

/** The prompt to add a first appliance: its button calls [onAddAppliance]. */
@Composable
fun AddApplianceDialog(onAddAppliance: () -> Unit) {
    Box(Modifier.fillMaxSize().padding(AppTheme.spacing.large), contentAlignment = Alignment.Center) {
        AppButton(text = ResourceStrings.getString("AddAppliance_Button"), onClick = onAddAppliance)
    }
}

/** One appliance card of the home list: the [appliance] and its [title] and [status] lines. */
data class AcMainCardModel(val appliance: Appliance, val title: String, val status: String)

/** Builds the home list's card models. */
object ApplianceUiMapper {
    /** One card model per appliance of [state], titled by its name. */
    fun buildApplianceModels(state: ApplianceListState, otaState: OtaState): ArrayList<AcMainCardModel> =
        ArrayList(state.appliances.orEmpty().map { AcMainCardModel(it, it.name, it.connectionState.value) })
}

/** The card of [model]; a tap hands its appliance to [onSelected]. */
@Composable
fun ApplianceCard(
    model: AcMainCardModel,
    appliances: List<Appliance>,
    viewModel: ActionViewModel,
    presenter: AcStatusPresenter,
    onSelected: (Appliance) -> Unit,
) {
    Column(Modifier.fillMaxWidth().clickable { onSelected(model.appliance) }.padding(AppTheme.spacing.large)) {
        AppText(text = model.title, color = AppTheme.colors.onSurface)
        AppText(text = model.status, color = AppTheme.colors.onSurface)
    }
}

/** The home screen's body: the appliance list with its states. */
@Composable
fun HomeScreenBody(
    applianceState: ApplianceListState,
    otaState: OtaState,
    viewModel: ActionViewModel,
    onApplianceCard: (Appliance) -> Unit,
    homeState: HomeState,
    logger: LabelResolver,
    context: Context,
) {
    renderHomeContent(applianceState, otaState, viewModel, onApplianceCard)
}

/** The home's add button at the end of its top bar: [onClick] under an add icon, read out as [testTag]. */
class ButtonAction(onClick: () -> Unit, val testTag: String) : ActionHandler(onClick, testTag) {
    override val icon: ImageVector get() = Icons.Filled.Add
}

/** The home's navigation bar (the debug screen content's kind 0) for the app [state]. */
@Composable
fun DebugScreenContent(navController: NavController, state: State) {
    val holder = remember { mutableStateOf<Any?>(state) }
    holder.value = state
    invokeContent(DebugScreenLambda(navController, holder, 0), currentComposer, 0)
}

/** The home screen's snackbars, shown from [hostState]. */
@Composable
fun SnackbarContent(hostState: SnackbarHostState) {
    SnackbarHost(hostState) { data -> Ui11SnackbarContent(data) }
}

/**
 * The home screen's panel: a [topBarType] bar titled [title] with the end button of
 * [buttonAction], the [surfaceBackground] layer, a progress bar while [widgetsExpanded] (the list
 * loads), and [content]; the [floatingActionButton] and the [bottomBar] (or [bottomDock]) stand
 * where a scaffold places them.
 */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    isAdmin: Boolean,
    widgetsExpanded: Boolean,
    topBarType: TopBarType,
    title: String?,
    navigationIcon: (@Composable () -> Unit)?,
    buttonAction: ButtonAction?,
    floatingActionButton: (@Composable () -> Unit)?,
    bottomDock: (@Composable () -> Unit)?,
    surfaceBackground: (@Composable () -> Unit)?,
    bottomBar: (@Composable () -> Unit)?,
    contentWindowInsets: InsetsProvider,
    dialog: (@Composable () -> Unit)?,
    content: @Composable () -> Unit,
    appliance: Appliance?,
    onAboutClick: (() -> Unit)?,
) {
    Box(modifier) {
        Scaffold(
            floatingActionButton = floatingActionButton ?: {},
            bottomBar = bottomBar ?: bottomDock ?: {},
            contentWindowInsets = WindowInsets(0),
        ) { padding ->
            Box(Modifier.padding(padding)) {
                Ui5FullPanel(
                    topBarType = topBarType,
                    title = title,
                    navigationIcon = navigationIcon,
                    actionHandler = buttonAction,
                    snackbarHost = { surfaceBackground?.invoke() },
                    insets = contentWindowInsets,
                    isLoading = widgetsExpanded,
                    content = content,
                )
            }
        }
        dialog?.invoke()
    }
}

/** The button bar screens' scaffold. */
object ButtonBar {
    /** A screen of [content] in [params]' look. */
    @Composable
    fun Scaffold(params: ButtonParams, content: @Composable () -> Unit) {
        Column(Modifier.fillMaxSize()) { content() }
    }
}

/** An information screen: its header and body texts and its close button, which dispatches the close action. */
@Composable
fun InfoScreenContent(viewModel: ActionViewModel, params: InfoScreenParams) {
    Column(Modifier.fillMaxSize().padding(AppTheme.spacing.large), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        AppText(text = ResourceStrings.getString(params.infoDrawable), color = AppTheme.colors.onSurface)
        AppText(text = ResourceStrings.getString(params.infoTextKey), color = AppTheme.colors.onSurface)
        AppButton(text = ResourceStrings.getString(params.closeButtonTextKey)) {
            (params.onConfirmClick ?: params.onCloseClick)?.let { viewModel.dispatch(it) }
        }
    }
}

/** The error screen of an appliance: the [product]'s error for [applianceId]. */
@Composable
fun ApplianceErrorContent(viewModel: ActionViewModel, error: ApplianceError, product: HomeProduct, applianceId: String) {
    Column(Modifier.fillMaxSize().padding(AppTheme.spacing.large)) {
        AppText(text = error.toString(), color = AppTheme.colors.onSurface)
    }
}

/** A navigation that a view model asks its screen to make. */
interface PcsNavigationEvent

/** The navigations that [this] view model asks for, among its one-off events. */
val checkout.StatefulViewModel<*>.navigationEvents: kotlinx.coroutines.flow.Flow<PcsNavigationEvent>
    get() = sideEffects.filterIsInstance<PcsNavigationEvent>()
