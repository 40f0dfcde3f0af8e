/*
 * Turns OCP/NIU request events and the current SetupState into follow-up events emitted through a
 * FlowCollector: state updates, error actions, new OcpRequest polls and ECP_NIU_CLOSE requests.
 * Each public method is an entry point for one kind of event result. handleResponse routes a
 * response to handleSavedNetwork or processStateChange, and those call reportOnboardingStep and
 * reportMelroZa. The methods keep nothing between calls; they read the passed state and the
 * injected services, and the collector receives events in the order they are emitted. Many paths
 * end with a close request whose timeout is 30 seconds for 1.0 provisioning and 10 seconds
 * otherwise.
 */
package provisioning

import app.appliance.ApplianceGeneration
import app.ocp.CallType
import app.ocp.OcpNiuEventType
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.ScheduledWorkHolder
import provisioning.ecp.CloudType as CloudRegion
import app.ocp.OcpNiuEventType as ConnectStatus
import provisioning.ecp.ECPConnectResponse
import provisioning.ecp.ECPGetInfoProv2
import provisioning.ecp.ECPGetInfoRequest
import provisioning.ecp.ECPWifiScanRequest
import ecp.EcpCloseRequest
import ecp.EcpDefaultError
import ecp.EcpResponseWithState
import ecp.EmptyErrorDetails
import ecp.StaleStatusError
import entity.ProvisioningStatusEntity
import app.errors2.AbortedError
import errors.ApplianceErrorWithMessage
import app.errors2.OnboardingNoInternetError
import app.errors2.TimeoutError
import app.errors2.UnauthorizedError
import app.errors2.WrongEnvironmentError
import app.pairing.ScreenFactory
import appliance.programs.PaymentModelHandler
import app.ui11.ViewHelpers2
import helpers.getPassword
import helpers.getSsid
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import app.cloud.model.MigratedAppliance
import app.cloud.model.MigrationTypes
import app.niu.NIUResponseAPIError
import app.niu.NIUResponseTimeout
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import provisioning.ApplianceRepository2 as ApplianceRepository
import app.appliance29.AddAppliance
import app.appliance29.OcpRequest
import app.screens2.ApplianceStateUpdates
import app.screens2.RobotSetupChecks as RobotScreens2
import screens.getDeviceId
import app.screens2.getPeripheralDetails
import app.screens2.isBleConnection
import app.screens2.isWifiConnection
import app.setup2.AJEnrollment
import app.setup2.AwsMigrationStatus
import setup.CellularParser
import app.setup2.ConnectionStepUpdated
import app.setup2.ConnectionViaProvisioningStatus
import app.setup2.DisableAction
import app.setup2.DurationSpec
import app.setup2.NIUConnectionStep
import app.setup2.OcpNiuRequestEvent
import setup.OnboardingErrorType
import setup.ProvisioningPaused
import app.setup2.ReconnectToApplianceAP
import setup.RequestCompleted
import setup.ResetEcpSession
import app.setup2.RetryConnect
import setup.ScanStatus
import app.setup2.SetupFinished
import app.setup2.SetupState
import setup.ShowPendingError
import app.setup2.ToggleAction
import app.setup2.TryToRegisterAppliance
import app.setup2.UpdateEcpConnectState
import setup.UpdatePollingState
import app.setup2.UpdateTimerStartedState
import app.setup2.WifiScanCommand
import app.provisioning5.MelroZaEmitter
import setupflow.ProvisioningErrorHandler
import app.provisioning5.SetupStepLogger
import app.provisioning5.TimeoutController
import app.appliance.model2.NetworkType
import setupstatus.ProvisioningType
import bluetooth.WifiSsidFilter
import time.dateTimeOf
import utils.CloudZoneLookup
import utils.TimeoutNotifier
import app.connectivity.ApplianceWatcher
import wifi.state.ListenToDisconnect

class ProvisioningWorkflow : KoinComponent {

    private var state: Any? = null

    private val cache = PaymentModelHandler(5)
    private val queue = ScreenFactory(2)

    /**
     * Resolved through Koin's inject delegate, so each dependency is looked up when first used
     * rather than at construction; storeLazy starts device watching, appLazy supplies the current
     * cloud, serviceLazy reads the phone's SSID.
     */
    private val storeLazy: ApplianceWatcher by inject()
    private val appLazy: ScheduledWorkHolder by inject()
    private val serviceLazy: DeviceInfoProvider by inject()

