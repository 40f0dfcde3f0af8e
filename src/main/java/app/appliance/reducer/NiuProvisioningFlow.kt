/*
 * Turns one setup action into follow-up actions or OCP requests that are emitted to the receiving
 * FlowCollector, reading the current SetupState but never changing it. ConnectAction begins the
 * NIU exchange with a get-info request, and each OcpNiuRequestEvent response is routed first by
 * its status and then by its call type: success by the call type's ordinal, failure by named
 * constants. Enroll and register events build the same payload for one combined call type, and any
 * action not matched here is passed to statusProcessor.createWifiFlow together with queueIndex.
 * The only state shared across calls is the polling coroutine scope held in niuHandler.jobHolder,
 * which one success branch creates and another cancels.
 */
package app.appliance.reducer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import app.wellbeing.reducer.Action2 as Action
import app.appliance.model2.NetworkType
import app.appliance16.ApplianceSync
import app.appliance16.NiuResponseHandler
import app.appliance16.OcpResponseMapper
import app.appliance29.OcpRequest
import app.enroll.EnrollPayload
import app.error2.EnrolmentFailedError
import app.error2.OCPSignResponse
import app.error2.OcpConnectResponse
import app.error2.OcpErrorCategory
import app.error2.OcpGetInfoRequest
import app.error2.OcpWifiScanRequest
import app.error2.RegistrationFailedError
import app.error2.SignChallengeFailedError
import app.errors2.ECPAndOCPOnboardingStatusCode
import app.errors2.InvalidInputError
import app.ocp.CallType
import app.ocp.ResponseStatus
import app.provisioning.entity.OCPProvisioningStatusEntity
import app.screens2.buildDeviceTitle
import app.screens2.getCloudDetails
import app.setup2.ConnectAction
import app.setup2.ConnectEvent
import app.setup2.DurationSpec
import app.setup2.EnrollEvent
import app.setup2.FinishAction
import app.setup2.OcpNiuRequestEvent
import app.setup2.RegisterEvent
import app.setup2.RetryEvent
import app.setup2.SetupState
import app.setup2.StartAction
import app.setup2.StartEvent
import app.setup2.StartRequest
import app.setup2.WifiScanCommand
import app.time.codec.p_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import app.error2.OcpErrorCategory.INSTANCE as OcpErrorCategory

/**
 * Handles NIU-specific provisioning actions.
 */
