package caldatia

import app.appliance.model.Appliance
import cleaning.ApplianceWrapper

/** The robot with [rvcState] applied to it (its history and last session, in app.appliance32.ApplianceStateRefresh). */
fun ApplianceWrapper.applianceMapper(rvcState: (ApplianceWrapper) -> ApplianceWrapper): Appliance = rvcState(this)
