package app.setup2

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import app.appliance.ApplianceService
import app.care.debugmenu.AppState
import app.integrity.AllJoynSessionListener
import app.provisioning.entity.ConnectionMode
import app.provisioning.entity.EnrollPayload
import app.provisioning.entity.ProvisioningRequest
import app.scan.pnc.QrErrorCode
import app.scan.pnc.ScanRouteFlow
import app.scan.pnc.WifiQrConstants
import app.setup.ConnectingScreen
import app.setup.ConnectionStatus
import app.setup.SearchingScreen
import app.websocket.LoadAppliances
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.CompletableDeferred
import org.alljoyn.bus.BusAttachment
import org.alljoyn.bus.Mutable
import org.alljoyn.bus.SessionOpts
import org.alljoyn.bus.Status

/**
 * The store's middleware of the add-appliance flow (registered in base/StartModules.kt's store), the
 * work that follows the steps that [SetupFlowReducer] shows:
 * - a code read by the camera ([QrCodeResult]) goes through the scan step's own check,
 *   app.scan.pnc.ScanRouteFlow (the appliance's product number, ELC and serial number, or the code's
 *   error QR002, or "not connectable"); a typed code ([ManualEntryResult]) is taken as such a code
 *   when it has a QR code's form, as a product number when it is 9 to 11 digits (the rule of
 *   app/scan/pnc/ScanInputProcessor.kt), else it fails with QR003;
 * - once the home network is given and the steps on the appliance are done ([ContinueSetup] onto the
 *   connection step, [SetupFlowSteps.connectionStep]), the appliance is connected as its category asks
 *   ([SetupFlowSteps.connectionOf]): over its access point and the AllJoyn bus,
 *   over Bluetooth, or through the cloud (the OCP enrolment, ApplianceService.enrollAppliance);
 *   the devices are not here, so the first two end in the step of an appliance that can't be
 *   reached; the enrolled appliance is named next ([ConnectionReady]);
 * - the name ([SaveApplianceName]) registers the appliance with the cloud
 *   (ApplianceService.postAppliance), then the done step shows and the home's list reloads;
 * - closing the setup ([CloseSetup]) closes its activity (CloseSetupEffect).
 */
