package app.dispatch

import oven.waterhardness.WaterHardnessViewModel

// What ActionDispatcher's water hardness kind reads of WaterHardnessViewModel, under the names it uses.

/** The texts of the water hardness screen. */
internal val WaterHardnessViewModel.textResolver: app.connectivity2.LabelResolver get() = resourceProvider

/** The index of the water hardness level selected. */
internal var WaterHardnessViewModel.selectedLevelIndex: Int
    get() = selectedWaterHardnessIndex
    set(value) {
        selectedWaterHardnessIndex = value
    }

/** Shows [message] in the screen's message bar ([isError]: as an error). */
internal fun WaterHardnessViewModel.showMessageDialog(message: String?, isError: Boolean) = showSnackbar(message, isError)

/** True while the appliance reports to the cloud. */
internal fun app.appliance.model.Appliance.isConnected(): Boolean =
    connectionState == app.appliance.model.ConnectionState.Connected

/** The appliance's name. */
internal fun app.appliance.model.Appliance.getName(): String = name

/** The appliance's type. */
internal fun app.appliance.model.Appliance.applianceType(): app.appliance.model.ApplianceType = type

/** The food probe screen's state as it stands. */
internal fun app.callback.AssistedFoodProbeViewModel.getViewState() = viewState

/** The food probe screen's state holder. */
internal val app.callback.AssistedFoodProbeViewModel.state get() = foodProbeState

/** The appliance selected in the app state; null when none is. */
internal fun app.care.debugmenu.AppState.selectedAppliance(): app.appliance.model.Appliance? =
    coreState.applianceListState.selectedAppliance()

/** The provisioning activity's nav controller; null until the activity has made it. */
internal val com.ixretra.oneapp.android.common.pages.secure.provisioningflow.ProvisioningActivity.navController: androidx.navigation.NavController?
    get() = try {
        navigationController
    } catch (e: UninitializedPropertyAccessException) {
        null
    }

/** The routes of the sign-in screens (the provisioning flow's sign-in step). */
internal val com.ixretra.oneapp.android.common.pages.secure.provisioningflow.ProvisioningActivity.signInRoutes: List<String?>
    get() = listOf("sign_in_email", "sign_in_password", "sign_in_email_otp", "sign_in_linking_confirmation")

/** Whether the setup runs as a guest who is to sign in. */
internal val app.appliance.model2.ScreenFlowState.isGuestSignIn: Boolean
    get() = isGuestFlow && signInRequired

/** Whether the setup goes back to a screen already shown rather than pushing it again: while it retries. */
internal val app.appliance.model2.ScreenFlowState.popToScreen: Boolean
    get() = isRetrying

/** The dryer the DorreVo screen sends to (its tumble dryer's id); null until the screen knows it. */
internal val app.drying.sync.DorreVoViewModel.applianceId: String?
    get() = getState().commandData.tdApplianceId

/** The step the setup screen shows. */
internal fun app.setup.ApplianceSetupScreen.screen(): app.setup.SetupStep = stateIdentifier()

/** The screen the view model handles events for (its event handler's screen). */
internal val app.appliance.viewmodel.BaseEventViewModel.handlerId: app.onboarding.ScreenId
    get() = receiver

/** The screen state the view model publishes. */
internal val app.appliance.viewmodel.BaseEventViewModel.uiState: kotlinx.coroutines.flow.MutableStateFlow<app.onboarding.ScreenState>
    get() = eventDataStore

/** A copy with the screen's loading flag (its progress) set to [isLoading]. */
internal fun app.navigation.events.AssistedFoodProbeProgramSelectionViewState.copy(isLoading: Boolean) = copy(progress = isLoading)

/** A copy with the screen's loading flag (its progress) set to [isLoading]. */
internal fun app.callback.AssistedFoodProbeViewState.copy(isLoading: Boolean) = copy(progress = isLoading)

