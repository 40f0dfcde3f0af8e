package app.appliance.model

import app.model4.CurrentProvisioningAppliances

/**
 * The appliance payload in the shape that app.cooking.status.ApplianceAdapter builds
 * (app.appliance.model.CalneTec has another shape): the appliances being provisioned,
 * the diagnosis [history] and the [details] reported with them (null when none).
 */
data class CalneTec2(
    val appliances: CurrentProvisioningAppliances,
    val history: DoctorHistory,
    val details: Any?,
)
