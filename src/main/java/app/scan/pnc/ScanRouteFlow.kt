/*
 * Handles the scan part of appliance provisioning as a ProvisioningCoordinator that turns an
 * incoming Action2 into a flow of follow-up actions. GetAmberScreenContents decides how the
 * product number will be obtained from the appliance's retrieval settings and provisioning data.
 * UnknownQrError runs a connection check that depends on the current step and the appliance model.
 * QrCodeResult is parsed by parseQrString and getMelroZa into a QRValidationResult, which is then
 * mapped to actions. Every other action goes to the superclass, and the public wrappers run the
 * same steps on a collector the caller supplies. The class keeps no state of its own and reads
 * everything from ApplianceState.
 */
package app.scan.pnc

import app.appliance.model2.ScanSource
import app.ui.options.OptionsComposables.Companion.isNumeric
import app.appliance23.ApplianceModel2
import app.provisioning5.ProvisioningCoordinator as ActionFlowHandler
import app.setup.IdleStep
import app.setup.ScanScreen
import app.setup2.ApplianceNotConnectable
import app.setup2.ApplianceState
import app.setup2.ConnectionLost
import app.setup2.ConnectionPending
import app.setup2.ConnectionReady
import app.setup2.EmptyPlateScan
import app.setup2.EmptyScanResult
import app.setup2.GetAmberScreenContents
import app.setup2.NoScanTarget
import app.setup2.ParsedQrResult
import app.setup2.PncValidated
import app.setup2.QrCodeResult
import app.setup2.QrScanRequested
import app.setup2.ScannedQrCode
import app.setup2.UnknownQrError
import app.wellbeing.reducer.Action2
import appliance.config.JsonPncRetrievalType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

import kotlinx.coroutines.flow.MutableSharedFlow
import app.setup2.PncValidated.INSTANCE as PncValidated
class ScanRouteFlow : ActionFlowHandler() {

    /**
     * flow is cold, so this body runs again on each collection; commandChannel is used only by the
     * superclass branch.
     */
    override suspend fun createFlow(action: Action2, commandChannel: MutableSharedFlow<Any?>, state: ApplianceState): Flow<Action2> = flow {
        when (action) {
            is GetAmberScreenContents -> emitQrCodeResult(this, state, action.qrSource)
            is UnknownQrError -> emitConnectionCheck(state)
            is QrCodeResult -> emitQrValidation(this, action, state)
            else -> emitAll(super.createFlow(action, commandChannel, state))
        }
    }

    /**
     * Emits exactly one action: NoScanTarget when the appliance has no PNC retrieval settings,
     * otherwise the action that resolveScanSource picks.
     */
    private suspend fun emitQrCodeResult(flow: FlowCollector<Action2>, state: ApplianceState, source: ScanSource) {
        val pncRetrievalType = state.appliance.retrieval.pncRetrievalType

        if (pncRetrievalType != null) {
            flow.emit(resolveScanSource(pncRetrievalType, source, state))
        } else {
            flow.emit(NoScanTarget)
        }
    }

    /**
     * Can emit two actions in order: ConnectionPending when the step is a ScanScreen, then, for
     * any step that is not an IdleStep, ConnectionReady or ConnectionLost.
     */
    suspend fun FlowCollector<Action2>.emitConnectionCheck(state: ApplianceState) {
        if (state.screen.step is ScanScreen) {
            emit(
                ConnectionPending
            )
        }

        if(state.screen.step !is IdleStep) {
            // The listed models count as ready whatever their connectable flag says; for every
            // other model the flag decides between ready and lost.
            when(state.appliance.model) {
                ApplianceModel2.GORDIAS,
                ApplianceModel2.CYBELE,
                ApplianceModel2.FUJI,
                ApplianceModel2.FRIGIDAIRE_WRAC,
                ApplianceModel2.MIDAS_SERIES,
                ApplianceModel2.AZUL,
                ApplianceModel2.WELL_M_SERIES,
                ApplianceModel2.MUJU,
                ApplianceModel2.EAGLE_HUSKY,
                ApplianceModel2.HUSKY_DA,
                ApplianceModel2.TELICA,
                ApplianceModel2.TELICA_AQI,
                ApplianceModel2.HELIOS,
                ApplianceModel2.PEACOCK_5ZONE,
                ApplianceModel2.PEACOCK_COMBOHOB
                    -> {
                    emit(ConnectionReady)
                }
                else -> {
                    if(state.appliance.retrieval.connectable) {
                        emit(ConnectionReady)
                    } else {
                        emit(ConnectionLost)
                    }
                }
            }
        }
    }

