package app.model4

import app.wellbeing.reducer.State

/**
 * Reducer state holding current and persistent appliance sets; the magic appliance may be absent.
 */
data class ProvisioningAppliances(
    val current: CurrentProvisioningAppliances,
    val persistent: PersistentProvisioningAppliances,
    val magicAppliance: MagicAppliance?,
    /** The provisioning protocol of the appliance being set up; null until it is known. */
    val provisioningSpecType: app.provisioning.ProvisioningSpecType? = null,
    /** The user's appliances the cloud already holds, as the setup knows them; none until they are known. */
    val cloudAppliances: CloudAppliances = CloudAppliances(),
) : State {
    /** The appliance selected for setup, under the name the setup screens read it by. */
    val selection: CurrentProvisioningAppliances get() = current
}
