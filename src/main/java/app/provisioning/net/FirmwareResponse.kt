package app.provisioning.net

import app.niu.OcpResponse
import app.provisioning.niu.OcpNiuEventType
import app.ui10.ScreenHelpers2
import kotlinx.serialization.Serializable

@Serializable
data class FirmwareResponse(
    val firmwareVersion: String?
) : OcpResponse{
    companion object

    override fun toLogString(): String {
        return ScreenHelpers2.describeObject(this)
    }

    /**
     * Never a placeholder; always reports success regardless of version.
     */
    override fun isPlaceholder(): Boolean {
        return false
    }

    override fun getStatus(): OcpNiuEventType {
        return OcpNiuEventType.SUCCESS
    }
}
