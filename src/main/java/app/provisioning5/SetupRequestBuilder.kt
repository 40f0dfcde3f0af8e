package app.provisioning5

import app.appliance.model.StateWrapper
import app.provisioning.entity.ProvisioningRequest
import app.setup2.ApplianceState

/** Builds the provisioning request of the appliance a setup is for. */
object SetupRequestBuilder {
    /** The request for the setup session's appliance (its id) on the network generation the setup found. */
    fun buildRequest(state: ApplianceState): StateWrapper? =
        StateWrapper(
            ProvisioningRequest(
                applianceId = state.session.applianceId.ifEmpty { null },
                generation = state.networkState.generation,
            )
        )
}
