package screens

import app.appliance.model.Appliance

/** The appliance screen's state: the appliance shown, if any. */
data class ApplianceUiState(val appliance: Appliance? = null)
