/*
 * Turns setup-flow events for one appliance into emitted actions and requests. handleEvent matches
 * on the event's type: ConnectAction, ConnectEvent and RetryAction2 go to ConnectionHandler or
 * ProvisioningCoordinator, FinishAction builds a BLE Wi-Fi connect request, and OcpNiuRequestEvent
 * responses are routed by the ordinal of their request type and by their status. Those responses
 * go to the HoodController behind connectionHandler.networkSelectionHandler, to ActionDispatcher,
 * or straight to emissions. The handler keeps no state of its own; it reads the shared SetupState
 * for options, pending requests, connection data and session, and passes the caller's
 * FlowCollector to the delegates it calls.
 */
package app.obtazo

import app.provisioning2.ConnectionHandler
import app.flow.ActionChannel
import app.setup2.ConnectAction
import app.setup2.ConnectEvent
import app.setup2.FinishAction
import app.setup2.NavigateAction
import app.setup2.OcpNiuRequestEvent
import app.setup2.OtaFailedAction
import app.setup2.OtaTimeoutAction
import app.setup2.OtaUpToDateAction
import app.setup2.OtaUpdateAvailableAction
import app.setup2.OtaUpdateStartedAction
import app.setup2.DurationSpec as RequestTimeout
import app.setup2.RetryAction2
import app.setup2.SetupState
import app.setup2.StartAction
import app.hood.HoodController2 as HoodController
import app.niu.OTAStartRequest as OtaStartRequest
import app.niu.OTASetRequest as OtaSetRequest
import app.niu.OtaStatus
import app.niu.ProvisioningRequest
import app.provisioning.net.CertificateRequest
import app.provisioning.net.CookieSignRequest
import app.provisioning.net.DeltaConnectRequestBLE
import app.provisioning5.ProvisioningCoordinator
import app.provisioning5.ProvisioningEnvironment
import app.provisioning5.TimerRegistry
import app.screens2.findRequest
import app.screens2.HexAndTableUtils
import app.appliance29.OcpRequest
import app.errors2.WifiNotFoundError2 as WifiNotFoundError
import app.failures.SetupFailure
import app.ui11.ViewHelpers2 as ResultWrappers
import app.ui11.ViewHelpers2
import appliance.programs.PaymentModelHandler
import action.dispatch.ActionDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.ocp.OcpNiuEventType as CallType
import app.ocp.CallType as OcpNiuEventType
import app.niu.OTAGetRequest
import app.provisioning5.MelroZaEmitter

