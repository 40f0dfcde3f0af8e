/*
 * Turns setup commands and scanned router QR codes into streams of Action2 events for the setup
 * flow. The retry, stop and start paths each emit their events in a fixed order on the given
 * collector, and most of them end with the shared reset pair from coordinatorReset. createFlow
 * only reacts to RouterQrResult: the QR text is parsed into Wi-Fi credentials, checked against the
 * networks the appliance reports, and summed up as a WifiCheckResult. One-off UI effects go to a
 * separate MutableSharedFlow instead of the action stream. Collaborators are injected lazily
 * through Koin.
 */
package app.provisioning5

import kotlinx.coroutines.flow.MutableSharedFlow
import app.connectivity.LogWriter as ConnectivityMonitor
import app.connectivity.RetryProvisioningStore
import app.connectivity.LogWriter
import app.events.OnboardingState
import app.model4.ApplianceStateUpdate
import app.network.NetworkMode
import app.ota.OtaStep
import app.provisioning.redux.ClosedProvisions
import app.provisioning.steps.ProvisioningSteps
import app.scan.ScanTarget
import app.scan.pnc.ScannedWifiCredentials
import app.scan.pnc.SecurityType
import app.scanning.ResetScan
import app.screens2.isBleConnection
import app.session.ClearSession
import app.session.ResetSession
import app.setup2.NoAvailableNetworkEffect.noAvailableNetwork as NoAvailableNetworkEffect
import app.setup2.NotSupportedRouterQrScannedEffect.notSupportedRouterQr as NotSupportedRouterQrScannedEffect
import app.setup.OtaPermissionDismissed
import app.setup.ProvisioningAborted
import app.setup.ProvisioningRetried
import app.setup.ProvisioningStopped
import app.setup.ResetRequested
import app.setup.RouterCredentialsScanned
import app.setup2.RouterQrResult
import app.setup.SetupState
import app.setup2.WifiCheckResult
import app.setup.WifiCheckResultUpdated
import app.setup.WifiModeHandled
import app.setup2.ApplianceState
import app.setup2.BleController
import app.state.ApplianceStateChange
import app.ui10.putCached
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import org.koin.core.component.inject

abstract class ProvisioningCoordinator : MenuOptionKindD {

    /** Asks to enroll the appliance [applianceId], whose enrollment waits in the pending store. */
    data class ConfirmEnrollment(val applianceId: String) : Action2

    var pendingResult: Any? = null

    val coordinator: ApplianceState by inject()

    private val bleController: BleController by inject()

    private val readyState: LogWriter by inject()

    private val dispatcher: ProvisioningDispatcher by inject()

    private val statusReporter: ConnectivityMonitor by inject()

    private val cacheStore: RetryProvisioningStore by inject()

    /**
     * Writes the setup logs and records the aborted status under the appliance's display name. If
     * the current appliance info yields an identifier, an ApplianceStateUpdate for it is sent
     * before ProvisioningRetried. The reset pair follows, and then an empty ClosedProvisions is
     * cached under the retry key.
     */
    suspend fun retryProvisioning(channel: FlowCollector<Action2>, setup: SetupState) {
        statusReporter.writeLogs(setup.logs)
        readyState.trackStatus(OnboardingState.READY_TO_USE_ABORTED, ProvisioningCoordinator.presentName(setup))
        val currentProvisioningAppliance = setup.provisioning.current.appliance?.info
        if (currentProvisioningAppliance != null) {
            val requiresUserInput = currentProvisioningAppliance.identifier()
            if (requiresUserInput != null) {
                channel.emit(ApplianceStateUpdate(requiresUserInput))
            }
        }
        channel.emit(ProvisioningRetried)
        coordinatorReset(channel)
        cacheStore.storage.putCached(cacheStore.scope, "RETRY_PROVISIONING_CACHE_KEY", ClosedProvisions(), ClosedProvisions::class)
    }

