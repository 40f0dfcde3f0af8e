// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package provisioning

/** A step whose description names the brand. */
abstract class BrandStep : ProvisioningStep2()
