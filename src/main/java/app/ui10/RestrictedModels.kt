package app.ui10

import app.appliance.model.CalneTec

/**
 * Whether the fridge model [calneTec] withholds the water filter reset from the app. No file names
 * such models, so none is restricted (a placeholder).
 */
fun isRestrictedModel(calneTec: CalneTec?): Boolean = false
