/*
 * Serializable OCP response carrying the setup result string; status is SUCCESS whatever result
 * holds, it is never retryable, and it logs through ScreenHelpers2.describeObject.
 */
package app.provisioning.net

import app.niu.OcpResponse
import app.ocp.OcpNiuEventType
import app.ui10.ScreenHelpers2
import kotlinx.serialization.Serializable

@Serializable
data class SetupDone (
    val result: String
) : OcpResponse{
    companion object {}

    override fun toLogString(): String {
        return ScreenHelpers2.describeObject(this)
    }

    override fun isRetryable(): Boolean {
        return false
    }

    override val status: OcpNiuEventType get() {
        return OcpNiuEventType.SUCCESS
    }
}
