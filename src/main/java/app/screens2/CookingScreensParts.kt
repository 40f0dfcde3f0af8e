package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.oven2.OvenOptions
import app.oven2.ItemType
import app.device.ui.ActionDispatcher as ControlDispatcher
import app.oven2.OvenOptionRules
import app.connectivity2.ResourceStrings
import app.api.Keys
import app.appliance17.ControlCommand
import app.auth2.AuthRepository
import app.appliance19.ApplianceCommandClient
import app.appliance11.ApplianceStateReader
import app.viewmodel2.FlowViewModel
import app.care.debugmenu.AppState as CareAppState
import app.capabilities.cache.StoreSettings
import app.capabilities.cache.CapabilitiesRepository
import app.appliance21.MessageViewModel
import app.common.EventSource
import app.appliance21.ApplianceDetailsViewModel
import app.appliance21.ApplianceViewModel
import app.appliance21.ExpandedCameraViewModel
import app.appliance21.OvenAssistantViewModel
import app.appliance21.OvenControlsViewState
import app.appliance21.OvenExpandedBottomViewState
import app.appliance21.OvenOptionsViewState
import app.appliance21.OvenViewModel
import app.appliance21.setCavityLightOn
import app.ui11.OvenCavityContent
import app.banner.BannerState
import app.connectivity2.LabelResolver
import app.oven.cavity.OvenCavityBottomViewModel
import app.oven.cavity.OvenSettingsViewModel
import app.oven.favorites.OvenFavoritesViewState
import app.oven2.OvenCavityViewState
import app.oven2.OvenExpandedViewModel
import app.oven2.OvenExpandedViewState
import app.reader.FavoriteEditViewModel
import app.snackbar.SnackbarController
import appliance.oven.CavityPosition
import bf.OvenRecipeViewState
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ota.ApplianceOtaState

/**
 * The oven controls' view model in the shape the oven screen wires it (beside
 * app.appliance21.CavityControlsViewModel): [applianceId] is the message view model its messages go
 * to, [events] the option taps (cavity and option) it sends the screen.
 *
 * It also holds the cavity's controls ([controls]) for the oven the screen shows ([bind]): what the
 * oven reports (its program, temperatures, remaining time, door and food probe, from the oven in the
 * app store), the programs and option ranges its capabilities give ([app.oven2.OvenOptions]), and
 * the program and options the user picks. [start] sends the picked program with its options and the
 * start command, once the options keep their ranges ([app.oven2.OvenOptionRules]; an option out of
 * its range is refused with a message and nothing is sent); [stop] sends the stop command. A command
 * the cloud took is followed by a new read of the oven, so the screen shows its new state.
 */
