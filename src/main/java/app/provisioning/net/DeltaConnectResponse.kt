/*
 * Serializable provisioning response read from the JSON keys result, version and errorCode;
 * version and errorCode fall back to null when absent.
 */
package app.provisioning.net

import app.niu.ProvisioningResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeltaConnectResponse(
    @SerialName("result")
    val result: String,   // "accepted" when the request was taken

    @SerialName("version")
    override val version: String? = null,

    @SerialName("errorCode")
    override val errorCode: String? = null

) : ProvisioningResponse() {

    /**
     * True only for the exact, case-sensitive string "accepted"; any other result, such as
     * "Accepted", reads as false.
     */
    val isAccepted: Boolean
        get() = result == "accepted"

    val errorCodeOrNull: String?
        get() = errorCode

    val versionOrNull: String?
        get() = version

    companion object
}
