/*
 * Builds the oven function assistant screen in Compose and provides extension functions that read
 * device capabilities from a map keyed by capability descriptor key. OvenAssistantScreen checks
 * the view model's one-shot event holders during composition. It acts on each pending event by
 * navigating, popping the back stack or showing a snackbar, then writes back a copy with the
 * pending flag false so the next recomposition does not repeat it. It then lays out a FullPanel
 * whose sections send picker indices, list indices and toggle state back to the view model. Most
 * capability readers fall back to UNAVAILABLE, null or false when a key is missing or a value is
 * not recognised.
 */
@file:JvmName("OvenAssistantScreens")
package app.ui11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import capabilities.Capability
import capabilities.CapabilityKey
import capabilities.StringValue
import app.screens2.AppButton
import components.AppList
import program.CyclePhase
import cycle.CycleSubPhase
import cycle.ProgramSetting
import app.hood.ui.ListItem
import app.connectivity2.LabelResolver
import localization.stringResource
import navigation.navigationKeyEntry
import org.koin.compose.koinInject
import app.ui5.DefaultInsets.INSTANCE as DefaultInsets
import app.ui5.FullPanel
import programselection.NavigateToDonenessEvent
import app.navigation.events.NavigateToEvent
import app.navigation.events.ProgramSelectionViewModel
import app.navigation.events.AssistedFoodProbeProgramSelectionViewState as ProgramSelectionViewState
import app.navigation.events.SavingProgramFailed
import app.api.keyOf
import settings.OnOffState
import app.animation.LogLevel
import snackbar.showFeedbackSnackbar
import app.connectivity2.getString
import theme.AppTheme
import topbar.ActionHandler as NavigationAction
import topbar.TopBarType
import wheelpicker.WheelPicker

/**
 * Oven function assistant screen. Handles the pending navigation and save-failure events
 * of the view model before showing the panel.
 */
@Composable
fun OvenAssistantScreen(navController: NavController) {
    // Remembered so the same host state survives recomposition; the SnackbarHost in the panel and
    // the showFeedbackSnackbar call below both use this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val viewModel: ProgramSelectionViewModel = viewModel()
    val viewState = viewModel.viewState
    val labelResolver: LabelResolver = koinInject()

    // This runs during composition, not in an effect, so the event must be cleared in this same
    // pass or every recomposition would navigate again.
    if (viewModel.probeState.needsProcessing) {
        // An empty destination means go back one entry instead of opening a new route.
        if (viewModel.probeState.destination.isEmpty()) {
            navController.popBackStack()
        }
        else{
            // isBackToExpandedView picks the navigateTo extension; otherwise the plain
            // NavController.navigate route call is used.
            if(viewModel.probeState.isBackToExpandedView){
                navController.navigateTo(viewModel.probeState.destination)
            }
            else {
                navController.navigate(viewModel.probeState.destination)
            }
        }
        // Marks the event as handled
        val probeState = viewModel.probeState
        // probeState is read again after navigating, and the rebuilt event keeps the destination
        // and the isBackToExpandedView flag. Only the middle argument changes to false.
        viewModel.probeStateHolder.value = NavigateToEvent(
            probeState.destination,
            false,
            probeState.isBackToExpandedView
        )
    }

    // The save step's navigation (ProbeSaveContinuation): once the program is sent, back to the oven's screen.
    val saved = viewModel.navigationHolder.value
    // Keyed on the holder value, so the effect restarts whenever a new value is posted. Clearing
    // navigate before navigating posts a new value that relaunches the effect, but the if then
    // fails, so the navigation happens once.
    LaunchedEffect(saved) {
        if (saved.navigate) {
            viewModel.navigationHolder.value = saved.copy(navigate = false)
            navController.navigateTo(saved.destination)
        }
    }

    // A pending save failure shows a warning snackbar once, then the holder is reset with
    // SavingProgramFailed(false) so later recompositions do not show it again.
    if (viewModel.steamStateHolder.value.needsProcessing) {
        showFeedbackSnackbar(
            coroutineScope,
            snackbarHostState,
            LogLevel.WARNING,
            labelResolver.getString("snackbar_save_failed")
        )
        viewModel.steamStateHolder.value = SavingProgramFailed(false)
    }

    // With a non-empty destination, the new route is pushed after popping back to
    // expandedViewDestination, so screens stacked above it are removed. An empty destination skips
    // navigation, but the event is still cleared below.
    if (viewModel.temperatureState.needsProcessing) {
        if (viewModel.temperatureState.destination.isNotEmpty()) {
            navController.navigate(viewModel.temperatureState.destination) {
                popUpTo(viewModel.temperatureState.expandedViewDestination)
            }
        }
        // Marks the event as handled
        val temperatureState = viewModel.temperatureState
        viewModel.temperatureStateHolder.value = NavigateToDonenessEvent(
            temperatureState.destination,
            temperatureState.expandedViewDestination,
            false
        )
    }

    // Top area holds the steam toggle; bottom area holds the temperature picker followed by the
    // doneness list.
    FullPanel(
        modifier = Modifier.semantics { isTraversalGroup = true },
        showContent = true,
        topAppBarType = TopBarType.CENTRED,
        title = labelResolver.getString("Oven_Function_Assistant"),
        primaryDown = navigationKeyEntry {
            // Confirming with the primary key calls persistChanges; what happens after the save
            // arrives through the holders handled above.
            viewModel.persistChanges()
        },
        actionHandler = NavigationAction({ viewModel.onBackClicked() }),
        snackbarHostState = { SnackbarHost(snackbarHostState) },
        windowInsets = DefaultInsets,
        contentBottom = {
            NoteSection(viewState, onDonenessLevelSelected = { index ->
                viewModel.selectTemperature(index)
            })
            ElementaryGalileo(labelResolver, onDonenessLevelSelected = { index ->
                viewModel.selectDoneness(index)
            }, viewState)
        },
        primaryUp = {
            FriendlySteamOn(labelResolver, viewState, onSteamToggle = { isOn ->
                viewModel.toggleSteamOption(isOn)
            })
        },
    )

}

