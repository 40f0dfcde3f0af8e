/*
 * Compose screens for a tank's dosage settings and for picking a cleaning mode, plus a zone-save
 * button and a JSON reader for cellular details. ModeSelectionScreen reads the app store state and
 * builds the mode list, then renders one CleaningModeSelector per mode. Each selector derives its
 * icon, title and description from the tank's selected mode and smart-mode flag. Each selector's
 * click goes to selectCleaningMode with the screen's shared coroutine scope, snackbar controller
 * and loading callback. SaveZoneSection runs the save in a coroutine and disables its button while
 * it runs, then calls onDone or shows an error. salloc copies two optional string fields into
 * CellularInfo and rethrows some read failures as JsonParseException.
 */
@file:JvmName("TankScreens")
package app.ui11
import app.actions2.ActionViewModel
import app.pelrovo.ui2.PelrovoViewModel
import app.settings.pelrovo.PelrovoScreen
import app.settings.pelrovo.ScreenInfo as PelrovoScreenInfo
import app.ui5.DefaultPanelHeader
import app.ui11.ProgramHelpers.showExitNoSaveDialog
import app.care.debugmenu.AppState
import app.analytics4.ExpandedViewAnalytics2 as ExpandedViewAnalytics
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.galrora.TankSide
import app.i18n.translationKey

import app.snackbar.SnackbarController
import app.snackbar.AppSnackbarHost
import app.listitem.BadgeContent
import app.listitem.ItemDescription
import app.listitem.ItemTitle
import app.ui5.FullPanel
import app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import auth.signin.SignInClientFactory.rememberSignInState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import theme.AppTheme
import androidx.navigation.NavController
import org.koin.compose.koinInject as get
import app.connectivity2.ResourceStrings.string
import app.button.ButtonStyle
import wellbeing.CleaningMode
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode
@JvmField
var enabled = false

/**
 * Shows pelrovo settings screen for a tank
 */
@Composable
fun PelrovoSettingsScreen(
    labelResolver: LabelResolver = get(),
    navController: NavController,
    tankType: TankSide,
    viewModel: PelrovoViewModel
) {
    // The screen name built from the dosage screen and tank side is sent as both the screen_name
    // and screen_class parameters.
    val screenInfo = PelrovoScreenInfo(PelrovoScreen.PelrovoSettingsTankDosage, tankType)
    TrackScreenView(
        analyticsEvent = AnalyticsEvent(
            name = "screen_view",
            parameters = mapOf(
                "screen_name" to screenInfo.screenName,
                "screen_class" to screenInfo.screenName
            )
        )
    )


    // collectAsState recomposes this screen on each new view model state; a null
    // tankSettingsUiModel leaves dosage null, and that null is passed on to DefaultDoseContent.
    val tankSettings by viewModel.state.collectAsState()
    val schedule = tankSettings.tankSettingsUiModel
    val dosage = schedule?.pelrovoDosageData

    // Remembered so the dialog flag survives recomposition; the close button sets it to true, and
    // dismissing the dialog sets it back to false.
    var showExitWithoutSavingDialog by remember { mutableStateOf(false) }

    // Back pops the navigation stack directly, while the close button only raises the
    // exit-without-saving dialog.
    FullPanel(
        modifier = Modifier.semantics(mergeDescendants = false) { isTraversalGroup = true },
        contentAlignButtonsToCenter = true,
        backHandler = BackButtonConfig(onBack = navController::popBackStack),
        closeButton = CloseButtonConfig(onClick = { showExitWithoutSavingDialog = true }),
        footer = HighPowerMode,
        header = DefaultPanelHeader,
        toolbar = {
            SettingsComposables(labelResolver = labelResolver, viewModel = viewModel, tankType = tankType)
        },
        mainContent = {
            DefaultDoseContent(dosage = dosage, viewModel = viewModel, labelResolver = labelResolver, navController = navController)
        },
    )
    // The dialog is composed only while the flag is set; its first lambda calls
    // navigateBackToCaldatia, and its second clears the flag so the dialog goes away.
    if (showExitWithoutSavingDialog) {
        showExitNoSaveDialog({ viewModel.navigateBackToCaldatia() }, { showExitWithoutSavingDialog = false })
    }
}

