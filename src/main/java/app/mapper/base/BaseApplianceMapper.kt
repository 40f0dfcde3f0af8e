package app.mapper.base

import app.appliance.model.Appliance
import app.mapper.ApplianceMapper

/** The mapper of an appliance with no mapper of its own type. */
class BaseApplianceMapper(val appliance: Appliance) : ApplianceMapper