@Composable
fun NoteSection(
    viewState: ProgramSelectionViewState,
    onDonenessLevelSelected: (Int) -> Unit
) {
    val availableTemperatures = viewState.availableTemperaturesFormatted
    if (viewState.availableTemperaturesFormatted.isNotEmpty()) {
        // Keyed on selectedTemperature, so the local value resets whenever the view model reports
        // a new selection. Between such updates it holds the wheel's latest value, and the wheel
        // shows the user's choice at once.
        var doneness_temperatures_value_value by androidx.compose.runtime.remember(
            viewState.selectedTemperature
        ) {
            androidx.compose.runtime.mutableStateOf(viewState.selectedTemperature)
        }
        Box(
            modifier = Modifier.padding(top = AppTheme.spacing.contentPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The formatted temperatures serve as the wheel's value range, and the wheel is
            // disabled while viewState.progress is true.
            WheelPicker(
                value = doneness_temperatures_value_value,
                onValueChange = { index, value ->
                    doneness_temperatures_value_value = value
                    onDonenessLevelSelected(index)
                },
                color = AppTheme.colors.primary,
                expandedValueRange = availableTemperatures,
                LocalClickableModifier = availableTemperatures,
                showGradients = true,
                enabled = !viewState.progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.spacing.contentPadding)
            )
        }
    }
}

@Composable
fun ElementaryGalileo(
    labelResolver: LabelResolver,
    onDonenessLevelSelected: (Int) -> Unit,
    viewState: ProgramSelectionViewState
) {
    // show doneness levels as section only when there are any
    if (viewState.availableDonenessLevels.isNotEmpty()) {
        // The heading and list appear only together, so an empty level list leaves no orphan
        // title.
        AppButton.text(
            modifier = Modifier.padding(top = AppTheme.spacing.sectionSpacing),
            text = stringResource(key = keyOf("Doneness_Title"))
        )
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Each item's id is its list position as a string. For levels [a, b, c] with
            // selectedDonenessIndex 1, only b is marked selected, and a tap reports the position
            // back through onDonenessLevelSelected.
            AppList(
                items = viewState.availableDonenessLevels.mapIndexed { index, level ->
                    ListItem(
                        id = index.toString(),
                        text = stringResource(level.labelKey),
                        selected = index == viewState.selectedDonenessIndex
                    )
                },
                dateOption = viewState.progress,
                flag = true,
                doneness = onDonenessLevelSelected
            )
        }
    }
}

@Composable
fun FriendlySteamOn(
    labelResolver: LabelResolver,
    viewState: ProgramSelectionViewState,
    onSteamToggle: (Boolean) -> Unit
) {
    showSteamOption(labelResolver, viewState.progress, viewState.isSteamOn, onSteamToggle = onSteamToggle)
}

/** Maps the care score to 1 or 2, any other value to 0; null when there is no score. */
fun Map<String, Capability>.indigoCareScore(): Int? {
    // A missing score or one without an int value returns null. Otherwise 1 and 2 pass through and
    // anything else becomes 0, so 3 and -1 both give 0.
    val score = getCapability(CapabilityKey.IndigoCareScore).intValueOrNull() ?: return null
    return when (score) {
        1 -> 1
        2 -> 2
        else -> 0
    }
}