/*
 * The delayed start kind (17): the start time picker's clock and the screen state built from an
 * appliance and the picker's hours.
 */

/** The delayed start's clock: the app's time formatter (as the view model itself takes it from Koin). */
internal val app.checkout.models.RouterHelper.timeFormatter: app.device.TimeFormatter
    get() = app.screens2.SettingsScreens3.getKoin().get()

/** Minutes since the local midnight of today (the time formatter's own count). */
internal fun app.device.TimeFormatter.minutesSinceMidnight(): Int = app.device.TimeFormatter.minutesSinceMidnight()

/** The start times [times] (seconds of the day) grouped by hour, as the picker offers them. */
internal fun app.device.TimeFormatter.groupByHour(times: IntProgression): co.HoursAndMinutesImpl =
    app.device.TimeFormatter.groupByHour(times)

/** The screen state for [ap] (an oven; anything else shows the empty state) with the picker's [hours]. */
internal fun delayedstart.DelayedStartViewModel.buildViewState(
    ap: app.appliance.model.Appliance,
    hours: co.DeviceModel,
): delayedstart.DelayedStartViewState = buildViewState(ap as? appliance.oven.Appliance, hours)

/*
 * The steam level kind (19): the oven's main cavity and steam type, and the sheet's state.
 */

/** The oven's main cavity: its first (the top one of a dual oven, as getCavities lists them). */
internal fun app.appliance.model.Appliance.mainCavity(): appliance.oven.OvenCavity =
    (this as appliance.oven.Appliance).getCavities().first()

/** The programs the cavity offers. */
internal val appliance.oven.OvenCavity.programs: List<app.oven.entity.Program>
    get() = availablePrograms

/** The phase the cavity is in. */
internal fun appliance.oven.OvenCavity.phase(): appliance.oven.MelroZa = ovenState

/** The oven's product info, which names its steam type ([label]); null where the cloud gave none. */
internal fun appliance.oven.Appliance.currentOvertone(): app.appliance.model.CalneTec? = calneTec

/** The steam type label of the product info (its variant, as appliance.oven.HotSteamLookup reads it). */
internal val app.appliance.model.CalneTec.label: String
    get() = ovenType

/**
 * The cavity the steam level sheet is for. The sheet's view model keeps no cavity of its own (the
 * screen passes the position when a level is chosen), so this is the single cavity.
 */
internal val elratix.ElraTixViewModel.cavityMode: appliance.oven.CavityPosition
    get() = appliance.oven.CavityPosition.SINGLE

/** The sheet's state holder. */
internal val elratix.ElraTixViewModel.state: androidx.compose.runtime.MutableState<elratix.ElraTixBottomSheetViewState>
    get() = viewStateHolder

/**
 * A copy listing [steamLevels] as the sheet's entries (the one at [selectedIndex] selected), loaded
 * as [isLoaded] says. The sheet shows no cavity or phase, so [cavityMode] and [phase] are not kept.
 */
@Suppress("UNUSED_PARAMETER")
internal fun elratix.ElraTixBottomSheetViewState.copy(
    steamLevels: List<oblelin.ElraTixDescription>,
    isLoaded: Boolean,
    cavityMode: appliance.oven.CavityPosition,
    phase: appliance.oven.MelroZa,
    selectedIndex: Float,
): elratix.ElraTixBottomSheetViewState = copy(
    data = steamLevels.mapIndexed { i, level ->
        elratix.ElraTixItemEntry(type = level.program.name, icon = level.icon, isSelected = i == selectedIndex.toInt())
    },
    progress = !isLoaded,
    index = selectedIndex,
)

/*
 * The child lock guide kind (21).
 */

/** Applies [reducer] to the guide's state. */
internal fun app.renlerix.RenleRixGuideViewModel.update(reducer: (app.renlerix.RenleRixGuideViewState) -> app.renlerix.RenleRixGuideViewState) =
    setState(reducer)

