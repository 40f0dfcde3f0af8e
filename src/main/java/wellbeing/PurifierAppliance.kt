package wellbeing

/** The air purifiers and other wellbeing appliances, under the name the status helpers give them. */
typealias PurifierAppliance = ApplianceValueItem
