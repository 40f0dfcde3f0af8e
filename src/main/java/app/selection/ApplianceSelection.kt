package app.selection

import app.appliance.model.Appliance

/** The appliance the user has selected (the warranty interstitial reads it for its tracking). */
data class ApplianceSelection(val appliance: Appliance)
