/*
 * Builds the Compose screens for editing a routine action, plus the pieces around them.
 * RoutineScreen collects ActionViewModel state, finds the routine's appliance, and hosts a bottom
 * sheet whose content depends on a ScanStatus that the editor sets. A shared visibility flag lets
 * the editor's back button hide that sheet before it leaves the screen. The editor stacks a
 * start/stop toggle above controls chosen by appliance type. A steam level sheet drives a slider
 * over the view model's options, and HandleSaveState clears one-shot message and navigation flags
 * on each composition.
 */
package app.screens2

import app.navigation9.composeInto
import account.model.IdentityProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.screens2.GoogleAccountContent as AccountContent
import app.action.ActionType
import app.functions.ClickAction
import app.screens2.ShowSnackbarAction as SuspendAction
import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import app.analytics4.FavouritesTracker
import app.animation.LogLevel2
import app.animation2.ColorValue
import app.api.TextKey
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import appliance.oven.CavityPosition
import app.automation.ControlEvent
import app.screens2.ItemToModify as ModalBottomSheetState
import app.button.ButtonStyle
import app.ui10.DividerKt.Divider
import app.ui11.AppText
import app.connectivity2.LabelResolver
import app.device.ui.SheetContent
import app.screens2.InfoDialogBody as ScreenContent
import app.snackbar.SnackbarController
import app.ui5.FullPanel
import app.ui5.DefaultInsets.INSTANCE as InsetsProvider
import app.ui5.NoInsets
import app.text.StringComposables as StringFormat
import app.ui11.ApplianceNavigation
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import elratix.BottomSheetViewState
import elratix.ElraTixViewModel

import theme.AppTheme
import app.ui5.NoInsets.INSTANCE as NoInsets
import app.ui11.FanSpeedContent
import app.ui11.SnackbarHost
import app.ui11.routineActionsState
import topbar.TopBarType as TopBarStyle
import navigation.backNavigationIcon
import app.screens2.saveRoutineAction
/**
 * Hosts the routine editor inside a bottom sheet. Both the editor and the sheet read the same
 * modified action and appliance from the collected app state, so both recompose whenever
 * ActionViewModel publishes new state.
 */
@Composable
fun RoutineScreen(
    navController: NavController,
    viewModel: ActionViewModel = koinViewModel(),
) {
    val featureFlagService = koinInject<LabelResolver>()
    val uiEvents = viewModel.uiEvents
    // collectAsState makes every read of appStateHolder.value below a recomposition trigger, so
    // the action, appliance and save-button flag stay current.
    val appStateHolder = viewModel.appState.collectAsState()
    val appliancePresent = appStateHolder.value.core.applianceList
    val actionsState = appStateHolder.value.routineActionsState
    val routineAction = actionsState.modifiedAction
    // The id is null when no action is being modified. The lookups below then give a null
    // appliance and type whenever the map has no entry for the key.
    val applianceRoutine = routineAction?.action?.applianceId
    val selectedAppliance = appliancePresent[applianceRoutine.orEmpty()]
    val applianceType = appliancePresent[applianceRoutine.orEmpty()]?.type
    // Starts at ScanStatus.Mode. The editor's controls change it through setCurrentSheetType, and
    // RoutineBottomSheet reads it to decide what the sheet shows.
    var currentSheetType by remember { mutableStateOf(ScanStatus.Mode) }
    // The lambda is remembered so its identity stays the same across recompositions. Children that
    // receive it therefore see an unchanged argument.
    val setCurrentSheetType: (ScanStatus) -> Unit = remember { { currentSheetType = it } }
    // True while the sheet is visible. It is written by setSheetState (from isVisible) and by the
    // UI-event handler, and it reaches the editor as enabled.
    var sheetState by remember { mutableStateOf(false) }
    val controller = LocalSnackbarController.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so event handling restarts only when the owner changes, not on
    // every recomposition.
    LaunchedEffect(lifecycleOwner) {
        handleRoutineUiEvents(uiEvents, navController, controller, featureFlagService) { sheetState = it }
    }

    SheetContent(
        sheetContent = {
            RoutineBottomSheet(
                viewModel = viewModel,
                navController = navController,
                selectedAppliance = selectedAppliance,
                routineAction = routineAction,
                currentSheetType = currentSheetType,
            )
        },
        content = {
            if (routineAction != null && applianceType != null) {
                // sheetEnabled=false reaches SaveButtonBar's enabled parameter, so the save button
                // is always marked selected here. isSaveButtonEnabled alone decides whether the
                // button can be pressed.
                RoutineEditor(
                    routineAction = routineAction,
                    applianceType = applianceType,
                    navController = navController,
                    enabled = sheetState,
                    setCurrentSheetType = setCurrentSheetType,
                    setSheetState = { sheetState = it.isVisible },
                    sheetEnabled = false,
                    startStopButtonEnabled = actionsState.isSaveButtonEnabled,
                    onRoutineActionSaved = { viewModel.saveRoutineAction(selectedAppliance) },
                    onStartStopChanged = { viewModel.onStartStopChanged(it) },
                )
            }
        },
    )
}

