package extensions

import app.setup2.ApplianceState

/** Whether the setup in [state] is a magic setup: one started for an appliance the app was handed (its magic appliance). */
fun isMagicSetupType(state: ApplianceState): Boolean = state.appliances.magicAppliance != null
