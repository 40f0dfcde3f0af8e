package app.session

import app.wellbeing.reducer.Action2

/** The action that resets the provisioning session after a reset was requested; it carries nothing. */
object ResetSession : Action2
