package app.mapper

import app.appliance.model.Appliance

/**
 * The mapper of a combined appliance: the [base] mapper of [appliance] with the part [index]
 * (1 for a combined washer, 0 for a washer-dryer).
 */
class ComposedApplianceMapper(val appliance: Appliance, val base: ApplianceMapper, val index: Int) : ApplianceMapper
