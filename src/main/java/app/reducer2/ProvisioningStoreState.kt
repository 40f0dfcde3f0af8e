package app.reducer2

import app.appliance.model2.ApplianceCategory
import app.appliance.model2.ScreenContent
import app.appliance.model2.SetupPhase
import app.appliance.item.ApplianceItem
import app.cloud.model.ConnectionErrorAppliance
import app.cloud.model.UnregisteredAppliance
import app.provisioning.model.BleAppliance
import app.setup2.SetupListener

/**
 * The provisioning store's state in the shape that [reduce] (ScreenKt.kt) works on: what is kept
 * ([payload]), what the setup screens show ([uiState]), the setup run ([setupData]), the session
 * with the device ([session]) and the choices of the connection being set up. The setup flow's
 * own state, app.setup2.ApplianceState, has another shape.
 */
data class ApplianceState(
    val payload: ProvisioningPayload = ProvisioningPayload(),
    val uiState: SetupUiState = SetupUiState(),
    val setupData: SetupData = SetupData(),
    val session: SetupSession = SetupSession(),
    val flowType: ApplianceCategory = ApplianceCategory.NONE,
    val productNumber: String? = null,
    val provisioningSpecType: ProvisioningSpecType? = null,
    val placeholderApplianceId: String? = null,
    val cloud: CloudType? = null,
    val connectionType: ConnectionType? = null,
    val isSetup: Boolean = false,
    val setupPhase: SetupPhase? = null,
    val deviceInfo: Any? = null,
    val settings: List<ScreenContent> = emptyList(),
    /** The appliance whose settings are to be loaded again, once a refresh is asked for. */
    val refreshApplianceId: String? = null,
) {
    /** Whether a Bluetooth connection is in progress (the session has a BLE target). */
    val isBleConnection: Boolean get() = session.bleConnectionTarget != null

    /** A copy whose session is [transform]ed. */
    fun update(transform: (SetupSession) -> SetupSession): ApplianceState = copy(session = transform(session))

    fun withFlowType(flowType: ApplianceCategory): ApplianceState = copy(flowType = flowType)

    fun withProductNumber(productNumber: String): ApplianceState = copy(productNumber = productNumber)

    fun withProvisioningSpecType(provisioningSpecType: ProvisioningSpecType): ApplianceState =
        copy(provisioningSpecType = provisioningSpecType)

    /** Puts a placeholder for the appliance [applianceId] in place until its data arrives. */
    fun withPlaceholderAppliance(applianceId: String): ApplianceState = copy(placeholderApplianceId = applianceId)

    fun withCloud(cloud: CloudType): ApplianceState = copy(cloud = cloud)

    fun setConnectivity(connectionType: ConnectionType): ApplianceState = copy(connectionType = connectionType)

    fun withSetupFlag(isSetup: Boolean): ApplianceState = copy(isSetup = isSetup)

    fun withDeviceInfo(deviceInfo: Any?): ApplianceState = copy(deviceInfo = deviceInfo)

    fun withSettingsList(settings: List<ScreenContent>): ApplianceState = copy(settings = settings)

    /** Asks for the settings of [applianceId] to be loaded again; the ones held so far are dropped. */
    fun refreshAppliance(applianceId: String): ApplianceState =
        copy(settings = emptyList(), refreshApplianceId = applianceId)
}

fun ApplianceState.withSetupPhase(setupPhase: SetupPhase): ApplianceState = copy(setupPhase = setupPhase)

/** What the provisioning keeps: the stored appliances ([state]) and the appliance being provisioned. */
data class ProvisioningPayload(
    val state: CachedAppliances = CachedAppliances(),
    val currentAppliances: CurrentProvisioningAppliances = CurrentProvisioningAppliances(null, null, emptyList()),
)

/** A payload with nothing kept and no appliance being provisioned. */
fun createDefaultPayload(): ProvisioningPayload = ProvisioningPayload()

