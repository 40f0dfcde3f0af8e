// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package provisioning

/** A step about one device; its description takes the [deviceName] and the brand. */
abstract class DeviceStep(val deviceName: String) : ProvisioningStep2()
