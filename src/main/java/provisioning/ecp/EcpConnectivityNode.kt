package provisioning.ecp

/**
 * A connectivity node of a provisioning get-info response (ConnectivityNode for ECP boards,
 * app.error2.OCPConnectivityNode for OCP boards).
 */
interface EcpConnectivityNode
