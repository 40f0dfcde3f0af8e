package app.setup2

import app.appliance.protocol.ApplianceProtocol
import app.ble.BleAppliance
import app.model.SetupFlow
import app.plan.cache.PlanSource2 as PlanSource

/** What the setup's screens show besides the screen flow. */
data class SetupUiState(
    val startTroubleShoot: Boolean = false,
    val showCtaButtons: Boolean = true,
    val showCtaButtonOnly: Boolean = true,
    val showSecondaryCta: Boolean = false,
    val showTertiaryCta: Boolean = false,
    val awaitingApplianceState: Boolean = false,
    val backDisabled: Boolean = false,
)

/** The appliance's model as the setup knows it. */
data class SetupModelInfo(val name: String? = null) {
    fun displayName(): String? = name
}

/** The appliance being set up: its name and model. */
data class SetupApplianceDetails(val name: String? = null, val modelInfo: SetupModelInfo? = null)

/** The appliance end of the connection: over Bluetooth, the devices found, what it is. */
data class SetupApplianceConnection(
    val bleAppliance: BleAppliance? = null,
    val discoveredDevices: List<Any?> = emptyList(),
    val info: SetupApplianceDetails? = null,
)

/** The setup's connection to the appliance. */
data class SetupLink(
    val appliance: SetupApplianceConnection = SetupApplianceConnection(),
    val joinedNetwork: provisioning.HomeNetwork? = null,
    /** The network chosen for the appliance. */
    val selectedNetwork: provisioning.HomeNetwork = provisioning.HomeNetwork(),
    val isConnecting: Boolean = false,
    val isConnected: Boolean = false,
    val isStepRunning: Boolean = false,
    val protocol: ApplianceProtocol? = null,
    val source: PlanSource? = null,
    val setupFlow: SetupFlow? = null,
    val selectedStep: String? = null,
    val pairing: PairingAction? = null,
    val lastCommand: Any? = null,
)

/** The timers of the setup's Bluetooth and network module stages. */
data class SetupTimeoutState(
    val scanningStartedTime: Long = 0,
    val BLEConnectionTimeAndAPIErrorTime: Long = 0,
    val NIUCommunicationStageStartTime: Long = 0,
    val lastNIUConnectionStep: Int = 0,
)

/** A call of the setup (to the cloud or the network module): its request, its result, whether it runs. */
data class SetupCall(val request: Any?, val result: Any?, val isRunning: Boolean)