fun Map<String, Capability>.cyclePhase(): CyclePhase {
    // Looks the key up directly. A missing entry, a value that is not a StringValue, or a string
    // matching no CyclePhase key all give UNAVAILABLE.
    val capability = this[CapabilityKey.CyclePhase.descriptor.key] ?: return CyclePhase.UNAVAILABLE
    val value = capability.value as? StringValue ?: return CyclePhase.UNAVAILABLE
    return CyclePhase.entries.firstOrNull { it.key == value.value } ?: CyclePhase.UNAVAILABLE
}

fun Map<String, Capability>.cycleSubPhase(): CycleSubPhase {
    // Same fallback rules as cyclePhase, but the entry is found through findCapability rather than
    // direct map access.
    val capability = findCapability(CapabilityKey.CycleSubPhase) ?: return CycleSubPhase.UNAVAILABLE
    val value = capability.value as? StringValue ?: return CycleSubPhase.UNAVAILABLE
    return CycleSubPhase.values().firstOrNull { it.key == value.value } ?: CycleSubPhase.UNAVAILABLE
}

fun Map<String, Capability>.optisenseLoadWeight(): ProgramSetting {
    val capability = findCapability(CapabilityKey.FCOptisenseLoadWeight) ?: return ProgramSetting.UNAVAILABLE
    val weight = capability.intValueOrNull()
    // A null weight never matches, so a capability without an int value gives UNAVAILABLE. If two
    // entries share a value, the first declared wins.
    return ProgramSetting.values().firstOrNull { weight != null && it.value == weight }
        ?: ProgramSetting.UNAVAILABLE
}

fun Map<String, Capability>.isRinseHoldOn(): Boolean =
    getAnyCapability(CapabilityKey.RinseHold, CapabilityKey.EWX1943ARinseHold).isSwitchedOn()

/** True only when all three cycle memory slots are present. */
fun Map<String, Capability>.hasCycleMemories(): Boolean {
    // Only key presence is checked; a slot whose value is unset still counts as present.
    val keys = arrayOf(CapabilityKey.CycleMemory1, CapabilityKey.CycleMemory2, CapabilityKey.CycleMemory3)
    for (key in keys) {
        if (!containsKey(key.descriptor.key)) {
            return false
        }
    }
    return true
}

/**
 * The raw value must already be a Boolean; a missing capability or any other type yields false.
 */
fun Map<String, Capability>.isAntiCreaseNoSteamOn(): Boolean =
    getCapability(CapabilityKey.EWX1493AAntiCreaseNoSteam)?.rawValue as? Boolean ?: false

fun Map<String, Capability>.hasMeasuredLoadWeight(): Boolean {
    val capability = getCapability(CapabilityKey.MeasuredLoadWeight)
    // All three conditions must hold: the capability is present, available and not unset.
    return capability != null && capability.isAvailable && !capability.isUnset()
}

/** True when the measured load weight exceeds the nominal load weight. */
fun Map<String, Capability>.isOverloaded(): Boolean {
    val measured = getCapability(CapabilityKey.MeasuredLoadWeight) ?: return false
    val nominal = getCapability(CapabilityKey.WashingNominalLoadWeight) ?: return false
    // If either weight is missing the result is false. The comparison is strict, so measured 8
    // against nominal 8 is not overloaded, while 9 against 8 is.
    return measured.numericValue() > nominal.numericValue()
}

fun Map<String, Capability>.hasOptisenseLoadWeight(): Boolean {
    val capability = getCapability(CapabilityKey.FCOptisenseLoadWeight)
    return capability != null && capability.isAvailable && !capability.isUnset()
}

fun Map<String, Capability>.isNetworkAlwaysOn(): Boolean {
    val capability = getCapability(CapabilityKey.NetworkInterfaceAlwaysOn)
    // Matches only when the raw value equals OnOffState.ON.value; a missing capability yields
    // false.
    return capability != null && capability.rawValue == OnOffState.ON.value
}

/** Decodes a ZigZag-encoded 32-bit value. */
fun decodeZigZag32(n: Int): Int = -(n and 1) xor (n ushr 1)

/** Decodes a ZigZag-encoded 64-bit value. */
fun decodeZigZag64(n: Long): Long = -(n and 1L) xor (n ushr 1)

/**
 * The note section of a program selection that carries no temperatures
 * (app.navigation.events.ProgramSelectionViewState, app.navigation.ComposeContentLambda kind 25):
 * a progress indicator while it loads; there is no doneness level to choose.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun NoteSection(viewState: app.navigation.events.ProgramSelectionViewState, onDonenessLevelSelected: (Int) -> Unit) {
    // This overload is chosen by the view state's static type. It draws a spinner while loading
    // and nothing otherwise, and never calls the callback.
    if (viewState.isLoading) {
        androidx.compose.material3.CircularProgressIndicator()
    }
}
