package app.screens2

import app.ui11.OvenInteractionEvent
import app.optimistic.OptimisticUITimer
import app.optimistic.TimerState
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.layout.padding
import app.screen.NavigationEvent
import app.taglist.TagListData
import app.taglist.TagData
import app.oven2.BottomSheetType as OvenBottomSheetType
import app.oven2.ItemType
import app.api.textKey
import androidx.compose.runtime.collectAsState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Add

// What CookingScreens.kt calls on the optimistic UI timer under the names it gives it.

/** Marks the timer as running (its 4000 ms window has begun). */
fun OptimisticUITimer.onTimerStarted() {
    logger.logInfo("OptimisticUITimer:: started", null, null)
    @Suppress("UNCHECKED_CAST")
    (timerState as kotlinx.coroutines.flow.MutableStateFlow<Any?>).value = TimerState.Running
}

/** Marks the timer as idle again (its window ended or it was stopped). */
fun OptimisticUITimer.onTimerFinished() {
    logger.logInfo("OptimisticUITimer:: finished", null, null)
    @Suppress("UNCHECKED_CAST")
    (timerState as kotlinx.coroutines.flow.MutableStateFlow<Any?>).value = TimerState.Idle
}

/** The favorites screen state of [viewModel], collected for composition. */
@androidx.compose.runtime.Composable
fun collectFavoriteEditState(viewModel: app.reader.FavoriteEditViewModel): androidx.compose.runtime.State<app.reader.ListItemSpec> =
    viewModel.uiState.collectAsState()

/** The favorites shown in the oven's favorites row. */
val app.reader.ListItemSpec.favoriteItems: List<app.favorite.Favorite>
    get() = favorites

/** The position of the selected favorite in [favoriteItems] (-1 when none is selected). */
val app.reader.ListItemSpec.selectedIndex: Int
    get() = favorites.indexOf(selectedFavorite)

/**
 * The oven's favorites row: a chip that opens the favorites overview ([onCuisineSelected]), one
 * chip per favorite of [cuisine] (the one at [popularKeywords] shown selected; a tap hands its
 * position to [paddingTop]) and a chip that adds a favorite ([onOpenMenu]). [innerPadding] pads
 * the row at its sides (the edit mode without edits).
 */
@androidx.compose.runtime.Composable
fun ActionRow(
    cuisine: List<app.favorite.Favorite>,
    innerPadding: Boolean,
    popularKeywords: Int,
    onCuisineSelected: () -> Unit,
    onOpenMenu: () -> Unit,
    paddingTop: (Int) -> Unit,
) {
    androidx.compose.foundation.lazy.LazyRow(
        contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = if (innerPadding) 16.dp else 0.dp),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
    ) {
        item {
            androidx.compose.material3.AssistChip(
                onClick = onCuisineSelected,
                label = {},
                leadingIcon = { androidx.compose.material3.Icon(Icons.AutoMirrored.Filled.List, contentDescription = null) },
            )
        }
        items(cuisine.size) { index ->
            androidx.compose.material3.FilterChip(
                selected = index == popularKeywords,
                onClick = { paddingTop(index) },
                label = { androidx.compose.material3.Text(cuisine[index].name) },
            )
        }
        item {
            androidx.compose.material3.AssistChip(
                onClick = onOpenMenu,
                label = {},
                leadingIcon = { androidx.compose.material3.Icon(Icons.Filled.Add, contentDescription = null) },
            )
        }
    }
}

/** The position of the cavity the state describes. */
val app.oven2.OvenCavityViewState.position: appliance.oven.CavityPosition
    get() = type

/** The favorites screen state, read by the oven screen as the favorites selection. */
val app.reader.FavoriteEditViewModel.selectionState: kotlinx.coroutines.flow.StateFlow<app.reader.ListItemSpec>
    get() = uiState

/** Loads the appliance's favorites again when [load] says they are wanted (none are loaded yet). */
fun app.reader.FavoriteEditViewModel.loadFavorites(load: Boolean) {
    if (load) reloadFavorites()
}

/** Shows each message of [messages] on [hostState] while the screen is shown. */
@androidx.compose.runtime.Composable
fun MessageSnackbarEffect(messages: app.appliance21.MessageViewModel, hostState: androidx.compose.material3.SnackbarHostState) {
    androidx.compose.runtime.LaunchedEffect(messages, hostState) {
        messages.messages.collect { hostState.showSnackbar(it) }
    }
}

/** Hands each snackbar message that [viewModel] sends (its text and type) to [onMessage] while the screen is shown. */
@androidx.compose.runtime.Composable
fun FavoriteEventsEffect(
    viewModel: app.reader.FavoriteEditViewModel,
    onMessage: suspend (String, app.snackbar.SnackbarType) -> Unit,
) {
    val handler = androidx.compose.runtime.rememberUpdatedState(onMessage)
    androidx.compose.runtime.LaunchedEffect(viewModel) {
        viewModel.sideEffects.collect { event ->
            if (event is app.snackbar.SnackbarMessage) handler.value(event.message, event.type)
        }
    }
}