    suspend fun stopProvisioning(channel: FlowCollector<Action2>, setup: SetupState) {
        statusReporter.writeLogs(setup.logs)
        // handleStop writes to the same collector, so its actions reach collectors before
        // ProvisioningStopped.
        ProvisioningSteps.handleStop(channel, setup)
        channel.emit(ProvisioningStopped)
    }

    /**
     * Although named start, this runs a full abort: it dismisses a pending OTA permission request,
     * stops BLE, and cancels the timeout plus the two named scheduled timers before emitting any
     * scan or session events.
     */
    suspend fun startProvisioning(channel: FlowCollector<Action2>, setup: SetupState) {
        if (setup.calneTec.otaInfo.currentStep() == OtaStep.REQUEST_PERMISSION_FOR_OTA) {
            channel.emit(OtaPermissionDismissed)
        }
        readyState.trackStatus(OnboardingState.READY_TO_USE_ABORTED, ProvisioningCoordinator.presentName(setup))
        bleController.stop()
        TimeoutController.cancelTimeout()
        val scheduler = TimeoutController.scheduler()
        scheduler.cancel("startTimerToGetUARTStateIdentifier")
        val timerToRunThenCancel = TimeoutController.scheduler()
        timerToRunThenCancel.cancel("otaTimerIdentifier")
        val current = setup.provisioning.current
        val bleAppliance = current.bleAppliance
        // ScanTarget is emitted only when both the BLE appliance and its id are present; otherwise
        // the sequence goes straight to ResetScan.
        if (bleAppliance != null) {
            val applianceId = bleAppliance.applianceId
            if (applianceId != null) {
                val scanTarget = ScanTarget(applianceId)
                channel.emit(scanTarget)
            }
        }
        channel.emit(ResetScan)
        channel.emit(ClearSession)
        ProvisioningSteps.handleAbort(channel, setup)
        channel.emit(ProvisioningAborted)
        coordinatorReset(channel)
    }

    /**
     * DISABLED and ENABLED map to ApplianceStateChange(false/true). UNCHANGED sends nothing, but
     * WifiModeHandled is emitted in every case.
     */
    private suspend fun dispatchProvisioningState(channel: FlowCollector<Action2>, setup: SetupState) {
        val status = setup.wifi
        val flag = status.networkMode
        when (flag) {
            NetworkMode.DISABLED -> {
                channel.emit(ApplianceStateChange(false))
            }
            NetworkMode.ENABLED -> {
                channel.emit(ApplianceStateChange(true))
            }
            NetworkMode.UNCHANGED -> {}
        }
        channel.emit(WifiModeHandled)
    }

    /**
     * Actions go to channel and UI effects go to feed. tryEmit does not suspend, and its Boolean
     * result is ignored.
     */
    private suspend fun validateWifiQrCode(
        channel: FlowCollector<Action2>,
        qrResult: RouterQrResult,
        setup: SetupState,
        feed: MutableSharedFlow<Any?>,
    ) {
        val raw = qrResult.qrCode
        val parsed = ProvisioningCoordinator.parseQr(raw)
        val result: WifiCheckResult
        val security = parsed?.security
        // Open and OWE networks are classified before the ssid and password checks, so they give
        // OPEN_WIFI even without a password. A failed parse has a null security and falls through
        // to the later branches.
        if (security == SecurityType.OPEN || security == SecurityType.OWE) {
            result = WifiCheckResult.OPEN_WIFI
        } else if (parsed?.ssid != null && parsed.password != null) {
            val ssid = parsed.ssid
            // The network counts as visible if the appliance listed it or it is the selected one.
            val applianceSeesNetwork = setup.wifi.availableNetworks.any { it.ssid == ssid } ||
                setup.wifi.selectedNetwork?.ssid == ssid
            if (applianceSeesNetwork) {
                // Example: "WIFI:S:Home;T:WPA;P:secret;;" with "Home" among availableNetworks
                // gives VALID and emits RouterCredentialsScanned("Home", "secret").
                result = WifiCheckResult.VALID
                channel.emit(RouterCredentialsScanned(ssid, parsed.password))
            } else {
                result = WifiCheckResult.FOUND_BUT_APPLIANCE_DOES_NOT_SEE
                feed.tryEmit(NoAvailableNetworkEffect)
            }
        } else {
            // NO_SSID also covers a QR that could not be parsed at all, because parsed is null in
            // that case.
            result = if (parsed?.ssid == null) WifiCheckResult.NO_SSID else WifiCheckResult.NO_PASSWORD
            feed.tryEmit(NotSupportedRouterQrScannedEffect)
        }
        // Compares against the stored result so an unchanged classification emits no update.
        if (setup.wifi.checkResult != result) {
            channel.emit(WifiCheckResultUpdated(result))
        }
    }

