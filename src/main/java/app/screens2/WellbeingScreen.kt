package app.screens2

import app.ui10.DividerKt.Divider
import app.snackbar.AppSnackbarHost
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.automation.ControlEvent
import app.settings3.ProfilerSession
import app.actions2.ActionViewModel
import app.capabilities2.WellbeingAc
import app.dalvolia.ClimateStateFactory
import app.snackbar.SnackbarController
import app.navigation4.ScreenType
import app.animation.LogLevel2
import app.drying.DryingSyncProperties
import app.cylato.TDCalculatedParameters
import kotlinx.datetime.Instant as InstantWrapper
import app.device.UnitConverter
import app.sound.settings.BaseSettingsViewModel
import app.sound.settings.SoundSettingsViewModel
import app.connectivity2.LabelResolver
import app.store.viewmodel.StoreViewModelFactory
import auth.signin.SignInClientFactory.rememberSignInState
import app.core.CapabilityId
import wellbeing.RunState2 as RequestModel
import app.core.CapabilityState
import app.ui5.tabItems
import datepicker.ComposeUtils
import app.screens2.AcTemperatureValues as HttpLogging
import app.screens2.AcActionRow as ActionRow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

import theme.AppTheme
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode
/**
 * Reads the routine action's appliance from the shared appliances state, then draws the mode and
 * step pickers and, when the target mode allows it, a sound options card. Each picker opens a
 * bottom sheet through the two callbacks passed in.
 */
@Composable
fun AcControlScreen(
    routineAction: ControlEvent,
    setCurrentSheetType: (SheetType) -> Unit,
    setSheetState: (ItemToModify) -> Unit,
    isDeviceConnected: Boolean,
) {
    val climateStateFactory = koinInject<ClimateStateFactory>()
    val actionViewModel = koinViewModel<ActionViewModel>()

    // collectAsState subscribes to the repository's appliances flow, so this screen recomposes and
    // looks up the appliance again whenever the appliance list changes.
    val appliances = actionViewModel.repository.appliancesState.asStateFlow().collectAsState().value.content.appliances
    val appliance = appliances.getAppliance(routineAction.action.applianceId ?: "") as WellbeingAc
    val wellbeingAcUiState = appliance

    Divider(AppTheme.spacing.sectionSpacing)
    ActionRow()
    Divider(AppTheme.spacing.headerSpacing)

    // When the action's properties are not a ProfilerSession, the screen returns here, so only the
    // header row and its two dividers are drawn.
    val wellbeingAcActions = routineAction.action.applianceProperties as? ProfilerSession ?: return

    // Only an error with id CapabilitiesMissing whose state is Active counts. When it is present,
    // both pickers are disabled and the options card is told it has no consents.
    val isError = wellbeingAcUiState.errors.any { it.id == CapabilityId.CapabilitiesMissing && it.state == CapabilityState.Active }

    Column(modifier = Modifier) {
        // The mode comes from resolveModeOrEco, using the appliance capabilities and the action's
        // target mode.
        ModeRouter(
            modifier = Modifier.weight(1f),
            enabled = !isError && isDeviceConnected,
            mode = climateStateFactory.resolveModeOrEco(wellbeingAcUiState.capabilities, wellbeingAcActions.targetMode),
            openSheet = remember(setCurrentSheetType, setSheetState) {
                {
                    // Sets the sheet kind first and then the item it edits. The step picker's
                    // callback below uses the same order.
                    setCurrentSheetType(SheetType.Mode)
                    setSheetState(ItemToModify.Mode)
                }
            },
        )

        Divider(AppTheme.spacing.itemSpacing)
        val openSheet = remember(setCurrentSheetType, setSheetState) {
            {
                setCurrentSheetType(SheetType.Step)
                setSheetState(ItemToModify.Step)
            }
        }
        StepRouter(
            modifier = Modifier.weight(1f),
            enabled = !isError && isDeviceConnected,
            step = wellbeingAcActions.mode,
            openSheet = openSheet,
        )
    }

    // The options card appears only when the action's target mode is supported, with null as the
    // second argument of isModeSupportedForUnit.
    if (wellbeingAcUiState.isModeSupportedForUnit(wellbeingAcActions.targetMode, null)) {
        val groupOptions = HttpLogging.getConvertedValues(
            stateFactory = climateStateFactory,
            capabilityGroup = wellbeingAcUiState.mode.value,
            capabilities = wellbeingAcUiState.capabilities,
        )
        // With no sizeLimit on the action, selectedMode is null. Otherwise the limit is converted
        // with the UnitConverter from Koin.
        val selectedMode = wellbeingAcActions.sizeLimit?.let { it.toConvertedValue(koinInject<UnitConverter>()) }
        // The card shows standby only when the appliance power is RequestModel.Off. Any other
        // power state counts as active.
        val isStandby = wellbeingAcUiState.power == RequestModel.Off
        SoundOptionsCard(
            modifier = Modifier.padding(top = AppTheme.spacing.itemSpacing),
            screenType = ScreenType.Task,
            hasConsents = isDeviceConnected && !isError,
            hasRequestedConsents = false,
            groupOptions = groupOptions,
            selectedMode = selectedMode,
            isStandby = isStandby,
            onInfoClick = remember(actionViewModel, wellbeingAcUiState) {
                { option -> actionViewModel.showOptionInfo(wellbeingAcUiState, option) }
            },
            updateActionProperties = remember(actionViewModel, wellbeingAcUiState) {
                { properties -> actionViewModel.updateActionProperties(wellbeingAcUiState, properties) }
            },
        )
    }
}

