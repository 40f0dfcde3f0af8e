package app.ui11

import actions.events.ContactUsEvent
import advisor.ui.CareAdvisorViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavController
import app.appliance.ui4.ButtonDataContainer
import app.appliance13.ApplianceModel
import app.care.actions.CareViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.drying.sync.DorreVoViewModel
import app.home2.ApplianceRoute
import app.internal.CycleData
import app.internal.MelroZaModel
import app.progress2.SolroNixState
import app.reader.FavoriteEditViewModel
import app.snackbar.SnackbarController
import appliance.config.TimeUnit
import appliance.state.MelroZa
import capabilities.dishwasher.DishwasherCapabilities
import care.SolroNixViewState
import care.history.CareHistorySummaryViewState
import care.history.HistorySummaryViewModel
import care.screen.CareBottomSheet
import command.CommandButton
import commands.CommandType
import componentvalue.ComponentType
import componentvalue.OptionKey
import dispatch.DataHandleType
import effects.NavigateEffect
import state.ViewState

// What SolroNixScreen.kt (the care appliance's screen) calls under the names it gives them: the
// care model's readings (capabilities() and its family), the screen's state reads and the parts of
// the screen that it lays out.

/** The care appliance of the care screen's state; null until the view model has one. */
val ViewState.appliance: ApplianceModel?
    get() = (this as? SolroNixViewState)?.appliance

/** The program the care appliance has selected (its capabilities' program entry). */
val ViewState.selectedProgram: Any?
    get() = appliance?.getCapabilities()?.getProgram()

/** Whether the care appliance is out of reach. */
class CareConnection(val isOffline: Boolean)

/** The care appliance's connection, as the screen's banner reads it: offline while it is not connected. */
val ViewState.connection: CareConnection
    get() = CareConnection(appliance?.isConnected() != true)

/** A title and subtitle of a view of the care screen. */
class ViewTitle(val title: String, val subtitle: String?)

/** How the care screen titles its views of [appliance]. */
class CareViewConfig(private val appliance: ApplianceModel) {
    /** The title of the view [route]: the appliance's name, with its label under it. */
    fun titleFor(@Suppress("UNUSED_PARAMETER") route: ApplianceRoute): ViewTitle = ViewTitle(appliance.getName(), appliance.getLabel())
}

/** A delayed start the care appliance offers: whether it can be changed now and its delay. */
class DelayStart(val isInteractive: Boolean, val delayMillis: Long)

/**
 * What the care screen reads of an appliance's capabilities: whether it keeps a cycle history, the
 * commands it takes in its current state, how its views are titled, its delayed start and the
 * badge of its state.
 */
open class CareCapabilities(protected val appliance: ApplianceModel) {
    fun hasHistory(): Boolean = appliance.getHistory()?.isNotEmpty() == true

    /** The commands of the appliance's state: start when ready, pause or resume and stop while a cycle runs. */
    fun commandButtons(): List<CommandButton> = when (appliance.getStatus2()) {
        MelroZa.ReadyToStart -> listOf(CommandButton(CommandType.START, isEnabled = appliance.isRemote()))
        MelroZa.Running -> listOf(CommandButton(CommandType.PAUSE), CommandButton(CommandType.STOPRESET))
        MelroZa.Paused -> listOf(CommandButton(CommandType.RESUME), CommandButton(CommandType.STOPRESET))
        MelroZa.DelayedStart -> listOf(CommandButton(CommandType.CANCELSCHEDULE))
        else -> emptyList()
    }

    fun viewConfig(): CareViewConfig = CareViewConfig(appliance)

    /** The delayed start while the appliance is ready to start or waiting for its start; null otherwise. */
    fun delayStart(): DelayStart? {
        val status = appliance.getStatus2()
        if (status != MelroZa.ReadyToStart && status != MelroZa.DelayedStart) return null
        val data = appliance.getLocation()?.getComponentData()?.delayWindow()
        val delay = (data?.startOffset ?: 0).toLong() * 1000L
        return DelayStart(appliance.isRemote() && status == MelroZa.ReadyToStart, delay)
    }

    /** The badge of the appliance's state: the state's name. */
    fun stateBadge(): Any? = appliance.getStatus2()?.name
}

/** The capabilities of a dishwasher: its components and the Iris cycles among its programs. */
class DishwasherCareCapabilities(appliance: ApplianceModel) : CareCapabilities(appliance), DishwasherCapabilities {
    @Suppress("UNCHECKED_CAST")
    override fun components(): Map<OptionKey, Any?> =
        OptionKey.entries.mapNotNull { key -> readProperty(key, appliance.properties())?.let { key to it } }.toMap()

    override fun irisCycles(): List<Any?> =
        appliance.getCapabilities()?.getOptions().orEmpty().filter { it.toString().contains("IRIS", ignoreCase = true) }
}

