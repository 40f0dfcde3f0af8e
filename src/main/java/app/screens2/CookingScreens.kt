/*
 * Composable screens for an oven appliance, plus a few helpers. OvenScreen gets its view models,
 * lets several of them share one MessageViewModel, keeps the selected cavity valid and consumes
 * any pending navigation route. It also loads favorites and passes state and callbacks into
 * ExpandedScreenLayout. CavityContent builds a FullPanel from the cavity's view states, with a
 * bottom bar as header and the cavity panel below it. The helpers build a setup screen from a bit
 * mask of defaulted arguments, map appliance models to categories, and run a 4-second optimistic
 * timer flow.
 */
package app.screens2

import app.navigation5.CollectShortcutTargets
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.reader.FavoriteEditViewModel
import app.reader.onAddFavoriteClicked
import app.reader.onFavoriteOverviewClicked
import app.reader.startFavoriteAt
import app.screens2.collectFavoriteEditState
import app.appliance23.ApplianceModel2 as ApplianceModel
import app.appliance.model2.ApplianceCategory
import app.banner.BannerState
import app.chart2.VerticalPosition
import app.common.CollectEvents
import app.common.SystemBarsEffect
import app.common.isSettingsAvailable
import app.ui10.logInfo
import app.connectivity2.LabelResolver
import app.network.setup.ApplianceSetupFactory
import app.optimistic.OptimisticUITimer
import app.optimistic.TimerState
import bf.OvenRecipeViewState
import app.appliance21.ApplianceDetailsViewModel
import app.appliance21.ApplianceViewModel
import app.oven.cavity.BannerViewModel
import app.oven.cavity.OvenCavityBottomViewModel as CavityBottomViewModel
import app.screens2.CavityControlsViewModel2 as CavityControlsViewModel
import app.appliance21.ExpandedCameraViewModel
import app.appliance21.MessageViewModel
import app.appliance21.OvenAssistantViewModel
import app.oven.cavity.OvenCavityBottomViewModel
import app.appliance21.OvenControlsViewState
import app.appliance21.OvenExpandedBottomViewState
import app.appliance21.OvenOptionsViewState
import app.oven.cavity.OvenSettingsViewModel
import app.appliance21.OvenViewModel
import app.oven2.OvenCavityViewState
import app.oven2.OvenExpandedViewModel
import app.oven2.OvenExpandedViewState
import app.oven.favorites.OvenFavoritesViewState
import app.ui5.FullPanel
import app.ui5.NoInsets
import panelstyle.DefaultPanelStyle
import ota.ApplianceOtaState as ActionHandler
import app.setup.ApplianceSetupScreen
import app.setup.ConnectionStatus
import app.snackbar.SnackbarController
import app.snackbar.AppSnackbarHost
import app.snackbar.rememberSnackbarController
import theme.AppTheme
import app.toolbar.rememberTopBarState
import app.topbar.TopBarAction2 as TopBarAction
import app.widgets.ExpandedScreenLayout
import app.widgets.rememberCavityListState
import appliance.oven.CavityPosition
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import org.koin.compose.koinInject
import app.ui5.NoInsets.INSTANCE as NoInsets

@Composable
fun FavoritesSection(
    favoriteEditViewModel: FavoriteEditViewModel,
    ovenExpandedViewModel: OvenExpandedViewModel,
    hasFavoriteEdits: Boolean,
    showEditMode: Boolean,
) {
    // The collected edit state is the source for the favorite items and for the selected index
    // shown below.
    val showFavoriteEdits by collectFavoriteEditState(favoriteEditViewModel)
    val selectedIndex = remember { mutableStateOf(-1) }
    // This overwrites the remembered index on every recomposition, so the write in the paddingTop
    // callback lasts only until the edit state is read again.
    selectedIndex.value = showFavoriteEdits.selectedIndex

    // innerPadding is true only when there are no favorite edits and edit mode is shown. For
    // example, hasFavoriteEdits = false and showEditMode = true gives true, and any other pair
    // gives false.
    ActionRow(
        cuisine = showFavoriteEdits.favoriteItems,
        innerPadding = !hasFavoriteEdits && showEditMode,
        popularKeywords = selectedIndex.value,
        onCuisineSelected = {
            favoriteEditViewModel.onFavoriteOverviewClicked()
        },
        onOpenMenu = {
            favoriteEditViewModel.onAddFavoriteClicked()
        },
        paddingTop = { index ->
            selectedIndex.value = index
            favoriteEditViewModel.startFavoriteAt(index)
            ovenExpandedViewModel.updateState(
                currentState = favoriteEditViewModel
            )
        }
    )
}

