/*
 * Turns one action into side effects. For each recognised action it either emits a follow-up
 * action straight into the given FlowCollector, or it passes the collector and the current
 * ApplianceState to ProvisioningCoordinator, which does the emitting. The action, the state and
 * the owner flow are fixed at construction, so each instance handles exactly one action. Actions
 * not listed in the when emit nothing.
 */
package app.provisioning5

import app.wellbeing.reducer.Action2 as Action
import app.language.ShowLanguageError
import app.setup.SetupStep as ScreenId
import app.setup2.ApplianceIdReceived
import app.setup2.ApplianceRegistered
import app.setup2.ApplianceState
import app.setup2.CheckProvisioningResult
import app.setup2.CheckSession
import app.setup2.FinishProvisioning2 as FinishProvisioning
import app.setup2.InternetConnectionTypeSelected
import app.setup2.LanguageErrorChanged
import actions.NavigateBack
import app.setup2.OpenRouterQrScanner
import app.setup2.QrCodeScanned
import app.setup2.ScanRouterQrCode
import app.setup2.SendProvisioningRequest
import app.setup2.SessionAvailable
import app.setup2.StartProvisioning
import app.setupstate.provisioningRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ActionEffectHandler(
    private val action: Action,
    private val handler: ProvisioningCoordinator,
    private val state: ApplianceState,
    private val owner: StateFlow<*>,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        when (action) {
            is NavigateBack -> {
                // Back ends provisioning only when the current step reports S0_NONE. On any other
                // screen nothing is emitted here.
                if (state.flow.currentStep.screenId() == ScreenId.S0_NONE) {
                    collector.emit(FinishProvisioning)
                }
            }

            is ApplianceIdReceived -> collector.emit(ApplianceRegistered(action.applianceId))

            is ApplianceRegistered -> handler.handleApplianceRegistered(collector, state)

            is StartProvisioning -> collector.emit(SendProvisioningRequest(state.provisioningRequest()))

            is FinishProvisioning -> handler.handleProvisioningFinished(collector, state)

            is CheckProvisioningResult -> handler.handleProvisioningResult(collector, state)

            is CheckSession -> {
                // SessionAvailable is emitted only when the coordinator's session provider already
                // holds a session. A null session emits nothing.
                if (handler.sessionProvider.currentSession() != null) collector.emit(SessionAvailable)
            }

            is LanguageErrorChanged -> if (action.hasError) collector.emit(ShowLanguageError)

            is InternetConnectionTypeSelected -> handler.handleInternetConnectionTypeSelected(collector, state)

            is QrCodeScanned -> handler.handleQrCodeScanned(collector, action, state, owner)

            is ScanRouterQrCode -> {
                collector.emit(OpenRouterQrScanner)
            }

            else -> {}
        }
    }
}