/** The care model's capabilities (a dishwasher's hold its components and Iris cycles). */
fun ApplianceModel.capabilities(): CareCapabilities =
    if (getType().isDishwasher()) DishwasherCareCapabilities(this) else CareCapabilities(this)

/** Whether the appliance can be commanded from the app. */
fun ApplianceModel.isRemoteControlEnabled(): Boolean = isRemote()

/** The appliance's care model (its texts, formats and cycle data). */
fun ApplianceModel.resources(): MelroZaModel = getLocation()

/** The data of the appliance's current cycle. */
fun MelroZaModel.cycleSummary(): CycleData = getComponentData()

/** The time the cycle has left, in whole minutes. */
fun CycleData.durationMinutes(): Long = (TimeUnit.SECOND.factor * programDuration() / TimeUnit.MINUTE.factor).toLong()

/** Whether the appliance takes part in the washer-to-dryer program sync (a washer or a dryer). */
fun isSyncSupported(appliance: ApplianceModel): Boolean = appliance.getType().let { it.isWasher() || it.isDryer() }

/** Loads the favorites again (the state the history load starts from is the view model's own). */
fun FavoriteEditViewModel.load(@Suppress("UNUSED_PARAMETER") state: Any?) = reloadFavorites()

/** Whether the care history summary has something to tell about: a loaded summary not yet seen. */
val Any?.hasNotifications: Boolean
    get() = (this as? CareHistorySummaryViewState)?.hasNotifications == true

/** Marks the loaded summary as seen: the screen shows no notification for it any more. */
@Suppress("UNCHECKED_CAST")
fun HistorySummaryViewModel.markNotificationsSeen() {
    (this as checkout.StatefulViewModel<Any?>).updateState { (it as? CareHistorySummaryViewState)?.copy(hasNotifications = false) ?: it }
}

/** Handles an event of the care view model: [NavigateEffect] leaves the care screen; a warranty interstitial opens its dialog. */
fun handleCareEvent(event: Any, @Suppress("UNUSED_PARAMETER") appliance: ApplianceModel, navController: NavController) {
    if (event == NavigateEffect) navController.popBackStack()
    // The warranty interstitial's route names the interstitial by its state's label.
    if (event is app.care.actions.CareEvent.WarrantyInterstitial) navController.navigate("ToWarrantyInterstitial/" + (event.state as app.warranty.WarrantyState).label)
}

/** Hands the care view model's events ([CareViewModel.events]) to [handleCareEvent] while the screen is shown. */
@androidx.compose.runtime.Composable
fun CollectCareEvents(viewModel: app.care.actions.CareViewModel, appliance: ApplianceModel, navController: NavController) {
    androidx.compose.runtime.LaunchedEffect(viewModel) { viewModel.events.collect { handleCareEvent(it, appliance, navController) } }
}

/** The support entry of an appliance: what opening support does. */
class SupportEntry(val onOpen: () -> Unit)

/** Gives the support entry of an appliance. */
class SupportProvider {
    /** Care appliances open the in-app contact (through [handle]); the others have no entry of their own. */
    fun entryFor(appliance: ApplianceModel, handle: (Any) -> Unit): SupportEntry? =
        if (appliance.getType().isCare()) SupportEntry { handle(ContactUsEvent) } else null
}

/** The session's view of support. */
class CareSession(val supportProvider: SupportProvider)

/** The store state's session, as the care screen reads its support provider. */
val app.wellbeing.reducer.State.session: CareSession
    get() = CareSession(SupportProvider())

/** The care screen's bottom sheet over [content], with [sheetContent] in the sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CareBottomSheetScaffold(sheetContent: @Composable () -> Unit, content: @Composable () -> Unit) {
    BottomSheetScaffold(sheetContent = { sheetContent() }, sheetPeekHeight = 0.dp) { padding ->
        Box(Modifier.padding(padding)) { content() }
    }
}

/** The sheet of the care screen: for the cycle information, the sheet's title and the program of [appliance]. */
@Composable
fun CareSheetContent(
    appliance: ApplianceModel,
    @Suppress("UNUSED_PARAMETER") historyVm: FavoriteEditViewModel,
    bottomSheet: MutableState<CareBottomSheet>,
    sheetTitle: MutableState<String>,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(sheetTitle.value)
        if (bottomSheet.value == CareBottomSheet.CycleInfoBottomSheet) {
            Text(appliance.resources().getProgramName())
        }
    }
}

