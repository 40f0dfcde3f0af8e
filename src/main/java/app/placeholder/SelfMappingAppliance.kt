package app.placeholder

import app.appliance13.ApplianceModel3

/** An appliance that makes its own home card. */
interface SelfMappingAppliance {
    fun toCard(): ApplianceModel3
}