    /** The connection check of the scan step (as [emitConnectionCheck] on [collector]). */
    @JvmName("emitConnectionCheckTo")
    suspend fun emitConnectionCheck(collector: FlowCollector<Action2>, state: ApplianceState) {
        // JvmName is needed because the extension above also compiles to a JVM method taking
        // (FlowCollector, ApplianceState), so the two would otherwise clash.
        collector.emitConnectionCheck(state)
    }

    /** Resolves how the product number is got from [source] again (the scan target) and emits the next step. */
    suspend fun emitScanTarget(collector: FlowCollector<Action2>, state: ApplianceState, source: ScanSource) {
        emitQrCodeResult(collector, state, source)
    }

    /** Checks the scanned QR code of [action] and emits what it says. */
    suspend fun parseQrCode(collector: FlowCollector<Action2>, action: QrCodeResult, state: ApplianceState) {
        emitQrValidation(collector, action, state)
    }

    /** The flow of [action], for callers that give the state first (app.scan.pnc.ScanInputProcessor). */
    suspend fun createFlow(state: ApplianceState, action: Action2, commandChannel: MutableSharedFlow<Any?>): Flow<Action2> =
        createFlow(action, commandChannel, state)

    /**
     * Emits an outcome action and then always ParsedQrResult: CONNECTED with a pnc gives
     * ScannedQrCode, NOT_CONNECTED gives ApplianceNotConnectable, and every other state, TELEPHONE
     * included, gives UnknownQrError with QR002.
     */
    private suspend fun emitQrValidation(flow: FlowCollector<Action2>, action: QrCodeResult, state: ApplianceState) {

        val qrResult = parseQrString(action.qrStr)

        when (qrResult.qrType) {
            ConnectionState.CONNECTED -> {
                qrResult.pnc?.let {
                    flow.emit(
                        ScannedQrCode(
                            it,
                            qrResult.elc,
                            qrResult.sn
                        )
                    )
                }
            }
            ConnectionState.NOT_CONNECTED -> flow.emit(ApplianceNotConnectable())
            else -> flow.emit(UnknownQrError(QrErrorCode.QR002))
        }

        // ParsedQrResult carries the raw parsed state and pnc, with the appliance category, even
        // after an error action.
        flow.emit(ParsedQrResult(qrResult.qrType, qrResult.pnc, state.appliance.category))
    }

    /** parses the scan and validates for success and WiFi status.
     */
    private fun parseQrString(qrCode: String): QRValidationResult {
        val result =
            // URLs with a missing slash after the scheme are normalized before matching
            if (WifiQrConstants.QR_DOMAINS.any { qrCode.replace("https://", "https:/").replace("https:/", "https://").contains(it, true) }) {
                getMelroZa(qrCode)
            } else if (WifiQrConstants.PNC_PATTERN.matches(qrCode)) {
                val matchResult = WifiQrConstants.PNC_PATTERN.find(qrCode)
                // The product number is the nine characters at indices 7 to 15 of the full match;
                // for the 16-character string "ABCDEFG123456789" this gives "123456789".
                val pnc = matchResult?.groupValues?.get(0)?.substring(7..15)

                if (matchResult == null || pnc == null) {
                    QRValidationResult(ConnectionState.UNKNOWN)
                } else {
                    QRValidationResult(ConnectionState.CONNECTED, pnc)
                }
            } else if (WifiQrConstants.TEL_PATTERN.matches(qrCode)) QRValidationResult(ConnectionState.TELEPHONE) else QRValidationResult(ConnectionState.UNKNOWN)

        return result
    }

