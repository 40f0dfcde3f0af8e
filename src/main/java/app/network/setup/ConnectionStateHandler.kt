/*
 * Turns provisioning failures and setup-mode requests into setup actions and passes every other
 * action to the base coordinator's flow. A ProvisioningFailed action goes through
 * handleProvisioningError, which hides progress and calls showErrorAndReset unless the status
 * already shows an error. showErrorAndReset emits the single action chosen by emitErrorAction and
 * then ProvisioningErrorShown, and it may reset the setup. UAR failures and timeouts also send a
 * close command to the appliance, and UAR failures and communication errors are reported, after
 * any error UI has been emitted.
 */
package app.network.setup

import app.appliance.command.SendApplianceCommand
import app.appliance.data.ConnectivityError
import app.appliance.data.EmptyPayload
import app.appliance.model2.DirectSetupSelected
import app.setup2.DurationSpec
import app.appliance.model2.ErrorScreenAction
import app.appliance.model2.ProvisioningErrorShown
import app.appliance.model2.ProvisioningFailed
import app.appliance.model2.ReportErrorToAppliance
import app.appliance.model2.SetupModeRequested
import app.setup2.SetupState
import app.appliance.model2.ShowApplianceStateError
import app.appliance.model2.ShowConnectionError
import app.appliance.model2.ShowDemoApplianceError
import app.appliance.model2.ShowErrorScreen
import app.appliance.model2.ShowHotspotFlow
import app.appliance.model2.ShowProgress
import app.appliance.model2.ShowTimeoutError
import app.appliance.model2.ShowUarError
import app.appliance.model2.ShowWrongPassword
import app.appliance.model2.StandardSetupSelected
import app.connectivity2.TextFlag
import app.error2.ApplianceError
import app.errors2.AbortedError
import app.errors2.ApplianceBusyError
import app.errors2.ApplianceStateError
import app.errors2.AuthorizationFailedError
import app.errors2.BleDisconnectedError
import app.errors2.CloudRejectedError
import app.errors2.CommunicationError
import app.errors2.ConnectBlockedError
import app.errors2.ConnectFailPortError
import app.errors2.CpsRejectedError
import app.errors2.DhcpFailedError
import app.errors2.DhcpFailedOrUnauthorizedError
import app.errors2.EnrollmentRejectedError
import app.errors2.EnrollmentRejectedMpsError
import app.errors2.ErrorInfo
import app.errors2.GenericError
import app.errors2.InvalidInputError
import app.errors2.MissingOtaCampaignError
import app.errors2.MissingParameterError
import app.errors2.OcpwTimeoutError
import app.errors2.OnboardingNoInternetError
import app.errors2.PairingFailedError
import app.errors2.ProvisioningError
import app.errors2.RecoveryFailedError
import app.errors2.RetryableError
import app.errors2.RouterNotFoundError
import app.errors2.SerializedAsDemoError
import app.errors2.SessionExpiredError
import app.errors2.TimeoutError
import app.errors2.UarAbortedError
import app.errors2.UarFailedError
import app.errors2.UarNotSupportedError
import app.errors2.UarTimeoutError
import app.errors2.UnauthorizedError
import app.errors2.UnreachableError
import app.errors2.UnsupportedError
import app.errors2.WebServiceFailedError
import app.errors2.WifiNotFoundError
import app.errors2.WpaPasswordLengthError
import app.errors2.WrongEnvironmentError
import app.errors2.WrongLocalizationError
import app.errors2.WrongPasswordError
import app.provisioning.report.ProvisioningReporter
import app.provisioning5.ProvisioningCoordinator
import app.provisioning5.ProvisioningDependencies
import app.provisioning5.ProvisioningProgress
import app.actions6.getText
import app.network.setup.SetupPhases as SetupPhase
import app.setup.rules.isDirectSetup
import app.setup.rules.requiresLongTimeout
import app.setup.SetupStep as ApplianceState
import app.wellbeing.reducer.Action2
import bluetooth.BluetoothConnectionState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import provisioning.ecp.EcpCommand
import kotlinx.coroutines.flow.MutableSharedFlow