    /**
     * Records a migrated appliance and starts watching it. It does nothing unless the status is a
     * migration and peripheral details exist; otherwise it builds a MigratedAppliance from the
     * device, status, resolved migration type and connection details, stamped with the current
     * time.
     */
    suspend fun reportMelroZa(
        emit: FlowCollector<Any?>,
        state: SetupState
    ) {
        if (!state.status.isMigration) return
        val device = state.connection.getPeripheralDetails() ?: return
        val deviceId = device.identifier()
        val name = device.name()
        val type = device.applianceType()
        val status = state.status
        val migrationType = MigrationTypes.resolveMigrationType(state)
        val details = state.connection.details
        val appliance = details.appliance
        // The MAC source depends on the link: a BLE appliance takes the BLE peripheral's address,
        // any other appliance its own macAddress, and a missing appliance gives null through the
        // safe call.
        val macAddress = if (appliance != null && appliance.isBleConnection()) {
            details.bleDevice?.peripheral?.macAddress
        } else {
            appliance?.macAddress
        }
        val connectionType = details.appliance?.connectionType
        val now = Clock.System.now()
        val timestamp = TimeZone.dateTimeOf(now)
        val applianceWithMigration = MigratedAppliance(
            deviceId = deviceId,
            name = name,
            applianceType = type,
            migrationState = status.migrationState,
            provisioningType = status.generation,
            migrationType = migrationType,
            macAddress = macAddress,
            connectionType = connectionType,
            timestamp = timestamp
        )
        emit.emit(AddAppliance(applianceWithMigration))
        // Watching starts only after AddAppliance has been emitted, so the collector sees the
        // record before any watch activity for that device id.
        storeLazy.startWatching(deviceId = device.identifier())
    }

    /**
     * Reports one onboarding step from a GetInfo response. It returns early when the response
     * carries no step or the revision check rejects it; otherwise it emits the step, may start
     * onboarding or mark the home AP as linked, then emits a timed NIUConnectionStep and logs the
     * step as succeeded.
     */
    suspend fun reportOnboardingStep(
        emit: FlowCollector<Any?>,
        response: ECPGetInfoProv2,
        state: SetupState
    ) {
        val step = response.onboardingStep ?: return
        if (!ApplianceStateUpdates.isSupportedRevision(
                setupState = state,
                revision = step
            )
        ) return
        emit.emit(value = ConnectionStepUpdated(step))
        // startOnboarding runs only while attemptCount is 0; this method never changes the count,
        // so whether it runs again on the next poll depends on how the emitted events update the
        // state.
        if (state.onboarding.attemptCount == 0) {
            ApplianceRepository.startOnboarding(
                emit = emit,
                state = state
            )
        }
        // The comparison includes every later step, so onHomeApLinked is called again on each
        // report of steps 5 to 9, not only when step 4 first appears.
        if (step >= 4) {
            ApplianceRepository.onHomeApLinked(
                emit = emit,
                state = state
            )
        }
        val now = Clock.System.now()
        val currentEpoch: Long = now.epochSeconds
        val startEpochSeconds = state.onboarding.startEpochSecond
        // Elapsed time is in whole seconds since onboarding began; for example a start of 1000 and
        // a current epoch of 1042 give a duration of 42.
        val elapsed = currentEpoch - startEpochSeconds

        // Values outside 1 to 9, such as 0 or 10, still pass through and are emitted and logged
        // with the text "Undefined step".
        val message: String = when (step) {
            1 -> "Onboarding_started"
            2 -> "Onboarding_acquisition_of_credentials"
            3 -> "Onboarding_linking_to_target_home_AP"
            4 -> "Onboarding_linked_to_target__home_AP"
            5 -> "Enrolment_acquisition_of_NIU_cert"
            6 -> "Enrolment_acquisition_of_cloud_instance"
            7 -> "Enrolment_acquisition_of_cloud_credentials"
            8 -> "Cloud_connection_linking_to_ECP"
            9 -> "Cloud_connected_linked_to_ECP"
            else -> "Undefined step"
        }
        emit.emit(
            NIUConnectionStep(
                step = step,
                stepDescription = message,
                time = currentEpoch,
                duration = elapsed
            )
        )
        // The logger receives the same numeric step and text that went into NIUConnectionStep, so
        // both records match.
        SetupStepLogger.logStepSucceeded(
            emit = emit,
            stepLabel = step,
            message = message
        )
    }

    /**
     * Completes provisioning as a non-error first, then picks one follow-up: for NIU_GTM3 after at
     * least one AP reconnect it pauses and emits CellularParser with the generation's type name;
     * in every other case it shows a pending error if one exists and is not yet handled. A GTM3
     * flow with reconnects never reaches the pending-error check.
     */
    suspend fun handleSuccessResult(
        emit: FlowCollector<Any?>,
        state: SetupState
    ) {
        ApplianceRepository.completeProvisioning(
            emit = emit,
            state = state,
            errorAction = null,
            isError = false
        )
        val status = state.status
        if (status.generation == ApplianceGeneration.NIU_GTM3 && status.apReconnectCount != 0) {
            emit.emit(ProvisioningPaused)
            emit.emit(value = CellularParser(type = state.status.generation.typeName()))
        } else {
            val pendingError = status.pendingError
            if (pendingError != null && !pendingError.isHandled) {
                emit.emit(value = ShowPendingError(state.session.applianceId))
            }
        }
    }

