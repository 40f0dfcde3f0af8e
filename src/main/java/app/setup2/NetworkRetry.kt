package app.setup2

import app.wellbeing.reducer.Action2

/** Setup action: retry the network step of the setup (NetworkRetryCollector emits it). */
object NetworkRetry : Action2
