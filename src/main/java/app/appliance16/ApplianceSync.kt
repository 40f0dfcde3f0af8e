/*
 * Turns provisioning get-info responses and failed requests from an appliance into events emitted
 * on a shared FlowCollector. checkCloudChallenge takes a get-info payload: if the cloud details
 * already hold a cloud key, it passes the payload to handleEnrollment. Otherwise it starts the
 * timeout, checks the expected cloud id and requests a cloud challenge. handleEnrollment emits
 * enroll, register or close events according to provisioning progress, then calls
 * reportConnectionState and checks the status codes. The last four methods each dispatch an error
 * descriptor and then emit a close request with the 10-second duration.
 */
package app.appliance16

import app.analytics3.ApplianceRepository
import app.ocp.CallType
import appliance.programs.PaymentModelHandler3 as PaymentModelHandler
import app.appliance29.OcpRequest
import app.errors2.ECPAndOCPOnboardingStatusCode
import app.errors2.WrongEnvironmentError
import app.error2.GetChallengeFailedError
import app.error2.OcpCloseRequest
import app.error2.OcpErrorCategory
import app.error2.OcpGetInfoResponse
import app.error2.OcpProgressStep
import app.provisioning.SessionStateHolder
import app.provisioning5.MelroZaEmitter
import app.provisioning5.SetupStepLogger
import app.provisioning5.TimeoutController
import app.screens2.getCloudDetails
import app.screens2.isSupportedRevision
import app.session.CloudChallengeRequest
import app.settings.JobScheduler
import app.setup2.ApplianceState
import app.setup2.ConnectionStepUpdated
import app.setup2.DurationSpec
import app.setup2.EnrollEvent
import app.setup2.NIUConnectionStep
import app.setup2.OcpNiuRequestEvent
import app.setup2.RegisterEvent
import app.setup2.RetryAction2
import app.setup2.UpdateTimerStartedState
import app.ui10.CloudSupport
import app.ui11.getPassword
import app.ui11.getSsid
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock.System as Instant
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.error2.OcpErrorCategory.INSTANCE as OcpErrorCategory

class ApplianceSync : KoinComponent {
    private val cache = PaymentModelHandler<Nothing>(5)

    /**
     * Koin's inject is lazy, so the SessionStateHolder is resolved only when a failing status code
     * first reads stateHolder.value.
     */
    private val stateHolder = inject<SessionStateHolder>()

    /**
     * Provides scheduler.cloudId, which checkCloudChallenge uses as the cloud the appliance must
     * support.
     */
    private val sessionHolder = inject<JobScheduler>()

    /**
     * Emits nothing at all when isSupportedRevision rejects this state and step pair. Otherwise it
     * emits the step, any repository records, and the timed NIUConnectionStep.
     */
    suspend fun reportConnectionState(
        collector: FlowCollector<Any>,
        response: OcpGetInfoResponse,
        state: ApplianceState,
    ) {
        val step = response.provisioningProgress.value
        if (!isSupportedRevision(state, step)) return

        collector.emit(ConnectionStepUpdated(step))
        // Setup start is recorded only while the timer phase is 0.
        if (state.timer.phase == 0) ApplianceRepository.recordSetupStart(collector, state)
        if (response.provisioningProgress.isAtLeast(OcpProgressStep.WIFI_JOINED)) {
            ApplianceRepository.recordWifiJoined(collector, state)
        }

        val now = Instant.now()
        val nowSec = now.epochSeconds
        // Elapsed time is measured from the timer's start, for example a start of 1000 and a
        // current time of 1042 give 42 seconds.
        val elapsedSec = nowSec - state.timer.startEpochSecond
        val stepName = response.provisioningProgress.name

        collector.emit(NIUConnectionStep(step, stepName, nowSec, elapsedSec))
        SetupStepLogger.logStepSucceeded(collector, step, stepName)
    }

