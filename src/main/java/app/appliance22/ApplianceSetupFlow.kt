/*
 * Turns setup actions into flows of follow-up actions for appliance provisioning, on top of a
 * parent coordinator's default handling. createFlow sends response, status and Wi-Fi connection
 * actions to private handlers and passes every other action to the parent. Each handler reads the
 * current ApplianceState and emits actions into the collector of the flow being built. Responses
 * are dispatched on the request type's ordinal; unmatched ones go to a flow chosen by appliance
 * type, or to the parent. Several handlers delay before emitting, so collecting the flow suspends
 * for those pauses, and failed logins retry with the next entry of DefaultPasswords in order.
 */
package app.appliance22

import kotlinx.coroutines.flow.MutableSharedFlow
import appliances.ApplianceType
import command.SelectAppliance
import command.SendRequest
import common.CommonSteps
import credentials.DefaultPasswords
import device.ConnectionManager
import app.provisioning.entity.ValidatePncIdEntity
import errors.SetupError
import extensions.applianceIdentifier
import extensions.canReportError
import extensions.isPasswordChangePending
import failure.ErrorFlow
import features.FeatureFlags2 as FeatureFlags
import java.security.SecureRandom
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import model.ApplianceId
import app.appliance.model2.ShowProgress
import network.SkipWifiSetup
import network.StopScanning
import niu.Hello
import niu.PasswordPayload
import org.koin.core.component.inject
import protocol.RequestType
import protocol.Status
import app.provisioning5.ProvisioningCoordinator
import provisioning.RequestFactory
import rules.IdentifierRules
import setup.AnimationSequenceEnd
import app.setup2.ApplianceState
import setup.CheckConnection
import setup.ConnectRequested
import setup.ConnectionSucceeded
import setup.ContinuePairing
import setup.HelloAccepted
import setup.PairingStarted
import setup.PlayAnimation
import setup.RequestConnection
import setup.RequestFailed
import setup.ResetConnection
import setup.ResponseReceived
import setup.SetupStopped
import setup.ShowError
import setup.ShowPairingScreen
import setup.StatusReceived
import setup.StepEvent
import setup.WifiConnected
import steps.SetupScreen
import app.setup.SetupStep
import app.wellbeing.reducer.Action2 as Action
import wifi.state.WifiEvent

class ApplianceSetupFlow : ProvisioningCoordinator() {
    /**
     * Used by closeConnection, which calls disconnect only after its reset actions have been
     * emitted.
     */
    private val connection: ConnectionManager by inject()
    /**
     * handleWifiConnected uses isWaitEnabled to choose between a five-second wait followed by a
     * connection request and a one-second wait followed by continuing pairing.
     */
    private val featureFlags: FeatureFlags by inject()
    private val pairing: WifiEvent by inject()

    /**
     * The returned flow is cold: no handler runs until it is collected. Delegated cases use
     * emitAll, so the parent's or a sub-flow's actions arrive in the same stream in their own
     * order.
     */
    override suspend fun createFlow(action: Action, environment: MutableSharedFlow<Any?>, state: ApplianceState): Flow<Action> {
        return flow {
            when (action) {
                is ResponseReceived -> handleResponse(this, action, state, environment)
                is StatusReceived -> handleStatus(this, action, state)
                is WifiConnected -> handleWifiConnected(this, state, action)
                else -> emitAll(super.createFlow(action, environment, state))
            }
        }
    }

    /**
     * Suspends for two seconds and then asks for a connection check by emitting CheckConnection.
     */
    private suspend fun checkConnectionLater(collector: FlowCollector<Action>) {
        delay(2000L)
        collector.emit(CheckConnection)
    }

    /**
     * Returns at once for every type other than PURE_I_SERIES. That type waits three seconds and
     * then emits the connect step S20_CONNECT_TO_APPLIANCE.
     */
    private suspend fun connectPureISeries(collector: FlowCollector<Action>, state: ApplianceState) {
        if (state.appliance.type != ApplianceType.PURE_I_SERIES) {
            return
        }
        delay(3000L)
        collector.emit(StepEvent(ConnectRequested, SetupStep.S20_CONNECT_TO_APPLIANCE, null))
    }

    /**
     * Progress, stop-scanning and reset actions are emitted before disconnect is called, so
     * collectors see them before the manager drops the link.
     */
    private suspend fun closeConnection(collector: FlowCollector<Action>) {
        collector.emit(ShowProgress(true))
        collector.emit(StopScanning)
        collector.emit(ResetConnection)
        connection.disconnect()
    }

