package app.niu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represent start command.
 *
 * @param command value of command
 * */
@Serializable
@SerialName("com.ixretra.oneapp.provisioning.model.niu.common.OTAStartRequest")
data class OTAStartRequest(
    val command: String,
) : ConnectivityChange
