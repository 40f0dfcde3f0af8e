package provisioning.ecp

import kotlinx.serialization.Serializable

/** The appliance's reply to closing its ECP provisioning session. */
@Serializable
class ECPCloseResponse