class ConnectionStateHandler : ProvisioningCoordinator() {
    /**
     * Builds a cold flow, so nothing runs until it is collected; only the two matched action types
     * are handled here, and all others are re-emitted unchanged from the parent's flow.
     */
    override suspend fun createFlow(action: Action2, actionChannel: MutableSharedFlow<Any?>, state: SetupState): Flow<Action2> =
        flow {
            when (action) {
                is ProvisioningFailed -> handleProvisioningError(state, action.error)
                is SetupModeRequested -> emitSetupMode(state)
                else -> emitAll(super.createFlow(action, actionChannel, state))
            }
        }

    /**
     * Emits exactly one action, chosen by whether isDirectSetup holds for the current state.
     */
    suspend fun FlowCollector<Action2>.emitSetupMode(state: SetupState) {
        if (isDirectSetup(state)) {
            emit(DirectSetupSelected)
        } else if (!isDirectSetup(state)) {
            emit(StandardSetupSelected)
        }
    }

    /**
     * Emits at most one action. Errors that are not connectivity, appliance or provisioning
     * errors, and provisioning errors not listed below, produce nothing.
     */
    suspend fun FlowCollector<Action2>.emitErrorAction(state: SetupState, error: ErrorInfo) {
        val provisioning = state.provisioning
        val appliance = provisioning.appliance

        // OCP setup over a connected BLE link reports the error to the appliance
        if (state.flow.type == SetupPhase.OCP &&
            appliance.bleDevice?.connectionState == BluetoothConnectionState.CONNECTED &&
            appliance.details?.isOnline == true
        ) {
            // Returning here skips the type mapping, so no error screen is emitted in addition to
            // the report.
            emit(ReportErrorToAppliance(error))
            return
        }

        // Branches are tried in order, so an error that is also a ProvisioningError but matches an
        // earlier branch gets ShowErrorScreen.
        when (error) {
            is ConnectivityError -> emit(ShowErrorScreen(error))
            is ApplianceError -> emit(ShowErrorScreen(error))
            is ProvisioningError -> {
                // A null result means no action is emitted. Note that UarTimeoutError shows a
                // connection error, while the other UAR errors show the UAR error.
                val errorAction: Action2? = when (error) {
                    is SerializedAsDemoError -> ShowDemoApplianceError(error)
                    is TimeoutError, is OcpwTimeoutError, is UnreachableError -> ShowTimeoutError(error)
                    is UarFailedError, is UarAbortedError -> ShowUarError(error)
                    is CloudRejectedError, is CpsRejectedError, is EnrollmentRejectedError,
                    is EnrollmentRejectedMpsError, is ConnectBlockedError, is ConnectFailPortError,
                    is DhcpFailedError, is DhcpFailedOrUnauthorizedError, is UarTimeoutError -> ShowConnectionError(error)
                    is WifiNotFoundError -> {
                        // A null product code matches no list entry, so that appliance never takes
                        // the hotspot flow.
                        val productCode = appliance.details?.productNumber?.code()
                        // The toggle text is a comma-separated list whose entries are trimmed,
                        // stripped of newlines and uppercased; for example " abc,\nDEF" becomes
                        // ABC and DEF. Missing text gives an empty list.
                        val hotspotProducts = ProvisioningDependencies.featureToggleManager
                            .getText(TextFlag.TEXT_PNC_HOTSPOT_FLOW_FOR_PROVISIONING)
                            ?.split(",")
                            ?.map { it.trim().replace("\n", "").uppercase() }
                            ?: emptyList()
                        val isHotspotProduct = hotspotProducts.contains(productCode)
                        val details = provisioning.appliance.details
                        // Prefers the firmware version text, then the software version, then an
                        // empty string.
                        val firmware = details?.firmwareVersion?.text() ?: details?.softwareVersion ?: ""
                        // listed products with firmware older than 4.1 take the hotspot flow
                        val needsHotspotFlow = if (isHotspotProduct) {
                            // Only the leading digits of each part count. For example, "v4.0.12"
                            // gives 4 and 0, so the hotspot flow is used, while "4.1" gives 4 and
                            // 1, so it is not.
                            val parts = firmware.removePrefix("v").split(".")
                            // A missing or non-numeric part counts as 0, so a listed product with
                            // empty firmware takes the hotspot flow.
                            val major = parts.getOrNull(0)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
                            val minor = parts.getOrNull(1)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
                            major < 4 || major == 4 && minor < 1
                        } else {
                            false
                        }
                        if (needsHotspotFlow) ShowHotspotFlow(error) else ShowConnectionError(error)
                    }
                    is AbortedError, is AuthorizationFailedError, is BleDisconnectedError, is GenericError,
                    is InvalidInputError, is MissingOtaCampaignError, is MissingParameterError,
                    is OnboardingNoInternetError, is RouterNotFoundError, is UarNotSupportedError,
                    is UnauthorizedError, is UnsupportedError, is WebServiceFailedError,
                    is WpaPasswordLengthError, is WrongEnvironmentError, is WrongLocalizationError,
                    is ApplianceBusyError, is PairingFailedError, is SessionExpiredError,
                    is CommunicationError -> ShowErrorScreen(error)
                    is WrongPasswordError -> ShowWrongPassword
                    is RetryableError, is RecoveryFailedError -> mapToErrorScreen(error)
                    is ApplianceStateError -> ShowApplianceStateError(error)
                    else -> null
                }
                if (errorAction != null) {
                    emit(errorAction)
                }
            }
            else -> {}
        }
    }

