package app.appliance.state

import app.appliance.model.Appliance
import app.wellbeing.reducer.State

/**
 * The state that the update middleware (ProvisioningRepository, role 2) reads: the user's
 * [appliances] and the update [settings].
 */
data class ApplianceListState(
    val appliances: ApplianceList = ApplianceList(),
    val settings: ApplianceListSettings = ApplianceListSettings(),
) : State

/** The user's appliances; null until they are loaded. */
data class ApplianceList(val items: List<Appliance>? = null)

/** Whether the user lets firmware updates install by themselves. */
data class ApplianceListSettings(val autoUpdateEnabled: Boolean = false)