class CavityControlsViewModel2 : androidx.lifecycle.ViewModel(), EventSource<Pair<CavityPosition, String>>,
    org.koin.core.component.KoinComponent {
    var applianceId: MessageViewModel? = null
    private val optionClicks = kotlinx.coroutines.flow.MutableSharedFlow<Pair<CavityPosition, String>>(extraBufferCapacity = 1)
    override val events: kotlinx.coroutines.flow.Flow<Pair<CavityPosition, String>> get() = optionClicks

    /** Sends the tap on option [option] of the cavity at [position] to the screen. */
    fun onOptionClick(position: CavityPosition, option: String) {
        optionClicks.tryEmit(position to option)
    }

    private val controlsState = kotlinx.coroutines.flow.MutableStateFlow(OvenControlsState())

    /** The cavity's controls, for the screen to collect. */
    val controls: kotlinx.coroutines.flow.StateFlow<OvenControlsState> get() = controlsState

    private var boundId: String? = null
    private var bindJob: kotlinx.coroutines.Job? = null

    /**
     * The state the oven reported when it took the start command; while it reports that state still
     * (the oven has not yet reported its program's run), the cavity shows as running, as the
     * optimistic UI shows a taken command. Null when no start is pending.
     */
    private var startedFrom: appliance.oven.MelroZa? = null
    private var lastState: appliance.oven.MelroZa? = null

    /** Follows oven [ovenId] (once; a later call with another id follows that one). */
    fun bind(ovenId: String) {
        if (ovenId.isEmpty() || ovenId == boundId) return
        boundId = ovenId
        val store = getKoin().get<FlowViewModel>()
        bindJob?.cancel()
        bindJob = viewModelScope.launch {
            val options = loadOptions(ovenId)
            controlsState.value = controlsState.value.copy(options = options)
            store.state.collect { state ->
                val oven = (state as? CareAppState)?.coreState?.applianceListState?.findAppliance(ovenId)
                    as? appliance.oven.SingleOven ?: return@collect
                onOven(oven)
            }
        }
    }

    private suspend fun loadOptions(ovenId: String): OvenOptions {
        val repository = runCatching { getKoin().get<StoreSettings>() as CapabilitiesRepository }
            .getOrNull() ?: return OvenOptions()
        val result = runCatching { repository.getCapabilities(ovenId, true, null) }.getOrNull()
        return OvenOptions.fromCapabilities(result?.getOrNull()?.stringCapabilitiesMap)
    }

    private fun onOven(oven: appliance.oven.SingleOven) {
        val cavity = oven.cavity
        val current = controlsState.value
        lastState = cavity.ovenState
        if (startedFrom != null && cavity.ovenState != startedFrom) startedFrom = null
        controlsState.value = current.copy(
            program = cavity.programName.orEmpty(),
            isRunning = cavity.ovenState == appliance.oven.MelroZa.RUNNING || startedFrom != null,
            temperature = cavity.displayTemperature.celsius.toInt(),
            targetTemperature = cavity.targetTemperature.celsius.toInt(),
            timeToEnd = cavity.timeToEnd,
            isDoorOpen = cavity.doorState == appliance.state.DoorState.OPEN,
            foodProbe = cavity.foodProbeInsertionState.name,
            foodProbeTemperature = cavity.displayFoodProbeTemperature.celsius.toInt(),
            isRemoteControlEnabled = oven.remoteControlState == appliance.oven.LockState.ENABLED ||
                oven.remoteControlState == appliance.oven.LockState.NOT_SAFETY_RELEVANT_ENABLED,
            // A program or target temperature that the oven now reports anew (set on its programs screen or
            // temperature picker) becomes the pick that Start sends.
            selectedProgram = if (cavity.programName.orEmpty() != current.program) cavity.programName else current.selectedProgram ?: cavity.programName,
            selectedTemperature = if (cavity.targetTemperature.celsius.toInt() != current.targetTemperature) cavity.targetTemperature.celsius.toInt().toString()
                else current.selectedTemperature ?: cavity.targetTemperature.celsius.toInt().toString(),
        )
    }

    /** Picks program [program]. */
    fun selectProgram(program: String) {
        controlsState.value = controlsState.value.copy(selectedProgram = program)
    }

    /** Sets the picked target temperature to the text [value] (checked when the oven is started). */
    fun setTemperature(value: String) {
        controlsState.value = controlsState.value.copy(selectedTemperature = value)
    }

    /** Sets the picked duration in minutes ([minutes]; 0 runs the program without an end). */
    fun setDuration(minutes: Int) {
        controlsState.value = controlsState.value.copy(selectedDurationMinutes = minutes.coerceAtLeast(0))
    }

    /** Sets the picked food probe target temperature (null: none). */
    fun setFoodProbeTemperature(value: Int?) {
        controlsState.value = controlsState.value.copy(selectedFoodProbeTemperature = value)
    }

    /** Hides the message once shown. */
    fun clearMessage() {
        controlsState.value = controlsState.value.copy(message = "")
    }

    /** Starts the picked program with its options; an option out of its range is refused with a message. */
    fun start() {
        val id = boundId ?: return
        val state = controlsState.value
        val temperature = state.selectedTemperature?.trim()?.toIntOrNull()
        val duration = state.selectedDurationMinutes * 60
        val probe = state.selectedFoodProbeTemperature.takeIf { state.options.foodProbeTemperature != null }
        val refused = if (state.selectedTemperature != null && temperature == null) "targetTemperatureC"
            else OvenOptionRules.refusal(state.options, temperature, duration, probe)
        if (refused != null) {
            controlsState.value = state.copy(message = ResourceStrings.getString(Keys.keyOf("ValidationError_OvenOption")) + " " + refused)
            return
        }
        val commands = buildList {
            state.selectedProgram?.takeIf { it.isNotEmpty() }?.let { add(ControlCommand("program", it)) }
            temperature?.let { add(ControlCommand("targetTemperatureC", it)) }
            if (duration > 0) add(ControlCommand("targetDuration", duration))
            probe?.let { add(ControlCommand("targetFoodProbeTemperatureC", it)) }
            add(ControlCommand(model.CommandKey.EXECUTE_COMMAND.forCavity(CavityPosition.SINGLE), "START"))
        }
        controlsState.value = state.copy(message = "")
        send(id, commands, started = true)
    }

    /** Stops the running program. */
    fun stop() {
        val id = boundId ?: return
        send(id, started = false, commands = listOf(ControlCommand(model.CommandKey.EXECUTE_COMMAND.forCavity(CavityPosition.SINGLE), "STOPRESET")))
    }

    private fun send(id: String, commands: List<ControlCommand>, started: Boolean) {
        viewModelScope.launch {
            controlsState.value = controlsState.value.copy(isBusy = true)
            val token = runCatching { getKoin().get<AuthRepository>().getAccessToken() }.getOrDefault("")
            val response = getKoin().get<ApplianceCommandClient>().sendCommands(token, id, *commands.toTypedArray())
            if (response.success) {
                startedFrom = if (started) lastState ?: appliance.oven.MelroZa.UNKNOWN else null
                controlsState.value = controlsState.value.copy(isRunning = started)
                getKoin().get<ApplianceStateReader>().reread(id)
            }
            controlsState.value = controlsState.value.copy(
                isBusy = false,
                message = if (response.success) controlsState.value.message
                    else ResourceStrings.getString(Keys.keyOf("Error_SomethingWentWrong_Title")),
            )
        }
    }
}

