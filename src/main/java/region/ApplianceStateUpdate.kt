package region

/** The region an appliance is set up in; the same thing as [Region]. */
typealias ApplianceStateUpdate = Region
