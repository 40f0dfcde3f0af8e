package app.provisioning

import app.appliance.model.Appliance
import app.appliance.model2.ApplianceCategory
import app.discovery.DiscoveredDevice
import app.provisioning.model.SetupMode
import app.provisioning.model.SetupStep
import app.wellbeing.reducer.State

/**
 * The Bluetooth setup's state that the provisioning middleware (ProvisioningRepository, role 3)
 * reads: the scan and account [data], the user's [session] choices and the [setup] it runs.
 */
data class ProvisioningState(
    val data: ProvisioningData = ProvisioningData(),
    val session: ProvisioningSession = ProvisioningSession(),
    val setup: ProvisioningSetup = ProvisioningSetup(),
) : State

/** What the setup has read: the Bluetooth [scan] and the user's [account]. */
data class ProvisioningData(
    val scan: ScanData = ScanData(),
    val account: AccountData = AccountData(),
)

/** The devices the scan found and the one the user selected. */
data class ScanData(
    val devices: List<DiscoveredDevice> = emptyList(),
    val selectedDevice: DiscoveredDevice? = null,
)

/** The appliances already on the user's account. */
data class AccountData(val appliances: List<Appliance> = emptyList())

/**
 * The user's choices and the device's conditions: the chosen [category], whether every scanned
 * appliance is shown ([showAll]), whether Bluetooth is on and how often the connection was tried.
 */
data class ProvisioningSession(
    val category: ApplianceCategory? = null,
    val showAll: Boolean = false,
    val bluetoothEnabled: Boolean = false,
    val connectionAttempts: Int = 0,
)

/** The setup's [mode] and its current [step]. */
data class ProvisioningSetup(
    val mode: SetupMode = SetupMode.NONE,
    val step: SetupStep = SetupStep.NONE,
)
