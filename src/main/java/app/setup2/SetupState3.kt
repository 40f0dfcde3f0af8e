package app.setup2

import app.appliance.model2.EnrollmentStatus2
import app.appliance.model2.ListItem
import app.appliance.model2.NetworkType
import app.setup.ApplianceSetupScreen

/**
 * The setup state in the shape that the two-step and OCP reducer (app.provisioning2.StateReducer)
 * reads (another version of [SetupState]): the link to the appliance, what the
 * screens track, what the appliance reported, the Wi-Fi networks it found and the kind of network
 * chosen, its cloud registration, and the setup step shown with the steps before it.
 */
data class SetupState3(
    val connection: SetupConnection = SetupConnection(),
    val ui: SetupUi = SetupUi(),
    val applianceData: SetupApplianceData = SetupApplianceData(),
    val networks: List<ListItem> = emptyList(),
    val networkType: NetworkType = NetworkType.NONE,
    val registration: EnrollmentStatus2? = null,
    /** The step shown (null before the first). */
    val step: ApplianceSetupScreen? = null,
    val previousSteps: List<ApplianceSetupScreen> = emptyList(),
    /** Whether the app is connecting to the appliance, and how often it tried again since the count was reset. */
    val isConnecting: Boolean = false,
    val connectionAttempts: Int = 0,
)