    private suspend fun handleSetupError(
        collector: FlowCollector<Action>,
        state: ApplianceState,
        requestType: RequestType?,
    ) {
        // SetupStopped always comes first. A failure is reported only when the request type is
        // known, with a message such as "<type> failed".
        collector.emit(SetupStopped)
        if (requestType != null) {
            CommonSteps.reportFailure(collector, state, "$requestType failed")
        }
        // Without a current appliance, the id passed to SelectAppliance falls back to an empty
        // string.
        collector.emit(SelectAppliance(ApplianceId(state.provisioning.appliances.current?.id ?: "")))
        // Extra failure handling runs only when the screen is already on APPLIANCE_SETUP_FAILED.
        if (state.flow.screen.step == SetupStep.APPLIANCE_SETUP_FAILED) {
            CommonSteps.handleSetupFailed(collector, state)
        }
    }

    /**
     * SUCCESS waits two seconds and then continues with a login. ERROR goes to ErrorFlow unless a
     * password change is pending, and then stops. Any other status emits nothing.
     */
    private suspend fun handleStatus(collector: FlowCollector<Action>, status: StatusReceived, state: ApplianceState) {
        when (status.status) {
            Status.SUCCESS -> delay(2000L)
            Status.ERROR -> {
                if (!state.isPasswordChangePending()) {
                    ErrorFlow.handleError(collector, status.applianceId, state, null)
                }
                return
            }
            else -> return
        }
        CommonSteps.continueAfterLogin(collector, state)
        // After continueAfterLogin, the login is tried with the first default password;
        // handleHello moves on to later candidates if it does not match.
        collector.emit(
            RequestFactory.loginRequest("WellbeingIdentifierNone", state, DefaultPasswords.values.first()),
        )
    }

    private suspend fun handleResponse(
        collector: FlowCollector<Action>,
        response: ResponseReceived,
        state: ApplianceState,
        environment: MutableSharedFlow<Any?>,
    ) {
        val status = response.status
        // Request types are matched by their position in RequestType.
        when (response.requestType.ordinal) {
            // Both branches do nothing while the PNC entry screen is shown. On success the data is
            // cast to ValidatePncIdEntity, which throws if it has any other type, and a null pnc
            // emits nothing.
            33 -> {
                if (status == Status.SUCCESS && state.flow.screen.step != SetupScreen.PNC_ENTRY) {
                    val pnc = (response.data as ValidatePncIdEntity).pnc
                    if (pnc != null) {
                        collector.emit(RequestFactory.pncValidated(response.applianceId, pnc))
                    }
                } else if (status == Status.ERROR && state.flow.screen.step != SetupScreen.PNC_ENTRY) {
                    val identifier = preferences().savedIdentifier()
                    // A saved identifier that IdentifierRules reports as blocked shows BLOCKED. A
                    // missing or unblocked identifier shows GENERIC.
                    if (identifier != null && IdentifierRules.isBlocked(identifier)) {
                        collector.emit(ShowError(SetupError.BLOCKED))
                    } else {
                        collector.emit(ShowError(SetupError.GENERIC))
                    }
                }
            }
            32 -> handleConnectResponse(collector, response, state)
            // ERROR is forwarded to ErrorFlow only when canReportError holds. Other statuses are
            // ignored.
            17 -> when (status) {
                Status.SUCCESS -> handleHello(collector, response, state)
                Status.ERROR -> if (state.canReportError()) {
                    ErrorFlow.handleError(collector, response.applianceId, state, "${response.requestType} failed")
                }
                else -> {}
            }
            19 -> when (status) {
                Status.SUCCESS -> SetupSteps.continueSetup(collector, state)
                // On this request type an error becomes a RequestFailed action that carries the
                // type, rather than an error report.
                Status.ERROR -> collector.emit(RequestFailed(response.requestType))
                else -> {}
            }
            // Only errors produce output here. A successful response emits nothing.
            20 -> if (status == Status.ERROR) {
                CommonSteps.reportFailure(collector, state, "${response.requestType} failed")
            }
            else -> when (state.appliance.type) {
                ApplianceType.ASPEN, ApplianceType.HIMALAYA ->
                    collector.emitAll(AirPurifierSetupFlow().createFlow(response, environment, state))
                ApplianceType.PURE_I_SERIES ->
                    collector.emitAll(RobotSetupFlow().createFlow(response, environment, state))
                else -> collector.emitAll(super.createFlow(response, environment, state))
            }
        }
    }

    private suspend fun handleWifiConnected(
        collector: FlowCollector<Action>,
        state: ApplianceState,
        event: WifiConnected,
    ) {
        // Without an appliance identifier nothing is emitted.
        val identifier = state.applianceIdentifier() ?: return
        // The Wi-Fi step is skipped when the identifier matches the saved one, or when the event
        // reports the same network. Otherwise the feature flag decides the wait and the next
        // action.
        if (preferences().hasSavedIdentifier() && identifier == preferences().savedIdentifier()) {
            collector.emit(SkipWifiSetup)
            return
        }
        if (event.isSameNetwork) {
            collector.emit(SkipWifiSetup)
            return
        }
        if (featureFlags.isWaitEnabled()) {
            delay(5000L)
            collector.emit(RequestConnection("WellbeingIdentifierNone"))
        } else {
            delay(1000L)
            collector.emit(ContinuePairing)
        }
    }