    // get WiFi connection details from QR
    private fun getMelroZa(qrCode: String): QRValidationResult {
        // The code must contain exactly one "?a=", and the part after it is split on "+" into at
        // least three fields.
        val token = qrCode.split("?a=")
        if (token.size != 2)
            return QRValidationResult(ConnectionState.UNKNOWN)

        val responseParts = token[1].split("+")
        if (responseParts.size < 3)
            return QRValidationResult(ConnectionState.UNKNOWN)

        // The seventh field is the status: missing or empty means connected, a leading digit 2
        // means connected (so "2x" counts), and anything else means not connected.
        val status = responseParts.getOrNull(6)

        val connectionState = if (status.isNullOrEmpty())
            ConnectionState.CONNECTED
        else
            if (status.firstOrNull().toString().toIntOrNull() == 2) ConnectionState.CONNECTED else ConnectionState.NOT_CONNECTED

        // The first three fields must pass isNumeric with lengths 9, 2 and 8, or the result is
        // UNKNOWN whatever the status is. For example, "123456789+01+12345678" gives CONNECTED
        // with pnc 123456789, elc 01 and sn 12345678, and the same fields followed by "+x+x+x+3"
        // give NOT_CONNECTED with the same values.
        return if (responseParts.size >= 3 && responseParts[0].isNumeric() && responseParts[0].length == 9 &&
            responseParts[1].isNumeric() && responseParts[1].length == 2 && responseParts[2].isNumeric() &&
            responseParts[2].length == 8
        ) {
            QRValidationResult(connectionState, responseParts[0], responseParts[1], responseParts[2])

        } else {
            QRValidationResult(ConnectionState.UNKNOWN)
        }
    }

    /**
     * resolveScanSource determines the next action for obtaining the product number from the given source.
     */
    private fun resolveScanSource(
        details: JsonPncRetrievalType,
        qrSource: ScanSource,
        state: ApplianceState
    ): Action2 {
        // Read once up front for the MANUAL and PLATE branch; only null counts as missing, so an
        // empty pnc still goes to GetAmberScreenContents.
        val pnc = state.appliance.provisioning?.pncRetrievalIdentity?.pnc

        return when (qrSource) {
            ScanSource.QR_CODE -> {
                if (details.useQrScan) {
                    val provisioning = state.appliance.provisioning
                    val identityResult = provisioning?.pncRetrievalIdentity
                    // The branch order matters. Missing provisioning, or a request to show the
                    // locate screen, wins first. Then a stored elc and sn, both non-empty, give
                    // ScannedQrCode, with "" standing in for a missing pnc. Otherwise the request
                    // falls through to the PLATE rules, which never recurse, so there is at most
                    // one extra call.
                    when {
                        provisioning == null || provisioning.showLocateQrCodeScreen -> {
                            QrScanRequested
                        }
                        !identityResult?.elc.isNullOrEmpty() &&
                                !identityResult?.sn.isNullOrEmpty() -> {
                            ScannedQrCode(
                                identityResult?.pnc ?: "",
                                identityResult?.elc,
                                identityResult?.sn
                            )
                        }
                        // provisioning is non-null here because the first branch already caught
                        // null.
                        provisioning.hasQrCode && identityResult?.pnc.isNullOrEmpty() -> {
                            EmptyPlateScan
                        }
                        else -> {
                            resolveScanSource(details, ScanSource.PLATE, state)
                        }
                    }
                } else {
                    // scanning QR was not an option, fallback to regular flow
                    resolveScanSource(details, ScanSource.PLATE, state)
                }
            }
            ScanSource.MANUAL, ScanSource.PLATE -> {
                when {
                    pnc != null ->
                        GetAmberScreenContents(
                            pnc,
                            null
                        )
                    // if we don't have a PNC, check whether the category supports image or time to cook, if not, move on
                    !details.canDetectImage && !details.canDetectTimeToCook -> PncValidated
                    else -> EmptyScanResult(
                        null
                    )
                }
            }
        }
    }
}
