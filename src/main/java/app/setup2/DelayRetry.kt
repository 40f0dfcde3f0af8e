package app.setup2

import app.wellbeing.reducer.Action2

/** Setup action: a delayed retry (DelayedRetryCollector emits it before Finished). */
object DelayRetry : Action2
