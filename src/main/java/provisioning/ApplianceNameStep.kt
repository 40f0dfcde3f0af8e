// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package provisioning

/** The step that names the appliance; its description takes the appliance's name. */
abstract class ApplianceNameStep : ProvisioningStep2()
