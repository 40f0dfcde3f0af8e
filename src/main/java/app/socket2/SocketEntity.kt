/*
 * Top-level socket message whose Payload key holds the appliance payload.
 */
package app.socket2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocketEntity(
    @SerialName("Payload")
    val payload: PayloadEntity
)