    private suspend fun showPairingAnimations(collector: FlowCollector<Action>, state: ApplianceState) {
        // The step event keeps the current screen step. ASPEN and HIMALAYA queue four animations
        // each and PURE_I_SERIES one, and each sequence ends with AnimationSequenceEnd. Other
        // types get only the start event and the pairing screen.
        collector.emit(StepEvent(PairingStarted, state.flow.screen.step, null))
        collector.emit(ShowPairingScreen)
        when (state.appliance.type) {
            ApplianceType.ASPEN -> {
                collector.emit(PlayAnimation("AP_Aspen_ConnectRouter"))
                collector.emit(PlayAnimation("AirCare_UnplugEU"))
                collector.emit(PlayAnimation("AirCare_PluginEU"))
                collector.emit(PlayAnimation("AP_Aspen_PairingPictogram_Light_Mode"))
                collector.emit(AnimationSequenceEnd())
            }
            ApplianceType.HIMALAYA -> {
                collector.emit(PlayAnimation("AP_Himalaya_ConnectRouter"))
                collector.emit(PlayAnimation("AirCare_UnplugEU"))
                collector.emit(PlayAnimation("AirCare_PluginEU"))
                collector.emit(PlayAnimation("AP_Himalaya_PairingPictogram_Light_Mode"))
                collector.emit(AnimationSequenceEnd())
            }
            ApplianceType.PURE_I_SERIES -> {
                collector.emit(PlayAnimation("RVC_Cyclops_Osiris_ConnectRouter"))
                collector.emit(AnimationSequenceEnd())
            }
            else -> {}
        }
    }

    suspend fun handleConnectResponse(
        collector: FlowCollector<Action>,
        response: ResponseReceived,
        state: ApplianceState,
    ) {
        when (response.status) {
            // Only PURE_I_SERIES waits, for seven seconds, before success is signalled. Other
            // types emit ConnectionSucceeded at once.
            Status.SUCCESS -> if (state.appliance.type == ApplianceType.PURE_I_SERIES) {
                delay(7000L)
            }
            Status.ERROR -> {
                collector.emit(ShowError(SetupError.GENERIC))
                return
            }
            else -> return
        }
        // The success event carries the current step and the appliance code.
        collector.emit(StepEvent(ConnectionSucceeded, state.flow.screen.step, state.appliance.code))
    }

    suspend fun handleHello(collector: FlowCollector<Action>, response: ResponseReceived, state: ApplianceState) {
        val passwordChangePending = state.isPasswordChangePending()
        val appliances = state.provisioning.appliances
        // A pending password change overrides the password check. The new password is sent at
        // once, or an empty string when there is no current appliance.
        if (passwordChangePending) {
            collector.emit(
                SendRequest(
                    state.flow.identifier,
                    RequestType.DELTA_NIU_SET_PASSWORD_AFTER_CONNECTION,
                    PasswordPayload(appliances.current?.newPassword ?: ""),
                ),
            )
            return
        }
        val password = appliances.current?.password
        // The password in the appliance's Hello data, cast from the response, is compared with the
        // stored password of the current appliance.
        if ((response.data as Hello).password == password) {
            when (state.appliance.type) {
                ApplianceType.ASPEN ->
                    collector.emit(SendRequest(response.applianceId, RequestType.DELTA_NIU_FIRMWARE_VERSIONS))
                ApplianceType.HIMALAYA -> collector.emit(HelloAccepted)
                ApplianceType.PURE_I_SERIES -> {
                    // Picks an eight-digit number uniformly from 10000000..99999999 inclusive,
                    // which is 90,000,000 values, using SecureRandom through a Kotlin Random
                    // adapter. It is used only in the payload emitted here.
                    val newPassword = (10000000..99999999).random(SecureRandom().asKotlinRandom()).toString()
                    collector.emit(
                        SendRequest(
                            "WellbeingIdentifierNone",
                            RequestType.DELTA_NIU_SET_APPLIANCE_PASSWORD,
                            PasswordPayload(newPassword),
                        ),
                    )
                }
                else -> {}
            }
            // Runs for every type after a match, including types that emitted nothing above.
            CommonSteps.continueAfterHello(collector, state)
            return
        }
        // The passwords differ: log in again with the next candidate.
        val candidates = DefaultPasswords.values
        // indexOf returns -1 when the stored password is null or not in the list, so getOrNull(0)
        // selects the first candidate. For example, with three candidates and the stored password
        // at index 1, the candidate at index 2 is tried. When the stored password is the last
        // entry, the index falls past the end, and a generic error is shown instead.
        val nextCandidate = candidates.getOrNull(candidates.indexOf(password ?: "") + 1)
        if (nextCandidate == null) {
            collector.emit(ShowError(SetupError.GENERIC))
            return
        }
        collector.emit(
            RequestFactory.loginRequest(
                "WellbeingIdentifierNone",
                state,
                nextCandidate,
            ),
        )
    }
}
