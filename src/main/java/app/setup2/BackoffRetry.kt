package app.setup2

import app.wellbeing.reducer.Action2

/** Setup action: retry the step that failed, after a back-off (BackoffRetryCollector emits it). */
object BackoffRetry : Action2
