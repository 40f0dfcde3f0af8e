package session

import app.wellbeing.reducer.Action2

/** Starts or stops the progress indicator: [StartProgress], [StopProgress]. */
interface ProgressAction : Action2