/** The stored appliances, and the ids of the appliances removed ([argument]). */
data class CachedAppliances(
    val argument: List<String> = emptyList(),
    val storableAppliances: List<ApplianceItem> = emptyList(),
) {
    fun findAppliance(id: String): ApplianceItem? = storableAppliances.find { it.id == id }
}

/**
 * A copy of this stored appliance with the loading [status] of an appliance event: the kinds
 * that show a loading state (unregistered and connection-error appliances) take it, the others
 * stay as they are.
 */
fun ApplianceItem.withStatus(status: Boolean): ApplianceItem = when (this) {
    is UnregisteredAppliance -> copy(isLoading = status)
    is ConnectionErrorAppliance -> copy(isLoading = status)
    else -> this
}

/** The registration attempts of an unregistered appliance so far. */
val UnregisteredAppliance.count: Int get() = registrationCounter

/** A copy with [count] registration attempts, loading while one is [isPending]. */
fun UnregisteredAppliance.copy(count: Int, isPending: Boolean): UnregisteredAppliance =
    copy(registrationCounter = count, isLoading = isPending)

/**
 * This connection-error appliance with its registration flag set to [isUnregistered]: the class
 * holds no such flag (a connection-error appliance is kept as it is until it connects), so the
 * copy is the appliance itself.
 */
@Suppress("UNUSED_PARAMETER")
fun ConnectionErrorAppliance.copy(isUnregistered: Boolean): ConnectionErrorAppliance = this

/** [this] list with the appliance of [id] replaced by [appliance], in its place. */
fun List<ApplianceItem>.replaceById(id: String, appliance: ApplianceItem): List<ApplianceItem> =
    map { if (it.id == id) appliance else it }

/** The appliance being provisioned: found over the network ([appliance]) or over Bluetooth. */
data class CurrentProvisioningAppliances(
    val appliance: ProvisioningTarget?,
    val bleAppliance: BleAppliance?,
    val discoveredAppliances: List<ProvisioningTarget>,
)

/** An appliance being provisioned and the state of its network module. */
data class ProvisioningTarget(val id: String, val networkState: NetworkState)

/** The state of an appliance's network module. */
enum class NetworkState { ENABLED, DISABLED }

/** The provisioning spec that a connection follows. */
enum class ProvisioningSpecType { MAJOR }

/** The cloud that an appliance is set up on. */
enum class CloudType { ECP }

/** How the app reaches the appliance. */
enum class ConnectionType { WIFI }

/** What the screens show during the setup. */
data class SetupUiState(
    val dialog: Any? = null,
    val isConnecting: Boolean = false,
    val isLoading: Boolean = false,
)

/** The setup run: the variant chosen and the sign-in retries so far. */
data class SetupData(
    val setupVariant: String? = null,
    val retryCount: Int = 0,
)

/** The session with the device being set up. */
data class SetupSession(
    val selectedApplianceId: String? = null,
    val provisioningApplianceId: String? = null,
    val bleDevice: BleAppliance? = null,
    val bleConnectionTarget: BleAppliance? = null,
    val isScanningNetworks: Boolean = false,
) {
    fun withSelectedApplianceId(id: String): SetupSession = copy(selectedApplianceId = id)

    fun withProvisioningApplianceId(id: String): SetupSession = copy(provisioningApplianceId = id)

    fun withBleDevice(device: BleAppliance?): SetupSession = copy(bleDevice = device)

    fun withBleConnectionTarget(device: BleAppliance?): SetupSession = copy(bleConnectionTarget = device)

    fun startNetworkScan(): SetupSession = copy(isScanningNetworks = true)

    fun stopNetworkScan(): SetupSession = copy(isScanningNetworks = false)
}

/**
 * The reducer of the setup listener events: they carry no data (SetupListener has no members),
 * so the state stays as it is.
 */
class StateReducer {
    fun reduce(state: ApplianceState, action: SetupListener): ApplianceState = state
}

/** The cache of the account linking screen (AccountLinking.kt's linkingHelper); it has no members. */
class ObjectCache