/** The oven's name, shown as the cavity panel's title. */
val app.oven2.OvenExpandedViewState.title: String
    get() = ovenName

/** Whether the oven's state is still loading. */
val app.oven2.OvenExpandedViewState.isLoading: Boolean
    get() = progress

/** Whether any cavity's bottom bar is busy. */
val app.appliance21.OvenExpandedBottomViewState.isLoading: Boolean
    get() = anyCavityActive

/** Whether the oven's favorites are loading. */
val app.oven.favorites.OvenFavoritesViewState.isLoading: Boolean
    get() = progress

/** Opens the favorites overview (the route is the entry's name). */
fun app.reader.FavoriteEditViewModel.onFavoriteOverviewClicked() {
    viewModelScope.launch { navigator.navigate(NavigationEvent("FavoriteOverview")) }
}

/** Opens the screen that adds a favorite (the route is the entry's name). */
fun app.reader.FavoriteEditViewModel.onAddFavoriteClicked() {
    viewModelScope.launch { navigator.navigate(NavigationEvent("AddFavorite")) }
}

/** Publishes the oven screen's state again once a favorite of [currentState] was picked. */
fun app.oven2.OvenExpandedViewModel.updateState(currentState: app.reader.FavoriteEditViewModel) {
    updateState(state)
}

/** Shows or hides the details of the cavity at [position]. */
fun app.oven2.OvenExpandedViewModel.onCavityExpandedChange(position: appliance.oven.CavityPosition, expanded: Boolean) {
    updateState(state)
}

/** The banner's tags under the hero image: the banner's message as one tag, none without one. */
@androidx.compose.runtime.Composable
fun ApplianceTagList(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    position: app.chart2.VerticalPosition,
    actionHandler: Any?,
    languageService: app.banner.BannerState,
) {
    val message = languageService.message ?: return
    ApplianceTagList(
        modifier = modifier,
        titlePosition = position,
        background = null,
        data = TagListData(listOf(TagData(title = message.toString(), caption = ""))),
        onClick = null,
    )
}

/** The message view model each oven view model hands its messages to (set by the oven screen). */
private val ovenMessageViewModels = java.util.WeakHashMap<Any, app.appliance21.MessageViewModel>()

/** Where the oven screen's messages go. */
var app.oven2.OvenExpandedViewModel.messageViewModel: app.appliance21.MessageViewModel?
    get() = ovenMessageViewModels[this]
    set(value) { ovenMessageViewModels[this] = value }

/** Where the assistant's messages go. */
var app.appliance21.OvenAssistantViewModel.messageViewModel: app.appliance21.MessageViewModel?
    get() = ovenMessageViewModels[this]
    set(value) { ovenMessageViewModels[this] = value }

/**
 * Opens the screen of option [option] of the cavity: the oven view model navigates to it. The oven's
 * own options go to their routes as the code builds them for this oven and cavity: the delayed start
 * (delayedStartViewRoute), assisted cooking (its intro, app.appliance21.WelveViaRouteLambda's form), its
 * program settings (welveViaLoadSettingsViewRoute) and the food probe assistant (its protein types, the
 * start of app.appliance21.CavityControlsViewModel's food probe routes), the oven's temperature control
 * (app.oven2.ItemType.OVEN_TEMPERATURE: its picker, ovenTemperaturePickerViewRoute), its programs (PROGRAMS:
 * ovenProgramsViewRoute) and its power level (OVEN_POWER_LEVEL: ovenPowerLevelPickerViewRoute); the options section's
 * timer card (app.ui11.OvenInteractionEvent.TimerCard) opens the oven's timer (dorraLioViewRoute, dorraLio.DorraLioViewModel)
 * and its food probe card (FoodProbeCard) the food probe's temperature picker (calleTecTemperaturePickerViewRoute, the route
 * that CavityControlsViewModel gives a food probe temperature control); another option is a route itself.
 */