/** The command buttons of the care screen, in a row: a tap sends the button's command ([onCommandClick]). */
@Composable
fun ConstraintLayoutScope.CommandButtonsContent(
    careProductState: SolroNixState,
    commandButtons: List<CommandButton>,
    show: Boolean,
    @Suppress("UNUSED_PARAMETER") activeCommand: CommandType,
    @Suppress("UNUSED_PARAMETER") onSecondaryCommandClick: (CommandButton) -> Unit,
    onCommandClick: (CommandButton) -> Unit,
    @Suppress("UNUSED_PARAMETER") resources: MelroZaModel,
    @Suppress("UNUSED_PARAMETER") onCycleInfoClick: () -> Unit,
    @Suppress("UNUSED_PARAMETER") solroNix: ApplianceModel,
    @Suppress("UNUSED_PARAMETER") onCommandLongClick: (CommandButton) -> Unit,
) {
    if (!show) return
    val labels = LabelResolver()
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        commandButtons.forEach { button ->
            Button(
                onClick = { onCommandClick(button) },
                enabled = button.isEnabled && careProductState.loadingButton != button.type,
                modifier = Modifier.weight(1f),
            ) { Text(labels.getString(button.labelKey)) }
        }
    }
}

/** The care screen's bottom bar: the command buttons of [buttonDataContainer]. */
@Composable
fun CareBottomBar(
    careProductState: SolroNixState,
    buttonDataContainer: ButtonDataContainer,
    resources: MelroZaModel,
    appliance: ApplianceModel,
    @Suppress("UNUSED_PARAMETER") isActive: Boolean,
    stateAction: (CommandButton) -> Unit,
    isClickAllowed: (CommandButton) -> Unit,
    onCycleInfoClick: () -> Unit,
) {
    CommandButtonsRow(
        appliance,
        careProductState.loadingButton ?: CommandType.START,
        buttonDataContainer.isButtonsVisible,
        buttonDataContainer.commandButtons.filterIsInstance<CommandButton>(),
        resources,
        stateAction,
        isClickAllowed,
        {},
        careProductState,
        onCycleInfoClick,
    )
}

/** The tile of a delayed start: [description] and the delay; while it can be changed a tap hands the delay on. */
@Composable
fun DelayStartTile(
    description: String,
    modifier: Modifier,
    delayStart: DelayStart,
    @Suppress("UNUSED_PARAMETER") isDryRunning: Boolean,
    @Suppress("UNUSED_PARAMETER") isDelayStartV2Enabled: MutableState<Boolean>,
    onDelayStartChange: (Long) -> Unit,
) {
    Row(
        modifier.clickable(enabled = delayStart.isInteractive) { onDelayStartChange(delayStart.delayMillis) }.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(description)
        Text("${delayStart.delayMillis / 60_000} min")
    }
}

/**
 * The items of the care screen's list: its title (shown once the list is scrolled) and the
 * delayed start of [appliance].
 */
fun LazyListScope.solroNixItems(
    appliance: ApplianceModel,
    @Suppress("UNUSED_PARAMETER") isExpanded: Boolean,
    @Suppress("UNUSED_PARAMETER") applianceActions: ApplianceRoute,
    @Suppress("UNUSED_PARAMETER") hasIrisFeature: Boolean,
    @Suppress("UNUSED_PARAMETER") navController: NavController,
    onBack: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") resources: MelroZaModel,
    @Suppress("UNUSED_PARAMETER") syncState: State<*>,
    @Suppress("UNUSED_PARAMETER") userLabel: LabelResolver,
    @Suppress("UNUSED_PARAMETER") dataHandleTypeSelected: (DataHandleType) -> Unit,
    isScrolled: State<Boolean>,
    @Suppress("UNUSED_PARAMETER") dorreVoViewModel: DorreVoViewModel,
    @Suppress("UNUSED_PARAMETER") eventPublisher: TrackingDispatcher,
    isDryRunning: Boolean,
    @Suppress("UNUSED_PARAMETER") isActive: Boolean,
    @Suppress("UNUSED_PARAMETER") historyVm: FavoriteEditViewModel,
    @Suppress("UNUSED_PARAMETER") favoritesState: Any?,
    @Suppress("UNUSED_PARAMETER") expandedIndex: MutableIntState,
    @Suppress("UNUSED_PARAMETER") buttonDataContainer: ButtonDataContainer,
    @Suppress("UNUSED_PARAMETER") stateAction: (CommandButton) -> Unit,
    @Suppress("UNUSED_PARAMETER") careViewModel: CareViewModel,
    @Suppress("UNUSED_PARAMETER") advisorViewModel: CareAdvisorViewModel,
    @Suppress("UNUSED_PARAMETER") careProductState: SolroNixState,
    @Suppress("UNUSED_PARAMETER") selectComponentType: (ComponentType) -> Unit,
    @Suppress("UNUSED_PARAMETER") showNotificationEffects: State<Boolean>,
    @Suppress("UNUSED_PARAMETER") otaState: HistorySummaryViewModel,
) {
    item { CareTitle(isScrolled.value, appliance, onBack) }
    item {
        DelayLoadBannerHandler(
            modifier = Modifier.fillMaxWidth(),
            appliance = appliance,
            isDryRunning = isDryRunning,
            onDelayStartChange = {},
            onClick = {},
        )
    }
}

