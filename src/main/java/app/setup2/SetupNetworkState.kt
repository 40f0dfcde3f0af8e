package app.setup2

import app.appliance.ApplianceGeneration
import app.appliance.model2.NetworkType
import app.appliance.model2.RegistrationInfo
import app.appliance23.ApplianceModel2

/**
 * The network side of an appliance setup: which appliance model and connectivity generation is
 * being set up, the networks found, the one chosen, whether the appliance is connected, and its
 * cloud registration.
 */
data class SetupNetworkState(
    val model: ApplianceModel2? = null,
    val generation: ApplianceGeneration? = null,
    val revision: Int = 0,
    val discoveredNetworks: List<Any?> = emptyList(),
    val networkType: NetworkType = NetworkType.NONE,
    val hasSelection: Boolean = false,
    val isConnected: Boolean = false,
    val isToggleButtonVisible: Boolean = false,
    val isScanning: Boolean = false,
    val isConnecting: Boolean = false,
    val isVisible: Boolean = false,
    val isOnline: Boolean = false,
    val isListening: Boolean? = null,
    val isPaired: Boolean = false,
    val isPowerCommandPending: Boolean = false,
    val isHumidityPending: Boolean = false,
    val hasUnsavedFields: Boolean = false,
    val retryCount: Int = 0,
    val connectionAttempts: Int = 0,
    val pendingCommandCount: Int = 0,
    val pairingCode: String? = null,
    /** Whether the setup's timeout timer runs. */
    val timerStarted: Boolean = false,
    val registration: RegistrationInfo? = null,
) {
    /** The connectivity view of this state: the screens read isConnected through it. */
    val connectivity: SetupNetworkState get() = this
}
