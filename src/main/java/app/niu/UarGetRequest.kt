package app.niu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represent get command.
 *
 * @param command value of command
 * */
@Serializable
@SerialName("com.ixretra.oneapp.provisioning.model.niu.common.UARGetRequest")
data class UARGetRequest(
    val command: String,
) : EcpUARRequestBody {
    /**
     * Defaults the command to "get", the only value this request type is built with here.
     */
    constructor() : this("get")
}
