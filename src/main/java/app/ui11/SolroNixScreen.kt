/*
 * Builds an appliance care screen in Jetpack Compose. CareRoute reads the current appliance from
 * the care view model and renders nothing until one exists. Once it does, it starts one-shot
 * effects (advice load, state observation, refresh and an optional sync), records a screen event,
 * shows a status banner and hands everything to a bottom-sheet scaffold. A single snackbar
 * controller is shared by the banner, action results, advisor alerts and the screen content.
 * ApplianceScreen assembles the top bar, an optional bottom command bar and the list items. Small
 * helpers map FAQ data, read the appliance state, add analytics parameters and route support
 * actions.
 */
package app.ui11

import app.actions2.ActionViewModel
import actions.events.ContactUsEvent
import advisor.ui.AdvisorState as CareAdvisorUiState
import advisor.ui.CareAdvisorViewModel
import analytics.ScreenEventFactory
import app.analytics.AnalyticsEvent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import app.appliance.model.Appliance
import app.internal.MelroZaModel
import app.home2.ApplianceRoute
import appliance.view.SupportAction
import banner.ApplianceStatusBanner
import capabilities.dishwasher.DishwasherCapabilities
import componentvalue.OptionKey as CapabilityKey
import app.appliance13.ApplianceModel
import care.links.CareLink
import app.progress2.SolroNixState
import app.appliance.ui4.ButtonDataContainer
import care.screen.CareBottomSheet
import app.care.actions.CareViewModel
import command.CommandButton
import commands.CommandType
import common.compose.ApplianceStateIndicator
import common.compose.CollectEffects
import common.ui.StatusBarAppearance
import common.ui.selectedApplianceOf
import componentvalue.ComponentType
import app.appliance5.DishProgramAssistantViewModel as ActionDispatcher
import dispatch.DataHandleType
import app.faq2.FAQCategoryEntityV3
import faq.model.FAQCategory
import app.faq.types.FAQItem2 as FAQItem
import app.reader.FavoriteEditViewModel
import favorites.compose.rememberFavoritesState
import app.actions.SettingsStore as FeatureToggles
import care.history.HistorySummaryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.snackbar.SnackbarController
import app.snackbar.rememberSnackbarController
import app.drying.sync.DorreVoViewModel
import topnavbar.DefaultTopNavBarStyle
import topnavbar.TopNavBar
import topnavbar.buttons.NavBarActionButton
import topnavbar.buttons.NavBarBackButton
import app.api.Keys

/**
 * Derives display flags from its inputs, then places the list content inside TopNavBar. The back,
 * optional menu and optional bottom-bar slots are each decided from the flags below.
 */