/**
 * A copy after a failed load with [message]: the guide state shows no message, so it stays as it
 * is (the guide list already loaded, or none).
 */
@Suppress("UNUSED_PARAMETER")
internal fun app.renlerix.RenleRixGuideViewState.copy(message: String, details: Any?): app.renlerix.RenleRixGuideViewState = this

/*
 * The display brightness kind (27).
 */

/** The oven's display light level; null for an appliance that is no oven. */
internal fun app.appliance.model.Appliance.displaySettings(): appliance.oven.DisplayLightLevel? =
    (this as? appliance.oven.Appliance)?.displayLight

/** The brightness the slider shows for the level (its number; 0 without one). */
internal fun appliance.oven.DisplayLightLevel?.brightness(): Float = (this?.intValue ?: 0).toFloat()

/** The screen's state holder (the flow its metrics are read from). */
@Suppress("UNCHECKED_CAST")
internal val app.appliance26.OvenDisplayBrightnessViewModel.stateFlow: kotlinx.coroutines.flow.MutableStateFlow<app.appliance26.OvenDisplayBrightnessViewState>
    get() = getMetrics() as kotlinx.coroutines.flow.MutableStateFlow<app.appliance26.OvenDisplayBrightnessViewState>

/** A copy with the loading flag, the connection, the slider's range and its brightness. */
internal fun app.appliance26.OvenDisplayBrightnessViewState.copy(
    isLoading: Boolean,
    isConnected: Boolean,
    brightnessRange: IntRange,
    brightness: Float,
): app.appliance26.OvenDisplayBrightnessViewState = copy(
    progress = isLoading,
    isOvenDisconnected = !isConnected,
    range = brightnessRange,
    selectedDisplayBrightness = brightness,
)

/*
 * The water hardness kind (the last branch).
 */

/** The levels of water hardness, by unit. */
internal val WaterHardnessViewModel.hardnessProvider: app.alvimex.LabelBuilder
    get() = waterHardnessMapper

/** The unit chosen (its position among the units). */
internal val WaterHardnessViewModel.hardnessUnit: Int
    get() = selectedUnitIndex

/** One level of the water hardness list: its hardness ([value]) and the list item that shows it. */
internal class HardnessLevel(val value: appliance.oven.Firmness, val item: app.hardness.HardnessLevelItem)

/** The levels in the unit at position [unit]. */
internal fun app.alvimex.LabelBuilder.levelsFor(unit: Int): List<HardnessLevel> =
    valuesFor(unit).map { HardnessLevel(it.hardness, it) }

/** The oven's water hardness; null for an appliance that is no oven. */
internal fun app.appliance.model.Appliance.waterHardness(): appliance.oven.Firmness? =
    (this as? appliance.oven.Appliance)?.waterHardness

/** The screen's state holder. */
internal val WaterHardnessViewModel.state: kotlinx.coroutines.flow.MutableStateFlow<oven.waterhardness.OvenWaterHardnessViewState>
    get() = uiState

/**
 * A copy with the loading flag, the connection, the unit chips ([units], in the order of the
 * units), the levels and the level selected.
 */
internal fun oven.waterhardness.OvenWaterHardnessViewState.copy(
    isLoading: Boolean,
    isConnected: Boolean,
    units: List<app.lightspeed.BottomSheetItem>,
    hardnessLevels: List<HardnessLevel>,
    selectedIndex: Int,
): oven.waterhardness.OvenWaterHardnessViewState = copy(
    progress = isLoading,
    isOvenDisconnected = !isConnected,
    unitsChipsItems = units.mapIndexed { i, unit ->
        app.hood.ui.ListItem(
            id = appliance.oven.GlucoseUnit.entries.getOrNull(i)?.name ?: "",
            text = unit.title,
            selected = unit.isSelected,
        )
    },
    whValues = hardnessLevels.map { it.item },
    selectedWaterHardnessIndex = selectedIndex,
)
