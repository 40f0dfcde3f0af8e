package provisioning.ecp

/**
 * The values an ECP appliance's connect call takes as query parameters: the network name ([as0]),
 * its password ([ap0]) and three numbers ([at0], [am0], [ar0]) that the connect request sends as
 * they are given.
 */
data class EcpConnectParams(
    val as0: String,
    val ap0: String,
    val at0: Int,
    val am0: Int,
    val ar0: Int,
)
