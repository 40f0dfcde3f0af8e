package app.flow8

import app.appliance.model.Appliance

/** The appliance's [Appliance.id], under the getter name that [FirstOptimizableIdFinder] calls. */
internal fun Appliance.getId(): String = id