@Composable
fun HeroImageBottom(bannerState: BannerState) {
    // No action handler is given, so the tag list gets no action callback, and the banner state is
    // passed in the languageService slot.
    ApplianceTagList(
        modifier = Modifier.padding(
            horizontal = AppTheme.dimensions.horizontalPadding
        ),
        position = VerticalPosition.BOTTOM,
        actionHandler = null,
        languageService = bannerState
    )
}

@Composable
fun CavityContent(
    cavityPosition: CavityPosition,
    navController: NavController,
    ovenState: OvenExpandedViewState,
    ovenExpandedViewModel: OvenExpandedViewModel,
    favoriteEditViewModel: FavoriteEditViewModel,
    languageService: LabelResolver,
    ovenErrorStateRepository: ActionHandler,
    bannerState: BannerState,
    snackbarController: SnackbarController,
    setHeroProductImageVisible: (Boolean) -> Unit,
    cavityBottomViewModel: CavityBottomViewModel = viewModel<OvenCavityBottomViewModel>(),
    bottomViewState: OvenExpandedBottomViewState,
    controlsViewState: OvenControlsViewState,
    optionsViewState: OvenOptionsViewState,
    recipeViewState: OvenRecipeViewState,
    ovenFavoritesViewState: OvenFavoritesViewState,
    onStartOvenClick: () -> Unit,
    onStopOvenClick: () -> Unit,
    onDelayedStartClick: () -> Unit,
    onOpenWelveViaStartClick: (startTime: Boolean) -> Unit,
    onOpenWelveViaProgramSettingsClick: (settingsType: Boolean) -> Unit,
    onCavityOptionClick: (CavityPosition, String) -> Unit,
    selectCavity: (Boolean) -> Unit,
    showElraTixBottomSheet: () -> Unit,
    onOpenAssistedFoodProbeClick: (Boolean) -> Unit,
    onSetCavityLightOnClick: (CavityPosition, Boolean) -> Unit,
    onPizzaRecipeItemOnClick: (CavityPosition, String) -> Unit,
    clearFavoritesViewState: () -> Unit
) {
    // This starts as true, so the title below starts empty. The flag is handed to
    // CavityPanelContent, which is the only code here that receives it and so the only place that
    // can change it.
    val isHeroImageVisible = remember { mutableStateOf(true) }
    // The title is only shown once the hero image has scrolled away
    val title = if (!isHeroImageVisible.value) ovenState.title else ""
    val listState = rememberCavityListState()
    val coroutineScope = rememberCoroutineScope()
    // The lambda captures this cavity's position, so the panel content only has to report the
    // expanded flag.
    val onCavityExpandedChange: (Boolean) -> Unit = { expanded ->
        ovenExpandedViewModel.onCavityExpandedChange(cavityPosition, expanded)
    }

    // This is true while any of the three states is loading. For example, if only the favorites
    // state is loading, it is still true, and it becomes isPanelVisible for both the bottom bar
    // and the panel content.
    val hasPotentialCookStages = ovenState.isLoading ||
            bottomViewState.isLoading ||
            ovenFavoritesViewState.isLoading

    val isPanelVisible = hasPotentialCookStages
    // Favorites view state is cleared before the back stack is popped, so it does not remain for
    // the next visit.
    val topBarState = rememberTopBarState(false, onBackClick = {
        clearFavoritesViewState()
        navController.popBackStack()
    })
    // Whether settings can open is worked out from the OTA state, and that flag gates the top bar
    // action. The action's click handler calls navigateUp.
    val canOpenSettings = isSettingsAvailable(ovenErrorStateRepository)
    val topBarAction = TopBarAction(canOpenSettings, { navController.navigateUp() })
    // Retry is turned off. The header slot holds the start, stop and delayed-start bottom bar, and
    // the favoritesSection slot holds the scrollable cavity panel.
    FullPanel(
        onRetry = false,
        title = title,
        topBarState = topBarState,
        topBarAction = topBarAction,
        snackbarHost = { AppSnackbarHost(snackbarController) },
        panelStyle = DefaultPanelStyle,
        placeholderContent = NoInsets,
        header = {
            OvenBottomBar(
                bottomViewState,
                cavityPosition,
                languageService,
                isPanelVisible,
                onStartOvenClick,
                onStopOvenClick,
                onDelayedStartClick
            )
        },
        favoritesSection = {
            CavityPanelContent(
                listState,
                recipeViewState,
                cavityPosition,
                cavityBottomViewModel,
                isPanelVisible,
                setHeroProductImageVisible,
                languageService,
                onCavityExpandedChange,
                ovenState,
                bannerState,
                onPizzaRecipeItemOnClick,
                ovenFavoritesViewState,
                favoriteEditViewModel,
                ovenExpandedViewModel,
                controlsViewState,
                onOpenWelveViaStartClick,
                onOpenWelveViaProgramSettingsClick,
                onCavityOptionClick,
                selectCavity,
                showElraTixBottomSheet,
                onOpenAssistedFoodProbeClick,
                optionsViewState,
                onSetCavityLightOnClick,
                coroutineScope,
                navController,
                isHeroImageVisible
            )
        }
    )
}