@Composable
fun RoutineContent(
    routineAction: ControlEvent?,
    applianceType: ApplianceType,
    navController: NavController,
    setCurrentSheetType: (ScanStatus) -> Unit,
    setSheetState: (ModalBottomSheetState) -> Unit,
    enabled: Boolean,
) {
    // Branches are checked in order: oven, then dishwasher, then washer. A type matching several
    // checks takes the first one.
    when {
        applianceType.isOven() -> AcControlScreen(
            routineAction = routineAction,
            setCurrentSheetType,
            setSheetState,
            enabled
        )

        applianceType.isDishwasher() -> ControlCard(
            routineAction = routineAction,
            setCurrentSheetType,
            setSheetState,
            enabled
        )

        // The washer content gets no sheet callbacks, so it cannot change the sheet type or its
        // visibility.
        applianceType.isWasher() -> FanSpeedContent(routineAction, enabled)
        // Unsupported appliance types fall back to the home screen
        else -> LaunchedEffect(applianceType) { navController.navigate("home") }
    }

}

/**
 * Shows the Google account panel. The account's first identity with provider GOOGLE is passed on,
 * or null when there is no such identity or the identity list is null.
 */
@Composable
fun TopNavBar(
    navController: NavController,
    showShapeSnackBar: SuspendAction,
    viewModel: ActionViewModel = koinViewModel(),
) {
    val resolver = koinInject<LabelResolver>()
    val appStateHolder = viewModel.appState.collectAsState()
    val account = appStateHolder.value.core.account
    val context = LocalContext.current
    val linkResultHandler = GoogleLinkResultHandler()
    val coroutineScope = rememberCoroutineScope()
    val googleLogin = account.identities?.firstOrNull { it.provider == IdentityProvider.GOOGLE }
    val lifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current
    // Snackbar events from the view model are shown through showShapeSnackBar, for as long as this
    // lifecycle owner stays the same.
    LaunchedEffect(lifecycleOwner) {
        viewModel.observeSnackbarEvents(resolver, showShapeSnackBar)
    }
    FullPanel(
        title = resolver.getString(TextKey.of("BrandName_Google")),
        navigationIcon = backNavigationIcon(
            contentDescription = "TopNavBar back button",
            onClick = remember<() -> Unit>(navController) { { navController.popBackStack() } }
        ),
    ) {
        AccountContent(resolver, googleLogin, coroutineScope, context, linkResultHandler, appStateHolder, viewModel)
    }
}

/**
 * Shows the routine editor panel, with the save bar at the bottom and the start/stop screen as its
 * body. Here, enabled means the sheet is visible; it only controls what the back button does.
 */
