package app.niu

/**
 * The body of a provisioning call ([app.ocp.CallType]) sent to an appliance or the cloud; the
 * request stored for each call in the setup state.
 */
interface ProvisioningRequest
