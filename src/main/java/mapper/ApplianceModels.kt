package mapper

import app.appliance.item.ApplianceItem

/** The app's appliance model of [value]: an appliance item's model, anything else as it is. */
fun toAppliance(value: Any?): Any? = (value as? ApplianceItem)?.toAppliance() ?: value