    /**
     * Handles a response when state-change processing is off. It checks that the appliance's
     * enrolment allows the app's current cloud, starts listening for disconnects, and then asks
     * for a Wi-Fi scan in one of two forms depending on the network type.
     */
    suspend fun handleSavedNetwork(
        emit: FlowCollector<Any?>,
        action: OcpNiuRequestEvent,
        state: SetupState
    ) {
        val response = action.body as? ECPGetInfoProv2
        val oneAppCloud = appLazy.scheduler.oneAppCloud
        val connectionInfo = response?.enrollment
        // A body that is not ECPGetInfoProv2 and a GetInfo body without enrolment data are both
        // reported as a wrong-environment error.
        if (response == null || connectionInfo == null) {
            CloudActions.runAction(
                emit = emit,
                state = state,
                action = WrongEnvironmentError(EmptyErrorDetails)
            )
            return
        }
        // A null zone list means the appliance accepts any cloud
        val applianceZones = CloudZoneLookup.zonesFor(connectionInfo)
        // Example: zones A and B with a current cloud of C stop here with WrongEnvironmentError; a
        // zone list containing C lets the flow continue.
        if (applianceZones != null && !applianceZones.contains(element = oneAppCloud)) {
            CloudActions.runAction(
                emit = emit,
                state = state,
                action = WrongEnvironmentError(EmptyErrorDetails)
            )
            return
        }
        // Disconnect listening starts only after both environment checks have passed.
        emit.emit(value = ListenToDisconnect(true))
        val status = state.status
        // Any network type other than SAVED_NETWORK runs the plain WifiScanCommand; a saved
        // network instead sends an ECP_NIU_WIFI_SCAN request to the action's appliance with a
        // 60-second duration.
        if (status.networkType != NetworkType.SAVED_NETWORK) {
            CloudActions.runStateCheck(
                emit = emit,
                state = state,
                command = WifiScanCommand
            )
        } else {
            val label = action.applianceIdentifier
            val request = OcpRequest(
                applianceId = label,
                callType = CallType.ECP_NIU_WIFI_SCAN,
                requestBody = ECPWifiScanRequest(),
                durationSpec = DurationSpec.Long60s
            )
            CloudActions.runStateCheck(
                emit = emit,
                state = state,
                command = request
            )
        }
    }

    /**
     * Reports an appliance error carrying the given status description, releases the connection,
     * and then emits a close request to the session's appliance. handleResponse calls it for
     * NIU_GEN2 responses.
     */
    suspend fun sendEnrolmentRequest(
        emit: FlowCollector<Any?>,
        state: SetupState,
        statusDescription: String
    ) {
        CloudActions.runAction(
            emit = emit,
            state = state,
            action = ApplianceErrorWithMessage(statusDescription = statusDescription)
        )
        ApplianceRepository.releaseConnection(
            emit = emit,
            state = state
        )
        // The close timeout is chosen per call: Long30s when isOnePointZeroProvisioning is true,
        // Default10s otherwise. The same choice recurs before every close request below.
        val closeRequestDurationSpec = if (RobotScreens2.isOnePointZeroProvisioning(state)) {
            DurationSpec.Long30s
        } else {
            DurationSpec.Default10s
        }
        emit.emit(
            value = OcpRequest(
                applianceId = state.session.applianceId,
                callType = CallType.ECP_NIU_CLOSE,
                requestBody = EcpCloseRequest(),
                durationSpec = closeRequestDurationSpec,
            )
        )
    }

