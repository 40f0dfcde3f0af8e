package applianceutils

import app.appliance.model.Appliance
import cleaning.ApplianceWrapper
import wellbeing.PureI9Appliance

/**
 * [appliance] with a robot's change applied: [midasUpdate] to a cleaning.ApplianceWrapper robot,
 * [pureI9Update] to a Pure i9; any other appliance is given back as it is.
 */
fun updateRvc(
    appliance: Appliance,
    midasUpdate: (ApplianceWrapper) -> ApplianceWrapper = { it },
    pureI9Update: (PureI9Appliance) -> PureI9Appliance = { it },
): Appliance = when (appliance) {
    is ApplianceWrapper -> midasUpdate(appliance)
    is PureI9Appliance -> pureI9Update(appliance)
    else -> appliance
}