@Composable
fun RoutineEditor(
    routineAction: ControlEvent,
    applianceType: ApplianceType,
    navController: NavController,
    enabled: Boolean,
    setCurrentSheetType: (ScanStatus) -> Unit,
    setSheetState: (ModalBottomSheetState) -> Unit,
    sheetEnabled: Boolean,
    startStopButtonEnabled: Boolean,
    onRoutineActionSaved: ClickAction,
    onStartStopChanged: (String) -> Unit,
) {
    // The same controller feeds the panel's SnackbarHost, so snackbars shown through
    // LocalSnackbarController appear inside this panel.
    val controller = LocalSnackbarController.current
    FullPanel(
        style = TopBarStyle.INLINE,
        title = routineAction.name,
        // Back closes an open sheet first, otherwise leaves the screen
        navigationIcon = backNavigationIcon(
            contentDescription = "TopNavBar back button",
            onClick = remember<() -> Unit>(enabled, setSheetState, navController) {
                {
                    // enabled is one of the remember keys, so the lambda is rebuilt when sheet
                    // visibility changes. A stale lambda would keep the old choice between hiding
                    // the sheet and popping the back stack.
                    if (enabled) setSheetState(ModalBottomSheetState.Hidden) else navController.popBackStack()
                }
            }
        ),
        snackbarHost = { SnackbarHost(controller) },
        insets = NoInsets,
        insetsProvider = InsetsProvider,
        bottomBar = { SaveButtonBar(sheetEnabled, startStopButtonEnabled, onRoutineActionSaved) },
    ) {
        RoutineStartStopScreen(
            routineAction = routineAction,
            navController = navController,
            applianceType = applianceType,
            setCurrentSheetType = setCurrentSheetType,
            setSheetState = setSheetState,
            onModeChanged = onStartStopChanged,
        )
    }

}

/**
 * Lets the user pick a steam level for the given cavity position. Pending save results are applied
 * first, then the picker is shown.
 */
@Composable
fun SteamLevelSheet(
    selectedOption: CavityPosition,
    controller: SnackbarController,
    setSheetState: (ModalBottomSheetState) -> Unit
) {
    // viewModel() scopes ElraTixViewModel to the current ViewModelStoreOwner, so the sheet reuses
    // one instance across recompositions.
    val viewModel = viewModel<ElraTixViewModel>()
    // This runs on every composition before the view state is read, so a pending snackbar or sheet
    // change is handled once and its flag cleared.
    HandleSaveState(viewModel, controller, setSheetState = setSheetState)
    val viewState = viewModel.getViewState()

    // A negative progress hides the picker entirely. Only 0 or more is treated as a usable slider
    // position.
    if (viewState.progress >= 0F) {
        // The click passes both the chosen option and the cavity position to onSelect. The
        // remember keys make sure a new position is used.
        val updatedClick: (SteamLevelOption) -> Unit = remember(viewModel, selectedOption) {
            { option -> viewModel.onSelect(option, selectedOption) }
        }
        SteamLevelPicker(viewState = viewState, onClick = updatedClick)
    }
}