    /**
     * Core polling step for GetInfo responses. It starts the overall timeout once, reports the
     * onboarding step, and then either ends the flow on a network-flag condition, keeps polling or
     * reports an error while onboarding is inactive, or runs the completion path that stops
     * polling and closes the session.
     */
    suspend fun processStateChange(
        emit: FlowCollector<Any?>,
        action: OcpNiuRequestEvent,
        state: SetupState
    ) {
        // Nothing happens while the session mode is disabled, and bodies that are not
        // ECPGetInfoProv2 are ignored.
        if (!state.session.mode.isEnabled()) return
        val response = action.body as? ECPGetInfoProv2 ?: return
        val details = state.connection.details
        val enrollment = response.enrollment
        val enrollmentError = enrollment?.error?.toError()
        // A zero timeout only counts when the appliance has not aborted both steps
        val shouldTimeOut = if (enrollmentError == AbortedError(EmptyErrorDetails)) {
            if (enrollment?.isCompleted() == true) {
                val onboardingError = response.onboardingState?.error?.toError()
                onboardingError != AbortedError(EmptyErrorDetails)
            } else {
                false
            }
        } else {
            true
        }
        val status = state.status
        val appliance = details.appliance
        // The timeout notice is scheduled only while isTimerStarted is false; the flag is set by
        // emitting UpdateTimerStartedState, which this method only reads. A missing or non-numeric
        // timeout falls back to 300 seconds; for example "45" gives 45 and "abc" gives 300.
        if (!status.isTimerStarted) {
            val timeoutSeconds = response.timeout?.toIntOrNull() ?: 300
            val wrappedError = ViewHelpers2.wrapError(TimeoutError(EmptyErrorDetails))
            TimeoutNotifier.showTimeoutNotice(
                TimeoutController.scheduler(),
                "timeoutID",
                timeoutSeconds,
                wrappedError,
                1
            )
            emit.emit(value = UpdateTimerStartedState(true))
        }
        // The step is reported on every poll, before any of the branches below can return.
        reportOnboardingStep(
            emit = emit,
            response = response,
            state = state
        )
        val enrollmentInfo = response.enrollment
        // After enrolment completes, a stored home network whose SSID or password differs from the
        // values returned by getSsid and getPassword triggers MelroZaEmitter.maybeNotify.
        if (enrollmentInfo != null && enrollmentInfo.isCompleted()) {
            val ssid = getSsid(state)
            val password = getPassword(state)
            val homeNetwork = state.wifiSetup.homeNetwork
            if (homeNetwork.ssid != ssid || homeNetwork.password != password) {
                MelroZaEmitter.maybeNotify(
                    emit = emit,
                    setupState = state
                )
            }
        }
        val support = response.onboardingState
        // While onboarding is active, network flags of exactly first true and second false end the
        // flow: the action is disabled, a close request is sent and finishFlow runs. Null flags or
        // any other combination fall through.
        if (support != null && support.isActive()) {
            val flags = state.status.networkFlags
            if (flags != null && flags.first == true && flags.second == false) {
                emit.emit(value = DisableAction)
                val closeRequestDurationSpec = if (RobotScreens2.isOnePointZeroProvisioning(state)) {
                    DurationSpec.Long30s
                } else {
                    DurationSpec.Default10s
                }
                emit.emit(
                    value = OcpRequest(
                        applianceId = state.session.applianceId,
                        callType = CallType.ECP_NIU_CLOSE,
                        requestBody = EcpCloseRequest(),
                        durationSpec = closeRequestDurationSpec,
                    )
                )
                ApplianceRepository.finishFlow(
                    emit = emit,
                    state = state
                )
                return
            }
        }
        val currentOnboarding = response.onboardingState
        // Taken when onboarding is missing or inactive, unless this is a migration with completed
        // enrolment outside US_AWS. Example: migrating in US_AWS enters this block; migrating in
        // any other region with completed enrolment skips to the completion path. This block
        // always returns at its end.
        if (currentOnboarding == null || !currentOnboarding.isActive()) {
            val currentStatus = state.status
            val currentEnrollment = response.enrollment
            val migrating = currentStatus.isMigration &&
                    currentEnrollment != null && currentEnrollment.isCompleted()
            if (!migrating || currentStatus.cloudRegion == CloudRegion.US_AWS) {
                val timeout = response.timeout
                if (timeout != null) {
                    val parsed = timeout.toIntOrNull()
                    // Only a timeout that parses to 0 counts, for example "0" or "00", and only
                    // when shouldTimeOut holds; a zero timeout after an aborted, incomplete
                    // enrolment falls through to the error checks.
                    if (parsed != null && parsed == 0 && shouldTimeOut) {
                        CloudActions.runAction(
                            emit = emit,
                            state = state,
                            action = TimeoutError(EmptyErrorDetails)
                        )
                        return
                    }
                }
                val enrollmentErrorSource = currentEnrollment?.error
                // Any enrolment error is reported as the action and ends this poll, before any
                // onboarding error is looked at.
                if (enrollmentErrorSource?.toError() != null) {
                    CloudActions.runAction(
                        emit = emit,
                        state = state,
                        action = enrollmentErrorSource.toError()
                    )
                    return
                }
                val pollInterval = state.session.pollIntervalSeconds
                // Onboarding errors are checked only once enrolment has completed. A GTM3
                // appliance reporting no internet keeps polling after a wait; any other onboarding
                // error is reported and ends the poll.
                if (currentEnrollment != null && currentEnrollment.isCompleted()) {
                    val onboardingErrorSource = currentOnboarding?.error
                    if (onboardingErrorSource?.toError() != null) {
                        val isGtm3 = currentStatus.generation == ApplianceGeneration.NIU_GTM3
                        val noInternet = onboardingErrorSource.toError() is OnboardingNoInternetError
                        if (isGtm3 && noInternet) {
                            // The interval is in seconds and delay takes milliseconds; for example
                            // an interval of 5 waits 5000 ms before the next GET_INFO_ON_CHANGE
                            // request with its 120-second duration.
                            delay(pollInterval * 1000)
                            CloudActions.runStateCheck(
                                emit = emit,
                                state = state,
                                command = OcpRequest(
                                    applianceId = action.applianceIdentifier,
                                    callType = CallType.ECP_NIU_GET_INFO_ON_CHANGE,
                                    requestBody = ECPGetInfoRequest(),
                                    durationSpec = DurationSpec.Long120s
                                )
                            )
                            return
                        } else {
                            CloudActions.runAction(
                                emit = emit,
                                state = state,
                                action = onboardingErrorSource.toError()
                            )
                            return
                        }
                    }
                }
                // Only Wi-Fi appliances are polled again here; for any other connection type the
                // poll ends without a new request.
                if (appliance != null && appliance.isWifiConnection()) {
                    delay(pollInterval * 1000)
                    CloudActions.runStateCheck(
                        emit = emit,
                        state = state,
                        command = OcpRequest(
                            applianceId = action.applianceIdentifier,
                            callType = CallType.ECP_NIU_GET_INFO_ON_CHANGE,
                            requestBody = ECPGetInfoRequest(),
                            durationSpec = DurationSpec.Long120s
                        )
                    )
                }
                return
            }
        }
        // Completion path, reached with active onboarding or a migration with completed enrolment
        // outside US_AWS. A migration with cloud support enabled is recorded first.
        val latestStatus = state.status
        if (latestStatus.isMigration && latestStatus.cloudSupport.isEnabled) {
            reportMelroZa(
                emit = emit,
                state = state
            )
        }
        val pausedOnboarding = response.onboardingState
        // The connection is reset only when onboarding is active, which in the migration case may
        // not hold.
        if (pausedOnboarding != null && pausedOnboarding.isActive()) {
            ApplianceRepository.resetConnection(
                emit = emit,
                state = state,
                errorAction = null
            )
        }
        // Polling is stopped and the ECP session reset before the connection is released and the
        // close request sent.
        emit.emit(value = UpdatePollingState(false))
        emit.emit(value = ResetEcpSession)
        ApplianceRepository.releaseConnection(
            emit = emit,
            state = state
        )
        val closeRequestDurationSpec = if (RobotScreens2.isOnePointZeroProvisioning(state)) {
            DurationSpec.Long30s
        } else {
            DurationSpec.Default10s
        }
        emit.emit(
            value = OcpRequest(
                applianceId = state.session.applianceId,
                callType = CallType.ECP_NIU_CLOSE,
                requestBody = EcpCloseRequest(),
                durationSpec = closeRequestDurationSpec,
            )
        )
        // Only BLE appliances go on to registration and a paused state; Wi-Fi or missing
        // appliances stop after the close request.
        if (appliance == null || !appliance.isBleConnection()) return
        emit.emit(value = TryToRegisterAppliance(true))
        emit.emit(value = ProvisioningPaused)
    }

