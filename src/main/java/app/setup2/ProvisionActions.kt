package app.setup2

import app.appliance.config.ConnectionOptions
import app.appliance.config.PncRetrievalOptions
import app.appliance.model2.EnrollmentStatus
import app.errors2.ErrorInfo
import app.wellbeing.reducer.Action2

/** The cloud registered the appliance [applianceId]: the setup's connection result is a success. */
data class ApplianceRegistered(val applianceId: String) : Action2

/** Sets the connection result from the enrolment and the errors met. */
data object CheckProvisioningResult : Action2

/** The provisioning ends: its result and the scanned code are cleared. */
data object ExitProvisioning : Action2

/** Whether the appliance's language could not be set. */
data class LanguageErrorChanged(val hasError: Boolean) : Action2

/** The connection result goes back to none. */
data object ResetConnectionResult : Action2

/** The setup starts over from no step. */
data object ResetSetup : Action2

/** Scans the router's QR code. */
data object ScanRouterQrCode : Action2

/** Shows the app's information. */
data object ShowAppInfo : Action2

/** Asks for the password of the network [networkName] ([password] to fill in, [error] of the last try). */
data class ShowWifiPassword(val networkName: String, val password: String? = null, val error: ErrorInfo? = null) : Action2

/** Starts the Musketeer setup from its settings step. */
data object StartMusketeerSetup : Action2

/** The number of errors met in this setup run. */
data class UpdateErrorCount(val errorCount: Int) : Action2

/** The appliance's enrolment with the cloud, and its status. */
data class SetupEnrollment(val status: EnrollmentStatus)

/** The setup settings of the appliance category being set up. */
data class SetupCategoryConfig(
    val applianceCategory: String? = null,
    val pncRetrievalOptions: PncRetrievalOptions = PncRetrievalOptions(),
    val connectionMode: Boolean = false,
    val connectionOptions: ConnectionOptions = ConnectionOptions(),
)
