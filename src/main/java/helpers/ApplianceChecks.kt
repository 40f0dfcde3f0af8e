package helpers

import appliance.ApplianceItemData

/** Checks of an appliance that the appliance screen's list makes. */
object ApplianceChecks {
    /** Whether [appliance] reports components. */
    @JvmStatic
    fun hasComponents(appliance: ApplianceItemData): Boolean = appliance.capabilities().hasComponents()
}