    /**
     * Emits RequestCompleted for both SUCCESS and ERROR before delegating, so it is sent even when
     * an already handled pending error makes the ERROR case return early. Every other result type
     * is ignored.
     */
    suspend fun handleRequestResult(
        emit: FlowCollector<Any?>,
        action: OcpNiuRequestEvent,
        state: SetupState
    ) {
        val result = action.result
        if (result == OcpNiuEventType.SUCCESS || result == OcpNiuEventType.ERROR) {
            emit.emit(value = RequestCompleted)
        }
        when (action.result) {
            OcpNiuEventType.SUCCESS -> {
                handleSuccessResult(
                    emit = emit,
                    state = state
                )
            }

            OcpNiuEventType.ERROR -> {
                val pendingError = state.status.pendingError
                if (pendingError != null && pendingError.isHandled) return
                ProvisioningErrorHandler.handle(emit, action, state)
            }

            else -> return
        }
    }

    /**
     * Handles a failed or pending request. In order: a GTM3 appliance with a status timestamp and
     * no AP reconnects finishes setup; a Wi-Fi appliance whose phone SSID is not filtered
     * reconnects to the appliance AP; a GetInfo call on Wi-Fi under the retry limit updates the
     * ECP connect state; anything else reports the error and closes.
     */
    suspend fun dispatchRequest(
        emit: FlowCollector<Any?>,
        action: OcpNiuRequestEvent,
        state: SetupState
    ) {
        // The SSID is read once at the start; a null SSID skips the reconnect check below.
        val ssid = serviceLazy.currentSsid()
        val status = state.status
        val connectedDeviceInfo = state.connection.details
        if (status.generation == ApplianceGeneration.NIU_GTM3) {
            val gtm3ConnectedCalneTec =
                connectedDeviceInfo.appliance
            if (gtm3ConnectedCalneTec?.statusTimestamp != null &&
                status.apReconnectCount == 0
            ) {
                emit.emit(
                    value = TryToRegisterAppliance(
                        false
                    )
                )
                emit.emit(
                    value = ScanStatus(
                        provisioningType = state.status.generation.typeName()
                    )
                )
                // SetupFinished comes after TryToRegisterAppliance(false) and ScanStatus, so the
                // collector sees both of them before setup ends.
                emit.emit(value = SetupFinished)
                return
            }
        }
        val appliance = connectedDeviceInfo.appliance
        if (appliance != null && appliance.isWifiConnection() && ssid != null) {
            val isFilter = WifiSsidFilter.isFiltered(ssid)
            if (!isFilter) {
                emit.emit(
                    value = ReconnectToApplianceAP(
                        false
                    )
                )
                return
            }
        }
        val callType = action.callType
        if (callType == CallType.ECP_NIU_GET_INFO ||
            callType == CallType.ECP_NIU_GET_INFO_ON_CHANGE
        ) {
            val wifiAppliance = connectedDeviceInfo.appliance
            if (wifiAppliance != null && wifiAppliance.isWifiConnection() &&
                state.status.ecpRetryCount < 6
            ) {
                emit.emit(
                    value = UpdateEcpConnectState(
                        action.applianceIdentifier,
                        action.requestData
                    )
                )
                return
            }
        }
        val errorAction = CloudActions.toAction(action = action)
        CloudActions.runAction(
            emit = emit,
            state = state,
            action = errorAction
        )
        // The close request is emitted only when checkAuthorized reports true, and always after
        // the error action has run.
        val authorized = checkAuthorized()
        if (authorized) {
            val closeRequestDurationSpec = if (RobotScreens2.isOnePointZeroProvisioning(state)) {
                DurationSpec.Long30s
            } else {
                DurationSpec.Default10s
            }
            emit.emit(
                value = OcpRequest(
                    applianceId = state.session.applianceId,
                    callType = CallType.ECP_NIU_CLOSE,
                    requestBody = EcpCloseRequest(),
                    durationSpec = closeRequestDurationSpec
                )
            )
        }
    }