    /**
     * Returns at once when the cloud identity is inactive. The three progress checks below are
     * independent, so a single response can trigger several of them.
     */
    suspend fun handleEnrollment(
        collector: FlowCollector<Any>,
        response: OcpGetInfoResponse,
        state: ApplianceState,
    ) {
        if (!state.identity.cloud.isActive) return

        // Only the first cloud connection counts. A null or empty list makes willEnroll != true
        // hold and willEnroll == true fail.
        val cloudConnection = response.cloudConnections?.firstOrNull()
        // Enroll is requested once the certificate is validated, the appliance will not enroll
        // itself, and the session has no enrollment yet.
        if (
            response.provisioningProgress.isAtLeast(OcpProgressStep.CERT_VALIDATED) &&
            cloudConnection?.willEnroll != true &&
            state.stateChange.session.appliance?.enrollment == null
        ) {
            collector.emit(EnrollEvent)
        }
        // Register is requested only when the appliance itself enrolls, progress has reached
        // ENROLLED, and the session appliance is not registered.
        if (
            response.provisioningProgress.isAtLeast(OcpProgressStep.ENROLLED) &&
            cloudConnection?.willEnroll == true &&
            state.stateChange.session.appliance?.isRegistered != true
        ) {
            collector.emit(RegisterEvent)
        }
        // When the appliance state has been pushed, the timeout is cancelled, the timer flag is
        // cleared, and a close request ends the provisioning session.
        if (response.provisioningProgress.isAtLeast(OcpProgressStep.APPLIANCE_STATE_PUSHED)) {
            TimeoutController.cancelTimeout()
            collector.emit(UpdateTimerStartedState(timerStarted = false))
            collector.emit(RetryAction2)
            collector.emit(
                OcpRequest(
                    applianceId = state.identity.applianceId,
                    callType = CallType.OCP_NIU_CLOSE,
                    requestBody = OcpCloseRequest(),
                    durationSpec = DurationSpec.Default10s,
                ),
            )
        }

        // The connection step is reported after the enrollment events, whether or not any of them
        // fired.
        reportConnectionState(collector, response, state)

        val connectivity = response.connectivityNode
        if (connectivity.ocpOnboardingStatusCode in listOf(
                ECPAndOCPOnboardingStatusCode.CONNECTED,
                ECPAndOCPOnboardingStatusCode.VALIDATED,
            )
        ) {
            val ssid = state.getSsid()
            val password = state.getPassword()
            // The notifier runs only when the stored credentials differ from the values returned
            // by getSsid and getPassword.
            if (state.wifi.credentials.ssid != ssid || state.wifi.credentials.password != password) {
                MelroZaEmitter.maybeNotify(collector, state)
            }
        }

        // A failing onboarding or cloud connection status is reported and the running session is cancelled.
        connectivity.ocpOnboardingStatusCode?.toErrorInfo()?.let { descriptor ->
            OcpResponseMapper.dispatch(collector, state, descriptor)
            // The running session is cancelled before the reference is cleared. The return means a
            // cloud connection error is never dispatched alongside an onboarding error.
            val holder = stateHolder.value
            holder.sessionState?.let { it.cancel(null) }
            holder.sessionState = null
            return
        }

        if (connectivity.ocpOnboardingStatusCode in listOf(
                ECPAndOCPOnboardingStatusCode.CONNECTED,
                ECPAndOCPOnboardingStatusCode.VALIDATED,
            )
        ) {
            // Cloud connection status is checked only for CONNECTED or VALIDATED onboarding, and
            // only when the onboarding code mapped to no error.
            response.cloudConnections?.firstOrNull()?.ocpConnectStatusCode?.toErrorInfo()?.let { descriptor ->
                OcpResponseMapper.dispatch(collector, state, descriptor)
                val holder = stateHolder.value
                holder.sessionState?.let { it.cancel(null) }
                holder.sessionState = null
            }
        }
    }

