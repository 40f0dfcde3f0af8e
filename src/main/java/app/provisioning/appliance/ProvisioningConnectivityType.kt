package app.provisioning.appliance

import kotlinx.serialization.Serializable

/** How an appliance was connected during provisioning, as a migrated appliance records it. */
@Serializable
class ProvisioningConnectivityType
