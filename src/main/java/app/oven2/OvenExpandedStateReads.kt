package app.oven2

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.api.TextKey
import app.capabilities.CavityCapabilityChecker
import app.checkout.models.ApplianceLookup
import app.connectivity2.LabelResolver
import app.support.OneError
import appliance.cooking.ui.AnalyticsScreen
import app.appliance.model.ConnectionState
import appliance.oven.DualOven
import appliance.oven.LockState
import market.Market
import appliance.oven.Oven
import java.util.WeakHashMap
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.get
import outcome.Outcome
import appliance.oven.OvenCavity
import appliance.oven.WaterTankImage

// What the oven2 helpers (WaterAddReminder, OvenEventHandler, OvenStatusCollector) read of
// OvenExpandedViewModel and its state, under the names they use.

/** The state the screen shows now ([OvenExpandedViewModel.state]). */
internal val OvenExpandedViewModel.currentState: OvenExpandedViewState
    get() = state

/** Whether the add-water reminder is still to be checked ([OvenExpandedViewModel.checkWaterStatus]). */
internal var OvenExpandedViewModel.shouldCheckWaterState: Boolean
    get() = checkWaterStatus
    set(value) {
        checkWaterStatus = value
    }

/** The sheet over the screen ([OvenExpandedViewState.currentBottomSheetType]). */
internal val OvenExpandedViewState.backdropLayerState: OvenBackdropLayerState
    get() = currentBottomSheetType

/** A copy with loading switched on or off ([OvenExpandedViewState.progress]). */
internal fun OvenExpandedViewState.copy(isLoading: Boolean): OvenExpandedViewState =
    copy(progress = isLoading)

/** The cavity runs a program that may use steam (it cooks). */
internal val OvenCavityViewState.isSteamActive: Boolean
    get() = isCooking

/** The cavity's water tank needs water (its add-water sheet is due). */
internal val OvenCavityViewState.isWaterLow: Boolean
    get() = showWaterTankBottomSheet

/** The water tray's insertion state of the cavity ([OvenCavityViewState.waterTrayInsertionState]). */
internal val OvenCavityViewState.insertionState: WaterTankImage
    get() = waterTrayInsertionState

/** A copy flagged as just (re)inserted or not ([OvenCavityViewState.isWaterTrayReinserted]). */
internal fun OvenCavityViewState.copy(isNewlyInserted: Boolean): OvenCavityViewState =
    copy(isWaterTrayReinserted = isNewlyInserted)

/** The lower cavity of a dual oven ([DualOven.lowerCavity]). */
internal val DualOven.bottomCavity: OvenCavity
    get() = lowerCavity

/** The error as a throwable, its message the error's message (or its type when it has none). */
internal val OneError.cause: Throwable
    get() = IllegalStateException(message ?: type)

/** Shows the error state and ends loading; [cause] is what failed. */
internal fun OvenExpandedViewModel.handleError(@Suppress("UNUSED_PARAMETER") cause: Throwable) {
    updateState(state.copy(hasError = true, progress = false))
}

/** Clears an earlier error once an update loads. */
internal fun OvenExpandedViewModel.handleApplianceUpdate(result: Outcome<Oven?>) {
    if (result is Outcome.Success && state.hasError) updateState(state.copy(hasError = false))
}

/** Loads what the screen shows beside the oven state (recipe optimizer support); nothing without an id. */
internal fun OvenExpandedViewModel.fetchApplianceDetails(applianceId: String?) {
    if (applianceId == null) return
    viewModelScope.launch { updateRecipeOptimizerSupport(applianceId) }
}

/** Refreshes the cavities' fast heat-up states ([CavityStatesCoroutine]). */
internal suspend fun OvenExpandedViewModel.observeCavityStates() {
    coroutineScope { CavityStatesCoroutine(this@observeCavityStates).invoke(this) }
}

/** What checks that the oven can be controlled remotely ([OvenExpandedViewModel.capabilityChecker]). */
internal val OvenExpandedViewModel.remoteControlChecker: CavityCapabilityChecker
    get() = capabilityChecker

/** Whether some cavity of [oven] takes remote actions. */
internal fun CavityCapabilityChecker.isSupported(oven: Oven): Boolean =
    oven.getCavities().any { isAvailable(oven, it, true) }

/** The label texts ([OvenExpandedViewModel.stringResolver]). */
internal val OvenExpandedViewModel.labelResolver: LabelResolver
    get() = stringResolver

internal fun LabelResolver.resolve(key: TextKey): String = getString(key)

/** The analytics of the screen ([OvenExpandedViewModel.analyticsTracker]). */
internal val OvenExpandedViewModel.screenAnalytics: AnalyticsTracker
    get() = analyticsTracker

/** Reports that [screen] is shown for [applianceId]. */
internal fun AnalyticsTracker.trackScreen(applianceId: String, screen: AnalyticsScreen) {
    track(AnalyticsEvent("screen_view", mapOf("screen_name" to screen.name, "appliance_id" to applianceId)))
}

/** The oven of an id as it changes, through [ApplianceLookup]. */
internal class ObserveOvenUseCase(private val lookup: ApplianceLookup) {
    fun getAppliance(applianceId: String): Flow<Outcome<Oven>> = lookup.getAppliance(applianceId)

    operator fun invoke(applianceId: String): Flow<Outcome<Oven?>> = lookup.getAppliance(applianceId)
}

internal val OvenExpandedViewModel.observeApplianceUseCase: ObserveOvenUseCase
    get() = ObserveOvenUseCase(get())

/** The loaded value of a result, or null for a failure. */
internal fun <T> Outcome<T>.valueOrNull(): T? = (this as? Outcome.Success<T>)?.value

/** The message the oven screen's snackbar shows (null: none). */
class OvenSnackbarState {
    val message = MutableStateFlow<String?>(null)

    fun show(text: String) {
        message.value = text
    }
}

private val snackbars = WeakHashMap<OvenExpandedViewModel, OvenSnackbarState>()

/** The snackbar of this view model's screen. */
internal val OvenExpandedViewModel.snackbarController: OvenSnackbarState?
    get() = synchronized(snackbars) { snackbars.getOrPut(this) { OvenSnackbarState() } }

/** The oven is online. */
internal val Oven.isConnected: Boolean
    get() = connectionState == ConnectionState.Connected

/** An image of the oven: its [url]. */
class OvenImage(val url: String)

/** The oven's image (its icon); null when it has none. */
internal val Oven.image: OvenImage?
    get() = icon?.takeIf { it.isNotBlank() }?.let(::OvenImage)

/** The oven takes remote commands (its remote control is enabled). */
internal val Oven.isRemoteControlEnabled: Boolean
    get() = remoteControlState == LockState.ENABLED || remoteControlState == LockState.NOT_SAFETY_RELEVANT_ENABLED

/** The oven is sold under the rules of [market]. */
internal fun Oven.isRegulatedIn(market: Market): Boolean = this.market == market

/** The oven's lock state ([Oven.remoteControlState]). */
internal val Oven.lockState: LockState
    get() = remoteControlState