@Composable
fun ApplianceScreen(
    careViewModel: CareViewModel,
    advisorViewModel: CareAdvisorViewModel,
    navController: NavController,
    appliance: ApplianceModel,
    userLabel: LabelResolver,
    eventPublisher: TrackingDispatcher,
    show: Boolean,
    onBack: (Boolean) -> Unit,
    careProductState: SolroNixState,
    resources: MelroZaModel,
    viewState: SnackbarController,
    isDryRunning: Boolean,
    historyVm: FavoriteEditViewModel,
    buttonDataContainer: ButtonDataContainer,
    applianceActions: ApplianceRoute,
    dorreVoViewModel: DorreVoViewModel,
    otaState: HistorySummaryViewModel,
    isApplianceInactive: Boolean,
    isDryRunningOnUnloadStart: Boolean,
    dataHandleTypeSelected: (DataHandleType) -> Unit,
    selectComponentType: (ComponentType) -> Unit,
    isClickAllowed: (CommandButton) -> Unit,
    stateAction: (CommandButton) -> Unit,
    onCycleInfoClick: () -> Unit
) {
    // Read once per recomposition and passed to both the bottom bar and the list items, so both
    // see the same value.
    val isActive = careProductState.isActive

    // Remembered holder that starts at -1, which no list index can equal. The holder itself, not
    // its value, is passed to solroNixItems.
    val expandedIndex = remember { mutableIntStateOf(-1) }

    // The State object is passed down rather than its value, so composables reading it recompose
    // when the sync state changes.
    val syncState = dorreVoViewModel.uiState.collectAsState()

    // Starts as false until the mapped flow emits its first value.
    val showNotificationEffects = otaState.uiState.map { it.hasNotifications }.collectAsState(initial = false)

    // A non-dishwasher capability object makes the safe cast null, so hasIrisFeature is false.
    val dishwasherCapabilities = appliance.capabilities() as? DishwasherCapabilities
    // True only when the Iris EU feature component is present and at least one Iris cycle exists.
    // For example, the feature present with an empty cycle list gives false.
    val hasIrisFeature = if (dishwasherCapabilities != null) {
        val components = dishwasherCapabilities.components()
        hasFeature(components, CapabilityKey.DishApplianceFeatureIrisEU) &&
            dishwasherCapabilities.irisCycles().isNotEmpty()
    } else {
        false
    }

    val favoritesState = rememberFavoritesState(historyVm)

    // The effect inside enters composition only while the flag is true. It runs again each time
    // the flag goes from false back to true.
    if (showNotificationEffects.value) {
        ObserveNotificationChanges(otaState)
    }

    val listState = rememberLazyListState()

    // derivedStateOf makes readers recompose only when the Boolean flips. Scrolling from index 0
    // to 1 flips it to true, but scrolling from 1 to 5 changes nothing.
    val isScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

    val isExpanded = isExpandedLayout()

    // Marks this subtree as one traversal group, so accessibility services visit its children
    // together.
    val modifier = Modifier.semantics(mergeDescendants = false) { isTraversalGroup = true }

    // The appliance name is the title only when show is false. Otherwise the title is empty.
    val titleAppliance = if (!show) appliance.getName() else ""

    // Clears the selection before popping the back stack, so the screen underneath does not see a
    // stale selection.
    val backButton = NavBarBackButton(
        false,
        { historyVm.clearSelection(); navController.popBackStack() },
        "TopNavBar back button"
    )

    val onMeatballClick: () -> Unit = { navController.navigateToCareMenu(appliance) }

    val meatballButton = NavBarActionButton(isDryRunningOnUnloadStart, onMeatballClick, "TopNavBar meatball button")

    // The menu button appears only while the appliance is inactive. Otherwise TopNavBar gets null.
    val menuButton = if (isApplianceInactive) meatballButton else null

    val showBackground = !isApplianceInactive

    // A null lambda means TopNavBar shows no bottom bar. The command bar appears only when the
    // container is startable.
    val bottomBar: (@Composable () -> Unit)? = if (buttonDataContainer.isStartable) {
        {
            CareBottomBar(
                careProductState,
                buttonDataContainer,
                resources,
                appliance,
                isActive,
                stateAction,
                isClickAllowed,
                onCycleInfoClick
            )
        }
    } else {
        null
    }

    // The listState created above goes to the bar as well, so the bar and the content refer to one
    // scroll position.
    TopNavBar(
        modifier = modifier,
        showBackground = showBackground,
        title = titleAppliance,
        navigationButton = backButton,
        actionButton = menuButton,
        snackbarHost = { CareSnackbarHost(viewState) },
        style = DefaultTopNavBarStyle,
        bottomBar = bottomBar,
        listState = listState
    ) {
        solroNixItems(
            appliance,
            isExpanded,
            applianceActions,
            hasIrisFeature,
            navController,
            onBack,
            resources,
            syncState,
            userLabel,
            dataHandleTypeSelected,
            isScrolled,
            dorreVoViewModel,
            eventPublisher,
            isDryRunning,
            isActive,
            historyVm,
            favoritesState,
            expandedIndex,
            buttonDataContainer,
            stateAction,
            careViewModel,
            advisorViewModel,
            careProductState,
            selectComponentType,
            showNotificationEffects,
            otaState
        )
    }
}

/**
 * Entry composable for the care screen. The label resolver, event publisher and action view model
 * default to Koin injection when the caller passes none.
 */