@Composable
fun OvenScreen(
    navController: NavController,
    ovenErrorStateRepository: ActionHandler,
    favoriteEditViewModel: FavoriteEditViewModel
) {
    val catalogViewModel = viewModel<OvenExpandedViewModel>()
    // Reading the value here makes the screen recompose whenever the expanded view model emits a
    // new state.
    val state = catalogViewModel._state.collectAsState().value
    val selectedCavityState = remember { mutableStateOf(CavityPosition.SINGLE) }
    val cavityPosition = selectedCavityState.value
    val predicate = state.cavities
    val isValid = predicate.any { it.position == cavityPosition }
    // If the selected position is not among the current cavities, selection falls back to the
    // first listed cavity, or to SINGLE when the list is empty. The write causes a recomposition
    // with the corrected position.
    if (!isValid) {
        selectedCavityState.value = predicate.firstOrNull()?.position ?: CavityPosition.SINGLE
    }
    // The state is read again rather than using cavityPosition, so this lookup sees a correction
    // made just above. An empty cavity list gives a default OvenCavityViewState.
    val selectedCavity = predicate.firstOrNull { it.position == selectedCavityState.value } ?: OvenCavityViewState()
    val modalState = favoriteEditViewModel.selectionState.collectAsState().value
    val languageService = koinInject<LabelResolver>()
    val cavityViewModel = viewModel<MessageViewModel>()
    val ovenViewModel = viewModel<OvenViewModel>()
    // A pending route is consumed once and then cleared
    val pendingRoute = ovenViewModel.pendingRoute.value
    // The route is cleared before navigate is called, so a recomposition caused by the navigation
    // reads null and does not navigate a second time.
    ovenViewModel.pendingRoute.value = null
    if (pendingRoute != null) {
        navController.navigate(pendingRoute)
    }
    val bannerState = viewModel<BannerViewModel>().state.collectAsState().value
    val ovenControlsViewModel = viewModel<CavityControlsViewModel>()
    val applianceViewModel = viewModel<ApplianceViewModel>()
    val cameraViewModel = viewModel<ExpandedCameraViewModel>()
    val ovenAssistantViewModel = viewModel<OvenAssistantViewModel>()
    val applianceDetailsViewModel = viewModel<ApplianceDetailsViewModel>()
    val ovenSettingsViewModel = viewModel<OvenSettingsViewModel>()
    val snackbarController = rememberSnackbarController()
    // One MessageViewModel instance is assigned to four view models. These assignments run on
    // every recomposition and set the same instance each time.
    catalogViewModel.messageViewModel = cavityViewModel
    ovenControlsViewModel.applianceId = cavityViewModel
    applianceViewModel.navigationHandler = cavityViewModel
    ovenAssistantViewModel.messageViewModel = cavityViewModel
    // Option clicks from the UI and events collected from the controls view model both go through
    // this lambda, which forwards them with ovenViewModel.
    val onCavityOptionClick: (CavityPosition, String) -> Unit = { cavity, option ->
        catalogViewModel.onCavityOptionClick(cavity, option, ovenViewModel)
    }
    CollectEvents(ovenControlsViewModel.events, onCavityOptionClick)
    applianceViewModel.setShowAddWaterBottomSheet { catalogViewModel.showAddWaterBottomSheet() }
    // Messages from the shared MessageViewModel are shown through this screen's snackbar host.
    MessageSnackbarEffect(cavityViewModel, snackbarController.hostState)
    val applianceId = state.applianceId
    // This is true only when an appliance id is known and no favorites are loaded yet. For
    // example, an empty id gives false, and a non-empty id with an empty favorites list gives
    // true.
    val shouldLoadFavorites = applianceId.isNotEmpty() && modalState.favorites.isEmpty()
    // The effect is keyed on applianceId, so it runs again only when the id changes. It uses the
    // shouldLoadFavorites value from the composition that started it.
    LaunchedEffect(applianceId) {
        favoriteEditViewModel.loadFavorites(shouldLoadFavorites)
    }
    CollectShortcutTargets(navController)
    // Each favorite event's message is shown as a snackbar, and the second value is ignored.
    FavoriteEventsEffect(favoriteEditViewModel) { message, _ ->
        snackbarController.showMessage(message)
    }
    // This runs on first composition and again each time the selected cavity's isCooking flag
    // changes. It reads the selected position when it runs.
    LaunchedEffect(selectedCavity.isCooking) {
        applianceViewModel.onCavityStateChanged(state, catalogViewModel, selectedCavityState.value)
    }
    // Back presses go to the expanded view model together with the current state, the appliance
    // view model and the selected position.
    ExpandedScreenLayout(
        header = {
            OvenScreenHeader(state, snackbarController, catalogViewModel, selectedCavity, selectedCavityState)
        },
        content = {
            OvenScreenContent(
                applianceViewModel,
                cameraViewModel,
                ovenAssistantViewModel,
                applianceDetailsViewModel,
                ovenSettingsViewModel,
                ovenControlsViewModel,
                favoriteEditViewModel,
                navController,
                state,
                catalogViewModel,
                languageService,
                ovenErrorStateRepository,
                bannerState,
                snackbarController,
                ovenViewModel,
                onCavityOptionClick,
                selectedCavityState
            )
        },
        onBackClick = {
            catalogViewModel.onBackClick(state, applianceViewModel, selectedCavityState.value)
        }
    )
    SystemBarsEffect(null)
}

