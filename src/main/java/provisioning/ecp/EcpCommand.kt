package provisioning.ecp

/** The NIU calls of the ECP/OCP setup (ECP_NIU_CLOSE and the others), as the setup's call types name them. */
typealias EcpCommand = app.ocp.CallType
