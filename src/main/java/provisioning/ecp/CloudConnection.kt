/*
 * Holds a module's cloud link state from upper-case JSON keys, deriving the typed status code from
 * the raw CONNECT_STATUS_CODE string when none is given.
 */
package provisioning.ecp

import app.errors2.ECPAndOCPConnectStatusCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CloudConnection(
    @SerialName("CLOUD_PROVIDER")
    val cloudProvider: String? = null,
    @SerialName("DEVICE_LINK_STATUS")
    val deviceLinkStatus: String? = null,
    @SerialName("ENROLLMENT_STATUS")
    val enrollmentStatus: String? = null,
    @SerialName("CLOUD_INSTANCE")
    val cloudInstance: String? = null,
    @SerialName("CONNECT_STATUS_CODE")
    val connectStatusCode: String? = null,
    val ecpConnectStatusCode: ECPAndOCPConnectStatusCode? = ECPAndOCPConnectStatusCode.fromCode(connectStatusCode),
) {
    /**
     * True only when the code maps to CONNECTED and enrollment status is exactly the string "1";
     * null or other values give false.
     */
    fun isConnected() = ecpConnectStatusCode == ECPAndOCPConnectStatusCode.CONNECTED &&
            enrollmentStatus == "1"
}