    /**
     * ResetRequested always comes before ResetSession. The retry and start paths depend on this
     * helper for their closing events.
     */
    private suspend fun coordinatorReset(channel: FlowCollector<Action2>) {
        channel.emit(ResetRequested)
        channel.emit(ResetSession)
    }

    override suspend fun createFlow(
        input: Action2,
        channel: MutableSharedFlow<Any?>,
        setup: SetupState,
    ): Flow<Action2> = flow {
        if (input is RouterQrResult) {
            validateWifiQrCode(this, input, setup, channel)
        }
    }

    companion object {
        /**
         * For a BLE-connected appliance the name comes from the BLE appliance details, otherwise
         * from the appliance itself. A missing name becomes an empty string.
         */
        private fun presentName(state: SetupState): String {
            val current = state.provisioning.current
            val appliance = current.appliance
            val name = if (appliance != null && appliance.isBleConnection()) {
                current.bleAppliance?.details?.name
            } else {
                appliance?.name
            }
            return name ?: ""
        }

        // Accepts a standard "WIFI:" QR payload or label text with
        // "Network Name:", "Type:" and "Password:" lines.
        private fun parseQr(qrCode: String): ScannedWifiCredentials? {
            // Label branch: the first line starting with each prefix is used, matched
            // case-insensitively. Example: "Network Name: Home" with "Password:" gives ssid "Home"
            // and a null password, because a blank password becomes null.
            if (!qrCode.trim().startsWith("WIFI:", ignoreCase = true)) {
                val lines = qrCode.lines().map { it.trim() }
                val ssid = lines.firstOrNull { it.startsWith("Network Name:", ignoreCase = true) }
                    ?.let { it.drop("Network Name:".length).trim() }
                if (ssid == null || ssid.isBlank()) {
                    return null
                }
                val security = lines.firstOrNull { it.startsWith("Type:", ignoreCase = true) }
                    ?.let { it.drop("Type:".length).trim() }
                    ?.let { SecurityType.fromValue(it) }
                val password = lines.firstOrNull { it.startsWith("Password:", ignoreCase = true) }
                    ?.let { it.drop("Password:".length).trim() }
                    ?.takeUnless { it.isBlank() }
                return ScannedWifiCredentials(ssid, security, password)
            }
            // Only one trailing ';' is removed, and the empty piece left by ";;" has no ':' and is
            // dropped. Each field is split at its first ':' only, so "P:a:b" yields the password
            // "a:b". If a key repeats, toMap keeps its last value.
            val fields = qrCode.trim().drop("WIFI:".length).removeSuffix(";").trim()
                .split(";")
                .mapNotNull { field ->
                    val parts = field.split(":", limit = 2)
                    if (parts.size == 2) parts[0] to parts[1] else null
                }
                .toMap()
            // A missing or blank S field returns null, which the caller reports as NO_SSID.
            val ssid = fields["S"]?.takeUnless { it.isBlank() } ?: return null
            val security = fields["T"]?.let { SecurityType.fromValue(it) }
            val password = fields["P"]?.takeUnless { it.isBlank() }
            return ScannedWifiCredentials(ssid, security, password)
        }
    }
}