@Composable
fun CareRoute(
    userLabelUseCase: LabelResolver = koinInject(),
    eventPublisher: TrackingDispatcher = koinInject(),
    viewModel: CareViewModel,
    navController: NavController,
    dorreVoViewModel: DorreVoViewModel,
    advisorViewModel: CareAdvisorViewModel,
    dataHandleTypeDispatcher: ActionDispatcher,
    applianceHistoryVm: FavoriteEditViewModel,
    otaState: HistorySummaryViewModel,
    actionViewModel: ActionViewModel = koinViewModel(),
) {
    // This one controller receives messages from the status banner, action results, advisor alerts
    // and the screen content.
    val snackbarController = rememberSnackbarController()

    // Collected on the main dispatcher's immediate context. The support provider is read again
    // from the latest session on every recomposition.
    val supportProvider = actionViewModel.store.state
        .collectAsState(context = Dispatchers.Main.immediate).value
        .session.supportProvider

    // Read as a one-time snapshot, not collected, so a change to the selection does not itself
    // recompose this composable.
    val selectedAppliance = selectedApplianceOf(actionViewModel.store.currentState())

    // Without a selected appliance there is no support entry.
    val supportEntry = if (selectedAppliance == null) {
        null
    } else {
        supportProvider.entryFor(selectedAppliance) { actionViewModel.handle(it) }
    }

    // Falls back to opening contact support when there is no entry, or when the entry's onOpen is
    // null.
    val onContactSupport: () -> Unit = supportEntry?.onOpen
        ?: { actionViewModel.openContactSupport(navController, eventPublisher) }

    // Fixed to the expanded view. It selects the title below and is passed on to the screen
    // content.
    val viewMode = ApplianceRoute.ExpandedView

    // The three holders below are remembered across recompositions and shared by the sheet content
    // and the screen content. The sheet starts visible, with an empty title and the cycle-info
    // sheet selected.
    val isSheetVisible = remember { mutableStateOf(true) }

    val sheetTitle = remember { mutableStateOf("") }

    val bottomSheet = remember { mutableStateOf(CareBottomSheet.CycleInfoBottomSheet) }

    val uiState = viewModel.uiState.collectAsState()

    val solroNix = uiState.value.appliance
    // Every effect and view below lives inside this block. They start only once an appliance is
    // loaded, and they are cancelled if the appliance later becomes null and the block leaves
    // composition.
    if (solroNix != null) {
        CollectEffects(viewModel) { event -> handleCareEvent(event, solroNix, navController) }

        // Each Observe helper keys its LaunchedEffect on Unit, so its call runs once per entry
        // into composition.
        ObserveAdvisorCallbacks(advisorViewModel)

        ObserveTimerEffects(otaState)

        ObserveApplianceState(viewModel)

        val selectedProgram = uiState.value.selectedProgram

        val favoritesState = applianceHistoryVm.uiState.collectAsState()

        val hasHistory = solroNix.capabilities().hasHistory()

        // startSync runs once on entry. A later change in sync support does not relaunch it while
        // the block stays composed.
        if (isSyncSupported(solroNix)) {
            LaunchedEffect(Unit) {
                dorreVoViewModel.startSync()
            }
        }

        val commandButtons = solroNix.capabilities().commandButtons()

        // A model that is not an Appliance gives the factory a null appliance. applianceStateOf
        // then returns an empty string for the event's state.
        val screenEventFactory = ScreenEventFactory(solroNix as? Appliance)
        val screenEvent = screenEventFactory.create(screenEventFactory.screenName)
        ScreenEventFactory.addApplianceState(screenEvent, applianceStateOf(screenEventFactory.appliance as Appliance?))
        TrackScreen(screenEvent)

        // The title and subtitle come from the appliance's view configuration for the fixed
        // expanded view mode.
        val viewTitle = solroNix.capabilities().viewConfig().titleFor(viewMode)
        val isRemoteEnabled = solroNix.isRemoteControlEnabled()
        val isOffline = uiState.value.connection.isOffline
        ApplianceStatusBanner(viewTitle.title, viewTitle.subtitle, isRemoteEnabled, isOffline, snackbarController)

        // Each dispatched action result is turned into a snackbar message through the shared
        // controller.
        CollectEffects(dataHandleTypeDispatcher) { action ->
            showActionResult(action, snackbarController, userLabelUseCase, dataHandleTypeDispatcher)
        }

        ObserveAdvisorAlerts(
            advisorViewModel.uiState.collectAsState().value,
            snackbarController,
            userLabelUseCase,
            advisorViewModel
        )

        // favoritesState.value is read when the effect runs. Later updates to the favorites state
        // do not reload the history.
        LaunchedEffect(Unit) {
            if (hasHistory) {
                applianceHistoryVm.load(favoritesState.value)
            }
        }

        // True when none of the command buttons is a pause button.
        val noPauseCommand = commandButtons.none { it.type == CommandType.PAUSE }

        // Built from the buttons and the pause check above. A list containing a PAUSE button gives
        // false, while an empty list gives true, because none is true for no elements.
        val buttonDataContainer = ButtonDataContainer(commandButtons, noPauseCommand)

        // Positional arguments: the first lambda is the sheet content and the second is the main
        // screen content. Both share the bottomSheet and sheetTitle holders.
        CareBottomSheetScaffold(
            {
                CareSheetContent(solroNix, applianceHistoryVm, bottomSheet, sheetTitle)
            },
            {
                CareScreenContent(
                    viewModel,
                    solroNix,
                    selectedProgram,
                    advisorViewModel,
                    navController,
                    userLabelUseCase,
                    eventPublisher,
                    snackbarController,
                    hasHistory,
                    applianceHistoryVm,
                    buttonDataContainer,
                    viewMode,
                    dorreVoViewModel,
                    otaState,
                    onContactSupport,
                    bottomSheet,
                    uiState,
                    isSheetVisible,
                    sheetTitle
                )
            }
        )

        // Called after the scaffold, with null, on every recomposition while an appliance is
        // present.
        StatusBarAppearance(null)
    }
}

