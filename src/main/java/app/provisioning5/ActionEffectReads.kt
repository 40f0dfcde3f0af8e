package app.provisioning5

import app.auth2.AuthRepository
import app.setup.ApplianceSetupScreen
import app.setup.SetupStep
import app.setup2.ApplianceState
import app.setup2.CheckProvisioningResult
import app.setup2.ExitProvisioning
import app.setup2.QrCodeScanned
import app.setup2.StartProvisioning
import app.setup2.UpdateErrorCount
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** The step this screen shows. */
fun ApplianceSetupScreen.screenId(): SetupStep = stateIdentifier()

/** Whether the user has a session: a guest has none. */
class SetupSessionProvider(private val auth: AuthRepository) {
    fun currentSession(): Any? = if (auth.isGuestSession()) null else auth.sessionManager.getSession()
}

/** The session source of the provisioning effects. */
val ProvisioningCoordinator.sessionProvider: SetupSessionProvider
    get() = SetupSessionProvider(getKoin().get())

/** The appliance is registered: its provisioning result is checked next. */
suspend fun ProvisioningCoordinator.handleApplianceRegistered(collector: FlowCollector<Any>, state: ApplianceState) {
    collector.emit(CheckProvisioningResult)
}

/** Provisioning finished: its result and the scanned code are cleared. */
suspend fun ProvisioningCoordinator.handleProvisioningFinished(collector: FlowCollector<Any>, state: ApplianceState) {
    collector.emit(ExitProvisioning)
}

/** The result is being checked: the number of errors met in this run is reported. */
suspend fun ProvisioningCoordinator.handleProvisioningResult(collector: FlowCollector<Any>, state: ApplianceState) {
    collector.emit(UpdateErrorCount(state.flow.onboardingConnectionErrors.size))
}

/** The internet connection type was picked: provisioning starts. */
suspend fun ProvisioningCoordinator.handleInternetConnectionTypeSelected(collector: FlowCollector<Any>, state: ApplianceState) {
    collector.emit(StartProvisioning)
}

/**
 * A code was scanned: provisioning starts when the code has text and the setup ([owner]'s state)
 * still shows the step the code was scanned on; an empty read is ignored.
 */
suspend fun ProvisioningCoordinator.handleQrCodeScanned(
    collector: FlowCollector<Any>,
    action: QrCodeScanned,
    state: ApplianceState,
    owner: StateFlow<*>,
) {
    if (action.qrCode.isBlank()) return
    val current = owner.value as? ApplianceState
    if (current == null || current.flow.currentStep.screenId() == state.flow.currentStep.screenId()) {
        collector.emit(StartProvisioning)
    }
}
