package app.setup.rules

import app.setup2.SetupState

/** Whether the appliance takes the direct setup (placeholder: no file names a direct setup, so none does). */
fun isDirectSetup(state: SetupState): Boolean = false

/** Whether the appliance's commands wait 30 s instead of 10 s (as app.common.usesLongTimeout: none does). */
fun requiresLongTimeout(state: SetupState): Boolean = false
