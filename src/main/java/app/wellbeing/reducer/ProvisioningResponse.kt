package app.wellbeing.reducer

/** A reply of an appliance during its provisioning, as the AllJoyn scan results name their kind. */
interface ProvisioningResponse
