package app.setup2

import app.wellbeing.reducer.Action2

/** Setup action: the current setup step has finished (emitted after a retry step, e.g. by RetryWithBackoffCollector and DelayedRetryCollector). */
object Finished : Action2