/**
 * What the oven screen's cavity controls show: the oven's reported [program], whether it runs, its
 * cavity [temperature] and [targetTemperature] (°C), the time to the program's end ([timeToEnd], s),
 * its door and food probe; the [options] its capabilities give; the program and options picked;
 * whether a command is under way and a message to show once (empty when none).
 */
data class OvenControlsState(
    val program: String = "",
    val isRunning: Boolean = false,
    val temperature: Int = 0,
    val targetTemperature: Int = 0,
    val timeToEnd: Int = 0,
    val isDoorOpen: Boolean = false,
    val foodProbe: String = "",
    val foodProbeTemperature: Int = 0,
    val isRemoteControlEnabled: Boolean = false,
    val options: OvenOptions = OvenOptions(),
    val selectedProgram: String? = null,
    val selectedTemperature: String? = null,
    val selectedDurationMinutes: Int = 0,
    val selectedFoodProbeTemperature: Int? = null,
    val isBusy: Boolean = false,
    val message: String = "",
)

// The oven screen's header, content and cavity panel, in the shapes CookingScreens.kt calls them.

/** The selected cavity's state text and, for an oven with several cavities, one chip per cavity. */
@Composable
fun OvenScreenHeader(
    state: OvenExpandedViewState,
    snackbarController: SnackbarController,
    viewModel: OvenExpandedViewModel,
    selectedCavity: OvenCavityViewState,
    selectedCavityState: MutableState<CavityPosition>,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(selectedCavity.stateText)
        if (state.cavities.size > 1) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                state.cavities.forEach { cavity ->
                    FilterChip(
                        selected = cavity.position == selectedCavityState.value,
                        onClick = { selectedCavityState.value = cavity.position },
                        label = { Text(cavity.stateText) },
                    )
                }
            }
        }
    }
}

