/*
 * Models a Delta connect response for kotlinx serialization: a required result, an optional
 * version, and an optional error code read from the ERROR_CODE key.
 */
package app.provisioning.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.provisioning.model.niu.delta.DeltaConnectResponse")
data class DeltaConnectResponse(val result: String, val version: String? = null, @SerialName("ERROR_CODE") val errorCode: String? = null)
