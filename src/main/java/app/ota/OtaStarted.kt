package app.ota

import app.wellbeing.reducer.Action2

/** The firmware update of the appliance [applianceId] was started: the cloud took the start command (app.core2.StartOtaCoroutine). */
data class OtaStarted(val applianceId: String) : Action2

/** The firmware update's status as its start leaves it: its [state] and [progress], null while the appliance reports none. */
data class OtaStatus(val state: Any?, val progress: Any?) : Action2
