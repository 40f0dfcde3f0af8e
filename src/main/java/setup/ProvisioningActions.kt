package setup

import app.wellbeing.reducer.Action2

/** The provisioning of the appliance is paused (waiting for the appliance to reconnect). */
data object ProvisioningPaused : Action2

/** The provisioning request sent to the appliance got its final answer (success or error). */
data object RequestCompleted : Action2

/** The session with the appliance's ECP module is reset, to be opened again. */
data object ResetEcpSession : Action2

/** The appliance's provisioning status is [polling] again or no longer. */
data class UpdatePollingState(val polling: Boolean) : Action2

/** The error kept back for the appliance [applianceId] is shown now. */
data class ShowPendingError(val applianceId: String?) : Action2

/** The appliance (of provisioning [type]) connects through the cellular network; its answers are read as such. */
data class CellularParser(val type: String) : Action2

/** The network scan of an appliance of provisioning type [provisioningType] is reported. */
data class ScanStatus(val provisioningType: String) : Action2

/** The setup's error was handled. */
data object ErrorHandled : Action2

/** The setup scans for networks ([scanning]) or stops. */
data class SetScanning(val scanning: Boolean) : Action2

/** The kinds of onboarding errors the setup reports; the code is the name (placeholder, no table given). */
enum class OnboardingErrorType {
    AJ_ONBOARDING_ERROR;

    val code: String get() = name
}
