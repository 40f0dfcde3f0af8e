package app.setup2

import app.wellbeing.reducer.Action2

/** Setup action: a back-off step before a retry (RetryWithBackoffCollector emits it before Finished). */
object RetryBackoffStep : Action2
