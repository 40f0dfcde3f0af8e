// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package provisioning

/** The step that depends on the appliance type; hoods name themselves in the description. */
abstract class ApplianceTypeStep : ProvisioningStep2()
