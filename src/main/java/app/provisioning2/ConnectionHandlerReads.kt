package app.provisioning2

import android.content.Context
import android.net.wifi.WifiManager
import app.board.BoardType
import app.cloud.model.MigrationType
import app.cloud.model.MigrationTypes
import app.connectivity2.DeviceInfoProvider
import app.environment.Environment
import app.provisioning.model.ProvisioningAppliance
import app.screens2.ConnectivityType
import app.setup.ApplianceSetupScreen
import app.setup.SetupStep
import app.setup2.ApplianceState
import app.setup2.ErrorResult
import app.wellbeing.reducer.Action2
import cloud.ProvisioningErrors
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.get
import provisioning.ApplianceRepository2
import provisioning.cloudRegion
import provisioning.ecp.CloudType
import provisioning.isMigration

/*
 * The setup state, the phone's Wi-Fi and the setup steps as ConnectionHandler reads them, under the
 * names it uses. Each read takes what the start's ApplianceState holds; where it holds nothing of
 * the kind, the read gives the value of a setup run that has not set it (placeholders,
 * named where they stand).
 */

/** The setup's link to the appliance being set up. */
class SetupConnection(private val state: ApplianceState) {
    /** The appliance that the provisioning calls go to. */
    val id: String get() = state.screenFlow.applianceIdentifier

    /** What the setup knows of the link now. */
    val monitor: ConnectionMonitor get() = ConnectionMonitor(state)

    /** Whether the setup waits for the appliance to come back on the network. */
    val active: Boolean get() = state.screenFlow.isWaitingForNetwork

    /** The setup screens shown before the current one, oldest first. */
    val history: List<ApplianceSetupScreen> get() = state.screenFlow.previousStates
}

/** The link's present reading: whether the appliance is connected and the step the setup shows. */
class ConnectionMonitor(private val state: ApplianceState) {
    fun isConnected(): Boolean = state.networkState.isConnected

    fun status(): SetupStep = state.screenFlow.state.stateIdentifier()
}

/** The step that a setup screen shows, as the connection history reads it. */
fun ApplianceSetupScreen.status(): SetupStep = stateIdentifier()

/** The setup's link to the appliance. */
val ApplianceState.connection: SetupConnection get() = SetupConnection(this)

/** How many connection attempts the setup made and whether one completed. */
class ConnectionAttempts(val count: Int, val completed: Boolean) {
    /**
     * Whether the setup starts again before a migration: after an attempt that did not complete.
     * The board type is not consulted (no file says it matters; placeholder).
     */
    fun shouldRestart(type: BoardType): Boolean = count > 0 && !completed
}

/** The settings of this setup run that the connection steps consult. */
class SetupConfig(private val state: ApplianceState) {
    /**
     * Whether the appliance's info is asked for again once it reconnects, and whether the phone's
     * network type is worked out while it is on the appliance's access point: the start's state
     * holds no such switches, so both are on (placeholders).
     */
    val reconnectEnabled: Boolean get() = true
    val networkSwitchEnabled: Boolean get() = true

    /** The kind of network board the appliance reports. */
    val applianceType: BoardType get() = state.networkState.boardType

    val attempts: ConnectionAttempts
        get() = ConnectionAttempts(state.networkState.connectionAttempts, state.networkState.isCompleted)

    /** Whether this setup run migrates the appliance to the new cloud (as the provisioning workflow reads it). */
    val migrationEnabled: Boolean get() = state.screenFlow.isMigration

    /** The product number of the appliance, as read from its code or plate; empty when not known. */
    val pnc: String get() = state.provisioningInfo?.pncRetrievalIdentity?.pnc ?: ""

    /** Whether the connect call carries a second copy of the appliance key: not sent (placeholder). */
    val includeKey: Boolean get() = false

    /** The cloud region the setup talks to (as the provisioning workflow reads it). */
    val region: CloudType get() = state.screenFlow.cloudRegion
}

val ApplianceState.config: SetupConfig get() = SetupConfig(this)

/** The appliance being set up, as the connection steps read it ([current] is null before one is chosen). */
class SetupApplianceView(val state: ApplianceState) {
    val current: ProvisioningAppliance? get() = state.appliances.current.appliance

    val details: SetupApplianceDetails get() = SetupApplianceDetails(current)
}

/** What the setup knows of the appliance's link; [info] is null before an appliance is chosen. */
class SetupApplianceDetails(appliance: ProvisioningAppliance?) {
    val info: ApplianceLinkInfo? = appliance?.let { ApplianceLinkInfo(it) }
}

/** How the appliance is reached: over Bluetooth or Wi-Fi, its own access point, its AllJoyn bus. */
class ApplianceLinkInfo(private val appliance: ProvisioningAppliance) {
    val connectionMethod: ConnectivityType
        get() = if (appliance.isBle) ConnectivityType.BLE else ConnectivityType.WIFI

    /** The appliance's own access point, where its name is known. */
    val hotspot: ApplianceAccessPoint? get() = appliance.ssid?.let { ApplianceAccessPoint(it, null) }

    /** The AllJoyn bus of the appliance: the start's state keeps no AllJoyn discovery result (placeholder: none). */
    val allJoyn: AllJoynBus? get() = null
}

/** An appliance's own access point: its network name and, where known, its password. */
class ApplianceAccessPoint(val ssid: String, private val password: String?) {
    fun password(): String? = password
}

/** Where an appliance's AllJoyn onboarding service is reached: its bus name and session port. */
class AllJoynBus(val busName: String, val port: Short)

val ApplianceState.appliance: SetupApplianceView get() = SetupApplianceView(this)

/** The key of an appliance, as the cloud keys appliances: its id. */
class ApplianceKey(val value: String?)

/** The key of the appliance being set up; null before the setup knows its id. */
val ApplianceState.applianceKey: ApplianceKey?
    get() = appliances.current.appliance?.info?.identifier()?.let { ApplianceKey(it) }

/** The phone's Wi-Fi: the network it is on and whether Wi-Fi is switched on. */
class PhoneWifi(private val device: DeviceInfoProvider, private val context: Context) {
    fun currentSsid(): String? = device.currentSsid()

    fun isWifiEnabled(): Boolean =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.isWifiEnabled == true
}

/** The phone's Wi-Fi, read through the services Koin holds. */
val ConnectionHandler.wifiInfo: PhoneWifi get() = PhoneWifi(get(), get())

/** The cloud an appliance is migrated from, for the setup state [state]. */
fun MigrationTypes.from(state: ApplianceState): MigrationType = resolveMigrationType(state)

/** The error result of this setup error. */
fun ProvisioningErrors.make(): ErrorResult = toResult()

/** The key of an environment: its name as the code spells it (placeholder). */
fun Environment.key(): String = name

/** The migration of the appliance starts: onboarding polls the appliance's state. */
suspend fun ApplianceRepository2.migrate(collector: FlowCollector<Action2>, state: ApplianceState) {
    @Suppress("UNCHECKED_CAST")
    startOnboarding(collector as FlowCollector<Any?>, state)
}

/** Before the versioned request: the appliance's answer to the last call is taken as received. */
suspend fun ApplianceRepository2.prepare(collector: FlowCollector<Action2>, state: ApplianceState) {
    @Suppress("UNCHECKED_CAST")
    onResponseReceived(collector as FlowCollector<Any?>, state)
}