    /**
     * Entry point for request responses. For GET_INFO calls the repository is told first that info
     * and a response arrived. NIU_GEN2 bodies with state go straight to sendEnrolmentRequest; all
     * others may disable the toggle and are then routed by stateChangeEnabled.
     */
    suspend fun handleResponse(
        emit: FlowCollector<Any?>,
        action: OcpNiuRequestEvent,
        state: SetupState
    ) {
        if (action.callType == CallType.ECP_NIU_GET_INFO) {
            ApplianceRepository.onGetInfoReceived(
                emit = emit,
                state = state
            )
            ApplianceRepository.onResponseReceived(
                emit = emit,
                state = state
            )
        }
        val body = action.body
        if (body is EcpResponseWithState) {
            if (body.generation() == ApplianceGeneration.NIU_GEN2) {
                val description = body.statusDescription()
                sendEnrolmentRequest(
                    emit = emit,
                    state = state,
                    statusDescription = description
                )
                return
            }
        }
        val status = state.status
        // The toggle is disabled only when cloud support covers the current generation.
        if (status.cloudSupport.supports(status.generation)) {
            emit.emit(
                value = ToggleAction(
                    value = state,
                    enabled = false
                )
            )
        }
        if (!state.status.stateChangeEnabled) {
            val appliance = state.connection.details.appliance
            // With state-change processing off, an appliance already provisioned with SUCCESS ends
            // handling here and no scan is requested.
            if (appliance?.provisioningResult == OcpNiuEventType.SUCCESS) return
            handleSavedNetwork(
                emit = emit,
                action = action,
                state = state
            )
        } else {
            processStateChange(
                emit = emit,
                action = action,
                state = state
            )
        }
    }

    /**
     * Decides between retrying and failing after a connect problem, trying three checks in order
     * and returning on the first that applies. If none applies, polling stops, the error derived
     * from the action is reported and the session is closed.
     */
    suspend fun finishProvisioning(
        emit: FlowCollector<Any?>,
        action: OcpNiuRequestEvent,
        state: SetupState
    ) {
        val isOnePointZeroProvisioning = RobotScreens2.isOnePointZeroProvisioning(state)
        val status = state.status
        if (isOnePointZeroProvisioning) {
            val currentSsid = CloudActions.deviceInfoProvider.currentSsid()
            val deviceId = getDeviceId(state = state)
            // reconnectAttempts of 0 to 4 allow another reconnect; at 5 this check is skipped.
            val canRetry = status.reconnectAttempts < 5
            if (currentSsid != deviceId && canRetry) {
                emit.emit(value = ReconnectToApplianceAP(false))
                return
            }
        }
        if (status.provisioningType == ProvisioningType.PROVISIONING_TWO_POINT_ZERO) {
            val currentSsid = CloudActions.deviceInfoProvider.currentSsid()
            val deviceId = getDeviceId(state = state)

            // A null SSID counts as off the appliance AP even when the device id is also null,
            // because the null check does not depend on the equality test. An empty SSID also
            // counts.
            val notOnApplianceAp = currentSsid != deviceId || currentSsid == null || currentSsid.isEmpty()

            val canFallback = status.fallbackAttempts < 3
            // Example: fallbackAttempts of 3 with the phone off the AP skips this, and the next
            // check fails too because it needs the phone on the AP, so the flow goes to the error
            // path.
            if (notOnApplianceAp && canFallback) {
                emit.emit(value = ReconnectToApplianceAP(true))
                return
            }
        }
        if (status.provisioningType == ProvisioningType.PROVISIONING_TWO_POINT_ZERO) {
            val currentSsid = CloudActions.deviceInfoProvider.currentSsid()
            val deviceId = getDeviceId(state = state)
            val body = action.body
            val isRetryableError = body is NIUResponseTimeout || body is NIUResponseAPIError
            // Retry applies only with the phone on the appliance AP, a timeout or API-error body,
            // and connectAttempts of 0 to 4.
            val shouldRetry = currentSsid == deviceId && currentSsid != null && currentSsid.isNotEmpty() &&
                    isRetryableError && status.connectAttempts < 5
            if (shouldRetry) {
                emit.emit(value = RetryConnect(getStatus = false))
                return
            }
        }
        emit.emit(value = UpdatePollingState(false))
        val errorAction = CloudActions.toAction(action = action)
        CloudActions.runAction(
            emit = emit,
            state = state,
            action = errorAction
        )
        val closeRequestDurationSpec = if (RobotScreens2.isOnePointZeroProvisioning(state)) {
            DurationSpec.Long30s
        } else {
            DurationSpec.Default10s
        }
        emit.emit(
            value = OcpRequest(
                applianceId = state.session.applianceId,
                callType = CallType.ECP_NIU_CLOSE,
                requestBody = EcpCloseRequest(),
                durationSpec = closeRequestDurationSpec
            )
        )
    }

