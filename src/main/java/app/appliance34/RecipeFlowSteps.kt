package app.appliance34

import app.appliance.ApplianceService
import app.appliance29.UpdateNiuCallState
import app.ocp.CallType
import app.ocp.OcpNiuEventType
import app.recipes2.RecipeFlowHandler
import app.setup2.ApplianceState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import results.toErrorType
import kotlin.coroutines.Continuation

/*
 * The setup steps of app.recipes2.RecipeFlowHandler in the form it builds them, `new X(input, null)`,
 * handed to app.zallemex.SuspendDispatcher: each runs the step function of its action on the
 * dispatcher's collector.
 */

/** The challenge request that follows a received provisioning info ([GetProvisioningInfoDone]). */
class FetchOcpChallenge(private val input: Action2, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) = (collector as FlowCollector<Any>).fetchOcpChallenge(input)
}

/** The enroll-and-register request that follows an enrolment's answer ([EnrollAndRegisterDone]). */
class EnrollAndRegisterStart(private val input: Action2, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) = (collector as FlowCollector<Any>).enrollAndRegisterStart(input)
}

/** The provisioning status request that follows a received status ([GetOcpProvisioningStatusDone]). */
class GetOcpProvisioningStatusStart(private val input: Action2, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) = (collector as FlowCollector<Any>).getOcpProvisioningStatusStart(input)
}

/* The steps that call the cloud take the handler too: `new X(input, handler, null)`. */

private fun service(handler: RecipeFlowHandler): ApplianceService = handler.getKoin().get<ApplianceService>()

/** Asks the cloud for the random hash of the product code ([FetchOcpState]); its answer follows as [FetchPairingCode]. */
class FetchOcpStateFlow(private val input: Action2, private val handler: RecipeFlowHandler, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val action = input as FetchOcpState
        val response = service(handler).getRandomHash(action.pnc)
        collector.emit(FetchPairingCode(action.applianceIdentifier, response.toErrorType()))
    }
}

/** The random hash's answer ([FetchPairingCode]) as the setup's call state. */
class FetchDeltaCloudHash(private val input: Action2, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val action = input as FetchPairingCode
        collector.emit(callAnswered(action.applianceIdentifier, CallType.DELTA_CLOUD_RANDOM_HASH, action.response))
    }
}

/** Asks the cloud for the provisioning info of the appliance ([GetProvisioningInfo]); the answer follows as [GetProvisioningInfoDone]. */
class EnrollApplianceFlow(private val input: Action2, private val handler: RecipeFlowHandler, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val action = input as GetProvisioningInfo
        val response = service(handler).getProvisioningInfo(action.pnc, action.elc.orEmpty(), action.serialNumber, action.macAddress)
        collector.emit(GetProvisioningInfoDone(action.applianceIdentifier, response.toErrorType()))
    }
}

/** Enrols the appliance with the cloud ([EnrollAndRegisterAppliance]); the answer follows as [EnrollAndRegisterDone], keyed by the enrolled appliance's id. */
class RegisterApplianceFlow(private val input: Action2, private val handler: RecipeFlowHandler, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val request = (input as EnrollAndRegisterAppliance).enrollApplianceRequest
        // The appliance id is "<pnc>_<elc>:<serial>" (SetupFlowReducer.applianceIdOf); the cloud call takes the product code apart.
        val payload = app.provisioning.entity.EnrollPayload(
            pncId = request.applianceId.substringBefore('_'),
            applianceId = request.applianceId,
            serialNumber = request.serialNumber,
        )
        val response = service(handler).enrollAppliance(payload)
        collector.emit(EnrollAndRegisterDone(request.applianceId, response.toErrorType()))
    }
}

/** Asks the cloud for the OCP provisioning status ([GetOcpProvisioningStatus]); the answer follows as [GetOcpProvisioningStatusDone]. */
class GetOcpProvisioningStatusFlow(private val input: Action2, private val handler: RecipeFlowHandler, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val action = input as GetOcpProvisioningStatus
        val response = service(handler).getOcpProvisioningStatus(action.applianceId)
        collector.emit(GetOcpProvisioningStatusDone(action.applianceIdentifier, response.toErrorType(), action.requestDetails))
    }
}

/** Asks the cloud where the provisioning stands ([FetchRoutines]); the answer follows as [FetchFeedItems]. */
class FetchRoutinesFlow(private val input: Action2, private val handler: RecipeFlowHandler, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val action = input as FetchRoutines
        val response = service(handler).getProvisioningStatus(action.applianceId)
        collector.emit(FetchFeedItems(action.applianceIdentifier, response.toErrorType()))
    }
}

/** The provisioning status's answer ([FetchFeedItems]) as the setup's call state. */
class FetchFeedItemsFlow(private val input: Action2, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val action = input as FetchFeedItems
        collector.emit(callAnswered(action.applianceIdentifier, CallType.ECP_NIU_PROVISIONING_STATUS, action.response))
    }
}

/** Registers the appliance with the cloud ([FetchSettings]); the answer follows as [FetchAppliancePairing]. */
class FetchSettingsFlow(private val input: Action2, private val handler: RecipeFlowHandler, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val action = input as FetchSettings
        val response = service(handler).postAppliance(action.registration)
        collector.emit(FetchAppliancePairing(action.applianceIdentifier, response.toErrorType()))
    }
}

/** The registration's answer ([FetchAppliancePairing]) as the setup's call state. */
class FetchAppliancePairingFlow(private val input: Action2, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val action = input as FetchAppliancePairing
        collector.emit(callAnswered(action.applianceIdentifier, CallType.OCP_CLOUD_POST_APPLIANCE, action.response))
    }
}

/** Asks the cloud whether the scanned code is valid ([FetchDeviceList]); the answer follows as [FetchApplianceState]. */
class FetchDeviceListFlow(private val input: Action2, private val handler: RecipeFlowHandler, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val action = input as FetchDeviceList
        val response = service(handler).validateApplianceCode(action.code)
        collector.emit(FetchApplianceState(action.applianceIdentifier, response.toErrorType()))
    }
}

/** The code check's answer ([FetchApplianceState]) as the setup's call state. */
class FetchApplianceStateFlow(private val input: Action2, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val action = input as FetchApplianceState
        collector.emit(callAnswered(action.applianceIdentifier, CallType.DELTA_CLOUD_VALIDATE_BARCODE, action.response))
    }
}

/** Starts the appliance's cloud agent ([FetchCalneTec]); no call state names it, so nothing follows. */
class FetchCalneTecFlow(private val input: Action2, private val handler: RecipeFlowHandler, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        service(handler).startCloudAgent((input as FetchCalneTec).payload)
    }
}

/** Tells the cloud the appliance's enrolment provider ([FetchEnrolmentProvider]); the outcome follows as the setup's call state. */
class RefreshApplianceState(
    private val handler: RecipeFlowHandler,
    private val input: Action2,
    @Suppress("UNUSED_PARAMETER") state: ApplianceState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val action = input as FetchEnrolmentProvider
        val response = service(handler).postEnrolmentProvider(action.applianceId, action.provider)
        collector.emit(
            UpdateNiuCallState(
                action.applianceIdentifier,
                CallType.ECP_NIU_UPDATE_ENROLMENT_PROVIDER,
                if (response.success) OcpNiuEventType.SUCCESS else OcpNiuEventType.ERROR,
            )
        )
    }
}