/**
 * Builds the sound settings view model from the action view model. It handles any pending message
 * or navigation on each composition, then draws the tab scaffold with the resolved title, a
 * snackbar host and the settings content.
 */
@Composable
fun SoundsScreen(
    action: ActionViewModel,
    navController: NavController,
) {
    val labelResolver = koinInject<LabelResolver>()

    // viewModel keeps one instance per ViewModelStoreOwner, so the factory only runs when that
    // instance is first created. The BaseSettingsViewModel type is what HandleUiState accepts.
    val viewModel: BaseSettingsViewModel = viewModel<SoundSettingsViewModel>(
        factory = StoreViewModelFactory(action),
    )

    val uiState = viewModel.uiState
    // The same controller feeds HandleUiState's snackbars and the AppSnackbarHost below, so
    // messages appear in this screen's host.
    val snackBarController = rememberSignInState()

    HandleUiState(viewModel, navController, snackBarController)

    tabItems(
        hasSubmitted = false,
        title = labelResolver.formatLabel("Menuitem_ApplianceSounds"),
        onCloseClicked = ComposeUtils.createEntry(
            onBack = remember(navController) { { navController.popBackStack() } },
        ),
        snackbar = { AppSnackbarHost(snackBarController) },
        privacyAlerts = HighPowerMode,
        content = { SoundSettingsContent(labelResolver, uiState, viewModel) },
    )
}

/**
 * Handles one-shot events: each pending message or navigation request is acted on once, and then
 * its flag is written back as cleared.
 */
@Composable
fun HandleUiState(
    viewModel: BaseSettingsViewModel,
    navController: NavController,
    snackbarController: SnackbarController,
) {
    if (viewModel.message.isVisible) {
        // Error messages are shown at WARNING level and all others at INFO.
        val logLevel = if (viewModel.message.isError) LogLevel2.WARNING else LogLevel2.INFO
        snackbarController.showSnackbar(
            logLevel,
            viewModel.message.text,
        )
        // Writing back a copy with isVisible false keeps the next recomposition from showing the
        // same snackbar again.
        val resetMessageState = viewModel.message.copy(
            isVisible = false,
        )
        viewModel.messageState.value = resetMessageState
    }

    if (viewModel.navigateTo.needsProcessing) {
        // An empty destination means going back
        if (viewModel.navigateTo.destination.isEmpty()) {
            navController.popBackStack()
        } else {
            navController.navigate(viewModel.navigateTo.destination)
        }
        // Clearing needsProcessing after navigating stops a later recomposition from navigating a
        // second time.
        val resetNavigateToState = viewModel.navigateTo.copy(
            needsProcessing = false,
        )
        viewModel.navigateToState.value = resetNavigateToState
    }
}

fun hasLinkAnnotation(text: AnnotatedString): Boolean {
    val textToCheck = text.text
    val end = textToCheck.length

    // Checks the whole text, from index 0 up to its length, for link annotations.
    return text.hasLinkAnnotations(0, end)
}

/**
 * Maps the cloud drying parameters, which may be null, to DryingSyncProperties. It reads
 * tdCloudTte and programUID from the JSON properties map.
 */
fun toCloudProgram(cylaTo: TDCalculatedParameters?): DryingSyncProperties {
    // intOrNull gives null when the primitive's content is not an integer, so the value is treated
    // as absent.
    val parsedTte: Int? = cylaTo
        ?.properties
        ?.get("tdCloudTte")
        ?.jsonPrimitive
        ?.intOrNull
    val parsedUid = cylaTo?.properties?.get("programUID")
        ?.jsonPrimitive
        ?.content ?: ""
    // Worked cases: a tdCloudTte of 30 gives dryingTime 30 and dryingTimeNotAvailable false. A
    // value of -5 keeps dryingTime -5 but sets the flag to true. A missing or non-integer value
    // gives dryingTime -1 with the flag set to true.
    val hasParsedTte = parsedTte?.let { it >= 0 } ?: false
    return DryingSyncProperties(
        dryingTime = parsedTte ?: -1,
        programId = parsedUid,
        dryingTimeNotAvailable = !hasParsedTte,
        wmApplianceId = cylaTo?.wmApplianceId ?: "",
        tdApplianceId = cylaTo?.tdApplianceId ?: "",
        updatedAt = try {
            // Whenever parsing throws IllegalArgumentException, updatedAt becomes null instead of
            // the error propagating.
            InstantWrapper.parse(cylaTo?.updatedAt ?: "")
        } catch (_: IllegalArgumentException) {
            null
        },
    )
}

/** WellbeingScreen in the compiled form (app.feedback3.DispatchLambda). No file gives its content: it shows its title key. */
@Suppress("UNUSED_PARAMETER")
fun WellbeingScreen(state: learnmore.LearnMoreViewState, navController: androidx.navigation.NavController, snackbarController: app.snackbar.SnackbarController, composer: androidx.compose.runtime.Composer, changed: Int) {
    // state and snackbarController are not used. navController, composer and changed pass straight
    // through, along with the screen name.
    showPlaceholderScreen("WellbeingScreen", navController, composer, changed)
}
