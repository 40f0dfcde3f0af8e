package app.setup2.ext

import app.appliance.model2.EnrollmentStatus2
import app.appliance.model2.ListItem
import app.appliance.model2.RegistrationInfo
import app.base.BaseReducer
import app.model4.ProvisioningAppliances
import app.provisioning.model.ProvisioningAppliance
import app.setup2.SetupState

/** The key a setup reducer is kept under: its class name. */
fun BaseReducer.defaultReducerKey(): String = this::class.java.name

/** The appliance being set up, changed by [update]; without one, the appliances stay as they are. */
fun ProvisioningAppliances.updateAppliance(update: (ProvisioningAppliance) -> ProvisioningAppliance): ProvisioningAppliances {
    val appliance = current.appliance ?: return this
    return copy(current = current.copy(appliance = update(appliance)))
}

/** The state with [items] as the networks the appliance's scan found. */
fun SetupState.withAccessPoints(items: List<ListItem>): SetupState =
    copy(networkState = networkState.copy(networks = items))

/** The state with the outcome of the appliance's last request. */
fun SetupState.withRequestSuccess(success: Boolean): SetupState =
    copy(networkState = networkState.copy(requestSucceeded = success))

/** The state with the appliance's cloud registration at [status]. */
fun SetupState.withRegistrationStatus(status: EnrollmentStatus2): SetupState =
    copy(networkState = networkState.copy(registration = (networkState.registration ?: RegistrationInfo()).copy(state = status)))
