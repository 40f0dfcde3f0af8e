/*
 * Turns the oven status for the saved "applianceId" into an OvenExpandedBottomViewState for each
 * cavity, and handles taps on cavities. Dependencies come from Koin in init. The status flow is
 * shared eagerly, combined with busyState, and passed through CavityChecker into checkCavities.
 * mapLatest means that a new status or a busy change cancels any check still running. selectCavity
 * reads the latest status and ignores taps while busy. Otherwise it either calls onCavityReady or
 * marks the model busy and launches TurnOnCoroutine.
 */
package app.appliance21

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.models.ApplianceLookup
import app.checkout.models.LoginRepository
import app.checkout.models.NotificationUseCase
import app.checkout.models.PaymentStatusChecker
import app.checkout.models.SettingsUseCase
import app.checkout.models.StorageUseCase
import app.checkout.models.SyncUseCase
import app.connectivity2.LabelResolver
import app.recipes.FeedItem
import app.support.ValueSupplier
import appliance.oven.CavityPosition
import appliance.oven.CavityStatus
import appliance.oven.OvenStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.mp.KoinPlatformTools
import ovens.CavityValidator
import appliance.oven.cavities
import app.appliance21.MessageViewModel as LifetimeContinuation
import app.appliance21.OvenCavityBottomViewState as MenuOptionKindD

public class ApplianceViewModel(savedState: SavedStateHandle): ViewModel(), KoinComponent {
    public var navigationHandler: LifetimeContinuation? = null
    public var onCavityReady: (() -> Unit)? = null
    public var collectionJob: Job? = null
    private final val deviceRepository: LabelResolver
    private final val cavityRepository: SyncUseCase
    private final val programRepository: StorageUseCase
    private final val cavityValidator: CavityValidator
    final val settingsUseCase: SettingsUseCase
    private final val statusRepository: NotificationUseCase
    final val connectionMonitor: FeedItem
    final val settingsRepository: PaymentStatusChecker
    final val cookingRepository: LoginRepository
    /**
     * This flow starts eagerly, so its value holds the latest status even when nothing collects
     * it; selectCavity depends on that synchronous read.
     */
    private final val cavityState: StateFlow<ValueSupplier<*>?>

    /** The oven's status as it loads (the same flow as cavityState); null until it arrives. */
    val loadState: StateFlow<ValueSupplier<*>?> get() = cavityState

    /**
     * Set to true when selectCavity launches TurnOnCoroutine, and taps are ignored while it is
     * true; it also reaches checkCavities as its z argument through uiState.
     */
    final val busyState: MutableStateFlow<Boolean>
    /**
     * Starts as EMPTY and runs the combine only while it has subscribers.
     */
    public final val uiState: StateFlow<OvenExpandedBottomViewState>

    init {
        deviceRepository = get()
        val applianceLookup: ApplianceLookup = get()
        cavityRepository = get()
        programRepository = get()
        cavityValidator = get()
        settingsUseCase = get()
        statusRepository = get()
        connectionMonitor = get()
        settingsRepository = get()
        cookingRepository = get()
        // With no applianceId the status flow emits a single null, so cavityState stays null and
        // uiState stays EMPTY.
        val applianceId: String? = savedState.get<String>("applianceId")
        cavityState = (if (applianceId != null) applianceLookup.observe(applianceId) else flowOf(null))
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
        busyState = MutableStateFlow(false)
        uiState = combine(cavityState, busyState, ::Pair)
            .mapLatest { CavityChecker(this).check(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), OvenExpandedBottomViewState.EMPTY)
    }

    /**
     * Returns the Koin instance from the platform's default context, which the get() calls in init
     * resolve from.
     */
    public override final fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()

    public final fun selectCavity(cavityPosition: CavityPosition, force: Boolean): Unit {
        // Returns without effect if the status has not loaded yet or the supplier yields null.
        val kC: ValueSupplier<*> = this.cavityState.value ?: return
        val ovenStatus: OvenStatus = kC.get() as OvenStatus? ?: return
        val cavityStatus: CavityStatus = ovenStatus.cavityFor(cavityPosition)
        if (this.busyState.value) return
        // force skips the ready branch: for a ready steam cavity, force=false calls onCavityReady,
        // while force=true launches TurnOnCoroutine like any cavity that is not ready.
        if (cavityValidator.isSteamCavityReady(ovenStatus, cavityStatus, true) && !force) {
            val clickAction: (() -> Unit)? = this@ApplianceViewModel.onCavityReady
            if (clickAction != null) clickAction.invoke()
        } else {
            // Set before launching, so a second tap that arrives before the coroutine runs is
            // rejected by the busy check above.
            this.busyState.value = true
            viewModelScope.launch(block = TurnOnCoroutine(this@ApplianceViewModel, ovenStatus, cavityStatus))
        }
    }

    public companion object {
        @JvmStatic
        public suspend fun checkCavities(
            viewModel: ApplianceViewModel,
            ovenStatus: OvenStatus,
            z: Boolean
        ): OvenExpandedBottomViewState {
            val cavities: Iterable<CavityStatus> = ovenStatus.cavities
            // associateBy keeps iteration order and lets a later cavity replace an earlier one
            // with the same position; because the lambda is inline, it can suspend.
            val linkedHashMap: Map<CavityPosition, MenuOptionKindD> =
                cavities.associateBy({ it.position }) { cavity ->
                    if (ovenStatus.isDisconnected()) {
                        MenuOptionKindD(AccountAlertState.START)
                    } else {
                        // coroutineScope suspends until CavityStateCoroutine completes, so
                        // cavities are evaluated one after another, not in parallel.
                        coroutineScope(CavityStateCoroutine(cavity, viewModel, ovenStatus, z))
                    }
                }
            return OvenExpandedBottomViewState(linkedHashMap)
        }

    }
}
