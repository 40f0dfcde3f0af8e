package common

import app.appliance.model.Appliance

/** The appliance [transform] builds from [appliance]: a copy with the fields it changes. */
fun <T : Appliance> copyAppliance(appliance: T, transform: (T) -> Appliance): Appliance = transform(appliance)
