package app.provisioning3

import app.analytics3.ApplianceRepository
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.ApplianceType2
import app.appliance.model.CalneTec
import app.appliance.model2.ApplianceCategory
import app.connectivity2.AppInfo
import app.connectivity2.TimerService
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import otastatus.OtaState
import otastatus.UmOtaStatus
import ota.PendingOta
import ota.PendingUpdates
import ota.cache.OTACacheRepository
import ota.cache.OTAApplianceCacheEntity

// What ProvisioningRepository (the merged provisioning, update and analytics middleware) reads
// that the tree's classes lack; role 0's lazy initializer, actions and flows.

/**
 * Lazy initializer of role 0 (the appliance information middleware), by index: 0 the app's
 * facts, 1 the timer service, 2 the store of fetched appliance information, 3 the appliance
 * repository that fetches it, 4 the user id (none until set).
 */
class RepositoryInitializer(private val owner: ProvisioningRepository, private val index: Int) : () -> Any?, KoinComponent {
    override fun invoke(): Any? = when (index) {
        0 -> get<AppInfo>()
        1 -> get<TimerService>()
        2 -> MutableStateFlow<Map<String, CalneTec>>(emptyMap())
        3 -> ApplianceRepository()
        else -> null
    }
}

/** Fetch the cloud's information on the appliance [applianceId]. */
data class ApplianceRequestAction(val applianceId: String) : Action2

/** Forget the fetched appliance information. */
object ApplianceClearAction : Action2

/** Follow the fetched appliance information: each change is dispatched as [ApplianceInfosChanged]. */
object ApplianceObserveAction : Action2

/** The fetched appliance information changed: [infos] by appliance id. */
data class ApplianceInfosChanged(val infos: Map<String, CalneTec>) : Action2

@Suppress("UNCHECKED_CAST")
private val ProvisioningRepository.infoStore: MutableStateFlow<Map<String, CalneTec>>
    get() = (store as Lazy<MutableStateFlow<Map<String, CalneTec>>>).value

/** Fetches the appliance's information; a success is put in the store. */
class ApplianceRequestFlow(
    private val action: ApplianceRequestAction,
    private val repository: ProvisioningRepository,
) : suspend (FlowCollector<Action2>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        val result = (repository.client as Lazy<ApplianceRepository>).value.fetchAppliance(action.applianceId)
        val info = result.data
        if (result.isSuccess && info != null) {
            val store = repository.infoStore
            store.value = store.value + (action.applianceId to info)
        }
    }
}

/** Empties the store. */
class ApplianceClearFlow(private val repository: ProvisioningRepository) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        repository.infoStore.value = emptyMap()
    }
}

/** Dispatches every state of the store, as long as it is followed. */
class ApplianceObserveFlow(
    private val repository: ProvisioningRepository,
    private val dispatch: MutableSharedFlow<Action2>,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        repository.infoStore.collect { dispatch.emit(ApplianceInfosChanged(it)) }
    }
}

/** The update cache's entry of the appliance [applianceId], or null. */
suspend fun OTACacheRepository.getAppliance(applianceId: String): OTAApplianceCacheEntity? = loadEntry(applianceId)

/** The updates the entry holds (the accepted ones). */
val OTAApplianceCacheEntity.pendingUpdates: PendingUpdates? get() = acceptedUpdates

/** Whether the user postponed the update. */
val OTAApplianceCacheEntity.isPostponed: Boolean get() = updateWasPostponed

// The three update lists under the names the update dialog reads them by: the module updates
// (NIU, MCU, bundle) as mandatory, recommended and optional (README placeholder: no file pairs them).
val PendingUpdates.mandatory: List<PendingOta> get() = pendingNiuUpdates
val PendingUpdates.recommended: List<PendingOta> get() = pendingMcuUpdates
val PendingUpdates.optional: List<PendingOta> get() = pendingBundleUpdates

/** The features an update brings: its release-note tags. */
val PendingOta.features: List<String>? get() = releaseNotesTags

/** Whether the firmware is being downloaded, checked or installed. */
fun OtaState.isUpdating(): Boolean = this == OtaState.FW_DOWNLOAD_START || this == OtaState.FW_DOWNLOADING ||
    this == OtaState.FW_SIGNATURE_CHECK || this == OtaState.FW_UPDATE_IN_PROGRESS

/** The appliance's own update state has no updating entry: never updating. */
fun UmOtaStatus.isUpdating(): Boolean = false

/** The appliance's kind. */
fun Appliance.kind(): ApplianceType = type

/** A robot vacuum. */
fun ApplianceType.isRobot(): Boolean = isRobotVacuum()

/** A kind whose display stays blank during an update (README placeholder: hoods and hobs). */
fun ApplianceType.hasBlankDisplay(): Boolean = this == ApplianceType.Hood || this == ApplianceType.Hob

/** A kind whose display shows the update's progress (README placeholder: ovens and fridges). */
fun ApplianceType.showsProgress(): Boolean = isOven() || isFridge()

/** The category's code: its name. */
fun ApplianceCategory.code(): String = name

/** The appliance kind that setup's scan reads for the category (README placeholder). */
fun ApplianceCategory.type(): ApplianceType2? = when (this) {
    ApplianceCategory.CARE_WM -> ApplianceType2.WASHING_MACHINE
    ApplianceCategory.TASTE_OV -> ApplianceType2.BUILT_IN_OVEN
    else -> null
}