@Composable
fun SteamLevelPicker(viewState: BottomSheetViewState, onClick: (SteamLevelOption) -> Unit, featureFlagService: LabelResolver = koinInject()) {
    // The slider's state is remembered without keys, so viewState.progress sets its starting value
    // only on first composition. Later progress changes do not move it.
    var sliderValue = remember { mutableFloatStateOf(viewState.progress) }
    // The slider value is truncated to an index; for example, 2.7 selects data[2].
    val intSliderValue = sliderValue.floatValue.toInt()
    // data must be non-empty and the truncated value must be below data.size, or this index fails.
    val srcSelectedOption = viewState.data[intSliderValue]
    val destSelectedOption = viewState.selectedProgram
    val optionCount = viewState.data.size
    // For 5 options the slider runs from 0 to 4, one position per option.
    val maxSliderValue = optionCount.toFloat() - 1
    // For 5 options this gives 3. It is floored at 0 when there are fewer than two options.
    val sliderSteps = (optionCount - 2).coerceAtLeast(0)
    // Selected only when a program is already chosen and its id matches the option under the
    // slider.
    val isProgramSelected = destSelectedOption?.let { srcSelectedOption.id == it.id } ?: false

    Column(
        modifier = Modifier
            .padding(AppTheme.spacing.xx)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText(
            text = featureFlagService.getString(TextKey.of("Option_Taste_SteamLevel_Title")),
            style = AppTheme.typography.title,
            color = AppTheme.colors.onSurface,
            textAlign = TextAlign.Center
        )
        Divider(AppTheme.spacing.s)
        // sliderValue is a stable remembered holder, so the unkeyed lambda always writes to the
        // current state.
        Slider(
            config = SliderConfig(sliderValue.floatValue, maxSliderValue, sliderSteps),
            showTicks = false,
            onValueChange = remember { { sliderValue.floatValue = it } }
        )
        Divider(AppTheme.spacing.itemSpacing)
        // Title and description follow the slider position, not the view model's selectedProgram.
        AppText(
            text = featureFlagService.getString(srcSelectedOption.title),
            style = AppTheme.typography.title,
            color = AppTheme.colors.onSurface,
            textAlign = TextAlign.Center
        )
        Divider(AppTheme.spacing.itemSpacing)
        // defaultMinSize keeps the description at least descriptionHeight tall, however short the
        // text is.
        AppText(
            modifier = Modifier.defaultMinSize(minHeight = AppTheme.spacing.descriptionHeight),
            text = featureFlagService.getString(srcSelectedOption.description),
            style = AppTheme.typography.body,
            color = AppTheme.colors.onSurfaceVariant,
            textAlign = TextAlign.Center
        )
        Divider(AppTheme.spacing.sectionSpacing)
        // onClick receives the option under the slider. srcSelectedOption is a remember key, so
        // the handler follows the slider as it moves.
        Button(
            text = featureFlagService.getString(TextKey.of("Save_Button")),
            style = ButtonStyle.EMPHASIS,
            enabled = viewState.enabled,
            selected = isProgramSelected,
            onClick = remember(onClick, srcSelectedOption) { { onClick(srcSelectedOption) } }
        )
    }
}

/**
 * Shows a Start/Stop toggle above the appliance controls. The toggle keeps its own selection and
 * reports each change through onModeChanged.
 */
@Composable
fun RoutineStartStopScreen(
    routineAction: ControlEvent,
    navController: NavController,
    applianceType: ApplianceType,
    setCurrentSheetType: (ScanStatus) -> Unit,
    setSheetState: (ModalBottomSheetState) -> Unit,
    onModeChanged: (String) -> Unit,
) {
    val featuresFlagService = koinInject<LabelResolver>()
    // Initialised from the action type's name and remembered without keys. A later routineAction
    // does not reset it.
    var selectedMode by remember { mutableStateOf(routineAction.type.name) }
    val routineMode = StringFormat.stringFor(featuresFlagService, "Start_Button")
    val routineModeOff = featuresFlagService.getString(TextKey.of("TurnOff_Button"))

    // The keys "Start" and "Stop" are the values matched by selectedMode. The labels are display
    // text resolved from LabelResolver.
    val buttons = listOf(
        ToggleOption(
            "Start", routineMode
        ),
        ToggleOption(
            "Stop",
            routineModeOff
        ),
    )
    val list = ToggleOptions(
        options = buttons
    )

    Column(
        modifier = Modifier
            .padding(horizontal = AppTheme.spacing.horizontalPadding)
            .fillMaxWidth()
            .wrapContentHeight(Alignment.Top)
    ) {
        // Local state is updated before the caller is told, so this screen reacts even if
        // onModeChanged does nothing.
        val onModeSelected: (String) -> Unit = remember(onModeChanged) {
            { mode ->
                selectedMode = mode
                onModeChanged(mode)
            }
        }
        SettingRow(
            modifier = Modifier.padding(top = AppTheme.spacing.topPadding),
            title = featuresFlagService.getString(TextKey.of("Routine_WhatDo")),
            color = ColorValue.OnSurface,
            selector = ToggleSelector(options = list, selected = selectedMode, onSelected = onModeSelected)
        )

        // The appliance controls are enabled only while selectedMode equals "Start". An initial
        // type name that differs from it, such as "Stop", leaves them disabled.
        RoutineContent(
            routineAction = routineAction,
            applianceType = applianceType,
            navController = navController,
            setCurrentSheetType = setCurrentSheetType,
            setSheetState = setSheetState,
            enabled = (selectedMode == "Start")
        )
    }
}