class ApplianceEventHandler(
    private val connectionHandler: ConnectionHandler,
    private val applianceState: SetupState,
    private val actionChannel: ActionChannel
) {

    /**
     * Suspends until the chosen branch finishes. For events not matched below, it collects the
     * whole flow from createBleFlow through emitAll and forwards each item to collector, so it
     * does not return before that flow completes.
     */
    suspend fun handleEvent(collector: FlowCollector<Any>, event: Any) {
        when (event) {
            is ConnectAction -> {
                connectionHandler.sendVersionRequest(collector, applianceState)
            }

            is OcpNiuRequestEvent -> {
                // This unchecked cast runs for every request event before the ordinal is read, so
                // networkSelectionHandler must be a HoodController even for branches that never
                // use it; otherwise a ClassCastException is thrown.
                val networkSelectionHandler = connectionHandler.networkSelectionHandler as HoodController
                val applianceIdentifier = event.applianceIdentifier
                // Branches are keyed by the ordinal of the request type
                when (event.requestType.ordinal) {
                    // Ordinals follow the declaration order of the request-type enum, so adding or
                    // reordering its constants changes which branch each type reaches. Any ordinal
                    // not listed here is ignored.
                    17 -> {
                        when (event.status) {
                            // CallType is the import alias of app.ocp.OcpNiuEventType, and
                            // OcpNiuEventType below is the alias of app.ocp.CallType. Statuses
                            // other than SUCCESS and ERROR reach else -> null, which does nothing
                            // as a statement.
                            CallType.SUCCESS -> {
                                networkSelectionHandler.handleAck(
                                    collector,
                                    event,
                                    applianceState
                                )
                            }

                            // An ERROR response is handed unchanged to ActionDispatcher along with
                            // the state. Ordinals 32, 20, 22 and 27 handle ERROR the same way.
                            CallType.ERROR -> ActionDispatcher.dispatchAction(
                                collector,
                                applianceState,
                                event
                            )

                            else -> null
                        }
                    }

                    32 -> {
                        when (event.status) {
                            // A SUCCESS here notifies no handler; instead it emits a new OCP
                            // request for the same appliance: a CookieSignRequest tagged
                            // DELTA_NIU_COOKIE_SIGN, with the Short3s timeout.
                            CallType.SUCCESS -> collector.emit(
                                OcpRequest(
                                    applianceIdentifier,
                                    OcpNiuEventType.DELTA_NIU_COOKIE_SIGN,
                                    CookieSignRequest(),
                                    RequestTimeout.Short3s
                                )
                            )

                            CallType.ERROR -> ActionDispatcher.dispatchAction(
                                collector,
                                applianceState,
                                event
                            )

                            else -> null
                        }
                    }

                    21 -> {
                        // The request stored in the state under DELTA_NIU_COOKIE_SIGN decides what
                        // this response means. A CookieSignRequest leads to sendAfterDelay on
                        // either SUCCESS or ERROR, a CertificateRequest gets the usual
                        // success/error split, and a missing or different request means the
                        // response is dropped.
                        when (findRequest(applianceState, OcpNiuEventType.DELTA_NIU_COOKIE_SIGN)) {
                            is CookieSignRequest -> {
                                when (event.status) {
                                    CallType.SUCCESS, CallType.ERROR -> networkSelectionHandler.sendAfterDelay(
                                        collector,
                                        applianceState,
                                        applianceIdentifier
                                    )

                                    else -> null
                                }
                            }

                            is CertificateRequest -> {
                                when (event.status) {
                                    CallType.SUCCESS -> networkSelectionHandler.handleCertificate(
                                        collector,
                                        event,
                                        applianceState
                                    )

                                    CallType.ERROR -> ActionDispatcher.dispatchAction(
                                        collector,
                                        applianceState,
                                        event
                                    )

                                    else -> null
                                }
                            }

                            else -> Unit
                        }
                    }

                    20 -> {
                        when (event.status) {
                            CallType.SUCCESS -> {
                                collector.emit(StartAction)
                            }

                            CallType.ERROR -> ActionDispatcher.dispatchAction(
                                collector,
                                applianceState,
                                event
                            )

                            else -> null
                        }
                    }

                    // Passed on whatever its status to the PaymentModelHandler behind the
                    // HoodController. That property is cast and throws ClassCastException if it
                    // holds another type.
                    34 -> {
                        (networkSelectionHandler.paymentModelHandler as PaymentModelHandler).handlePaymentResult(
                            collector,
                            event,
                            applianceState,
                        )
                    }

                    22 -> {
                        when (event.status) {
                            CallType.SUCCESS -> networkSelectionHandler.handleResult(
                                collector,
                                event,
                                applianceState
                            )

                            CallType.ERROR -> ActionDispatcher.dispatchAction(
                                collector,
                                applianceState,
                                event
                            )

                            else -> null
                        }
                    }

                    27 -> {
                        // skipConnectStep is checked before the status, so with the option set
                        // NavigateAction is emitted even for an ERROR response, and ensureReady is
                        // never called.
                        if (applianceState.options.skipConnectStep) {
                            collector.emit(NavigateAction)
                        } else {
                            when (event.status) {
                                CallType.SUCCESS -> networkSelectionHandler.ensureReady(
                                    collector,
                                    applianceState
                                )

                                CallType.ERROR -> ActionDispatcher.dispatchAction(
                                    collector,
                                    applianceState,
                                    event
                                )

                                else -> null
                            }
                        }
                    }

                    41 -> {
                        // The safe cast yields null both when no request is stored under
                        // DELTA_NIU_OTA and when the stored one is not a ProvisioningRequest;
                        // either way the response is ignored.
                        val otaRequest = findRequest(
                            applianceState,
                            OcpNiuEventType.DELTA_NIU_OTA
                        ) as? ProvisioningRequest
                        if (otaRequest != null) {
                            val applianceData = applianceState.connection.applianceData
                            // OTAGetRequest and OtaSetRequest responses produce OTA actions, while
                            // OtaStartRequest and any other subtype are ignored. The error message
                            // for any failure comes from the appliance's otaInfo, falling back to
                            // a fixed text for each request kind.
                            when (otaRequest) {
                                is OTAGetRequest -> {
                                    when (event.status) {
                                        CallType.SUCCESS -> {
                                            val appliance = applianceData.appliance
                                            // With no appliance in the connection data, a
                                            // successful get emits nothing and starts no timer.
                                            if (appliance != null) {
                                                // The timer is started only if it is not already
                                                // running, so repeated get responses keep the first
                                                // deadline instead of pushing it back. It is
                                                // registered with OtaTimeoutAction.
                                                if (!TimerRegistry.getInstance().isRunning("otaTimerIdentifier")) {
                                                    TimerRegistry.getInstance().startTimer(
                                                        "otaTimerIdentifier",
                                                        2,
                                                        OtaTimeoutAction
                                                    )
                                                }
                                                val otaInfo = appliance.otaInfo
                                                // A null otaInfo or any other status emits nothing.
                                                // For UPDATE_AVAILABLE, a null version still yields
                                                // an action, because Kotlin's toString on null gives
                                                // the text "null".
                                                when (otaInfo?.status) {
                                                    OtaStatus.UP_TO_DATE -> collector.emit(OtaUpToDateAction)
                                                    OtaStatus.ERROR -> collector.emit(
                                                        OtaFailedAction(
                                                            otaInfo?.error?.message() ?: "OTA Get Unknown Error"
                                                        )
                                                    )

                                                    OtaStatus.UPDATE_AVAILABLE -> collector.emit(
                                                        OtaUpdateAvailableAction(otaInfo?.version.toString())
                                                    )

                                                    else -> Unit
                                                }
                                            }
                                        }

                                        CallType.ERROR -> collector.emit(
                                            OtaFailedAction(
                                                applianceData.appliance?.otaInfo?.error?.message() ?: "OTA Get Error"
                                            )
                                        )

                                        else -> null
                                    }
                                }

                                is OtaSetRequest -> {
                                    when (event.status) {
                                        // A successful set only reports that the update started;
                                        // no timer is touched here.
                                        CallType.SUCCESS -> collector.emit(OtaUpdateStartedAction)
                                        CallType.ERROR -> collector.emit(
                                            OtaFailedAction(
                                                applianceData.appliance?.otaInfo?.error?.message() ?: "OTA Set Error"
                                            )
                                        )

                                        else -> null
                                    }
                                }

                                is OtaStartRequest -> Unit
                                else -> Unit
                            }
                        }
                    }

                    35 -> {
                        // Handled by the HoodController for every status, without the
                        // SUCCESS/ERROR split used elsewhere.
                        networkSelectionHandler.handleError(
                            collector,
                            event,
                            applianceState
                        )
                    }

                    else -> Unit
                }
            }

            is FinishAction -> {
                // The credential is looked up from the state. If none matches, a SetupFailure
                // wrapping WifiNotFoundError is emitted through ResultWrappers, which is the same
                // ViewHelpers2 object under another name.
                val credential = ViewHelpers2.findMatchingCredential(applianceState)
                if (credential == null) {
                    collector.emit(ResultWrappers.wrapError(SetupFailure(WifiNotFoundError)))
                } else {
                    val cloudModel = ProvisioningEnvironment.configuration.backend.cloud.model()
                    val ssid = credential.ssid
                    val password = credential.password
                    // encodeToByteArray produces UTF-8 bytes, so SSID "ab" becomes bytes 0x61 and
                    // 0x62 before hex conversion, and a non-ASCII character takes several bytes.
                    val ssidHex = HexAndTableUtils.bytesToHex(ssid.encodeToByteArray())
                    val passwordHex = HexAndTableUtils.bytesToHex(password.encodeToByteArray())
                    val request =
                        DeltaConnectRequestBLE(ssidHex, passwordHex, cloudModel)
                    // The BLE connect request, which carries the configured cloud model, is
                    // wrapped by MelroZaEmitter with the session's applianceId and then emitted.
                    collector.emit(MelroZaEmitter.buildRequest(applianceState.session.applianceId, request))
                }
            }

            is ConnectEvent -> connectionHandler.connectToNetwork(collector, applianceState)

            is RetryAction2 -> ProvisioningCoordinator.emitStatus(
                collector,
                applianceState
            )

            else -> collector.emitAll(
                connectionHandler.createBleFlow(
                    applianceState,
                    event,
                    actionChannel
                )
            )
        }
    }
}
