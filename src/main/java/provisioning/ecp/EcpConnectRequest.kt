package provisioning.ecp

/**
 * A connect request sent to an appliance over ECP. WifiService sends it as query parameters or as
 * a JSON body depending on its subtype; [describe] gives the text that the connect log shows in
 * place of toString.
 */
interface EcpConnectRequest {
    fun describe(): String
}
