package app.provisioning5

import app.appliance.model.StateWrapper
import app.wellbeing.reducer.Action2

/** Provision the appliance [applianceId] with [request] (null: the setup has no request for it yet). */
data class ProvisionRequested(val applianceId: String, val request: StateWrapper?) : Action2

/** The provisioning actions the setup flow emits. */
object ProvisioningActions {
    fun create(applianceId: String, request: StateWrapper?): Action2 = ProvisionRequested(applianceId, request)
}