/**
 * Wraps the dialog body in a default-style AlertDialog. All arguments are forwarded, with titleRes
 * moved after buttonText.
 */
@Composable
fun InfoDialog(
    titleRes: Int,
    headerText: String,
    bodyText: String,
    isRemoteControllable: Boolean,
    buttonText: String,
    onDismiss: Boolean,
    onClick: ClickAction,
) {
    AlertDialog(style = DialogStyle(DialogType.Default)) {
        ScreenContent(headerText, bodyText, isRemoteControllable, buttonText, titleRes, onDismiss, onClick)
    }
}

/**
 * Note the parameter roles: enabled sets the button's selected state inverted, and onDismiss sets
 * whether the button can be pressed.
 */
@Composable
fun SaveButtonBar(enabled: Boolean, onDismiss: Boolean, onClick: ClickAction) {
    val featureFlagService = koinInject<LabelResolver>()
    // weight(1F) lets the single button take the row's full width, minus the horizontal padding.
    Row(modifier = Modifier.padding(horizontal = AppTheme.spacing.m)) {
        Button(
            text = StringFormat.stringFor(featureFlagService, "Routine_Save"),
            modifier = Modifier
                .weight(1F)
                .wrapContentSize(),
            style = ButtonStyle.EMPHASIS,
            selected = !enabled,
            enabled = onDismiss,
            onClick = onClick
        )
    }
}

/**
 * Handles one-shot results from ElraTixViewModel during composition. Each result is acted on only
 * while its needsProcessing flag is set, and that flag is cleared right away.
 */
@Composable
fun HandleSaveState(
    vm: ElraTixViewModel,
    controller: SnackbarController,
    setSheetState: (ModalBottomSheetState) -> Unit,
    featureFlagService: LabelResolver = koinInject()
) {
    if (vm.showMessage().needsProcessing) {
        // An error shows a fixed warning text. Otherwise the view model's own message is shown at
        // INFO level.
        if (vm.showMessage().isError) {
            controller.showSnackbar(
                level = LogLevel2.WARNING,
                message = StringFormat.stringFor(featureFlagService, "snackbar_save_failed")
            )
        } else {
            controller.showSnackbar(
                level = LogLevel2.INFO,
                message = vm.showMessage().message
            )
        }
        // Writing back a copy with needsProcessing=false stops the next recomposition from showing
        // the same snackbar again.
        vm.settingsState.value = vm.showMessage().copy(needsProcessing = false)
    }
    val navigation = vm.navigation()
    if (navigation.needsProcessing) {
        // A null bottomSheetState leaves the sheet unchanged, but the flag below is still cleared.
        navigation.bottomSheetState?.let {
            setSheetState(it)
        }
        vm.navigateState.value = vm.navigation().copy(needsProcessing = false)
    }
}

/**
 * Sends one favourites analytics event for the given action type. Each event carries screen-name
 * params plus the appliance params from FavouritesTracker.
 */