/** The selected cavity's screen (CavityContent), fed from the view models of the oven screen. */
@Composable
fun OvenScreenContent(
    applianceViewModel: ApplianceViewModel,
    cameraViewModel: ExpandedCameraViewModel,
    ovenAssistantViewModel: OvenAssistantViewModel,
    applianceDetailsViewModel: ApplianceDetailsViewModel,
    ovenSettingsViewModel: OvenSettingsViewModel,
    ovenControlsViewModel: CavityControlsViewModel2,
    favoriteEditViewModel: FavoriteEditViewModel,
    navController: NavController,
    state: OvenExpandedViewState,
    viewModel: OvenExpandedViewModel,
    languageService: LabelResolver,
    ovenErrorStateRepository: ApplianceOtaState,
    bannerState: BannerState,
    snackbarController: SnackbarController,
    ovenViewModel: OvenViewModel,
    onCavityOptionClick: (CavityPosition, String) -> Unit,
    selectedCavityState: MutableState<CavityPosition>,
) {
    val bottomViewState = applianceViewModel.uiState.collectAsState().value
    val controlsViewState = ovenAssistantViewModel.uiStateFlow.collectAsState().value
    // The cavity's options (its timer and food probe cards, its light) as the tree's options view model gives them.
    val optionsViewModel = androidx.lifecycle.viewmodel.compose.viewModel<app.appliance21.OvenViewModel2>()
    val optionsViewState = optionsViewModel.uiState.collectAsState().value
    CavityContent(
        cavityPosition = selectedCavityState.value,
        navController = navController,
        ovenState = state,
        ovenExpandedViewModel = viewModel,
        favoriteEditViewModel = favoriteEditViewModel,
        languageService = languageService,
        ovenErrorStateRepository = ovenErrorStateRepository,
        bannerState = bannerState,
        snackbarController = snackbarController,
        setHeroProductImageVisible = {},
        bottomViewState = bottomViewState,
        controlsViewState = controlsViewState,
        optionsViewState = optionsViewState,
        // Each cavity offers the app's recipe library (its recipes are the app's own).
        recipeViewState = OvenRecipeViewState(mapOf(selectedCavityState.value to bf.OvenCavityRecipeViewState(true, false, false, emptyList()))),
        ovenFavoritesViewState = OvenFavoritesViewState.EMPTY,
        onStartOvenClick = { ovenControlsViewModel.start() },
        onStopOvenClick = { ovenControlsViewModel.stop() },
        onDelayedStartClick = { onCavityOptionClick(selectedCavityState.value, "DelayedStart") },
        onOpenWelveViaStartClick = { onCavityOptionClick(selectedCavityState.value, "WelveViaStart") },
        onOpenWelveViaProgramSettingsClick = { onCavityOptionClick(selectedCavityState.value, "WelveViaProgramSettings") },
        onCavityOptionClick = onCavityOptionClick,
        selectCavity = { force -> applianceViewModel.selectCavity(selectedCavityState.value, force) },
        showElraTixBottomSheet = {},
        onOpenAssistedFoodProbeClick = { onCavityOptionClick(selectedCavityState.value, "AssistedFoodProbe") },
        onSetCavityLightOnClick = { position, on -> optionsViewModel.setCavityLightOn(position, on) },
        onPizzaRecipeItemOnClick = onCavityOptionClick,
        clearFavoritesViewState = {},
    )
}

/**
 * The cavity's panel: the hero image's tags (whether they are on screen goes to
 * [setHeroProductImageVisible] and [isHeroImageVisible]), the cavity's controls, recipes and assistants (the
 * food probe's and assisted cooking's entries that the oven screen passes) and the favorites row.
 */
