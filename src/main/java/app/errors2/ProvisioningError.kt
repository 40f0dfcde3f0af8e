package app.errors2

/** An error of the appliance setup (provisioning): the setup's error descriptors. */
typealias ProvisioningError = ErrorDescriptor