private fun trackPageEvent(
    appliance: Appliance?,
    eventIdType: ActionType,
    program: String
) {
    // With no appliance the function returns at once and sends nothing.
    val tracker = FavouritesTracker(appliance ?: return, 0)
    // Every event first gets the appliance code applied, then is sent through the tracker's
    // analytics.
    val sendTracking: (AnalyticsEvent) -> Unit = { event ->
        ApplianceNavigation.applyApplianceCode(event, tracker.appliance)
        tracker.analytics.sendEvent(event)
    }
    when (eventIdType) {
        ActionType.trackViewFavourites -> {
            val params =
                FavouritesTracker.screenNameParams(appliance.screenNameFor()) +
                    tracker.applianceParams()
            AnalyticsEvent(eventId = tracker.viewFavouritesEvent, params = params)
                .also(sendTracking)
        }

        ActionType.trackSaveEdit -> {
            val params = FavouritesTracker.screenNameParams(tracker.favouritesOverviewEditScreen) +
                tracker.applianceParams()
            AnalyticsEvent(eventId = tracker.saveFavouriteEvent, params = params)
                .also(sendTracking)
        }

        ActionType.trackTapEdit -> {
            val params = FavouritesTracker.screenNameParams(tracker.favouritesOverviewScreen) +
                tracker.applianceParams()
            AnalyticsEvent(eventId = tracker.favouriteOverviewEvent, params = params)
                .also(sendTracking)
        }

        // Delete and start both use suggestAddToFavouriteUsedKey as the screen name; they differ
        // only in event id.
        ActionType.trackTapDelete -> {
            val params =
                FavouritesTracker.screenNameParams(tracker.suggestAddToFavouriteUsedKey) +
                    tracker.applianceParams()
            AnalyticsEvent(eventId = tracker.deleteFavouriteEvent, params = params)
                .also(sendTracking)
        }

        ActionType.trackTapStart -> {
            val params =
                FavouritesTracker.screenNameParams(tracker.suggestAddToFavouriteUsedKey) +
                    tracker.applianceParams()
            AnalyticsEvent(eventId = tracker.startFavouriteEvent, params = params)
                .also(sendTracking)
        }

        ActionType.trackViewAddNew -> {
            val params =
                FavouritesTracker.screenNameParams(tracker.favouritesSaveScreen) +
                    tracker.applianceParams()
            AnalyticsEvent(eventId = tracker.addNewSuggestEvent, params = params)
                .also(sendTracking)
        }

        ActionType.trackTapSave -> {
            // Save and later both add the program under "PROGRAM" to the recentlyUsedLabel screen
            // params. Their only difference is the event id.
            val params =
                addParam("PROGRAM", program, FavouritesTracker.screenNameParams(tracker.recentlyUsedLabel)) +
                    tracker.applianceParams()
            AnalyticsEvent(eventId = tracker.currentSettingsLabel, params = params)
                .also(sendTracking)
        }

        ActionType.trackTapLater -> {
            val params =
                addParam("PROGRAM", program, FavouritesTracker.screenNameParams(tracker.recentlyUsedLabel)) +
                    tracker.applianceParams()
            AnalyticsEvent(eventId = tracker.tapLaterEvent, params = params)
                .also(sendTracking)
        }
    }
}

/** The routines screen ([RoutineScreen]) in the compiled form app.actions.ActionRouter calls (the changed flags first). */
fun RoutineListScreen(changed: Int, viewModel: app.actions2.ActionViewModel, navController: androidx.navigation.NavController, composer: androidx.compose.runtime.Composer) {
    // The view model is passed explicitly, so RoutineScreen's koinViewModel default is not used on
    // this path.
    composeInto(composer, changed) { RoutineScreen(navController, viewModel) }
}

/** [InfoDialog] under the name display.config.DispatchLambda (kind 1) restarts it by. */
@Composable
fun RoutineNotice(
    titleRes: Int,
    headerText: String,
    bodyText: String,
    isRemoteControllable: Boolean,
    buttonText: String,
    onDismiss: Boolean,
    onClick: ClickAction,
) {
    // Forwards every argument unchanged, in the same order.
    InfoDialog(titleRes, headerText, bodyText, isRemoteControllable, buttonText, onDismiss, onClick)
}
