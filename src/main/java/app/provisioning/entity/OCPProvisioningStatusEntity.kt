package app.provisioning.entity

import app.niu.OcpResponse
import app.ocp.OcpNiuEventType
import kotlinx.serialization.Serializable

@Serializable(with = OcpProvisioningStatusEntitySerializer::class)
data class OCPProvisioningStatusEntity(
    val enrolledAt: String? = null
) : OcpResponse {

    /** Builds the entity from decoded values; a value whose bit is not set in [seen] stays null. */
    constructor(seen: Int, enrolledAt: String?) : this(
        if ((seen and 1) == 0) null else enrolledAt
    )

    /**
     * This entity always reports success; there is no failure path.
     */
    override val status: OcpNiuEventType get() = OcpNiuEventType.SUCCESS

    override fun isRetryable(): Boolean = false
}
