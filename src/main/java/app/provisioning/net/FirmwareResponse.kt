/*
 * Serializable OCP response holding a nullable firmware version; it is never retryable and logs
 * through ScreenHelpers2.describeObject.
 */
package app.provisioning.net

import app.niu.OcpResponse
import app.ocp.OcpNiuEventType
import app.ui10.ScreenHelpers2
import kotlinx.serialization.Serializable

@Serializable
data class FirmwareResponse(
    val firmwareVersion: String?
) : OcpResponse{
    companion object {}

    override fun toLogString(): String {
        return ScreenHelpers2.describeObject(this)
    }

    override fun isRetryable(): Boolean {
        return false
    }

    /**
     * Fixed at SUCCESS, even when firmwareVersion is null.
     */
    override val status: OcpNiuEventType get() {
        return OcpNiuEventType.SUCCESS
    }
}
