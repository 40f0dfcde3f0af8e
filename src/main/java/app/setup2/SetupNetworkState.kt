package app.setup2

import app.appliance.ApplianceGeneration
import app.appliance.model2.NetworkType
import app.appliance.model2.RegistrationInfo
import app.appliance23.ApplianceModel2
import app.appliance23.ApplianceCategory2
import app.board.BoardType
import appliance.config.ApplianceCategoryConfig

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
    /** The kind of network board the appliance reports. */
    val boardType: BoardType = BoardType.NOT_DEFINED,
    /** The appliance category the setup found for the appliance. */
    val category: ApplianceCategory2? = null,
    /** Why the last connection attempt failed; null when it did not. */
    val connectionError: Any? = null,
    /** How far the appliance's connection has come (an app.appliance.model2.ConnectionStep). */
    val connectionStep: Any? = null,
    /** What the appliance reported about itself (its capabilities). */
    val deviceCapabilities: Any? = null,
    /** The settings the appliance category brings to the setup. */
    val dynamicSettings: ApplianceCategoryConfig? = null,
    /** The seconds the current step has run. */
    val elapsedSeconds: Int = 0,
    val isCancelled: Boolean = false,
    val isCompleted: Boolean = false,
    val isTimedOut: Boolean = false,
    /** The networks the appliance's scan found. */
    val networks: List<Any?> = emptyList(),
    /** How often the appliance's status was polled. */
    val pollCount: Int = 0,
    /** The setup's progress. */
    val progress: Int = 0,
    /** The result of the last network scan, and the request that started it. */
    val scanOutcome: Any? = null,
    val scanRequest: Any? = null,
    /** The setting value the setup sends (an app.appliance.model2.SettingValue). */
    val settingValue: Any? = null,
    /** The seconds after which the current step times out. */
    val timeoutSeconds: Int = 0,
    /** The appliance's product number (an app.board.ProductNumber). */
    val version: Any? = null,
    /** Whether the appliance being set up runs on gas (the registration tells the cloud). */
    val isGasAppliance: Boolean = false,
    /** The outcome of the appliance's connection (the provisioning reducer's result). */
    val connectionResult: app.appliance.model2.ConnectionResult = app.appliance.model2.ConnectionResult.NONE,
    /** The appliance's enrolment with the cloud, once known. */
    val enrollment: SetupEnrollment? = null,
    /** Whether the provisioning finished, and whether a step of it failed. */
    val hasSuccess: Boolean = false,
    val hasError: Boolean = false,
    /** The variant of the appliance being set up, once known. */
    val applianceVariant: app.appliance.type.ApplianceVariant? = null,
    /** The setup settings of the category being set up. */
    val applianceCategoryConfig: SetupCategoryConfig = SetupCategoryConfig(),
    /** The errors met in this setup run. */
    val errorCount: Int = 0,
    /** Whether the appliance's last request succeeded. */
    val requestSucceeded: Boolean = false,
    /** How often the setup connected to the appliance's network module. */
    val networkModuleReferenceNumber: Int = 0,
    /** The network module's update provider. */
    val updateProvider: app.appliance.model2.UpdateProviderEntity = app.appliance.model2.UpdateProviderEntity(false, 0),
    /** The tracking of this setup run, once it started. */
    val applianceModelOrNull: app.model.SetupTracking? = null,
    /** The phone's internet connection status. */
    val internetConnectionStatus: Any? = null,
    /** The appliance the user selected, if any. */
    val selectedAppliance: SetupApplianceDetails? = null,
    /** The network bridge's connection status, once known. */
    val bridgeStatus: app.setup.ConnectionStatus? = null,
    val mobileDataEnabled: Boolean = false,
    val failedConnectionAttemptCount: Int = 0,
    val ecpConnectInProgress: Boolean = false,
    /** The connection attempts of the device state step. */
    val attemptCount: Int = 0,
    val ecpMobileDataRetryCount: Int = 0,
    val ecpWifiRetryCount: Int = 0,
    val mobileDataDryness: Int = 0,
    /** The network selector: how often it was toggled while hidden. */
    val uiSelector: SetupUiSelector = SetupUiSelector(),
    /** The network module model of the appliance, once known. */
    val applianceModel: model.ApplianceModel? = null,
    /** How often the setup reconnected since the last screen change that reset it. */
    val reconnectCount: Int = 0,
    /** Whether the appliance must reconnect before the setup goes on. */
    val reconnectRequired: Boolean = false,
    /** Whether the setup uses the saved network. */
    val hasSavedNetwork: Boolean = false,
) {
    /** The connectivity view of this state: the screens read isConnected through it. */
    val connectivity: SetupNetworkState get() = this
}

/** The network selector's state: [targetMode] counts the toggles while it is hidden. */
data class SetupUiSelector(val targetMode: Int = 0, val isVisible: Boolean = false)
