package app.setup2

import app.wellbeing.reducer.Action2

/** Setup action: a retry is announced (RetryNotifyCollector emits it). */
object RetryNotify : Action2