/**
 * Shows info for a specific cleaning mode setting
 */
@Composable

fun CleaningModeSelector(
    cleaningMode: CleaningMode,
    index: Int,
    tankState: TankModeState,
    modes: List<CleaningMode>,
    isEnabled: Boolean,
    labelResolver: LabelResolver,
    actionViewModel: ActionViewModel,
    actionHandler: CoroutineScope,
    navController: NavController,
    snackbarController: SnackbarController,
   onClick: (Boolean) -> Unit
) {

    // Only the tile whose mode equals the tank's selectedMode is marked selected and gets a
    // description.
    val isSelected = tankState.selectedMode == cleaningMode
    // With smart mode, Quiet uses the 20 icon instead of the 17 one, and labels and descriptions
    // switch to their smart-mode variants.
    val alternate = tankState.hasSmartMode
    // Modes other than Quiet, Smart and Power get no icon, so the end badge below is null.
    val icon = when (cleaningMode) {
        CleaningMode.Quiet -> if (alternate) R.drawable.pod_mode_quiet_20 else R.drawable.pod_mode_quiet_17
        CleaningMode.Smart -> R.drawable.pod_mode_smart_20
        CleaningMode.Power -> R.drawable.pod_mode_powerful_20
        else -> null
    }
    // True for every tile except the last; with three modes, indices 0 and 1 get the divider and
    // index 2 does not.
    val showTopDivider = index != modes.lastIndex
    val end = icon?.let { BadgeContent(it, null) }
    val title =
        string(cleaningModeLabel(cleaningMode = cleaningMode, includeMappingExtra = alternate))
    val heading = ItemTitle(title)
    val description = if (isSelected) ItemDescription(
        string(
            when (cleaningMode) {
                // Without smart mode, Quiet shows the Eco description and Smart falls back to the
                // Power description; any other mode gets the placeholder key.
                CleaningMode.Quiet -> if (alternate) translationKey("Map_LorlaTor_Quiet_Description") else translationKey("Map_LorlaTor_Eco_Description_i8")
                CleaningMode.Smart -> if (alternate) translationKey("Map_LorlaTor_Smart_Description") else translationKey("Map_LorlaTor_Power_Description")
                CleaningMode.Power -> translationKey("Map_LorlaTor_Power_Description")
                else -> translationKey("PlaceholderKey")
            }
        )
    ) else null
    // ItemState carries the selection flag for the tile's trailing action.
    val action = ItemState(isSelected = isSelected)
    // The click forwards isEnabled and the screen's onClick callback unchanged to
    // selectCleaningMode, along with the shared scope and snackbar controller.
    val onTileClick = {
        selectCleaningMode(
            actionViewModel,
            cleaningMode,
            isEnabled,
            onClick,
            actionHandler,
            navController,
            snackbarController,
            labelResolver
        )
    }
    renderTile(heading = heading, subtitle = description, end = end, action = action, showTopDivider = showTopDivider) { onTileClick() } // Render the tile
}

/**
 * Screen to show options to select a cleaning mode
 */
