package app.start

import app.wellbeing.reducer.Action2

/** Stops what [app.setup2.StartAction] started. */
data object StopAction : Action2
