package app.mapper.dishwasher

import app.appliance.model.Appliance
import app.mapper.ApplianceMapper
import app.mapper.ref.ApplianceRef

/** The mapper of a dishwasher [appliance]. */
class DishwasherMapper(val appliance: Appliance, val applianceRef: ApplianceRef) : ApplianceMapper
