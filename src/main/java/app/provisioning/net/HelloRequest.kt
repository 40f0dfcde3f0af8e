package app.provisioning.net

import app.niu.OcpRequest
import kotlinx.serialization.Serializable

/**
 * Hello request.
 *
 * **Name**        | **Type** | **REQUIRED**
 * --------------- | -------- | ------------
 * protocolVersion | String   | YES
 * name            | String   | YES
 */
@Serializable(with = HelloRequestSerializer::class)
public data class HelloRequest(
    public val protocolVersion: String,
    public val name: String
) : OcpRequest