/**
 * The care screen's content: [ApplianceScreen] for [solroNix] in the state of [uiState], its
 * command buttons sending their commands through [viewModel], the cycle information opening the
 * bottom sheet.
 */
@Composable
fun CareScreenContent(
    viewModel: CareViewModel,
    solroNix: ApplianceModel,
    @Suppress("UNUSED_PARAMETER") selectedProgram: Any?,
    advisorViewModel: CareAdvisorViewModel,
    navController: NavController,
    userLabel: LabelResolver,
    eventPublisher: TrackingDispatcher,
    snackbarController: SnackbarController,
    @Suppress("UNUSED_PARAMETER") hasHistory: Boolean,
    historyVm: FavoriteEditViewModel,
    buttonDataContainer: ButtonDataContainer,
    viewMode: ApplianceRoute,
    dorreVoViewModel: DorreVoViewModel,
    otaState: HistorySummaryViewModel,
    @Suppress("UNUSED_PARAMETER") onContactSupport: () -> Unit,
    bottomSheet: MutableState<CareBottomSheet>,
    uiState: State<ViewState>,
    isSheetVisible: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") sheetTitle: MutableState<String>,
) {
    val state = uiState.value as? SolroNixViewState
    val careProductState = state?.careProductState ?: SolroNixState(false, null, false, null)
    val status = solroNix.getStatus2()
    ApplianceScreen(
        careViewModel = viewModel,
        advisorViewModel = advisorViewModel,
        navController = navController,
        appliance = solroNix,
        userLabel = userLabel,
        eventPublisher = eventPublisher,
        show = isSheetVisible.value,
        onBack = { isSheetVisible.value = it },
        careProductState = careProductState,
        resources = solroNix.resources(),
        viewState = snackbarController,
        isDryRunning = solroNix.getType().isDryer() && status == MelroZa.Running,
        historyVm = historyVm,
        buttonDataContainer = buttonDataContainer,
        applianceActions = viewMode,
        dorreVoViewModel = dorreVoViewModel,
        otaState = otaState,
        isApplianceInactive = !solroNix.isActive2(),
        isDryRunningOnUnloadStart = false,
        dataHandleTypeSelected = {},
        selectComponentType = {},
        isClickAllowed = {},
        stateAction = { button -> viewModel.sendCommand(button.type) },
        onCycleInfoClick = { bottomSheet.value = CareBottomSheet.CycleInfoBottomSheet },
    )
}

/**
 * Loads the history summary of the selected care appliance again: the state shows it loading, then
 * the summary, or the error text of a failed load.
 */
@Suppress("UNCHECKED_CAST")
suspend fun HistorySummaryViewModel.refresh() {
    val model = this as checkout.StatefulViewModel<Any?>
    model.updateState { (it as? CareHistorySummaryViewState ?: CareHistorySummaryViewState()).copy(isLoading = true) }
    val selected = GetSelectedSolroNix.invoke()
    val appliance = (selected as? app.flow12.Success)?.value as? ApplianceModel
    val result = if (appliance == null) selected else GetProgramHistorySummary.loadProgramHistorySummary(appliance)
    val next = when (result) {
        is app.flow12.Success -> (result.value as? history.HistorySummary).let { CareHistorySummaryViewState(isLoading = false, hasNotifications = it != null, summary = it) }
        is app.flow12.Failure -> CareHistorySummaryViewState(isLoading = false, errorMessage = result.error.message)
        else -> CareHistorySummaryViewState(isLoading = false)
    }
    model.updateState { next }
}

/**
 * Hands each side effect of [viewModel] (its one-off events: snackbar messages and the like) to
 * [onEffect] while the screen is shown.
 */
@Composable
fun CollectEffects(viewModel: checkout.StatefulViewModel<*>, onEffect: suspend (Any) -> Unit) {
    val handler = androidx.compose.runtime.rememberUpdatedState(onEffect)
    androidx.compose.runtime.LaunchedEffect(viewModel) {
        @Suppress("UNCHECKED_CAST")
        (viewModel.sideEffectFlow as kotlinx.coroutines.flow.Flow<Any>).collect { handler.value(it) }
    }
}

/**
 * Shows the result of an action of the dish program assistant ([viewModel]): its snackbar
 * messages in the screen's snackbar ([snackbarController]).
 */
suspend fun showActionResult(
    action: Any,
    snackbarController: SnackbarController,
    @Suppress("UNUSED_PARAMETER") labels: LabelResolver,
    @Suppress("UNUSED_PARAMETER") viewModel: app.appliance5.DishProgramAssistantViewModel,
) {
    if (action is app.snackbar.SnackbarMessage) {
        snackbarController.snackbarHostState.showSnackbar(action.message)
    }
}