// Bits of defaults mark the arguments that fall back to their default values
fun createItem(factory: ApplianceSetupFactory, applianceName: String, connectionStatus: ConnectionStatus, modelNumber: String?, serialNumber: String?, isWifiOnlyModel: Int?, defaults: Int): ApplianceSetupScreen {
    // Bit 4 drops modelNumber, bit 8 drops serialNumber, bit 0x10 sets the fifth argument to true,
    // and bit 0x20 drops isWifiOnlyModel. The last argument is always false. For example, defaults
    // = 0x24 passes null model number and null isWifiOnlyModel, keeps the serial number and passes
    // false.
    return factory.createScreen(
        applianceName,
        connectionStatus,
        if (defaults and 4 != 0) null else modelNumber,
        if (defaults and 8 != 0) null else serialNumber,
        defaults and 0x10 != 0,
        if (defaults and 0x20 != 0) null else isWifiOnlyModel,
        false
    )
}

/**
 * The when is an expression over an enum, so it must be exhaustive: a new model constant will not
 * compile until it is given a category here. OTHER is the only model mapped to NONE.
 */
fun ApplianceModel.toApplianceCategory(): ApplianceCategory = when (this) {
    ApplianceModel.PURE_I_SERIES, ApplianceModel.PURE_A_SERIES, ApplianceModel.WELL_A_SERIES -> ApplianceCategory.LEGACY_WELLBEING
    ApplianceModel.FRIGIDAIRE_WRAC -> ApplianceCategory.GENERAL
    ApplianceModel.GORDIAS, ApplianceModel.CYBELE, ApplianceModel.FUJI, ApplianceModel.MIDAS_SERIES, ApplianceModel.AZUL, ApplianceModel.WELL_M_SERIES, ApplianceModel.MUJU, ApplianceModel.EAGLE_HUSKY, ApplianceModel.HUSKY_DA, ApplianceModel.TELICA, ApplianceModel.TELICA_AQI, ApplianceModel.PEACOCK_5ZONE, ApplianceModel.BOGONG -> ApplianceCategory.TWO_STEPS_MANUAL
    ApplianceModel.HELIOS, ApplianceModel.PEACOCK_COMBOHOB, ApplianceModel.EMANUELLE, ApplianceModel.EMANUELLE_SEA, ApplianceModel.DAIANE, ApplianceModel.STROMBOLI, ApplianceModel.CASCADE, ApplianceModel.SPARTAN, ApplianceModel.CARE_WM, ApplianceModel.CARE_WM_TOP, ApplianceModel.CARE_WD, ApplianceModel.CARE_TD, ApplianceModel.MDR4_2DRAWERS_PNC, ApplianceModel.MDR4_2DRAWERS_NO_PNC, ApplianceModel.MDR4_2DRAWERS_QR_PNC, ApplianceModel.MDR4_4DOORS_QR_PNC, ApplianceModel.MDR4_4DOORS_PNC, ApplianceModel.AYRAN, ApplianceModel.GENESI, ApplianceModel.DOLOMITE, ApplianceModel.BLACKHILLS, ApplianceModel.TASTE_OV, ApplianceModel.DOUBLE_OV, ApplianceModel.PENGUIN, ApplianceModel.MYRON, ApplianceModel.DION, ApplianceModel.YUSHAN, ApplianceModel.TASTE_DW, ApplianceModel.T_SHAPE_SELENE, ApplianceModel.FACE_LUX -> ApplianceCategory.MAJOR_APPLIANCES
    ApplianceModel.OTHER -> ApplianceCategory.NONE
}