    /**
     * For RetryableError and RecoveryFailedError, the result is always ShowErrorScreen wrapping
     * the same error.
     */
    suspend fun mapToErrorScreen(error: ErrorInfo): ErrorScreenAction {
        // fails when the environment is not available
        environment.javaClass
        return ShowErrorScreen(error)
    }

    /**
     * While the status is CONNECTING, waits three seconds before emitting anything. The error
     * action always comes before ProvisioningErrorShown.
     */
    suspend fun FlowCollector<Action2>.showErrorAndReset(state: SetupState, error: ErrorInfo) {
        if (state.flow.status.value == ApplianceState.CONNECTING) {
            delay(LONG_DELAY_MILLIS)
        }

        emitErrorAction(state, error)
        emit(ProvisioningErrorShown(error))

        // The setup is reset for any non-timeout error. For TimeoutError or OcpwTimeoutError, it
        // is reset only when canRetry is false; for example, a retryable TimeoutError makes both
        // sides false, so it is not reset.
        if (!(error is TimeoutError || error is OcpwTimeoutError) || !state.flow.canRetry(error)) {
            ProvisioningReporter.resetSetup(this, state)
        }
    }

    /**
     * Emission order: progress hidden, error action, shown marker, optional reset, then the
     * optional close command, then the optional failure report.
     */
    suspend fun FlowCollector<Action2>.handleProvisioningError(state: SetupState, error: ErrorInfo) {
        val errorStatuses = listOf(
            ApplianceState.SOMETHING_WENT_WRONG,
            ApplianceState.CONNECTION_TIMEOUT,
            ApplianceState.UNSUPPORTED_CHARACTERS,
            ApplianceState.CANT_CONNECT_WIFI
        )
        // If the status already shows one of these errors, no further error UI or reset happens,
        // but the UAR close command and the report below still run.
        if (state.flow.status.value !in errorStatuses) {
            // Progress is reset before ShowProgress(false), so the hidden indicator starts from a
            // cleared state.
            ProvisioningProgress.reset()
            emit(ShowProgress(false))
            showErrorAndReset(state, error)
        }

        // Sends ECP_NIU_CLOSE with no payload; the timeout is 30 seconds when requiresLongTimeout
        // holds and 10 seconds otherwise.
        if (error is UarTimeoutError || error is UarFailedError) {
            emit(
                SendApplianceCommand(
                    state.flow.applianceId,
                    EcpCommand.ECP_NIU_CLOSE,
                    EmptyPayload(),
                    if (requiresLongTimeout(state)) DurationSpec.Long30s else DurationSpec.Default10s
                )
            )
        }

        // A UarFailedError gets both the close command above and this report, in that order.
        if (error is UarFailedError || error is CommunicationError) {
            ProvisioningReporter.reportFailure(this, state, error, null)
        }
    }

    companion object {
        /**
         * Used only when the status is CONNECTING at the moment the error is shown.
         */
        private const val LONG_DELAY_MILLIS = 3000L
    }
}