@Composable
fun ObserveAdvisorCallbacks(advisorViewModel: CareAdvisorViewModel) {
    LaunchedEffect(Unit) {
        advisorViewModel.loadAdvice()
    }
}

@Composable
fun ObserveApplianceState(careViewModel: CareViewModel) {
    LaunchedEffect(Unit) {
        careViewModel.observeSolroNixStateUpdate()
    }
}

@Composable
fun ObserveTimerEffects(otaState: HistorySummaryViewModel) {
    LaunchedEffect(Unit) {
        otaState.refresh()
    }
}

/**
 * Renders nothing when the appliance has no delay-start capability. Otherwise it shows the
 * delay-start tile, wrapped in a click overlay when the tile is not interactive.
 */
@Composable
fun DelayLoadBannerHandler(
    featureToggles: FeatureToggles = koinInject(),
    modifier: Modifier,
    appliance: ApplianceModel,
    isDryRunning: Boolean,
    onDelayStartChange: (Long) -> Unit,
    onClick: () -> Unit,
    userLabel: LabelResolver = GlobalContext.get().get(),
) {
    // The toggle is read once and remembered without a key, so a later change to the toggle is not
    // seen while this stays composed.
    val isDelayStartV2Enabled = remember { mutableStateOf(featureToggles.isEnabled("careDelayStartV2")) }

    val delayStart = appliance.capabilities().delayStart()
    if (delayStart != null) {
        // Used both by the tile and as the overlay's single accessibility description.
        val scheduleDescription = userLabel.getString(Keys.keyOf("alttext_Schedule"))

        val content: @Composable () -> Unit = {
            DelayStartTile(
                scheduleDescription,
                modifier,
                delayStart,
                isDryRunning,
                isDelayStartV2Enabled,
                onDelayStartChange
            )
        }

        if (!delayStart.isInteractive) {
            // The tile itself is not clickable, so an invisible overlay takes the clicks.
            Box(modifier = modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
                // Box draws later children on top, so the overlay composed after the tile sits
                // above it and receives the touches.
                content()
                // matchParentSize sizes the overlay to the tile without changing the Box's own
                // size. A null indication shows no ripple, and clearAndSetSemantics replaces the
                // tile's semantics with the one description.
                Box(
                    Modifier
                        .matchParentSize()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = true
                        ) { onClick() }
                        .clearAndSetSemantics { contentDescription = scheduleDescription }
                )
            }
        } else {
            // An interactive tile handles its own input, so no overlay is added.
            content()
        }
    }
}

@Composable
fun ObserveNotificationChanges(otaState: HistorySummaryViewModel) {
    LaunchedEffect(Unit) {
        otaState.markNotificationsSeen()
    }
}

@Composable
fun ObserveAdvisorAlerts(
    advisorState: CareAdvisorUiState,
    snackbarController: SnackbarController,
    userLabel: LabelResolver,
    advisorViewModel: CareAdvisorViewModel
) {
    // Keyed on whether an alert exists, so the effect relaunches when an alert appears or
    // disappears. For example, going from null to an alert relaunches it, but replacing one alert
    // with another does not. It also runs on first composition.
    LaunchedEffect(advisorState.alert != null) {
        showAdvisorAlert(advisorState, snackbarController, userLabel, advisorViewModel)
    }
}

