package app.provisioning.net

import app.niu.ProvisioningResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeltaConnectResponse(
    @SerialName("result")
    val result: String,   // "accepted" when the request was taken

    @SerialName("version")
    val version: String? = null,

    @SerialName("errorCode")
    val errorCode: String? = null

) : ProvisioningResponse() {

    /**
     * Only the exact lowercase string "accepted" counts; any other result, including case
     * variants, is treated as not accepted.
     */
    override val isAccepted: Boolean
        get() = result == "accepted"

    /**
     * Both are null when the payload omits the field.
     */
    override val errorCodeOrNull: String?
        get() = errorCode

    override val versionOrNull: String?
        get() = version

    companion object
}