fun app.oven2.OvenExpandedViewModel.onCavityOptionClick(
    cavity: appliance.oven.CavityPosition,
    option: String,
    ovenViewModel: app.appliance21.OvenViewModel,
) {
    val id = applianceId
    ovenViewModel.pendingRoute.value = when (option) {
        "DelayedStart" -> "delayedStartViewRoute/$id/${cavity.name}"
        "WelveViaStart" -> "welveViaIntoViewRoute/$id/${cavity.name}/EXPANDED_VIEW"
        "WelveViaProgramSettings" -> "welveViaLoadSettingsViewRoute/$id/${cavity.name}/EXPANDED_VIEW"
        "AssistedFoodProbe" -> "assistedFoodProbeProteinTypesViewRoute/$id/${cavity.name}"
        ItemType.OVEN_TEMPERATURE.name -> "ovenTemperaturePickerViewRoute/$id/${cavity.name}"
        ItemType.PROGRAMS.name -> "ovenProgramsViewRoute/$id/${cavity.name}"
        ItemType.OVEN_POWER_LEVEL.name -> "ovenPowerLevelPickerViewRoute/$id/${cavity.name}"
        OvenInteractionEvent.TimerCard.name -> "dorraLioViewRoute/$id/${cavity.name}"
        OvenInteractionEvent.FoodProbeCard.name -> "calleTecTemperaturePickerViewRoute/$id/${cavity.name}"
        else -> option
    }
}

/** Opens the sheet that asks to add water to the steam tank. */
fun app.oven2.OvenExpandedViewModel.showAddWaterBottomSheet() =
    showBottomSheet(OvenBottomSheetType.ADD_WATER)

/** Closes the open sheet when the user goes back. */
fun app.oven2.OvenExpandedViewModel.onBackClick(
    state: app.oven2.OvenExpandedViewState,
    applianceViewModel: app.appliance21.ApplianceViewModel,
    position: appliance.oven.CavityPosition,
) = showBottomSheet(OvenBottomSheetType.NONE)

/** What the appliance view model runs when a steam cavity is ready (the add-water sheet). */
fun app.appliance21.ApplianceViewModel.setShowAddWaterBottomSheet(action: () -> Unit) {
    onCavityReady = action
}

/** The selected cavity started or stopped cooking: the oven screen's state is published again. */
fun app.appliance21.ApplianceViewModel.onCavityStateChanged(
    state: app.oven2.OvenExpandedViewState,
    ovenViewModel: app.oven2.OvenExpandedViewModel,
    position: appliance.oven.CavityPosition,
) = ovenViewModel.updateState(state)

/** Hands each (cavity, option) event of [events] to [onEvent] while the screen is shown. */
@androidx.compose.runtime.Composable
fun <A, B> CollectEvents(events: kotlinx.coroutines.flow.Flow<Pair<A, B>>, onEvent: (A, B) -> Unit) {
    val handler = androidx.compose.runtime.rememberUpdatedState(onEvent)
    androidx.compose.runtime.LaunchedEffect(events) {
        events.collect { pair -> handler.value(pair.first, pair.second) }
    }
}

/** The oven's start, stop and delayed-start buttons for the cavity at [position]: Stop while the oven runs a program, else Start. */
@androidx.compose.runtime.Composable
fun OvenBottomBar(
    state: app.appliance21.OvenExpandedBottomViewState,
    position: appliance.oven.CavityPosition,
    languageService: app.connectivity2.LabelResolver,
    isBusy: Boolean,
    onStartOvenClick: () -> Unit,
    onStopOvenClick: () -> Unit,
    onDelayedStartClick: () -> Unit,
) {
    val cavity = state.cavityStates[position] ?: return
    // Whether the cavity runs and takes commands is what the oven reports (the cavity controls'
    // state of the oven screen's controls view model, CavityControlsViewModel2).
    val controls = androidx.lifecycle.viewmodel.compose.viewModel<CavityControlsViewModel2>().controls.collectAsState().value
    val enabled = controls.isRemoteControlEnabled && !controls.isBusy && !isBusy
    androidx.compose.foundation.layout.Row(
        modifier = androidx.compose.ui.Modifier.padding(16.dp),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
    ) {
        if (cavity.isDelayedStartButtonVisible) {
            androidx.compose.material3.OutlinedButton(onClick = onDelayedStartClick, enabled = enabled) {
                androidx.compose.material3.Text(languageService.getString(textKey("DelayedStart")))
            }
        }
        if (controls.isRunning) {
            androidx.compose.material3.Button(onClick = onStopOvenClick, enabled = enabled) {
                androidx.compose.material3.Text(languageService.getString(textKey("Stop")))
            }
        } else {
            androidx.compose.material3.Button(onClick = onStartOvenClick, enabled = enabled) {
                androidx.compose.material3.Text(languageService.getString(textKey("Start")))
            }
        }
    }
}

private val bannerStates = java.util.WeakHashMap<Any, kotlinx.coroutines.flow.MutableStateFlow<app.banner.BannerState>>()

/** The banner of the oven screen; it shows no message until one is set. */
val app.oven.cavity.BannerViewModel.state: kotlinx.coroutines.flow.MutableStateFlow<app.banner.BannerState>
    get() = bannerStates.getOrPut(this) {
        kotlinx.coroutines.flow.MutableStateFlow(object : app.banner.BannerState { override val message: Any? = null })
    }
