package app.provisioning5

import app.appliance.model.StateWrapper
import app.appliance29.OcpRequest
import app.connectivity2.ScheduledWorkHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The setup requests of app.appliance22.ApplianceSetupFlow2, and the settings they read. */
object RequestFactory : KoinComponent {
    /** The app's configuration holder (its time zone goes with the cloud password). */
    val holder: Lazy<ScheduledWorkHolder> = inject()

    /** The cloud post of the appliance [identifier] with the setup's [result] (see [ProvisioningRequests.resultRequest]). */
    fun buildRequest(identifier: String, result: StateWrapper?): OcpRequest =
        ProvisioningRequests.resultRequest(identifier, result)
}
