package app.obtazo

import app.appliance.model.CalneTec

/** The event that opens the settings of the appliance described by [calneTec]; [fromOnboarding] when reached from its setup. */
data class OpenApplianceSettings(val calneTec: CalneTec, val fromOnboarding: Boolean)

/** The event that opens the details of the appliance described by [calneTec]. */
data class OpenApplianceDetails(val calneTec: CalneTec)
