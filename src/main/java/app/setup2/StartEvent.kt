package app.setup2

import app.wellbeing.reducer.Action2

/** Setup action: the NIU provisioning starts; the NIU provisioning flow answers it with its start request (GeneralOcrRetryCollector emits it). */
object StartEvent : Action2
