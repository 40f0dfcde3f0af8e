package app.care2

import L7.ApplianceData

/** The appliance type code an appliance's data gives (its `type`). */
val ApplianceData.applianceType: String?
    get() = type