suspend fun FlowCollector<Any>.NiuProvisioningFlow(
    state: SetupState,
    action: Action,
    statusProcessor: ApplianceSync,
    queueIndex: MutableSharedFlow<Any?>
): Unit {
    // Branches are tested in order and the first matching type wins, so the final else only sees
    // actions that no branch above matched.
    when (action) {
        is ConnectAction -> {
            // Targets the device in the current state and uses the default 10-second duration
            // spec.
            emit(
                OcpRequest(
                    state.device.identifier,
                    CallType.OCP_NIU_GET_INFO,
                    OcpGetInfoRequest(),
                    DurationSpec.Default10s
                )
            )
        }

        is OcpNiuRequestEvent -> {
            // Hard cast, done for every response event whatever its status, so a response handler
            // of any other type throws ClassCastException before any branch runs.
            val niuHandler = statusProcessor.responseHandler as NiuResponseHandler
            // The cache object is used only for payment results, from both the success and the
            // failure path.
            val handler = niuHandler.cache
            val callType = action.callType
            val data = action.response

            // Only SUCCESS and FAILURE are handled, and any other status leaves the event with no
            // effect.
            when (action.status) {
                ResponseStatus.SUCCESS -> {
                    // Successful responses are dispatched on the call type's declaration order
                    when (callType.ordinal) {
                        // This call type is handled entirely by the NIU response handler, which
                        // gets this collector so it can emit its own follow-ups.
                        0 -> {
                            niuHandler.handleSuccessResponse(
                                this@NiuProvisioningFlow, action, state
                            )
                        }
                        8 -> {
                            // A saved network gets a 60-second NIU scan request addressed to the
                            // appliance named in the response rather than to state.device. Any
                            // other network type emits WifiScanCommand instead.
                            if (state.wifi.networkType == NetworkType.SAVED_NETWORK) {
                                val queueIndexCast = action.applianceIdentifier
                                emit(
                                    OcpRequest(
                                        queueIndexCast,
                                        CallType.OCP_NIU_WIFI_SCAN,
                                        OcpWifiScanRequest(),
                                        DurationSpec.Long60s
                                    )
                                )
                            } else {
                                emit(WifiScanCommand)
                            }
                        }
                        2 -> {
                            // Hard cast, so data of another type throws. Only a code equal to
                            // "error" is reported as SignChallengeFailedError, and any other code
                            // emits FinishAction, the type that the FinishAction branch below
                            // handles.
                            val responseCast = data as OCPSignResponse
                            if (responseCast.code == "error") {
                                OcpResponseMapper.report(
                                    this@NiuProvisioningFlow,
                                    state,
                                    SignChallengeFailedError()
                                )
                            } else {
                                emit(FinishAction)
                            }
                        }
                        1 -> {
                            // This success has no payload check and always emits StartAction.
                            emit(StartAction)
                        }
                        3 -> {
                            // Safe cast: data that is null or of another type, or a result other
                            // than "error", ends this branch with nothing emitted or reported.
                            val responseCast =
                                data as? OcpConnectResponse
                            if (responseCast != null && responseCast.result == "error") {
                                // fromCode returns null for codes it does not know, which the
                                // null-safe call below carries into errorDetails.
                                val statusCode =
                                    ECPAndOCPOnboardingStatusCode.fromCode(responseCast.error)
                                val errorDetails = statusCode?.toErrorInfo()
                                // Error codes that fromCode does not recognise, or that map to no
                                // error info, are reported as a generic failure.
                                if (errorDetails != null) {
                                    OcpResponseMapper.report(
                                        this@NiuProvisioningFlow,
                                        state,
                                        errorDetails
                                    )
                                } else {
                                    OcpResponseMapper.report(
                                        this@NiuProvisioningFlow,
                                        state,
                                        OcpResponseMapper.mapFailure(action)
                                    )
                                }
                            }
                        }
                        6 -> {
                            // Same handler call as the OCP_NIU_UAR failure case, so success and
                            // failure of this kind share one result path.
                            handler.handlePaymentResult(
                                this@NiuProvisioningFlow, action, state
                            )
                        }
                        7 -> {
                            val cloud = state.cloudState.appliance.details
                            // Polling starts only when there are no cloud details or they are not
                            // a registration, the same test that picks the error type in the
                            // enroll-and-register failure case.
                            if (cloud == null || !cloud.isRegistration) {
                                val poller = niuHandler.jobHolder
                                if (poller.sessionState == null) {
                                    // The scope is created once and reused, so each further
                                    // success in this case launches another polling coroutine on
                                    // it. It runs on Dispatchers.Default, is not tied to this
                                    // collector, and lives until the status check below cancels
                                    // it.
                                    poller.sessionState = CoroutineScope(Dispatchers.Default)
                                }
                                poller.sessionState?.launch {
                                    poller.pollProvisioningStatus()
                                }
                            }
                        }
                        9 -> {
                            // Hard cast, and a null or empty enrolledAt skips the whole check.
                            val statusResponse = data as OCPProvisioningStatusEntity
                            statusResponse.enrolledAt?.let { enrolledAtStr ->
                                if (enrolledAtStr.isNotEmpty()) {
                                    // Instant.parse expects an ISO-8601 instant and throws on a
                                    // malformed string.
                                    val enrolledTime = Instant.parse(enrolledAtStr)
                                    // The polling limit is the enrolment instant plus 10 units of
                                    // p_2.b.
                                    val pollingLimit = enrolledTime
                                        .plus(10, p_2.b)
                                    state.cloudState.appliance.details?.let { cloudDetails ->
                                        cloudDetails.updatedAt?.let { errorCode ->
                                            val errorInstant =
                                                errorCode.toInstant(TimeZone.currentSystemDefault())
                                            // Example: enrolment at instant T gives a limit of T
                                            // plus 10 units, and an updatedAt earlier than that
                                            // limit cancels polling, clears the scope so the next
                                            // polling start creates a new one, and emits
                                            // RetryEvent. An updatedAt at or after the limit
                                            // leaves polling running.
                                            if (pollingLimit > errorInstant) {
                                                val cloud = niuHandler.jobHolder
                                                cloud.sessionState?.cancel()
                                                cloud.sessionState = null
                                                emit(RetryEvent)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        4 -> {
                            // Close results are only logged, and only while wifi setup is not
                            // finished.
                            if (!state.wifi.isFinished) {
                                when (action.status) {
                                    ResponseStatus.SUCCESS -> println("OcpNiuClose success")
                                    ResponseStatus.FAILURE -> println("OcpNiuClose failed")
                                    else -> {}
                                }
                            }
                        }
                        else -> {}
                    }
                }

                ResponseStatus.FAILURE -> {
                    // Failures are matched on named constants, not on ordinals as in the success
                    // branch.
                    when (callType) {
                        CallType.OCP_NIU_GET_INFO -> {
                            // A get-info failure is reported as the error that mapFailure derives
                            // from the whole event.
                            OcpResponseMapper.report(
                                this@NiuProvisioningFlow,
                                state,
                                OcpResponseMapper.mapFailure(action)
                            )
                        }
                        CallType.OCP_CLOUD_CHALLENGE -> {
                            // Each of the next failure types is handed to a different handler
                            // method, passing this collector so it can emit.
                            niuHandler.sendErrorStatusToServer(
                                this@NiuProvisioningFlow, action, state
                            )
                        }
                        CallType.OCP_NIU_SIGN -> {
                            niuHandler.saveOnboardingError(
                                this@NiuProvisioningFlow, action, state
                            )
                        }
                        CallType.OCP_NIU_WIFI_SCAN -> {
                            niuHandler.reportActualFailureStatus(
                                this@NiuProvisioningFlow, action, state
                            )
                        }
                        CallType.OCP_NIU_CONNECT -> {
                            niuHandler.closeWithTransport(
                                this@NiuProvisioningFlow, action, state
                            )
                        }
                        CallType.OCP_NIU_UAR -> {
                            // Same payment-result call as the matching success case.
                            handler.handlePaymentResult(
                                this@NiuProvisioningFlow, action, state
                            )
                        }
                        CallType.OCP_NIU_ENROLL_AND_REGISTER -> {
                            val cloud = state.cloudState.appliance.details
                            // Registration details give RegistrationFailedError, and missing or
                            // non-registration details give EnrolmentFailedError.
                            if (cloud != null && cloud.isRegistration) {
                                OcpResponseMapper.report(
                                    this@NiuProvisioningFlow,
                                    state,
                                    RegistrationFailedError()
                                )
                            } else {
                                OcpResponseMapper.report(
                                    this@NiuProvisioningFlow,
                                    state,
                                    EnrolmentFailedError()
                                )
                            }
                        }
                        CallType.OCP_NIU_PROVISIONING_STATUS -> {
                            // A failed status poll is only logged, and the polling scope is not
                            // cancelled here.
                            println("OCPProvisioningStatus call failed: $data")
                        }
                        else -> {}
                    }
                }

                else -> {}
            }
        }

        is ConnectEvent -> {
            // Scanning is delegated to statusProcessor, which receives this collector to emit its
            // results.
            statusProcessor.scanWifiNetworksOcp(this, state)
        }

        is FinishAction -> {
            statusProcessor.connectToNetwork(this, state)
        }

        is EnrollEvent -> {
            // Missing cloud details leave the payload null, and null serial number or vendor brand
            // name become empty strings.
            val data = getCloudDetails(state.cloudState)
            val enrollData: EnrollPayload? = data?.let { data ->
                EnrollPayload(
                    applianceId = data.applianceId(),
                    serialNumber = data.serialNumber ?: "",
                    vendorBrandName = data.vendorBrandName ?: "",
                    nickName = buildDeviceTitle(state),
                    confirmationId = data.confirmationId
                )
            }
            if (enrollData != null) {
                // The combined enroll-and-register call is sent to the current device with a
                // 30-second duration spec.
                emit(
                    OcpRequest(
                        state.device.identifier,
                        CallType.OCP_NIU_ENROLL_AND_REGISTER,
                        enrollData,
                        DurationSpec.Long30s
                    )
                )
            } else {
                // Without cloud details no request is sent, and the problem is reported as invalid
                // input instead.
                OcpResponseMapper.report(
                    this@NiuProvisioningFlow,
                    state,
                    InvalidInputError(OcpErrorCategory, "Enroll request is null"))
            }
        }

        is RegisterEvent -> {
            val data = getCloudDetails(state.cloudState)
            // Builds exactly the same payload and call type as the enroll branch, so only the
            // error message differs between them.
            val registerData: EnrollPayload? = data?.let { data ->
                EnrollPayload(
                    applianceId = data.applianceId(),
                    serialNumber = data.serialNumber ?: "",
                    vendorBrandName = data.vendorBrandName ?: "",
                    nickName = buildDeviceTitle(state),
                    confirmationId = data.confirmationId
                )
            }
            if (registerData != null) {
                emit(
                    OcpRequest(
                        state.device.identifier,
                        CallType.OCP_NIU_ENROLL_AND_REGISTER,
                        registerData,
                        DurationSpec.Long30s
                    )
                )
            } else {
                OcpResponseMapper.report(
                    this@NiuProvisioningFlow,
                    state,
                    InvalidInputError(OcpErrorCategory, "Registration request is null")
                )
            }
        }

        is StartEvent -> {
            // A start event is answered with StartRequest and nothing else.
            emit(StartRequest)
        }

        else -> emitAll(statusProcessor.createWifiFlow(state, action, queueIndex))
    }
}