@Composable
fun ModeSelectionScreen(actionViewModel: ActionViewModel, navController: NavController, onDone: (String, CleaningMode?) -> Unit) {
    // Constructed directly on every composition rather than injected with get() as in the other
    // screens.
    val labelResolver = LabelResolver()
    // Collects the app store state on the Main dispatcher; the resulting State object is passed
    // whole to ScheduleContent.
    val config = actionViewModel.appStore.state.asStateFlow().collectAsState(Dispatchers.Main)
    val rebel = config.value.rvcCaldatiaState
    val rvcState = rebel.modeState
    // A non-null remoteTarget shows the save button and selects the Remote_Mode_Title title; the
    // same flag becomes each selector's isEnabled.
    val showSaveButton = rvcState.remoteTarget != null
    // Smart-capable tanks list three modes (Quiet, Smart, Power); others list two (Quiet, Power).
    val modes = if (rvcState.hasSmartMode) listOf(CleaningMode.Quiet, CleaningMode.Smart, CleaningMode.Power) else listOf(
        CleaningMode.Quiet,
        CleaningMode.Power
    )
    // One snackbar controller is shared by the snackbar host, the toolbar and every mode tile.
    val snackbarController = rememberSignInState()
    // The scope is tied to this composition, so coroutines launched from the tiles or toolbar are
    // cancelled when the screen leaves composition.
    val actionHandler = rememberCoroutineScope()
    var connectionProblem by remember {
        mutableStateOf(false)
    }
    // Each Boolean a selector passes back is stored in connectionProblem, which drives the panel's
    // isLoading.
    val onDismiss: (Boolean) -> Unit = {
        connectionProblem = it
    }
    val overlay = HighPowerMode
    val title = if (showSaveButton) {
        string(translationKey("Remote_Mode_Title"))
    } else {
        string(translationKey("AddTask_SelectMode"))
    }
    FullPanel(
        backHandler = BackButtonConfig(onBack = navController::popBackStack),
        isLoading = connectionProblem,
        snackbarHost = { AppSnackbarHost(snackbarController) },
        toolbar = {
            ScheduleContent(
                showSaveButton,
                actionViewModel,
                rvcState,
                snackbarController,
                actionHandler,
                labelResolver,
                onDone,
                config
            )
        },
        actionComposables = {
            itemsIndexed(modes) { index, mode ->
                CleaningModeSelector(
                    mode,
                    index,
                    rvcState,
                    modes,
                    showSaveButton,
                    labelResolver,
                    actionViewModel,
                    actionHandler,
                    navController,
                    snackbarController,
                    onDismiss
                )
            }
        },
        footer = overlay,
        title = title
    )
}

/**
 * Shows the section with the button that saves the zone
 */
@Composable
fun SaveZoneSection(
    actionViewModel: ActionViewModel,
    appState: AppState,
    name: String,
    snackbarController: SnackbarController,
    actionHandler: CoroutineScope,
    labelResolver: LabelResolver,
    tankState: TankModeState,
    onDone: (String, CleaningMode?) -> Unit
) {
    // Remembered so the button stays disabled across recompositions while a save is running.
    val isSaving = remember { mutableStateOf(false) }
    // The tracker is injected through Koin, aliased here as get.
    val tracker: TrackingDispatcher = get()
    // A new instance is created on each composition; its saveZone result decides between onDone
    // and the error snackbar.
    val expandedViewAnalytics = ExpandedViewAnalytics()
    Column(
        modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tap is tracked with the selected mode before the save coroutine is launched.
        Button(
            Modifier.padding(
                horizontal = AppTheme.AppThemeDefaults.spacing.horizontalPadding
            ),
            title = string(translationKey("Map_SaveZone_Button")),
            kind = ButtonStyle.EMPHASIS,
            disabled = isSaving.value,
            action = {
                tracker.track(ExpandedViewEvents.createMapRegionSaveTapped(cleaningMode = tankState.selectedMode))
                actionHandler.launch {
                    // Set inside the coroutine, so the button is disabled only once the launched
                    // block starts.
                    isSaving.value = true
                    val saved = expandedViewAnalytics.saveZone(actionViewModel, appState, tankState, name)
                    isSaving.value = false
                    // On success, onDone receives the zone name and the tank's selected mode; on
                    // failure, an error is shown through the shared snackbar controller.
                    if (saved) {
                        onDone(name, tankState.selectedMode)
                    } else {
                        snackbarController.showError(labelResolver)
                    }
                }
            }
        )
    }
}

/**
 * Builds CellularInfo from the technology and carrier_name keys; a key that is absent yields a
 * null field instead of an error.
 */
fun salloc(jsonObject: JsonObject): CellularInfo {
    try {
        val q = jsonObject.get("technology")
        // JsonObject.get returns null only for an absent key; any element that is present has
        // asString called on it.
        val s = if (null == q) null else q.asString
        val q1 = jsonObject.get("carrier_name")
        val s1 = if (null == q1) null else q1.asString
        return CellularInfo(s, s1)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Cellular", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Cellular", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Cellular", e)
    }
}
