package status

/** The cloud connection status of an OCP node (OCPCloudConnection): the ECP and OCP status shared by both. */
typealias OcpConnectStatusCode = app.errors2.ECPAndOCPConnectStatusCode
