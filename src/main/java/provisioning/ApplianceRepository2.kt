package provisioning

import app.cloud.model.MigrationType
import app.errors2.ErrorInfo
import app.setup2.ApplianceState
import app.setup2.AwsMigrationStatus
import app.setup2.SetupFinished
import app.setup2.UpdateEcpConnectState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import setup.OnboardingErrorType
import setup.RequestCompleted
import setup.ResetEcpSession
import setup.UpdatePollingState
import wifi.state.ListenToDisconnect

/**
 * The setup steps of the provisioning workflow (app.analytics3.ApplianceRepository
 * is the appliance loader; the workflow's import points here): each step emits the setup actions
 * that carry it out.
 */
object ApplianceRepository2 {

    /** Onboarding starts: the setup polls the appliance's state. */
    suspend fun startOnboarding(emit: FlowCollector<Any?>, state: ApplianceState) {
        emit.emit(UpdatePollingState(true))
    }

    /** The appliance joined the home network: its leaving the phone's link is no longer a fault. */
    suspend fun onHomeApLinked(emit: FlowCollector<Any?>, state: ApplianceState) {
        emit.emit(ListenToDisconnect(false))
    }

    /** Provisioning ends: polling stops, and the error, where it ended in one, is reported. */
    suspend fun completeProvisioning(
        emit: FlowCollector<Any?>,
        state: ApplianceState,
        errorAction: ErrorInfo?,
        isError: Boolean,
    ) {
        emit.emit(UpdatePollingState(false))
        if (isError) CloudActions.runAction(emit = emit, state = state, action = errorAction)
    }

    /** The phone lets go of the appliance's link. */
    suspend fun releaseConnection(emit: FlowCollector<Any?>, state: ApplianceState) {
        emit.emit(ListenToDisconnect(false))
    }

    /** The setup flow is finished. */
    suspend fun finishFlow(emit: FlowCollector<Any?>, state: ApplianceState) {
        emit.emit(SetupFinished)
    }

    /** The ECP session is reset; [errorAction], where given, is reported. */
    suspend fun resetConnection(emit: FlowCollector<Any?>, state: ApplianceState, errorAction: ErrorInfo?) {
        emit.emit(ResetEcpSession)
        CloudActions.runAction(emit = emit, state = state, action = errorAction)
    }

    /** The appliance answered the get-info call: the connect attempt is over. */
    suspend fun onGetInfoReceived(emit: FlowCollector<Any?>, state: ApplianceState) {
        emit.emit(UpdateEcpConnectState(false))
    }

    /** A provisioning call was answered. */
    suspend fun onResponseReceived(emit: FlowCollector<Any?>, state: ApplianceState) {
        emit.emit(RequestCompleted)
    }

    /** Reports how a migration went. */
    suspend fun trackMigration(
        emit: FlowCollector<Any?>,
        migrationType: MigrationType,
        status: AwsMigrationStatus,
        productModel: String,
        traceId: String,
        origin: String,
    ) {
        emit.emit(MigrationTracked(migrationType, status, productModel, traceId, origin))
    }

    /** Reports an onboarding error of the appliance being set up. */
    suspend fun reportError(emit: FlowCollector<Any?>, type: OnboardingErrorType, state: ApplianceState) {
        emit.emit(OnboardingErrorReported(type, state.session.applianceId))
    }
}

/** A migration's outcome, for the analytics. */
data class MigrationTracked(
    val migrationType: MigrationType,
    val status: AwsMigrationStatus,
    val productModel: String,
    val traceId: String,
    val origin: String,
) : Action2

/** An onboarding error of the appliance [applianceId]. */
data class OnboardingErrorReported(val type: OnboardingErrorType, val applianceId: String) : Action2

/** The ECP connect state in the shape the workflow sends it on a retry: the connect still runs. */
fun UpdateEcpConnectState(applianceIdentifier: String, requestData: Any?): UpdateEcpConnectState =
    UpdateEcpConnectState(true)

/** The provisioning status event of [code] (an OnboardingStep's code) for the appliance being set up. */
fun CloudActions.statusEvent(state: ApplianceState, code: Int): Action2 =
    ProvisioningStatusEvent(state.session.applianceId, code)

/** A provisioning status event: [code] is an OnboardingStep's code. */
data class ProvisioningStatusEvent(val applianceId: String, val code: Int) : Action2
