package app.events2

import app.animation2.ApplianceFlag
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.care.debugmenu.AppState
import app.connectivity.LogWriter
import app.connectivity.PendingEnrollmentData
import app.connectivity.PendingEnrollmentStore
import app.connectivity2.ResourceStrings
import app.country.CountryFlowComponent
import app.events.ApplianceListState
import app.events.ApplianceListUpdate
import app.model4.PersistentProvisioningAppliances
import app.model4.ProvisioningAppliances
import app.setup2.ApplianceState
import app.setup2.SetupProgress
import app.state.CoreState
import app.viewmodel2.FlowViewModel
import kotlinx.datetime.LocalDateTime
import org.koin.java.KoinJavaComponent

/** The appliances of the setup, as the startup handler reads them. */
internal val ApplianceState.data: ProvisioningAppliances get() = appliances

/** The appliances the setup keeps across runs. */
internal val ProvisioningAppliances.applianceData: PersistentProvisioningAppliances get() = persistent

/** The appliances set up locally that wait for their firmware update (their real and placeholder ids). */
internal val PersistentProvisioningAppliances.localAppliances get() = localOTAAppliances

/** The setup's preferences as the startup handler reads them. */
internal data class SetupPreferences(val notificationSyncEnabled: Boolean = false)

/** The setup holds no preferences of its own: the plain ones. */
internal val ApplianceState.preferences: SetupPreferences get() = SetupPreferences()

/** The appliances the app store's setup stands at ([SetupProgress]es with an id; none while no setup runs). */
internal data class SetupAppliances(val appliances: List<SetupProgress>)

/** The appliances the store's setup stands at now. */
internal fun ApplianceFlag.currentState(): SetupAppliances {
    val progress = (KoinJavaComponent.get<FlowViewModel>(FlowViewModel::class.java).getState() as? AppState)
        ?.provisioningState?.applianceState
    return SetupAppliances(listOfNotNull(progress?.takeIf { it.applianceId.isNotEmpty() }))
}

internal fun Appliance.getId(): String = id

internal fun Appliance.getConnectionState(): ConnectionState = connectionState

internal fun Appliance.getType(): ApplianceType = type

/** Whether the appliance type connects over Wi-Fi: every supported type. */
internal fun ApplianceType.isWifiType(): Boolean = this != ApplianceType.Unsupported

/** The app knows no hub appliance types. */
internal fun ApplianceType.isHubType(): Boolean = false

/** The app knows no remote appliance types. */
internal fun ApplianceType.isRemoteType(): Boolean = false

/** The strings the appliance models are built with. */
internal val CoreState.configuration: ResourceStrings get() = ResourceStrings

/** When the pending enrollment was made. */
internal val PendingEnrollmentData.timestamp: LocalDateTime get() = createdAt

internal val LogWriter.logDirectory: String get() = getLogDirectory()

internal fun ApplianceListState.load(): ApplianceListUpdate = current()

internal fun ApplianceListState.save(update: ApplianceListUpdate) = update(update)

internal val ApplianceListUpdate.entries get() = items

/** The log writer behind the component's store lazy; where the lazy holds another value, the app's log writer. */
internal val CountryFlowComponent.logWriter: LogWriter
    get() = ((storeLazy as Lazy<*>).value as? LogWriter) ?: getKoin().get()

/** The appliance list cache behind the component's form lazy; where the lazy holds another value, the app's cache. */
internal val CountryFlowComponent.applianceListCache: ApplianceListState
    get() = ((formLazy as Lazy<*>).value as? ApplianceListState) ?: getKoin().get()

/** The pending enrollment store behind the component's session lazy; where the lazy holds another value, the app's store. */
internal val CountryFlowComponent.enrollmentStore: PendingEnrollmentStore
    get() = ((sessionLazy as Lazy<*>).value as? PendingEnrollmentStore) ?: getKoin().get()

/** The appliance flag, as its lazy's value (ApplianceLoadHandler.applianceRepo is already resolved through its delegate). */
internal val ApplianceFlag.value: ApplianceFlag get() = this
