/*
 * A discovery result that is serializable, always reports SUCCESS and is never retryable, whatever
 * its field values.
 */
package app.provisioning.alljoyn

import app.niu.OcpResponse
import app.ocp.OcpNiuEventType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name stays this type's encoded identity even if the class is renamed or moved.
 */
@Serializable
@SerialName("com.ixretra.oneapp.provisioning.redux.appliance.alljoyn.models.AJDiscoverResult")
data class AJDiscoverResult(
        val applianceId: String,
        val pnc: String,
        val elc: String,
        val serial: String,
        val niuType: String,
        val busVersion: String,
        val port: Short
) : OcpResponse {
    override fun toLogString(): String {
        return app.ui10.describeObject(this)
    }

    override fun isRetryable(): Boolean = false

    /**
     * Unconditional, so this type cannot report a failed discovery.
     */
    override val status: OcpNiuEventType get() {
        return OcpNiuEventType.SUCCESS
    }

    companion object {}
}