    /**
     * Handles connect responses; bodies that are not ECPConnectResponse are ignored. An ERROR
     * status reports the body's error, or UnauthorizedError when it has none. Outside 1.0
     * provisioning a Wi-Fi appliance is polled again and nothing else happens. In 1.0 provisioning
     * the flow is wound down.
     */
    suspend fun handleError(
        emit: FlowCollector<Any?>,
        action: OcpNiuRequestEvent,
        state: SetupState
    ) {
        val connectResponse = action.body as? ECPConnectResponse ?: return
        if (connectResponse.status == ConnectStatus.ERROR) {
            val errVal = connectResponse.error?.toError() ?: UnauthorizedError(EmptyErrorDetails)
            CloudActions.runAction(
                emit = emit,
                state = state,
                action = errVal
            )
            return
        }
        val details = state.connection.details
        if (!RobotScreens2.isOnePointZeroProvisioning(state)) {
            val appliance = details.appliance
            if (appliance != null && appliance.isWifiConnection()) {
                val label = state.session.applianceId
                CloudActions.runStateCheck(
                    emit = emit,
                    state = state,
                    command = OcpRequest(
                        applianceId = label,
                        callType = CallType.ECP_NIU_GET_INFO_ON_CHANGE,
                        requestBody = ECPGetInfoRequest(),
                        durationSpec = DurationSpec.Long120s
                    )
                )
            }
            return
        }
        // Uses the GET_INFO response stored on the appliance, not the current body, to pick the
        // generation.
        val body = details.appliance?.responses?.find(CallType.ECP_NIU_GET_INFO)?.body
        // A NIU_NIUX_1_0 response records a migration only when cloud support is enabled and never
        // resets the connection; any other or missing stored response resets it.
        if (body is EcpResponseWithState && body.generation() == ApplianceGeneration.NIU_NIUX_1_0) {
            if (state.status.cloudSupport.isEnabled) {
                reportMelroZa(
                    state = state,
                    emit = emit
                )
            }
        } else {
            ApplianceRepository.resetConnection(
                emit = emit,
                state = state,
                errorAction = null
            )
        }
        emit.emit(value = UpdatePollingState(false))
        emit.emit(value = ResetEcpSession)
        ApplianceRepository.releaseConnection(
            emit = emit,
            state = state
        )
        val closeRequestDurationSpec = if (RobotScreens2.isOnePointZeroProvisioning(state)) {
            DurationSpec.Long30s
        } else {
            DurationSpec.Default10s
        }
        emit.emit(
            value = OcpRequest(
                applianceId = state.session.applianceId,
                callType = CallType.ECP_NIU_CLOSE,
                requestBody = EcpCloseRequest(),
                durationSpec = closeRequestDurationSpec
            )
        )
        // The notify check and timeout cancellation come last, after the close request has been
        // emitted.
        MelroZaEmitter.maybeNotify(
            emit = emit,
            setupState = state
        )
        TimeoutController.cancelTimeout()
    }

    /**
     * Handles the result of an enrolment-provider update. SUCCESS may emit a status event and
     * record a migration; ERROR acts only on requested migrations; other results are ignored.
     */
    suspend fun handleSuccessOutcome(
        emit: FlowCollector<Any?>,
        action: OcpNiuRequestEvent,
        state: SetupState
    ) {
        when (action.result) {
            OcpNiuEventType.SUCCESS -> {
                val status = state.status
                // The event is emitted when hasZeroCount is true, or when Alljyon provisioning is
                // active with a requested migration that is not yet a migration; example: not
                // Alljyon and hasZeroCount false skips it.
                val skipEvent = (!RobotScreens2.isAlljyonProvisioning(setupState = state) ||
                        status.isMigration || !status.migrationRequested) &&
                        !RobotScreens2.hasZeroCount(state)
                if (!skipEvent) {
                    val value = CloudActions.statusEvent(
                        state,
                        OnboardingStep.AFTER_UPDATE_ENROLMENT_PROVIDER.code()
                    )
                    emit.emit(value = value)
                }
                val latestStatus = state.status
                if (latestStatus.isMigration && latestStatus.migrationRequested) {
                    reportMelroZa(
                        state = state,
                        emit = emit
                    )
                }
            }

            OcpNiuEventType.ERROR -> {
                val status = state.status
                if (!(status.isMigration && status.migrationRequested)) return
                val event = CloudActions.toAction(action = action)
                CloudActions.runAction(
                    emit = emit,
                    state = state,
                    action = event
                )
                val appliance = state.connection.details.appliance
                // Falls back to an empty model name when the appliance or its product is missing;
                // the trace id and origin are passed as empty strings as well.
                val productModel = appliance?.product?.modelName() ?: ""
                val migrationType = MigrationTypes.resolveMigrationType(state)
                ApplianceRepository.trackMigration(
                    emit = emit,
                    migrationType = migrationType,
                    status = AwsMigrationStatus.MIGRATION_ERROR,
                    productModel = productModel,
                    traceId = "",
                    origin = ""
                )
            }

            else -> return
        }
    }

