// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package provisioning

/** A step whose description takes its [name]. */
abstract class NamedStep(val name: String) : ProvisioningStep2()
