// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package provisioning

/** A step whose description takes its [label]. */
abstract class LabeledStep(val label: String) : ProvisioningStep2()