@Composable
fun CavityPanelContent(
    listState: LazyListState,
    recipeViewState: OvenRecipeViewState,
    cavityPosition: CavityPosition,
    cavityBottomViewModel: OvenCavityBottomViewModel,
    isPanelVisible: Boolean,
    setHeroProductImageVisible: (Boolean) -> Unit,
    languageService: LabelResolver,
    onCavityExpandedChange: (Boolean) -> Unit,
    ovenState: OvenExpandedViewState,
    bannerState: BannerState,
    onPizzaRecipeItemOnClick: (CavityPosition, String) -> Unit,
    ovenFavoritesViewState: OvenFavoritesViewState,
    favoriteEditViewModel: FavoriteEditViewModel,
    ovenExpandedViewModel: OvenExpandedViewModel,
    controlsViewState: OvenControlsViewState,
    onOpenWelveViaStartClick: (Boolean) -> Unit,
    onOpenWelveViaProgramSettingsClick: (Boolean) -> Unit,
    onCavityOptionClick: (CavityPosition, String) -> Unit,
    selectCavity: (Boolean) -> Unit,
    showElraTixBottomSheet: () -> Unit,
    onOpenAssistedFoodProbeClick: (Boolean) -> Unit,
    optionsViewState: OvenOptionsViewState,
    onSetCavityLightOnClick: (CavityPosition, Boolean) -> Unit,
    coroutineScope: CoroutineScope,
    navController: NavController,
    isHeroImageVisible: MutableState<Boolean>,
) {
    // The hero image is the first item: it is visible while the list is scrolled to its top.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex == 0 }.collect { visible ->
            isHeroImageVisible.value = visible
            setHeroProductImageVisible(visible)
        }
    }
    // The panel scrolls its body itself (its style), so the body is a plain column.
    val controls = androidx.lifecycle.viewmodel.compose.viewModel<CavityControlsViewModel2>()
    LaunchedEffect(ovenState.applianceId) { controls.bind(ovenState.applianceId) }
    Column {
        HeroImageBottom(bannerState)
        OvenControlsSection(controls, languageService) { type -> onCavityOptionClick(cavityPosition, type.name) }
        // The cavity's options (app.ui11.OvenCavityContent): a tap on a card is the cavity's option of its name.
        OvenCavityContent(optionsViewState, cavityPosition, languageService,
            { position, event -> onCavityOptionClick(position, event.name) }, onSetCavityLightOnClick)
        // The cavity's recipes, where it offers them: the recipe library of the oven's cavity.
        if (recipeViewState.cavityStates[cavityPosition]?.isRecipeEnabled == true) {
            androidx.compose.material3.TextButton(onClick = {
                navController.navigate("recipeLibraryViewRoute/${ovenState.applianceId}/${cavityPosition.name}")
            }) { Text(languageService.getString(Keys.keyOf("SteamRecipes_Header"))) }
        }
        // The recipe optimizer, where the oven offers it (OvenExpandedViewModel.updateRecipeOptimizerSupport): its import screen for the cavity.
        if (ovenState.isRecipeOptimizerSupported) {
            androidx.compose.material3.TextButton(onClick = {
                navController.navigate("recipeOptimizerUrlViewRoute/${ovenState.applianceId}/${cavityPosition.name}")
            }) { Text(languageService.getString(Keys.keyOf("ImportRecipe_Header"))) }
        }
        // The cavity's assistants, as the oven screen passes them: the food probe assistant and assisted cooking.
        androidx.compose.material3.TextButton(onClick = { onOpenAssistedFoodProbeClick(false) }) {
            Text(languageService.getString(Keys.keyOf("Oven_Function_Assistant")))
        }
        androidx.compose.material3.TextButton(onClick = { onOpenWelveViaStartClick(false) }) {
            Text(languageService.getString(Keys.keyOf("WelveVia_ApplianceButton")))
        }
        FavoritesSection(
            favoriteEditViewModel = favoriteEditViewModel,
            ovenExpandedViewModel = ovenExpandedViewModel,
            hasFavoriteEdits = false,
            showEditMode = false,
        )
    }
}

