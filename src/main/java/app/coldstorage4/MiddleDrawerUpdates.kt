package app.coldstorage4

import androidx.compose.runtime.MutableState
import app.care.debugmenu.AppState
import app.coldstorage.ApplianceState
import app.fridge.control.FilterResettingState
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.koin.core.context.GlobalContext
import app.coldstorage.DrawerSetting
import app.coldstorage.FridgeAppliance
import app.coldstorage.MidDrawerCavityState
import app.connectivity2.LabelResolver

// The middle drawer's view model and fridge under the names that its update handler
// (ColdStorageEventHandler: the fridge's snapshots and the drawer's save events) uses.

/** The "saved" banner of the middle drawer screen, shown while [isVisible]. */
data class MiddleDrawerBanner(val isVisible: Boolean = false)

/** The snackbar of the middle drawer screen: shown while [isVisible], an error when [isError], with [message]. */
data class MiddleDrawerSnackbar(
    val isVisible: Boolean = false,
    val isError: Boolean = false,
    val message: String = "",
)

/** The screen's state, which the screen reads through getDevice(). */
internal val MiddleDrawerViewModel.uiStateFlow: MutableState<MiddleDrawerViewState> get() = viewStateFlow

/** The screen's state as it stands. */
internal fun MiddleDrawerViewModel.snapshotUiState(): MiddleDrawerViewState = getDevice()

/** The state with the drawer busy saving ([MiddleDrawerViewState.progress]) or not. */
internal fun MiddleDrawerViewState.copy(isLoading: Boolean): MiddleDrawerViewState = copy(progress = isLoading)

/**
 * The screen's state for the drawer [setting] of the fridge shown, with [options] as the presets
 * to choose from.
 */
internal fun MiddleDrawerViewModel.buildUiState(
    setting: MidDrawerCavityState?,
    options: List<DrawerSetting>,
): MiddleDrawerViewState =
    buildViewState(setting, appliance.isGenesiMultiChill).copy(optionsList = options)

/** The "saved" banner as it stands. */
internal fun MiddleDrawerViewModel.currentBanner(): MiddleDrawerBanner = bannerState.value

/** The snackbar as it stands. */
internal fun MiddleDrawerViewModel.currentSnackbar(): MiddleDrawerSnackbar = snackbarState.value

/** The texts of the screen. */
internal val MiddleDrawerViewModel.labelResolver: LabelResolver get() = languageService

/** The fridge's middle drawer, with the preset it is set to. */
internal val FridgeAppliance.midDrawerSetting: MidDrawerCavityState? get() = midDrawerCavity

/** The presets the fridge's middle drawer offers (none without a drawer). */
internal val FridgeAppliance.capabilities: List<DrawerSetting> get() = midDrawerCavity?.availableSettings.orEmpty()

/** What the middle drawer screen follows ([MiddleDrawerSignal.flows]). */
internal class MiddleDrawerSignal {
    val flows: MiddleDrawerFlows = MiddleDrawerFlows()
}

/**
 * The middle drawer screen's flows: the fridge the app's state shows, each time the state changes
 * ([updateCavityFlow], its configuration empty), and the settings sync's update effects
 * ([updateEventFlows]: the drawer's update started and finished).
 */
internal class MiddleDrawerFlows {
    private val store: FlowViewModel get() = GlobalContext.get().get()

    val updateCavityFlow: Flow<ApplianceState>
        get() = store.state.map { ApplianceState((it as? AppState)?.getFloorplanState()) }

    val updateEventFlows: Flow<FilterResettingState>
        get() = store.effects.filterIsInstance<FilterResettingState>()
}

/** The flows the middle drawer screen follows. */
internal val MiddleDrawerViewModel.updateSignal: MiddleDrawerSignal get() = MiddleDrawerSignal()
