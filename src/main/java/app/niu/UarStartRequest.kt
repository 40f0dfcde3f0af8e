package app.niu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represent start command.
 *
 * @param command value of command
 * */
@Serializable
@SerialName("com.ixretra.oneapp.provisioning.model.niu.common.UARStartRequest")
data class UARStartRequest(
    val command: String,
) : EcpUARRequestBody {
    /**
     * Defaults the command to "start", so the no-argument form always sends a start request.
     */
    constructor() : this("start")
}