    /**
     * Checks provisioning status for both SUCCESS and ERROR results alike. It first rejects stale
     * appliance status, then compares the response's data timestamp with the appliance's to either
     * pause and register, or wait five seconds and emit a status event.
     */
    suspend fun notifyProvisioningState(
        emit: FlowCollector<Any?>,
        action: OcpNiuRequestEvent,
        state: SetupState
    ) {
        when (action.result) {
            OcpNiuEventType.SUCCESS,
            OcpNiuEventType.ERROR -> {
                val connection = state.connection
                val statusTimestamp = connection.details.appliance?.statusTimestamp
                val details = connection.details
                if (statusTimestamp != null) {
                    val nowMillis = Clock.System.now().toEpochMilliseconds()
                    // Status older than three minutes is treated as stale
                    val isStale = nowMillis - statusTimestamp > 180000L
                    if (isStale) {
                        if (RobotScreens2.isAlljyonProvisioning(setupState = state)) {
                            CloudActions.runAction(
                                emit = emit,
                                state = state,
                                action = StaleStatusError()
                            )
                            ApplianceRepository.reportError(
                                emit,
                                OnboardingErrorType.AJ_ONBOARDING_ERROR,
                                state
                            )
                            emit.emit(value = AJEnrollment(false))
                        } else {
                            val staleDataAction = CloudActions.toAction(action = action)
                            CloudActions.runAction(
                                emit = emit,
                                state = state,
                                action = staleDataAction
                            )
                        }
                        // Emitted on both stale branches after the error handling, with false and
                        // the Alljyon flag.
                        emit.emit(
                            value = ConnectionViaProvisioningStatus(
                                false,
                                RobotScreens2.isAlljyonProvisioning(
                                    setupState = state
                                )
                            )
                        )
                        return
                    }
                }
                val entity = action.body as? ProvisioningStatusEntity
                val dataTimestamp = entity?.data?.timestamp
                val applianceTimestamp = details.appliance?.statusTimestamp
                if (dataTimestamp != null && applianceTimestamp != null) {
                    // Newer data than the appliance's status pauses provisioning, resets and
                    // releases the connection, and reports success through
                    // ConnectionViaProvisioningStatus(true, ...); equal or older data waits and
                    // reports not enrolled.
                    if (dataTimestamp > applianceTimestamp) {
                        emit.emit(value = TryToRegisterAppliance(true))
                        emit.emit(value = ProvisioningPaused)
                        if (RobotScreens2.isAlljyonProvisioning(setupState = state)) {
                            emit.emit(value = AJEnrollment(true))
                        }
                        ApplianceRepository.resetConnection(
                            emit = emit,
                            state = state,
                            errorAction = null
                        )
                        ApplianceRepository.releaseConnection(
                            emit = emit,
                            state = state
                        )
                        emit.emit(
                            value = ConnectionViaProvisioningStatus(
                                true,
                                RobotScreens2.isAlljyonProvisioning(
                                    setupState = state
                                )
                            )
                        )
                        return
                    }
                    delay(5000L)
                    emit.emit(
                        value = CloudActions.statusEvent(
                            state,
                            OnboardingStep.PROVISIONING_STATUS_SUCCESS_NOT_ENROLLED.code()
                        )
                    )
                    return
                }
                // Reached when the body has no data timestamp or the appliance has none, and
                // reported as a provisioning-status error after the same five-second wait.
                delay(5000L)
                emit.emit(
                    value = CloudActions.statusEvent(
                        state,
                        OnboardingStep.PROVISIONING_STATUS_ERROR.code()
                    )
                )
            }

            else -> return
        }
    }

    /**
     * Reports an onboarding failure. Outside Alljyon provisioning it runs the action's derived
     * error and sends a close request; with Alljyon it reports the AJ onboarding error and then
     * EcpDefaultError, and sends no close request.
     */
    suspend fun handleOnboardingFailure(
        emit: FlowCollector<Any?>,
        action: OcpNiuRequestEvent,
        state: SetupState
    ) {
        if (!RobotScreens2.isAlljyonProvisioning(setupState = state)) {
            val errorAction = CloudActions.toAction(action = action)
            CloudActions.runAction(
                emit = emit,
                state = state,
                action = errorAction
            )
            val closeRequestDurationSpec = if (RobotScreens2.isOnePointZeroProvisioning(state)) {
                DurationSpec.Long30s
            } else {
                DurationSpec.Default10s
            }
            emit.emit(
                value = OcpRequest(
                    applianceId = state.session.applianceId,
                    callType = CallType.ECP_NIU_CLOSE,
                    requestBody = EcpCloseRequest(),
                    durationSpec = closeRequestDurationSpec,
                )
            )
            return
        }
        ApplianceRepository.reportError(
            emit,
            OnboardingErrorType.AJ_ONBOARDING_ERROR,
            state
        )
        val errorCode = EcpDefaultError()
        CloudActions.runAction(
            emit = emit,
            state = state,
            action = errorCode
        )
    }

    suspend fun checkAuthorized(): Boolean {
        serviceLazy.currentSsid()
        return true
    }
}
