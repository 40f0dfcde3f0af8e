package app.ui11

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType

/** Whether [appliance] is a washer that also dries (a combined washer-dryer). */
fun isCombinedAppliance(appliance: Appliance): Boolean = appliance.type() == ApplianceType.WasherDryer
