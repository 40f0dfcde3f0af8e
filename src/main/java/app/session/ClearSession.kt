package app.session

import app.wellbeing.reducer.Action2

/**
 * The action that clears the provisioning session (its state starts over); it carries nothing.
 */
object ClearSession : Action2
