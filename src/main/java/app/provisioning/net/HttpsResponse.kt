/*
 * Provisioning response where only result is required; version, statusCode and errorCode, which
 * uses the JSON key ERROR_CODE, default to null.
 */
package app.provisioning.net

import app.niu.ProvisioningResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class HttpsResponse(
    val result: String,
    override val version: String? = null,
    @SerialName("ERROR_CODE")
    override val errorCode: String? = null,
    val statusCode: Int? = null,
) : ProvisioningResponse()
