package app.niu

/**
 * The body of a call to the network interface unit of an appliance. Bodies of the ECP protocol
 * name the NIU commands they run in [commands].
 */
interface OcpRequest : ProvisioningRequest {
    val commands: List<String>
        get() = emptyList()
}