    /**
     * Any payload other than OcpGetInfoResponse is ignored.
     */
    suspend fun checkCloudChallenge(
        collector: FlowCollector<Any>,
        request: OcpNiuRequestEvent,
        state: ApplianceState,
    ) {
        val info = request.payload as? OcpGetInfoResponse ?: return
        // A known cloud key means the challenge step is skipped and enrollment handling runs
        // directly.
        if (getCloudDetails(state.stateChange)?.cloudKey != null) {
            handleEnrollment(collector, info, state)
            return
        }

        val expectedCloudId = sessionHolder.value.scheduler.cloudId
        // The timeout is emitted before the cloud check, so it is also started on the mismatch
        // path that closes the session.
        collector.emit(TimeoutController.startTimeout(state))

        // Check that the appliance supports the expected cloud.
        val supportedClouds = CloudSupport.supportedClouds(info.connectivityNode)
        // A null supported list counts as a match. Only a non-null list lacking the expected id
        // causes a mismatch, for example [A, B] when B is expected matches but [A] does not.
        val mismatch = supportedClouds != null && !supportedClouds.contains(expectedCloudId)
        if (mismatch) {
            collector.emit(
                OcpRequest(
                    applianceId = state.identity.applianceId,
                    callType = CallType.OCP_NIU_CLOSE,
                    requestBody = OcpCloseRequest(),
                    durationSpec = DurationSpec.Default10s,
                ),
            )
            OcpResponseMapper.dispatch(collector, state, WrongEnvironmentError(OcpErrorCategory))
            return
        }
        // Reached only when the cloud check passed.
        ApplianceRepository.recordCloudCheck(collector, state)

        val getInfo = request.payload as? OcpGetInfoResponse ?: return
        val calneTec = getInfo.calneTec
        // Colons are stripped from the station MAC, so 12:34:56:78:9A:BC becomes 123456789ABC.
        val wifiMac = getInfo.connectivityNode.staMacAddress.replace(":", "")
        // No durationSpec is passed here, unlike every close request in this class.
        collector.emit(
            OcpRequest(
                applianceId = request.applianceIdentifier,
                callType = CallType.OCP_CLOUD_CHALLENGE,
                requestBody = CloudChallengeRequest(
                    pnc = calneTec.pnc,
                    eNumber = calneTec.elc,
                    feNumber = calneTec.serial,
                    wifiMac = wifiMac,
                ),
            ),
        )
    }

    /**
     * Always reports GetChallengeFailedError rather than a descriptor derived from the request.
     * The close request targets the id carried by the request.
     */
    suspend fun closeApplianceSession(
        collector: FlowCollector<Any>,
        request: OcpNiuRequestEvent,
        state: ApplianceState,
    ) {
        OcpResponseMapper.dispatch(collector, state, GetChallengeFailedError())
        collector.emit(
            OcpRequest(
                applianceId = request.applianceIdentifier,
                callType = CallType.OCP_NIU_CLOSE,
                requestBody = OcpCloseRequest(),
                durationSpec = DurationSpec.Default10s,
            ),
        )
    }

    /**
     * The error descriptor is derived from the request, and the close request targets the
     * request's appliance identifier.
     */
    suspend fun closeWithTransport(
        collector: FlowCollector<Any>,
        request: OcpNiuRequestEvent,
        state: ApplianceState,
    ) {
        OcpResponseMapper.dispatch(collector, state, OcpResponseMapper.toErrorDescriptor(request))
        collector.emit(
            OcpRequest(
                applianceId = request.applianceIdentifier,
                callType = CallType.OCP_NIU_CLOSE,
                requestBody = OcpCloseRequest(),
                durationSpec = DurationSpec.Default10s,
            ),
        )
    }

    /**
     * Same steps as closeWithTransport, except that the close request targets the appliance id
     * from state.identity.
     */
    suspend fun disconnectAppliance(
        collector: FlowCollector<Any>,
        request: OcpNiuRequestEvent,
        state: ApplianceState,
    ) {
        OcpResponseMapper.dispatch(collector, state, OcpResponseMapper.toErrorDescriptor(request))
        collector.emit(
            OcpRequest(
                applianceId = state.identity.applianceId,
                callType = CallType.OCP_NIU_CLOSE,
                requestBody = OcpCloseRequest(),
                durationSpec = DurationSpec.Default10s,
            ),
        )
    }

    /**
     * Body is identical to disconnectAppliance: it dispatches the request's descriptor and then
     * closes using the state's appliance id.
     */
    suspend fun resetAppliance(
        collector: FlowCollector<Any>,
        request: OcpNiuRequestEvent,
        state: ApplianceState,
    ) {
        OcpResponseMapper.dispatch(collector, state, OcpResponseMapper.toErrorDescriptor(request))
        collector.emit(
            OcpRequest(
                applianceId = state.identity.applianceId,
                callType = CallType.OCP_NIU_CLOSE,
                requestBody = OcpCloseRequest(),
                durationSpec = DurationSpec.Default10s,
            ),
        )
    }
}
