package app.setup2

import app.wellbeing.reducer.Action2

/** Setup action: route the setup to its next step (TimeoutRetryCollector emits it). */
object StepRouter : Action2