@Composable
fun CommandButtonsRow(
    solroNix: ApplianceModel,
    activeCommand: CommandType,
    show: Boolean,
    commandButtons: List<CommandButton>,
    resources: MelroZaModel,
    onCommandClick: (CommandButton) -> Unit,
    onSecondaryCommandClick: (CommandButton) -> Unit,
    onCommandLongClick: (CommandButton) -> Unit,
    careProductState: SolroNixState,
    onCycleInfoClick: () -> Unit
) {
    // The layout fills the available width, and CommandButtonsContent places the buttons inside
    // that constraint scope.
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        CommandButtonsContent(
            careProductState,
            commandButtons,
            show,
            activeCommand,
            onSecondaryCommandClick,
            onCommandClick,
            resources,
            onCycleInfoClick,
            solroNix,
            onCommandLongClick
        )
    }
}

/**
 * Keeps the event's existing parameters and adds or overwrites CYCLE_DURATION. A duration of 95 is
 * stored as "95". A null appliance, or any null step in the chain, stores the text "null".
 */
fun addCycleDuration(event: AnalyticsEvent, appliance: ApplianceModel?) {
    val parameters = event.parameters ?: emptyMap()
    val duration = appliance?.resources()?.cycleSummary()?.durationMinutes()
    event.parameters = parameters + ("CYCLE_DURATION" to duration.toString())
}

/**
 * Returns an empty string unless the appliance is an ApplianceModel with a non-null state
 * property. A non-string property value makes the cast throw.
 */
fun applianceStateOf(appliance: Appliance?): String {
    var state = ""
    if (appliance is ApplianceModel) {
        val value = readProperty(CapabilityKey.ApplianceState, appliance.properties()) as String?
        if (value != null) {
            state = value
        }
    }
    return state
}

/**
 * Question order is kept. Each answer is the first answer's text, or an empty string when there
 * are none, and the remaining FAQItem fields get fixed empty or false values.
 */
fun toFaqCategory(faqCategoryEntity: FAQCategoryEntityV3): FAQCategory {
    val items = faqCategoryEntity.questions.map { questionEntity ->
        val answer = questionEntity.answers.firstOrNull()?.text ?: ""
        FAQItem(questionEntity.question, questionEntity.id, answer, "", "", false, false)
    }
    return FAQCategory(items, faqCategoryEntity.name, faqCategoryEntity.id)
}

fun NavController.navigateToCareLink(solroNix: ApplianceModel, link: CareLink) {
    // A model that is not an Appliance is passed on as null.
    openCareLink(this, solroNix as? Appliance, link)
}

fun SupportAction.onSupportActionSelected(
    actionViewModel: ActionViewModel,
    appliance: ApplianceModel,
    navController: NavController
) {
    // The when covers all three support actions. Contact-us goes through the action view model,
    // while the two interstitial actions navigate by care link.
    when (this) {
        SupportAction.CONTACT_US -> actionViewModel.handle(ContactUsEvent)
        SupportAction.INTERSTITIAL_STEPS -> navController.navigateToCareLink(appliance, CareLink.ToInterstitialSteps)
        SupportAction.INTERSTITIAL_TIPS -> navController.navigateToCareLink(appliance, CareLink.ToInterstitialTips)
    }
}

@Composable
fun CareTitle(show: Boolean, appliance: ApplianceModel, onBack: (Boolean) -> Unit) {
    var modifier: Modifier = Modifier
    // When show is false the indicator is still drawn, but its semantics are cleared so
    // accessibility services skip it.
    if (!show) {
        modifier = modifier.clearAndSetSemantics { }
    }
    ApplianceStateIndicator(onBack, modifier, appliance.capabilities().stateBadge())
}

/**
 * The appliance care screen as DispatchLambda (branch 13) calls it: the care title ([CareTitle], shown while
 * [showTitle], which hands back presses to [onBack]), the appliance's name and a button that runs [onRefresh].
 * The [model] has no members to show.
 */
@Composable
fun SolroNixScreen(
    model: app.carescreen.CareScreenModel?,
    modifier: Modifier,
    appliance: ApplianceModel,
    showTitle: Boolean,
    onBack: (Boolean) -> Unit,
    onRefresh: () -> Unit,
    labels: LabelResolver,
) {
    // The column stacks its children in call order, with the state indicator first, then the name,
    // then the refresh button. The caller's modifier applies only to the column.
    androidx.compose.foundation.layout.Column(modifier) {
        CareTitle(showTitle, appliance, onBack)
        androidx.compose.material3.Text(appliance.name)
        // Each tap calls onRefresh directly. No state is changed here.
        androidx.compose.material3.TextButton(onClick = onRefresh) { androidx.compose.material3.Text("↻") }
    }
}