class SetupFlowHandler(
    private val service: ApplianceService,
    private val context: Context,
) : ActionHandler {

    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Any? {
        val appState = state as? AppState ?: return emptyFlow<Any?>()
        val setup = appState.provisioningState
        if (!SetupFlowReducer.isRunning(setup) && action !is CloseSetup) return emptyFlow<Any?>()
        return when (action) {
            is QrCodeResult -> ScanRouteFlow().createFlow(action, channel, setup)
            is ManualEntryResult -> typedCode(action.value, channel, setup)
            is BarcodeResult -> flow<Any?> { barcode(this, action.value) }
            // The last step on the appliance went on: the connection step shows, the connection starts.
            is ContinueSetup -> {
                val step = setup.screenFlow.state
                val connecting = (step is ConnectingScreen && step.connectionStatus == ConnectionStatus.CONNECTING) || step is SearchingScreen
                if (connecting && !setup.homeNetwork.ssid.isNullOrEmpty()) flow<Any?> { connect(this, setup) } else emptyFlow<Any?>()
            }
            is SaveApplianceName -> flow<Any?> { register(this, setup, action.name) }
            is CloseSetup -> flow<Any?> {
                channel.emit(CloseSetupEffect())
                emit(LoadAppliances(true))
            }
            else -> emptyFlow<Any?>()
        }
    }

    /** A 24-digit barcode: the product number that the cloud's check of it gives. */
    private suspend fun barcode(collector: FlowCollector<Any?>, code: String) {
        val answer = service.validateApplianceCode(code)
        val pnc = answer.data?.pncId
        collector.emit(if (answer.success && !pnc.isNullOrEmpty()) ScannedQrCode(pnc, null, null) else UnknownQrError(QrErrorCode.QR004))
    }

    private suspend fun connect(collector: FlowCollector<Any?>, setup: ApplianceState) {
        val applianceId = setup.session.applianceId
        when (SetupFlowSteps.connectionOf(setup.screenFlow.flowType)) {
            SetupFlowSteps.Connection.ACCESS_POINT ->
                collector.emit(if (joinApplianceBus()) ConnectionReady else ApplianceConnectionFailed(applianceId))
            SetupFlowSteps.Connection.BLUETOOTH ->
                collector.emit(if (findBluetoothAppliance()) ConnectionReady else ApplianceConnectionFailed(applianceId))
            SetupFlowSteps.Connection.CLOUD -> {
                val identity = setup.provisioningInfo?.pncRetrievalIdentity
                val answer = service.enrollAppliance(EnrollPayload(identity?.pnc, applianceId, identity?.sn))
                collector.emit(if (answer.success) ConnectionReady else SetupCallFailed(errorCodeOf(answer.errorResponse)))
            }
        }
    }

    /**
     * The appliance's enrolment session on the AllJoyn bus of its access point (as
     * app.connectivity.AllJoynEnroller joins it): true when the session opens. With no appliance
     * there, the bus answers that it is not connected.
     */
    private fun joinApplianceBus(): Boolean {
        val opts = SessionOpts()
        opts.isMultipoint = false
        opts.transports = 261
        opts.proximity = SessionOpts.PROXIMITY_ANY
        opts.traffic = SessionOpts.TRAFFIC_MESSAGES
        val status = runCatching {
            val bus = BusAttachment()
            try {
                bus.joinSession(APPLIANCE_BUS_NAME, APPLIANCE_SESSION_PORT, Mutable.IntegerValue(), opts, AllJoynSessionListener())
            } finally {
                bus.release()
            }
        }.getOrNull()
        return status == Status.OK
    }

    /**
     * Whether an appliance answers a Bluetooth LE scan within [BLE_SCAN_MILLIS]: false without an
     * adapter that is on, or when nothing answers.
     */
    private suspend fun findBluetoothAppliance(): Boolean {
        val scanner = runCatching {
            val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
            if (adapter != null && adapter.isEnabled) adapter.bluetoothLeScanner else null
        }.getOrNull() ?: return false
        val found = CompletableDeferred<Boolean>()
        val callback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult?) {
                found.complete(result != null)
            }

            override fun onScanFailed(errorCode: Int) {
                found.complete(false)
            }
        }
        return try {
            runCatching { scanner.startScan(callback) }.onFailure { return false }
            withTimeoutOrNull(BLE_SCAN_MILLIS) { found.await() } ?: false
        } finally {
            runCatching { scanner.stopScan(callback) }
        }
    }

    /** Registers the enrolled appliance under [name] with the cloud; the done step follows. */
    private suspend fun register(collector: FlowCollector<Any?>, setup: ApplianceState, name: String) {
        val identity = setup.provisioningInfo?.pncRetrievalIdentity
        val applianceId = setup.session.applianceId
        val mode = when (SetupFlowSteps.connectionOf(setup.screenFlow.flowType)) {
            SetupFlowSteps.Connection.ACCESS_POINT -> ConnectionMode.LEGACY
            SetupFlowSteps.Connection.BLUETOOTH -> ConnectionMode.BLE
            SetupFlowSteps.Connection.CLOUD -> ConnectionMode.ECP
        }
        val answer = service.postAppliance(
            ProvisioningRequest(
                name = name,
                applianceId = applianceId,
                serialNumber = identity?.sn,
                connectionMode = mode,
                pncId = identity?.pnc,
            )
        )
        if (answer.success) {
            collector.emit(ApplianceRegistered(applianceId))
            collector.emit(SetupRegistrationDone(name.ifEmpty { applianceId }))
            collector.emit(LoadAppliances(true))
        } else {
            collector.emit(SetupCallFailed(errorCodeOf(answer.errorResponse)))
        }
    }

    private fun errorCodeOf(error: app.api.ErrorResponse?): String = error?.code?.toString() ?: ""

    companion object {
        /** The bus name and session port of an appliance's enrolment service (placeholders). */
        const val APPLIANCE_BUS_NAME = "com.ixretra.HaclV4.Enrollment"
        const val APPLIANCE_SESSION_PORT: Short = 900

        /** How long the Bluetooth step looks for the appliance (the nearest like timeout of the tree's setup). */
        const val BLE_SCAN_MILLIS = 5_000L

        /** The actions of a typed code [text] (see the class's note), for the setup state [setup]. */
        internal suspend fun typedCode(text: String, channel: MutableSharedFlow<Any?>, setup: ApplianceState): Flow<Any?> {
            val code = text.trim()
            return when {
                isQrCode(code) -> ScanRouteFlow().createFlow(QrCodeResult(code), channel, setup)
                code.length in 9..11 && code.all { it.isDigit() } -> flow<Any?> { emit(ScannedQrCode(code, null, null)) }
                else -> flow<Any?> { emit(UnknownQrError(QrErrorCode.QR003)) }
            }
        }

        /** Whether [text] has the form of an appliance's QR code (the forms ScanRouteFlow reads). */
        fun isQrCode(text: String): Boolean =
            WifiQrConstants.QR_DOMAINS.any { text.contains(it, ignoreCase = true) } || WifiQrConstants.PNC_PATTERN.containsMatchIn(text)
    }
}