/**
 * The cavity's controls: what the oven reports (its program, cavity temperature, remaining time,
 * door and food probe), the programs to pick from, the target temperature (typed), the duration and,
 * where the oven has a food probe, its target temperature. The oven screen's bottom bar (OvenBottomBar)
 * starts the picked program or, while one runs, stops it. A tap on the temperatures opens the control
 * of the oven's temperature ([onControlClick] with ItemType.OVEN_TEMPERATURE, through the tree's
 * app.device.ui.ActionDispatcher kind 5): the oven screen opens its temperature picker. A tap on the
 * program opens its programs (ItemType.PROGRAMS, ActionDispatcher kind 7): the oven screen opens the
 * oven's programs screen.
 */
@Composable
fun OvenControlsSection(viewModel: CavityControlsViewModel2, labels: LabelResolver, onControlClick: (ItemType) -> Unit = {}) {
    val state = viewModel.controls.collectAsState().value
    fun label(key: String) = labels.getString(Keys.keyOf(key))
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("${label("Remote_Program_Header")}: ${state.program}",
            modifier = Modifier.clickable { ControlDispatcher(7) { type: Any? -> onControlClick(type as ItemType) }.invoke() })
        Text("${label("Temperature")}: ${state.temperature}\u00b0 / ${state.targetTemperature}\u00b0",
            modifier = Modifier.clickable { ControlDispatcher(5) { type: Any? -> onControlClick(type as ItemType) }.invoke() })
        Text("${label("Timer_Header")}: ${remainingText(state.timeToEnd)}")
        if (state.isDoorOpen) Text(label("DoorOpen_Desc"))
        if (state.options.foodProbeTemperature != null) {
            Text("${label("Oven_CalleTec_Header")}: ${state.foodProbe} ${state.foodProbeTemperature}\u00b0")
        }
        if (state.message.isNotEmpty()) {
            Text(state.message, color = androidx.compose.material3.MaterialTheme.colorScheme.error)
        }
        if (!state.isRunning) {
            Row(
                modifier = Modifier.horizontalScroll(androidx.compose.foundation.rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                state.options.programs.forEach { program ->
                    FilterChip(
                        selected = program == state.selectedProgram,
                        onClick = { viewModel.selectProgram(program) },
                        label = { Text(program) },
                    )
                }
            }
            androidx.compose.material3.OutlinedTextField(
                value = state.selectedTemperature.orEmpty(),
                onValueChange = { viewModel.setTemperature(it) },
                label = { Text(label("TargetTemperature_Long_Header")) },
                singleLine = true,
            )
            StepRow("${label("Timer_Header")}: ${state.selectedDurationMinutes} min",
                onDown = { viewModel.setDuration(state.selectedDurationMinutes - (state.options.duration?.step ?: 60) / 60) },
                onUp = { viewModel.setDuration(state.selectedDurationMinutes + (state.options.duration?.step ?: 60) / 60) })
            state.options.foodProbeTemperature?.let { range ->
                val probe = state.selectedFoodProbeTemperature
                StepRow("${label("Oven_CalleTec_Header")}: ${probe?.toString() ?: "-"}",
                    onDown = { viewModel.setFoodProbeTemperature(probe?.let { range.down(it) }) },
                    onUp = { viewModel.setFoodProbeTemperature(probe?.let { range.up(it) } ?: range.min) })
            }
        }
    }
}

/** A value with a button a step down and one a step up. */
@Composable
private fun StepRow(text: String, onDown: () -> Unit, onUp: () -> Unit) {
    Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        androidx.compose.material3.OutlinedButton(onClick = onDown) { Text("-") }
        Text(text)
        androidx.compose.material3.OutlinedButton(onClick = onUp) { Text("+") }
    }
}

/** A time to a program's end ([seconds]) as hours and minutes ("1:05"); "-" when none runs. */
fun remainingText(seconds: Int): String =
    if (seconds <= 0) "-" else "%d:%02d".format(seconds / 3600, (seconds % 3600) / 60)