/**
 * This check and the one below read the mapping above, so moving a model to another category
 * changes both results.
 */
fun ApplianceModel.isMajorAppliance(): Boolean = toApplianceCategory() == ApplianceCategory.MAJOR_APPLIANCES

fun ApplianceModel.isTwoStepsManual(): Boolean = toApplianceCategory() == ApplianceCategory.TWO_STEPS_MANUAL

fun startOptimisticTimer(optimisticUITimer: OptimisticUITimer) {
    val applianceId1 = optimisticUITimer.logger
    applianceId1.logInfo("OptimisticUITimer:: start")
    // If a timer job is already running, stop is called first, before a new job is started and
    // stored.
    if (optimisticUITimer.timerState.value == TimerState.Running) {
        val applianceId3 = optimisticUITimer.logger
        applianceId3.logInfo("OptimisticUITimer:: timer is already running, calling stop")
        optimisticUITimer.stop()
    }
    // The flow is cold: onTimerStarted runs only when launchIn collects it, and the flow then
    // suspends for 4000 ms before it completes.
    val timerFlow = flow<Unit> {
        optimisticUITimer.onTimerStarted()
        delay(4000L)
    }
    // onCompletion runs onTimerFinished when the delay ends normally, and also when collection is
    // cancelled or fails.
    val completingFlow = timerFlow.onCompletion {
        optimisticUITimer.onTimerFinished()
    }
    // The timer itself is used as the coroutine scope, so that scope bounds the job's lifetime.
    // The returned Job is stored on the timer.
    optimisticUITimer.timerJob = completingFlow.launchIn(optimisticUITimer)
}
