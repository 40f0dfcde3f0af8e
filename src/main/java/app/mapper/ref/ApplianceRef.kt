package app.mapper.ref

import app.appliance.model.Appliance

/** A reference to [appliance] that its mappers share; [applianceId] is its id. */
class ApplianceRef(val appliance: Appliance) {
    val applianceId: String get() = appliance.id
}
