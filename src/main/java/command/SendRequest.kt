package command

import app.wellbeing.reducer.Action2
import model.ApplianceId
import protocol.RequestType

/** Sends the request [type], with its [payload] if any, to the appliance's NIU [identifier]. */
data class SendRequest(val identifier: String, val type: RequestType, val payload: Any? = null) : Action2

/** Selects the appliance [applianceId] as the one the app shows. */
data class SelectAppliance(val applianceId: ApplianceId) : Action2
