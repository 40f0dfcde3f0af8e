package app.common

import app.appliance.model.CalneTec
import app.ui10.ApplianceHelpers

/** Whether the model is a built-in fridge with a bottom freezer (ApplianceHelpers' rule). */
fun isBuiltInBottomFreezer(calneTec: CalneTec?): Boolean = ApplianceHelpers.isBuiltInBottomFreezer(calneTec)
